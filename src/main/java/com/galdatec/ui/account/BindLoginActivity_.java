/*
 * A subclass of BindLoginActivity that does the work its annotations declare. It copies intent
 * extras into fields, looks up the three views, wires the three click handlers and provides a
 * builder for launch intents. In onCreate, extras are injected and before() runs ahead of
 * super.onCreate. During that time this instance's view notifier is swapped in, so the listener
 * registered there is attached to this activity. Each setContentView overload then notifies
 * onViewChanged, which finds the views, sets the listeners and finally calls init().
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

public final class BindLoginActivity_
    extends BindLoginActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Receives the listener registered in init_ and fires it after every setContentView call.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bean storage keyed by class; getBean returns null for a class that was never put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored right after super.onCreate, so registrations made
        // during init_ are bound to this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged, so the view fields are filled only after
        // super.onCreate has returned.
        setContentView(R.layout.activity_bind_login);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    /**
     * Runs before super.onCreate, so before() sees the injected extras but no views yet.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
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

    public static BindLoginActivity_.IntentBuilder_ intent(Context context) {
        return new BindLoginActivity_.IntentBuilder_(context);
    }

    public static BindLoginActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new BindLoginActivity_.IntentBuilder_(fragment);
    }

    public static BindLoginActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new BindLoginActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public <T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T > void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id that is absent from the layout yields null. The three fields are assigned
        // regardless, but click listeners below are only attached to views that were found.
        phoneEdit = ((EditText) hasViews.internalFindViewById(R.id.phone_edit));
        codeEdit = ((EditText) hasViews.internalFindViewById(R.id.code_edit));
        codeTv = ((TextView) hasViews.internalFindViewById(R.id.sms_code_tv));
        View view_login_tv = hasViews.internalFindViewById(R.id.login_tv);
        View view_pwd_login_tv = hasViews.internalFindViewById(R.id.pwd_login_tv);
        if (view_login_tv!= null) {
            view_login_tv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BindLoginActivity_.this.toLogin();
                }

            }
            );
        }
        if (view_pwd_login_tv!= null) {
            view_pwd_login_tv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BindLoginActivity_.this.toPwdLogin();
                }

            }
            );
        }
        if (codeTv!= null) {
            codeTv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BindLoginActivity_.this.sendCode();
                }

            }
            );
        }
        // init() runs only after every view is assigned and every listener is attached.
        init();
    }

    private void injectExtras_() {
        // Only keys present in the bundle overwrite fields; a missing key keeps the default. For
        // example, an absent state stays 0, which fail later routes to CompanyMainActivity_.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(TYPE_EXTRA)) {
                type = extras_.getInt(TYPE_EXTRA);
            }
            if (extras_.containsKey(GENDER_EXTRA)) {
                gender = extras_.getInt(GENDER_EXTRA);
            }
            if (extras_.containsKey(USER_NAME_EXTRA)) {
                userName = extras_.getString(USER_NAME_EXTRA);
            }
            if (extras_.containsKey(OPEN_ID_EXTRA)) {
                openId = extras_.getString(OPEN_ID_EXTRA);
            }
            if (extras_.containsKey(HEAD_URL_EXTRA)) {
                headUrl = extras_.getString(HEAD_URL_EXTRA);
            }
            if (extras_.containsKey(STATE_EXTRA)) {
                state = extras_.getInt(STATE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A new intent re-runs injection, so its extras replace the fields, while keys it lacks
        // keep their earlier values.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static final String TYPE_EXTRA = "type";
    public static final String GENDER_EXTRA = "gender";
    public static final String USER_NAME_EXTRA = "userName";
    public static final String OPEN_ID_EXTRA = "openId";
    public static final String HEAD_URL_EXTRA = "headUrl";
    public static final String STATE_EXTRA = "state";

    /**
     * Launch builder in which each setter stores one extra and returns the builder for chaining,
     * e.g. intent(context).type(1).state(2).get().
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<BindLoginActivity_.IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private android.app.Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, BindLoginActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), BindLoginActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), BindLoginActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tries the support fragment first, then the platform fragment, then an Activity
            // context. A non-Activity context can only start the activity, so requestCode is
            // dropped. The support fragment path does not pass lastOptions.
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

        public BindLoginActivity_.IntentBuilder_ type(int type) {
            return super.extra(TYPE_EXTRA, type);
        }

        public BindLoginActivity_.IntentBuilder_ gender(int gender) {
            return super.extra(GENDER_EXTRA, gender);
        }

        public BindLoginActivity_.IntentBuilder_ userName(String userName) {
            return super.extra(USER_NAME_EXTRA, userName);
        }

        public BindLoginActivity_.IntentBuilder_ openId(String openId) {
            return super.extra(OPEN_ID_EXTRA, openId);
        }

        public BindLoginActivity_.IntentBuilder_ headUrl(String headUrl) {
            return super.extra(HEAD_URL_EXTRA, headUrl);
        }

        public BindLoginActivity_.IntentBuilder_ state(int state) {
            return super.extra(STATE_EXTRA, state);
        }

    }

}
