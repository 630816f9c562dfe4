/*
 * A subclass of PersonLoginActivity that performs what its annotations request. It calls before,
 * sets the activity_person_login layout, looks up the annotated views, binds each click target to
 * its handler, and then runs init. onCreate installs its own OnViewChangedNotifier around init_
 * and super.onCreate so that this activity is registered with it, and every setContentView
 * overload notifies it, which triggers onViewChanged. IntentBuilder_ builds intents that start
 * this class from a Context or from either kind of Fragment, and a map keyed by class serves as
 * the bean store.
 */
package com.galdatec.ui.account;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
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

public final class PersonLoginActivity_ extends com.galdatec.ui.account.PersonLoginActivity implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener adds to whichever notifier is current. The swap therefore
        // has to surround init_ so this activity lands on its own notifier, and the previous
        // notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after super.onCreate, so fields and click wiring exist only from
        // then on. Code in before still sees null views.
        setContentView(R.layout.activity_person_login);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so asking for the wrong view type fails with a ClassCastException
        // at the caller.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        before();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so replacing the content view binds the fields and click
        // listeners again to the new views and runs init again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, LayoutParams params) {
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

    public static IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for a class that was never put. putBean replaces any earlier bean stored
        // for the same class.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A field is null when its id is missing from the layout. Listeners are attached only to
        // views that were found.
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
        if (view_login_tv != null) {
            view_login_tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    PersonLoginActivity_.this.userLogin();
                }
            });
        }
        if (view_titlebar_right_tv != null) {
            view_titlebar_right_tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    PersonLoginActivity_.this.toCompanyLogin();
                }
            });
        }
        if (view_code_login_tv != null) {
            view_code_login_tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    PersonLoginActivity_.this.toCodeLogin();
                }
            });
        }
        if (view_forget_pwd_tv != null) {
            view_forget_pwd_tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    PersonLoginActivity_.this.toFindPwd();
                }
            });
        }
        if (view_register_tv != null) {
            view_register_tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    PersonLoginActivity_.this.toRegister();
                }
            });
        }
        if (view_qq_login_image != null) {
            view_qq_login_image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    PersonLoginActivity_.this.qqLogin();
                }
            });
        }
        if (view_wx_login_image != null) {
            view_wx_login_image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    PersonLoginActivity_.this.wxLogin();
                }
            });
        }
        // The password toggle reuses the showImage field bound above instead of doing another
        // lookup.
        if (showImage != null) {
            showImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    PersonLoginActivity_.this.toChangePwd();
                }
            });
        }
        // init runs last, after every field and listener is in place.
        init();
    }

    /**
     * Holds at most one fragment, whichever constructor set it, so that results can go back to
     * that fragment.
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<PersonLoginActivity_.IntentBuilder_> {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, PersonLoginActivity_.class);
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            // fragment.getActivity() becomes the context, so the fragment must be attached when
            // the builder is created.
            super(fragment.getActivity(), PersonLoginActivity_.class);
            fragmentSupport_ = fragment;
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), PersonLoginActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Start order is support fragment, then platform fragment, then an Activity context. A
            // plain Context cannot receive a result, so it just starts the activity and
            // requestCode is dropped.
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
            // The returned starter wraps the same context.
            return new PostActivityStarter(context);
        }

    }

}
