/*
 * Extends the work-list activity with an AndroidAnnotations start-up sequence that has no extras
 * and no view fields. onCreate makes a per-instance notifier current, registers this activity and
 * calls before(), runs the base onCreate, and restores the previous notifier. It then sets the
 * layout, whose notification reaches onViewChanged and so init(). IntentBuilder_ launches the
 * activity from a context, a platform fragment or a support fragment.
 */
package com.galdatec.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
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

public final class AllWorkListActivity_
    extends AllWorkListActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The activity's own notifier is current only for the registration inside init_, then
        // swapped back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Placed after super.onCreate; the notification this triggers reaches onViewChanged and so
        // init().
        setContentView(R.layout.activity_all_work_list);
    }

    @SuppressWarnings("unchecked")
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's declared type fixes T, and an id absent from the layout
        // gives null.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        before();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies after setting the content, so each call reruns onViewChanged and
        // therefore init().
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

    public static AllWorkListActivity_ .IntentBuilder_ intent(Context context) {
        return new AllWorkListActivity_ .IntentBuilder_(context);
    }

    public static AllWorkListActivity_ .IntentBuilder_ intent(android.app.Fragment fragment) {
        return new AllWorkListActivity_ .IntentBuilder_(fragment);
    }

    public static AllWorkListActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new AllWorkListActivity_ .IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    public<T> T getBean(Class<T> beanClazz) {
        return ((T) beans_ .get(beanClazz));
    }

    public<T> void putBean(Class<T> beanClazz, T bean) {
        beans_ .put(beanClazz, bean);
    }

    /**
     * Binds no views or listeners; the notification only serves to call init() once the layout is
     * in place.
     */
    public void onViewChanged(HasViews hasViews) {
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<AllWorkListActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AllWorkListActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // Uses the fragment's host activity as the context, so the fragment must be attached
            // when the builder is created.
            super(fragment.getActivity(), AllWorkListActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AllWorkListActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tries the support fragment first, then the platform fragment, then an Activity
            // context; a plain context falls back to startActivity, where requestCode is not used.
            if (fragmentSupport_!= null) {
                fragmentSupport_ .startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_ .startActivityForResult(intent, requestCode, lastOptions);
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
