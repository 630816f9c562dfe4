/*
 * Generated AndroidAnnotations subclass that gives AddCompanyPhoneLoginAcitvity its layout, view
 * fields and click handlers, and supplies an intent builder to launch it. In onCreate it swaps in
 * its own OnViewChangedNotifier and registers itself, then calls before(). After super.onCreate it
 * restores the previous notifier and sets the layout. That setContentView call fires
 * onViewChanged, which binds the views, attaches the four click listeners and calls init(). So the
 * parent's view fields are usable only after setContentView, not during before() or
 * super.onCreate.
 */
package com.galdatec.ui.addLogin;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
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

public final class AddCompanyPhoneLoginAcitvity_ extends AddCompanyPhoneLoginAcitvity
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Each instance has its own notifier, and only listeners registered while it was the current
     * notifier hear its notifyViewChanged calls.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it displaces, which is restored after
        // super.onCreate so registration here does not leak into other components.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate, and this call is what triggers the view binding
        // in onViewChanged.
        setContentView(R.layout.activity_add_company_phone_login_acitvity);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a mismatched type fails with ClassCastException where the
        // result is assigned.
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        before();
    }

    /**
     * All three setContentView overloads notify, so the bindings are redone whenever the content
     * view is replaced.
     */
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
     * Callers build the launch intent with intent(context).get(), as the parent class does for the
     * register screen.
     */
    public static AddCompanyPhoneLoginAcitvity_.IntentBuilder_ intent(Context context) {
        return new AddCompanyPhoneLoginAcitvity_.IntentBuilder_(context);
    }

    public static AddCompanyPhoneLoginAcitvity_.IntentBuilder_ intent(Fragment fragment) {
        return new AddCompanyPhoneLoginAcitvity_.IntentBuilder_(fragment);
    }

    public static AddCompanyPhoneLoginAcitvity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new AddCompanyPhoneLoginAcitvity_.IntentBuilder_(supportFragment);
    }

    /**
     * Beans are stored by class, and getBean returns null for any class never passed to putBean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        phoneEdit = (EditText) hasViews.internalFindViewById(R.id.phone_edit);
        codeEdit = (EditText) hasViews.internalFindViewById(R.id.code_edit);
        codeTv = (TextView) hasViews.internalFindViewById(R.id.sms_code_tv);
        View view_register_tv = hasViews.internalFindViewById(R.id.register_tv);
        View view_login_tv = hasViews.internalFindViewById(R.id.login_tv);
        View view_pwd_login_tv = hasViews.internalFindViewById(R.id.pwd_login_tv);
        // A view missing from the layout simply gets no listener, with no error.
        if (view_register_tv!=null) {
            view_register_tv.setOnClickListener(
                    new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            toRegister();
                        }
                    });
        }
        if (view_login_tv!=null) {
            view_login_tv.setOnClickListener(
                    new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            toLogin();
                        }
                    });
        }
        if (view_pwd_login_tv!=null) {
            view_pwd_login_tv.setOnClickListener(
                    new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            toPwdLogin();
                        }
                    });
        }
        // codeTv is both a bound field and the send-code button, so its click listener is attached
        // only after the field is assigned.
        if (codeTv!=null) {
            codeTv.setOnClickListener(
                    new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            sendCode();
                        }
                    });
        }
        // init() runs last, once every field and listener is in place.
        init();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<AddCompanyPhoneLoginAcitvity_.IntentBuilder_> {

        private Fragment fragment_;

        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AddCompanyPhoneLoginAcitvity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity supplies the context, and the fragment is kept so
            // startForResult can deliver the result to it.
            super(fragment.getActivity(), AddCompanyPhoneLoginAcitvity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AddCompanyPhoneLoginAcitvity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The target is chosen in this order: support fragment first, then framework fragment,
            // then an Activity context. Any other context starts the activity plainly, the request
            // code is dropped and no result comes back.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
