/*
 * Extends PublishSuccessActivity with view wiring and launch helpers built on the
 * AndroidAnnotations runtime. During onCreate, this activity installs its own notifier and
 * registers itself as a view-change listener, then sets the layout. Each setContentView overload
 * fires that notifier, which calls onViewChanged to attach the empty_btn click handler and then
 * run init(). A class-keyed map serves bean lookup, and the nested builder starts this activity
 * from a context, a framework fragment or a support fragment.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.app.Activity;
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

public final class PublishSuccessActivity_
    extends PublishSuccessActivity
    implements HasViews, OnViewChangedListener, BeanHolder
{

    /**
     * Owned by this instance; only listeners registered while it is the installed global notifier
     * receive its notifications.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans keyed by their class; putBean with a class already present replaces the earlier bean,
     * and getBean returns null for an unknown class.
     */
    private Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installing this notifier first makes the registration inside init_ land on it; the
        // previous notifier is restored after super.onCreate so later registrations elsewhere go
        // back to it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires onViewChanged, so the click wiring and init() run only once the
        // views exist.
        setContentView(R.layout.activity_publish_success);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * Runs ahead of super.onCreate, so before() executes before the superclass's creation logic
     * and before any layout is present.
     */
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

    public static PublishSuccessActivity_.IntentBuilder_ intent(Context context) {
        return new PublishSuccessActivity_.IntentBuilder_(context);
    }

    public static PublishSuccessActivity_.IntentBuilder_ intent(android.app.Fragment supportFragment) {
        return new PublishSuccessActivity_.IntentBuilder_(supportFragment);
    }

    public static PublishSuccessActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new PublishSuccessActivity_.IntentBuilder_(fragment);
    }

    @Override
    public<T >T getBean(Class<T> beanClass) {
        // Unchecked cast: a bean stored under a class that is not of that type fails with
        // ClassCastException where the caller uses it.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        View view_empty_btn = hasViews.internalFindViewById(R.id.empty_btn);
        // Null when the current layout lacks empty_btn; then no handler is attached, but init()
        // still runs.
        if (view_empty_btn!= null) {
            view_empty_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PublishSuccessActivity_.this.toback();
                }

            }
            );
        }
        // Runs on every content-view change, so a second setContentView call repeats the wiring
        // and init().
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<PublishSuccessActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragmentSupport_;
        private android.support.v4.app.Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, PublishSuccessActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment's host activity serves as the launch context, while the fragment itself
            // is kept so it can receive the result.
            super(fragment.getActivity(), PublishSuccessActivity_.class);
            fragmentSupport_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), PublishSuccessActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Precedence is support fragment, then framework fragment, then an Activity context;
            // any other context falls back to a plain start with no request code, so no result is
            // returned.
            if (fragment_!= null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                if (fragmentSupport_!= null) {
                    fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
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
