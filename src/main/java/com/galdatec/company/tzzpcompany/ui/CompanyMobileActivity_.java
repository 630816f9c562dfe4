/*
 * Concrete subclass of CompanyMobileActivity that fills its "tel" extra and view fields and wires
 * its save button. init_ registers the activity as a view listener, copies extras into fields and
 * runs before(). setContentView then notifies onViewChanged, which binds the views, hooks save_btn
 * to saveClick and calls init(). IntentBuilder_ lets callers set the "tel" extra and start the
 * screen from an activity, a context or either fragment type.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galdatec.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CompanyMobileActivity_ extends CompanyMobileActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    /**
     * Key shared by the tel builder method and injectExtras_, so a value written by one is read by
     * the other.
     */
    public final static String TEL_EXTRA = "tel";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier current while init_ and super.onCreate run, then restores
        // the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The setContentView override notifies the instance notifier directly, so binding still
        // happens after the restore.
        setContentView(R.layout.activity_company_mobile);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Used by onViewChanged to look up views in this activity.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are copied before before() runs, so tel is already set there.
        injectExtras_();
        before();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload re-notifies, so swapping the content view rebinds the fields and the save
        // listener.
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

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T> T getBean(Class<T> beanClass) {
        // Returns null when no bean was put for the class; the unchecked cast fails only where the
        // value is used.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        telTv = ((TextView) hasViews.internalFindViewById(R.id.tel_tv));
        // sendTv's click handler is set in initListener, not here.
        codeEdit = ((EditText) hasViews.internalFindViewById(R.id.code_edit));
        telEdit = ((EditText) hasViews.internalFindViewById(R.id.tel_edit));
        sendTv = ((TextView) hasViews.internalFindViewById(R.id.send_code_tv));
        View save_btn = hasViews.internalFindViewById(R.id.save_btn);
        // The listener is attached only if the layout has save_btn.
        if (save_btn!= null) {
            save_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CompanyMobileActivity_.this.saveClick();
                }

            }
            );
        }
        init();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // A missing bundle or key leaves tel at its previous value, which is null on first
            // creation.
            if (extras_.containsKey(TEL_EXTRA)) {
                tel = extras_.getString(TEL_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras whenever the intent is replaced, so tel follows the newest intent.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CompanyMobileActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), CompanyMobileActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), CompanyMobileActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Delivery target order is the support fragment, then the platform fragment, then an
            // activity context; a plain context starts the screen without a result.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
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

        public IntentBuilder_ tel(String tel) {
            // extra returns the builder, so calls chain.
            return super.extra(TEL_EXTRA, tel);
        }

    }

}
