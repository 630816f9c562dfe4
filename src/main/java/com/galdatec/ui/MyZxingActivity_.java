/*
 * Ties MyZxingActivity into AndroidAnnotations. onCreate makes a private OnViewChangedNotifier
 * current, registers this activity on it and runs before(), then calls the superclass onCreate,
 * restores the earlier notifier and inflates activity_my_zxing. That inflation fires the notifier,
 * and onViewChanged, which binds no views here, only calls init(). The nested IntentBuilder_ makes
 * intents for the scanner from a Context, a framework Fragment or a support Fragment, and decides
 * who launches it for a result.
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

public final class MyZxingActivity_
    extends MyZxingActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans stored by class; getBean returns null for a class that was never put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping notifiers sends the registration made in init_ to this activity's own notifier;
        // the old one is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The content is set last, so init() runs after before(), super.onCreate and this
        // inflation are all done.
        setContentView(R.layout.activity_my_zxing);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return this.findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs before the superclass onCreate, when no layout has been inflated yet.
        before();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies after setting the content, so another setContentView call would
        // run init() again.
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

    public static MyZxingActivity_ .IntentBuilder_ intent(Context context) {
        return new MyZxingActivity_ .IntentBuilder_(context);
    }

    public static MyZxingActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new MyZxingActivity_ .IntentBuilder_(fragment);
    }

    public static MyZxingActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new MyZxingActivity_ .IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> beanClass) {
        return((T) beans_.get(beanClass));
    }

    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // No view fields need binding; the capture fragment's container is given by id in the
        // fragment transaction instead.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<MyZxingActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        /**
         * The constructor used sets one of these at most; both stay null when the builder starts
         * from a Context.
         */
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, MyZxingActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), MyZxingActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MyZxingActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The launcher is chosen in this order: support fragment, then framework fragment,
            // then an Activity context. A bare Context uses startActivity, which returns no
            // result.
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

    }

}
