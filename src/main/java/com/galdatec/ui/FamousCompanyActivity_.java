/*
 * Runs FamousCompanyActivity's setup through the activity lifecycle and provides intent builders
 * for starting it. onCreate registers this activity on its own notifier, injects extras and runs
 * before(), then sets activity_famous_company as content. Each setContentView overload fires the
 * notifier, so onViewChanged looks up the tab layout and pager and calls init() once content
 * exists. IntentBuilder_ decides how to launch from whatever it was built with.
 */
package com.galdatec.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.view.ViewPager;

import com.androidkun.xtablayout.XTabLayout;

import com.galdatec.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of FamousCompanyActivity that binds the tabs and the pager.
 */
public final class FamousCompanyActivity_ extends FamousCompanyActivity implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap covers only init_ and super.onCreate. The content is set after the
        // previous notifier is restored, but setContentView notifies the instance field directly,
        // so the registration still takes effect.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call fires the notifier, which binds tabLayout and viewPager and then calls init().
        setContentView(R.layout.activity_famous_company);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Looks views up on the activity's window, so ids only resolve after content has been set.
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

    public static FamousCompanyActivity_.IntentBuilder_ intent(Context context) {
        return new FamousCompanyActivity_.IntentBuilder_(context);
    }

    public static FamousCompanyActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new FamousCompanyActivity_.IntentBuilder_(fragment);
    }

    public static FamousCompanyActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new FamousCompanyActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tabLayout = ((XTabLayout) hasViews.internalFindViewById(R.id.tablayout));
        viewPager = ((ViewPager) hasViews.internalFindViewById(R.id.viewpager));
        init();
    }

    /**
     * Has nothing to inject, but setIntent still calls it after each new intent.
     */
    private void injectExtras_() {
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        this.injectExtras_();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<FamousCompanyActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, FamousCompanyActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), FamousCompanyActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), FamousCompanyActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Launch order: a support fragment first, then a framework fragment, then an Activity
         * context; each of these returns the result to whoever launched. A plain Context cannot
         * receive results, so it falls back to startActivity and requestCode goes unused. For
         * example, intent(applicationContext).startForResult(5) just starts the activity.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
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
