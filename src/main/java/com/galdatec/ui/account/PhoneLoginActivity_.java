/*
 * An AndroidAnnotations subclass of PhoneLoginActivity that is the class actually started.
 * onCreate registers it for view-change events and runs before(), then sets the layout. Every
 * setContentView override fires onViewChanged, which binds the annotated fields, attaches the
 * click listeners and calls init(). IntentBuilder_ builds intents aimed at this class from a
 * Context or from either Fragment type.
 */
package com.galdatec.ui.account;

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

public final class PhoneLoginActivity_ extends PhoneLoginActivity implements BeanHolder, HasViews, OnViewChangedListener {
    /**
     * While onCreate runs, this notifier is swapped in as the active one, so the registration in
     * initialize attaches to this instance.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds beans keyed by class. getBean returns null for a class that was never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap();

    public PhoneLoginActivity_() {
    }

    public void onCreate(Bundle savedInstanceState) {
        // The order matters: the listener is registered and before() runs ahead of super.onCreate,
        // and the old notifier is restored afterward. setContentView comes last because it
        // notifies through this instance's own field, which still reaches onViewChanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        this.initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        this.setContentView(R.layout.activity_phone_login);
    }

    /**
     * Lets onViewChanged look views up through HasViews without depending on the Activity type.
     */
    public <T extends View> T internalFindViewById(int id) {
        return this.findViewById(id);
    }

    private void initialize(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.before();
    }

    /**
     * After any of the three layout setters, onViewChanged rebinds every view field and listener.
     */
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static PhoneLoginActivity_.IntentBuilder_ intent(Context context) {
        return new PhoneLoginActivity_.IntentBuilder_(context);
    }

    public static PhoneLoginActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new PhoneLoginActivity_.IntentBuilder_(fragment);
    }

    public static PhoneLoginActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new PhoneLoginActivity_.IntentBuilder_(supportFragment);
    }

    public <T> T getBean(Class<T> beanClass) {
        // The cast is unchecked, so the stored object must really be of type T. putBean enforces
        // this only through its generic signature.
        return (T) this.beans_.get(beanClass);
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        this.beans_.put(beanClass, bean);
    }

    /**
     * A view missing from the layout leaves its field null and gets no listener, because each
     * attachment is guarded by a null check.
     */
    public void onViewChanged(HasViews hasViews) {
        this.phoneEdit = (EditText) hasViews.internalFindViewById(R.id.phone_edit);
        this.codeEdit = (EditText) hasViews.internalFindViewById(R.id.code_edit);
        this.codeTv = (TextView) hasViews.internalFindViewById(R.id.sms_code_tv);
        View view_titlebar_right_tv = hasViews.internalFindViewById(R.id.titlebar_right_tv);
        View view_register_tv = hasViews.internalFindViewById(R.id.register_tv);
        View view_login_tv = hasViews.internalFindViewById(R.id.login_tv);
        View view_pwd_login_tv = hasViews.internalFindViewById(R.id.pwd_login_tv);
        if (view_titlebar_right_tv != null) {
            view_titlebar_right_tv.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    PhoneLoginActivity_.this.toCompanyLogin();
                }
            });
        }

        if (view_register_tv != null) {
            view_register_tv.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    PhoneLoginActivity_.this.toRegister();
                }
            });
        }

        if (view_login_tv != null) {
            view_login_tv.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    PhoneLoginActivity_.this.toLogin();
                }
            });
        }

        if (view_pwd_login_tv != null) {
            view_pwd_login_tv.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    PhoneLoginActivity_.this.toPwdLogin();
                }
            });
        }

        // The code view is both the timer label and the send button, so its clickability set in
        // getCode gates sendCode.
        if (this.codeTv != null) {
            this.codeTv.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    PhoneLoginActivity_.this.sendCode();
                }
            });
        }

        // init() runs only after every field and listener above has been assigned.
        this.init();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<PhoneLoginActivity_.IntentBuilder_> {
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PhoneLoginActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment must already be attached, because its activity becomes the builder's
            // context.
            super(fragment.getActivity(), PhoneLoginActivity_.class);
            this.fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), PhoneLoginActivity_.class);
            this.fragmentSupport_ = fragment;
        }

        /**
         * A support fragment is tried first, then a platform fragment, then an Activity context.
         * Any other context has no way to receive a result.
         */
        public PostActivityStarter startForResult(int requestCode) {
            if (this.fragmentSupport_ != null) {
                this.fragmentSupport_.startActivityForResult(this.intent, requestCode);
            } else if (this.fragment_ != null) {
                this.fragment_.startActivityForResult(this.intent, requestCode, this.lastOptions);
            } else if (this.context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) this.context, this.intent, requestCode, this.lastOptions);
            } else {
                // A plain startActivity drops requestCode, so no result is ever delivered in this
                // case.
                this.context.startActivity(this.intent, this.lastOptions);
            }

            return new PostActivityStarter(this.context);
        }
    }
}
