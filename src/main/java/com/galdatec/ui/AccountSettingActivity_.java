/*
 * Extends AccountSettingActivity to bind its view fields, attach row click handlers, route
 * activity results and supply an intent builder. onCreate installs this instance's notifier,
 * registers the activity and calls before(), runs the base onCreate, restores the old notifier,
 * then sets the layout. That setContentView fires onViewChanged, which fills the fields, wires the
 * five rows and calls init(). onActivityResult passes requests with GO_BACK_REFRESH to
 * updateMessage.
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

public final class AccountSettingActivity_
    extends AccountSettingActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier that the setContentView overrides fire after each layout change.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Class-keyed store: putBean overwrites and getBean returns null when nothing was stored for
     * the key.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ must target this instance's notifier, so it is made current for
        // the duration of the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after the notifier is restored; the fields are filled during this
        // call, through onViewChanged.
        setContentView(R.layout.activity_account_setting);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast, so the declared field type must match the view in the layout or the
        // assignment fails at runtime.
        return ((T) findViewById(id));
    }

    /**
     * Runs before super.onCreate, so before() cannot rely on any view or on base class setup.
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

    public static AccountSettingActivity_ .IntentBuilder_ intent(Context context) {
        return new AccountSettingActivity_ .IntentBuilder_(context);
    }

    public static AccountSettingActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new AccountSettingActivity_ .IntentBuilder_(fragment);
    }

    public static AccountSettingActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new AccountSettingActivity_ .IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    /**
     * Lookups for ids missing from the layout give null, which leaves the field null and skips
     * that row's listener.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        phoneTv = ((TextView) hasViews.internalFindViewById(R.id.phone_tv));
        emailTv = ((TextView) hasViews.internalFindViewById(R.id.email_tv));
        qqBindImage = ((ImageView) hasViews.internalFindViewById(R.id.qq_bind_image));
        wxBindImage = ((ImageView) hasViews.internalFindViewById(R.id.wx_bind_image));
        userNameTv = ((TextView) hasViews.internalFindViewById(R.id.username_tv));
        // Row containers are only needed here for their listeners, so they are not kept as fields.
        View view_change_phone_ll = hasViews.internalFindViewById(R.id.change_phone_ll);
        View view_change_pwd_ll = hasViews.internalFindViewById(R.id.change_pwd_ll);
        View view_change_email_ll = hasViews.internalFindViewById(R.id.change_email_ll);
        View view_qq_bind_ll = hasViews.internalFindViewById(R.id.qq_bind_ll);
        View view_wx_bind_ll = hasViews.internalFindViewById(R.id.wx_bind_ll);
        // Each listener calls the base class handler, which starts its child screen for a result
        // with GO_BACK_REFRESH.
        if (view_change_phone_ll!= null) {
            view_change_phone_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AccountSettingActivity_.this.toChangePhone();
                }

            }
            );
        }
        if (view_change_pwd_ll!= null) {
            view_change_pwd_ll.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AccountSettingActivity_.this.toChangePwd();
                }

            }
            );
        }
        if (view_change_email_ll!= null) {
            view_change_email_ll.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AccountSettingActivity_.this.toChangeEmail();
                }

            }
            );
        }
        if (view_qq_bind_ll!= null) {
            view_qq_bind_ll.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AccountSettingActivity_.this.toQQBind();
                }

            }
            );
        }
        if (view_wx_bind_ll!= null) {
            view_wx_bind_ll.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AccountSettingActivity_.this.toWxBind();
                }

            }
            );
        }
        // init() runs last, after every field and listener is in place.
        init();
    }

    /**
     * super runs first, then the request code picks the handler. Example: a request with
     * GO_BACK_REFRESH and RESULT_OK reaches updateMessage, which reloads the account; any other
     * code is ignored here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case GO_BACK_REFRESH:
                updateMessage(resultCode, data);
                break;
            default:
                break;
        }
    }

    /**
     * Holds either a support fragment or a platform fragment, never both, so startForResult knows
     * where to deliver the result.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<AccountSettingActivity_ .IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private android.app.Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, AccountSettingActivity_ .class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity becomes the builder's context; the fragment itself is kept
            // so it can start the activity.
            super(fragment.getActivity(), AccountSettingActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AccountSettingActivity_ .class);
            fragmentSupport_ = fragment;
        }

        /**
         * Precedence is support fragment, platform fragment, Activity, then plain Context; on the
         * last branch startActivity is used and requestCode has no effect.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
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
