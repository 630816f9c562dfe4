/*
 * Subclass that binds views by id and adds ways to start this screen. onCreate installs its own
 * view-change notifier, registers itself with it, runs before() and the parent onCreate, and then
 * restores the previous notifier. The later setContentView call fires that notifier. onViewChanged
 * then looks up the tab layout and pager and calls the inherited init(). The nested IntentBuilder_
 * starts the screen from a Context, a framework Fragment or a support Fragment, and picks the
 * matching start call when a result is requested.
 */
package com.galdatec.ui.manager;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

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

public final class ServiceManagerActivity_
    extends ServiceManagerActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; only listeners registered while it is installed receive the
     * view-bound callback.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds one object per class for getBean/putBean.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While this notifier is current, the static registration in init_ attaches this activity
        // to it and not to another component's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts the earlier notifier back, so components set up later do not register on this
        // activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after super.onCreate. The setContentView override notifies listeners, so tabLayout
        // and viewPager are only assigned from this point on.
        setContentView(R.layout.activity_service_manager);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: if the found view is not of the expected type, the ClassCastException
        // surfaces where the result is assigned. A missing id gives null.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // before() runs before super.onCreate and before any view is bound, so it must not touch
        // tabLayout or viewPager.
        before();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView variant notifies after the parent inflates the layout, which
        // rebinds the views and calls init() each time.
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

    public static ServiceManagerActivity_ .IntentBuilder_ intent(Context context) {
        return new ServiceManagerActivity_ .IntentBuilder_(context);
    }

    public static ServiceManagerActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new ServiceManagerActivity_ .IntentBuilder_(fragment);
    }

    public static ServiceManagerActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ServiceManagerActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public <T >T getBean(Class<T> beanClass) {
        // Returns null when no bean of that class was stored (HashMap.get).
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T >void putBean(Class<T> beanClass, T bean) {
        // A second put for the same class replaces the first.
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both fields are assigned before init() runs, so init() can use them. An id missing from
        // the layout leaves the field null.
        tabLayout = hasViews.internalFindViewById(R.id.follow_tablayout);
        viewPager = hasViews.internalFindViewById(R.id.send_viewpager);
        // Inherited from the base class; called on every content change, not once.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ServiceManagerActivity_ .IntentBuilder_>
    {

        /**
         * At most one of the two fragment fields is set, by the constructor used; startForResult
         * checks them in turn.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ServiceManagerActivity_ .class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Takes its context from fragment.getActivity(), so the fragment must be attached when
            // the builder is created.
            super(fragment.getActivity(), ServiceManagerActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ServiceManagerActivity_ .class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Order of choice: support fragment, then framework fragment, then an Activity
            // context. Only the framework fragment and Activity branches pass lastOptions.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        // A plain Context cannot start for a result, so requestCode is dropped and
                        // no result comes back.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Wraps the same context the builder was created with.
            return new PostActivityStarter(context);
        }

    }

}
