/*
 * Wires the company login screen onto CompanyLoginActivity at runtime. onCreate makes this
 * activity's own notifier current, registers the activity as its listener and calls before(), then
 * sets the layout. Each setContentView overload fires notifyViewChanged, which runs onViewChanged:
 * it looks up the form views, attaches click handlers and finally calls init(). beans_ keeps one
 * object per class through getBean and putBean. The nested IntentBuilder_ launches this activity
 * from a Context or from either kind of Fragment.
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
import android.widget.ImageView;

import com.galdatec.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CompanyLoginActivity_ extends CompanyLoginActivity implements BeanHolder, HasViews, OnViewChangedListener {
    /**
     * Owned by this instance, and notified by every setContentView overload, so view lookup only
     * runs once a layout is attached.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Keyed by class, so it holds at most one object per class: putBean with a class already
     * present replaces the earlier object, and getBean for an absent class returns null.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier must be current while init_ registers the listener, so the registration
        // lands here and not on whatever notifier was active. The previous notifier is restored
        // after super.onCreate so later code sees it again.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the notifier is restored; the overridden setContentView still notifies
        // onViewChangedNotifier_ directly, which triggers onViewChanged.
        setContentView(R.layout.activity_company_login);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a wrong T only fails with ClassCastException where the caller uses the
        // result. A null comes back when the id is not in the current layout.
        return ((T)(findViewById(id)));
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current at that moment, which onCreate has just set
        // to onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        before();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notify comes after the view is attached, so calling setContentView again repeats
        // every lookup and reattaches every listener.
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

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return ((T)(beans_.get(beanClass)));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These three superclass fields are filled before the handlers are attached; an id missing
        // from the layout leaves its field null.
        phoneEdit = ((EditText) hasViews.internalFindViewById(R.id.phone_edit));
        pwdEdit = ((EditText) hasViews.internalFindViewById(R.id.pwd_edit));
        showImage = ((ImageView) hasViews.internalFindViewById(R.id.pwd_show_image));
        View view_login_tv = hasViews.internalFindViewById(R.id.login_tv);
        View view_titlebar_right_tv = hasViews.internalFindViewById(R.id.titlebar_right_tv);
        View view_code_login_tv = hasViews.internalFindViewById(R.id.code_login_tv);
        View view_forget_pwd_tv = hasViews.internalFindViewById(R.id.forget_pwd_tv);
        View view_register_tv = hasViews.internalFindViewById(R.id.register_tv);
        View view_qq_login_image = hasViews.internalFindViewById(R.id.qq_login_image);
        View view_wx_login_image = hasViews.internalFindViewById(R.id.wx_login_image);
        // A handler is attached only when its view exists, so a layout without one of these ids
        // simply offers no action for it.
        if (view_login_tv!= null) {
            view_login_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CompanyLoginActivity_.this.userLogin();
                }
            }
            );
        }
        if (view_titlebar_right_tv!= null) {
            view_titlebar_right_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CompanyLoginActivity_.this.toPersonLogin();
                }
            }
            );
        }
        if (view_code_login_tv!= null) {
            view_code_login_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CompanyLoginActivity_.this.toCodeLogin();
                }
            }
            );
        }
        if (view_forget_pwd_tv!= null) {
            view_forget_pwd_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CompanyLoginActivity_.this.toFindPwd();
                }
            }
            );
        }
        if (view_register_tv!= null) {
            view_register_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CompanyLoginActivity_.this.toRegister();
                }
            }
            );
        }
        if (view_qq_login_image!= null) {
            view_qq_login_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CompanyLoginActivity_.this.qqLogin();
                }
            }
            );
        }
        if (view_wx_login_image!= null) {
            view_wx_login_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CompanyLoginActivity_.this.wxLogin();
                }
            }
            );
        }
        // The image bound as showImage calls toChangePwd when tapped.
        if (showImage != null) {
            showImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CompanyLoginActivity_.this.toChangePwd();
                }
            }
            );
        }
        // Called last, so init() can rely on the bound fields and attached listeners.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        /**
         * At most one of these two is set, depending on which constructor ran; when both are null,
         * startForResult falls back to the context.
         */
        private android.support.v4.app.Fragment fragmentSupport_;
        private android.app.Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, CompanyLoginActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The context comes from the fragment's host activity, and the fragment is kept so
            // that it, not the activity, starts the launch.
            super(fragment.getActivity(), CompanyLoginActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), CompanyLoginActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tried in this order: support fragment, platform fragment, Activity context, then any
            // other Context. For example, with an application Context the requestCode is dropped
            // and plain startActivity is used, since no activity can receive a result.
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
            // Wraps the builder's context whichever branch started the activity.
            return new PostActivityStarter(context);
        }

    }

}
