/*
 * Adds lifecycle wiring to the password recovery screen. Before super.onCreate it installs a
 * per-instance notifier, registers on it, copies the state extra and calls before(); afterwards it
 * restores the old notifier and installs activity_find_pwd. That layout change triggers
 * onViewChanged, which binds the tab strip and the pager and then calls init().
 * IntentBuilder_.state writes the same key that injectExtras_ reads, so callers set the value
 * through it.
 */
package com.galdatec.ui.account;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;

import com.galdatec.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FindPwdActivity_
    extends FindPwdActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    public static final String STATE_EXTRA = "state";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes the registration in init_ land on this instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Views are bound only when this call triggers onViewChanged, so tabLayout and viewPager
        // stay null before it.
        setContentView(R.layout.activity_find_pwd);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // state is set before before() runs and before any view is bound.
        injectExtras_();
        before();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every layout change binds the fields again and calls init() again.
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FindPwdActivity_.IntentBuilder_ intent(Context context) {
        return new FindPwdActivity_.IntentBuilder_(context);
    }

    public static FindPwdActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new FindPwdActivity_.IntentBuilder_(fragment);
    }

    public static FindPwdActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new FindPwdActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tabLayout = hasViews.internalFindViewById(R.id.follow_tablayout);
        viewPager = hasViews.internalFindViewById(R.id.send_viewpager);
        // Runs only after both fields are assigned.
        init();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // Missing extras or a missing key leave state unchanged, and an int field with no value
        // set stays 0.
        if (extras_!= null) {
            if (extras_.containsKey(STATE_EXTRA)) {
                state = extras_.getInt(STATE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads state from the new intent without binding the views again.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<FindPwdActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, FindPwdActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), FindPwdActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), FindPwdActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Order is support fragment, platform fragment, Activity context, then plain context;
            // only the last cannot return a result.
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

        /**
         * Chained setter that stores state under STATE_EXTRA; for example, state(2) puts 2 in the
         * intent and the started activity reads 2 back.
         */
        public FindPwdActivity_.IntentBuilder_ state(int state) {
            return super.extra(STATE_EXTRA, state);
        }
    }

}
