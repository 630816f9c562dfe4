/*
 * Completes CompanyCardActivity by installing its layout and binding views and click handlers.
 * onCreate swaps in this instance's change notifier, runs init_ (which registers this as listener
 * and calls before) and the parent onCreate, then restores the old notifier. The later
 * setContentView fires notifyViewChanged, so onViewChanged assigns the view fields, attaches save
 * and phone clicks, then calls init. IntentBuilder_ launches this subclass from a context or
 * either kind of fragment.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galdatec.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CompanyCardActivity_
    extends CompanyCardActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Each instance has its own notifier, so view-change events reach only this activity.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> componentsHolder = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps the shared current notifier, so registration inside init_ attaches
        // to this instance's notifier. The old one is put back before the layout is set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Goes through the override below, which triggers onViewChanged and hence the view binding
        // and init.
        setContentView(R.layout.activity_company_card);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a wrong view type fails with ClassCastException where the
        // result is assigned.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        // Registration must come before setContentView, or onViewChanged would never run.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        before();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload re-notifies, so replacing the layout rebinds every field.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CompanyCardActivity_.IntentBuilder_ intent(Context context) {
        return new CompanyCardActivity_.IntentBuilder_(context);
    }

    public static CompanyCardActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new CompanyCardActivity_.IntentBuilder_(fragment);
    }

    public static CompanyCardActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new CompanyCardActivity_.IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T >T getBean(Class<T> clazz) {
        // Returns null for any class that was never put.
        return ((T) componentsHolder.get(clazz));
    }

    @Override
    public<T >void putBean(Class<T> clazz, T bean) {
        componentsHolder.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        hasAuthLl = ((LinearLayout) hasViews.internalFindViewById(R.id.has_auth_ll));
        noAuthLl = ((LinearLayout) hasViews.internalFindViewById(R.id.no_auth_ll));
        authingRl = ((RelativeLayout) hasViews.internalFindViewById(R.id.authing_rl));
        nameEdit = ((TextView) hasViews.internalFindViewById(R.id.company_name_edit));
        cardEdit = ((EditText) hasViews.internalFindViewById(R.id.company_card_edit));
        representEdit = ((EditText) hasViews.internalFindViewById(R.id.company_represent_edit));
        cardImage = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.company_card_image));
        nameTv = ((TextView) hasViews.internalFindViewById(R.id.company_name_tv));
        cardTv = ((TextView) hasViews.internalFindViewById(R.id.company_card_tv));
        representTv = ((TextView) hasViews.internalFindViewById(R.id.company_represent_tv));
        authStateImage = ((ImageView) hasViews.internalFindViewById(R.id.auth_state_image));
        View view_save_btn = hasViews.internalFindViewById(R.id.save_btn);
        View view_phone_tv = hasViews.internalFindViewById(R.id.phone_tv);
        // Listeners are attached only when the layout contains the view, so a missing button is
        // skipped silently.
        if (view_save_btn!= null) {
            view_save_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CompanyCardActivity_.this.saveClick();
                }

            }
            );
        }
        if (view_phone_tv!= null) {
            view_phone_tv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CompanyCardActivity_.this.toCallUs();
                }

            }
            );
        }
        // Called last so that the parent's setup code sees bound views.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<CompanyCardActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CompanyCardActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // getActivity() supplies the context, so a fragment not attached to an activity yields
            // a null context.
            super(fragment.getActivity(), CompanyCardActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), CompanyCardActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
