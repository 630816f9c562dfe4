/*
 * Extends AbilityActivity to bind its one view and to offer an intent builder for starting it.
 * onCreate installs its own OnViewChangedNotifier, registers itself as a listener and runs
 * before() ahead of super.onCreate, then restores the previous notifier and sets the layout. Every
 * setContentView overload then notifies listeners, so onViewChanged binds toWhichLl and calls
 * init(). Registration must happen before the layout is set, or onViewChanged would never run and
 * toWhichLl would stay null.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galdatec.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AbilityActivity_
    extends AbilityActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bean cache keyed by class: getBean returns null for a class never stored, and putBean
     * replaces an earlier bean of the same class.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is current only around init_ and super.onCreate, so the
        // registerOnViewChangedListener call inside init_ targets this activity's notifier; the
        // old notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_ability);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a wrong view type for the id surfaces as a ClassCastException where the
        // caller assigns the result.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        before();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    /**
     * A static helper to build the intent in order to start the activity.
     */
    public static AbilityActivity_.IntentBuilder_ intent(Context context) {
        return new AbilityActivity_.IntentBuilder_(context);
    }

    /**
     * A static helper to build the intent in order to start the activity.
     */
    public static AbilityActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new AbilityActivity_.IntentBuilder_(fragment);
    }

    /**
     * A static helper to build the intent in order to start the activity.
     */
    public static AbilityActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new AbilityActivity_.IntentBuilder_(fragment);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T_T> T_T getBean(Class<T_T> beanClass) {
        return ((T_T) beans_.get(beanClass));
    }

    @Override
    public <T_B> void putBean(Class<T_B> beanClass, T_B bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs on each setContentView call, so the field is rebound against the newest layout
        // before init() uses it.
        toWhichLl = ((LinearLayout) hasViews.internalFindViewById(R.id.to_which_ll));
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<AbilityActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment;
        private android.support.v4.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, AbilityActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), AbilityActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            // Records the support fragment so that startForResult delivers the result to it rather
            // than to its host activity.
            super(fragment.getActivity(), AbilityActivity_.class);
            fragmentSupport = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
