/*
 * Extends ChooseBenifitActivity for AndroidAnnotations: it reads the benifit extra, binds the
 * annotated views, hooks the save button, and offers an intent builder for launching the screen.
 * In onCreate it registers itself with its own view-change notifier, injects extras and calls
 * before(). setContentView then fires that notifier, whose callback binds every view field and
 * calls init(). Callers launch it with intent(...).benifits(...).startForResult(code).
 */
package com.galdatec.ui.resume;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class ChooseBenifitActivity_
    extends ChooseBenifitActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String BENIFITS_EXTRA = "benifit";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backs getBean and putBean, keyed by class; putting a second bean for the same class replaces
     * the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier current so the registration in init_ lands on it, then
        // puts the previous one back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, so view binding and init() happen after extras are injected and
        // before() has run.
        setContentView(R.layout.activity_choose_benifit);
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        before();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Any content-view change rebinds all view fields and runs init() again.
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

    public static ChooseBenifitActivity_.IntentBuilder_ intent(Context context) {
        return new ChooseBenifitActivity_.IntentBuilder_(context);
    }

    public static ChooseBenifitActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new ChooseBenifitActivity_.IntentBuilder_(fragment);
    }

    public static ChooseBenifitActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new ChooseBenifitActivity_.IntentBuilder_(fragment);
    }

    @Override
    public<T >T getBean(Class<T> beanClass) {
        // Returns null when no bean was put for that class.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is looked up by id in the current content view. The save button is only
        // hooked when it exists in that view.
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler));
        chooseLl1 = ((LinearLayout) hasViews.internalFindViewById(R.id.benifit_choose_ll1));
        chooseTv1 = ((TextView) hasViews.internalFindViewById(R.id.benifit_choose_tv1));
        chooseLl2 = ((LinearLayout) hasViews.internalFindViewById(R.id.benifit_choose_ll2));
        chooseTv2 = ((TextView) hasViews.internalFindViewById(R.id.benifit_choose_tv2));
        chooseLl3 = ((LinearLayout) hasViews.internalFindViewById(R.id.benifit_choose_ll3));
        chooseTv3 = ((TextView) hasViews.internalFindViewById(R.id.benifit_choose_tv3));
        chooseLl4 = ((LinearLayout) hasViews.internalFindViewById(R.id.benifit_choose_ll4));
        chooseTv4 = ((TextView) hasViews.internalFindViewById(R.id.benifit_choose_tv4));
        chooseLl5 = ((LinearLayout) hasViews.internalFindViewById(R.id.benifit_choose_ll5));
        chooseTv5 = ((TextView) hasViews.internalFindViewById(R.id.benifit_choose_tv5));
        View view_titlebar_right_tv = hasViews.internalFindViewById(R.id.titlebar_right_tv);
        if (view_titlebar_right_tv!= null) {
            view_titlebar_right_tv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ChooseBenifitActivity_.this.toSave();
                }

            }
            );
        }
        // Runs after every view field above has been assigned.
        init();
    }

    private void injectExtras_() {
        // Missing extras or a missing key leave benifits as it was, which is null on first
        // creation.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(BENIFITS_EXTRA)) {
                benifits = extras_.getString(BENIFITS_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        // Re-reads the extra, so a newly set intent updates benifits.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ChooseBenifitActivity_.IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private android.app.Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, ChooseBenifitActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), ChooseBenifitActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ChooseBenifitActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tries the support fragment first, then the platform fragment, then the context if it
            // is an Activity. Any other context starts the screen without a request code, so no
            // result comes back to it.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if ((context instanceof Activity)) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * 公司福利，多个福利，用逗号隔开
         */
        public ChooseBenifitActivity_.IntentBuilder_ benifits(String benifits) {
            return super.extra(BENIFITS_EXTRA, benifits);
        }

    }

}
