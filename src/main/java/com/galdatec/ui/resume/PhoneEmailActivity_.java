/*
 * Adds view binding and launch support to PhoneEmailActivity through the AndroidAnnotations view
 * notifier. onCreate runs before() while this instance's notifier is installed, then
 * setContentView inflates the layout and fires onViewChanged. onViewChanged binds the phone and
 * email text and image views, attaches the two row clicks to toAuthPhone and toAuthEmail, and
 * finally calls init(). The static intent methods return a builder that starts the screen from a
 * Context or from either fragment type. onActivityResult forwards results for request code 55 to
 * getRefresh, and beans are kept in a map keyed by class.
 */
package com.galdatec.ui.resume;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class PhoneEmailActivity_
    extends PhoneEmailActivity
    implements HasViews, OnViewChangedListener, BeanHolder
{

    /**
     * Holds listeners for this instance. onCreate makes it the current notifier so the
     * registration in init_ lands here, and every setContentView overload below fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Keyed by class, so it holds one bean per type. putBean with an existing class replaces the
     * old bean, and getBean returns null for a class never put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier hands back the notifier that was current, so it can be put back once
        // super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ must run while onViewChangedNotifier_ is current, or this activity would register
        // with whichever notifier was installed before.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This still reaches onViewChanged after the old notifier is restored, because the
        // override below notifies onViewChangedNotifier_ directly.
        setContentView(R.layout.activity_phone_email);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's T picks the view type, so a mismatch fails with
        // ClassCastException where the result is used, and an unknown id gives null.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // before() runs ahead of super.onCreate and before any layout exists, so no bound view
        // field is set yet at this point.
        before();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying only after the super call means the view hierarchy already exists when
        // onViewChanged looks up its ids.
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

    public static PhoneEmailActivity_ .IntentBuilder_ intent(Context context) {
        return new PhoneEmailActivity_ .IntentBuilder_(context);
    }

    public static PhoneEmailActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new PhoneEmailActivity_ .IntentBuilder_(supportFragment);
    }

    public static PhoneEmailActivity_ .IntentBuilder_ intent(android.app.Fragment fragment) {
        return new PhoneEmailActivity_ .IntentBuilder_(fragment);
    }

    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    /**
     * Any lookup can return null when the layout lacks that id. The click rows are only wired when
     * found, while the four fields take whatever comes back.
     */
    public void onViewChanged(HasViews hasViews) {
        telTv = ((TextView) hasViews.internalFindViewById(R.id.tel_tv));
        emailTv = ((TextView) hasViews.internalFindViewById(R.id.email_tv));
        emailAuthView = ((ImageView) hasViews.internalFindViewById(R.id.email_auth_cardview));
        telAuthView = ((ImageView) hasViews.internalFindViewById(R.id.tel_auth_cardview));
        View view_phone_ll = hasViews.internalFindViewById(R.id.phone_ll);
        View view_email_ll = hasViews.internalFindViewById(R.id.email_ll);
        if (view_phone_ll!= null) {
            view_phone_ll.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    PhoneEmailActivity_.this.toAuthPhone();
                }

            }
            );
        }
        if (view_email_ll!= null) {
            view_email_ll.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    PhoneEmailActivity_.this.toAuthEmail();
                }

            }
            );
        }
        // init() runs last, after every field and listener is in place, and again on each later
        // setContentView call.
        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 55 is handled here; any other code reaches only the super
        // implementation.
        switch (requestCode) {
            case  55:
                getRefresh(resultCode, data);
                break;
        }
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<PhoneEmailActivity_ .IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PhoneEmailActivity_.class);
        }

        /**
         * The fragment's host activity becomes the context, but the fragment is kept so that
         * startForResult delivers the result to it.
         */
        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), PhoneEmailActivity_.class);
            fragmentSupport_ = fragment;
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), PhoneEmailActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Order of preference: support fragment, then framework fragment, then an Activity
            // context. The support-fragment call passes no options bundle.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A plain Context cannot receive results, so the screen is started without
                        // one and requestCode is dropped.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
