/*
 * Subclass that binds the layout and wires the clicks for AddPhoneLoginActivity. onCreate installs
 * this activity's notifier, runs before() through init_, calls super, restores the previous
 * notifier, then sets the layout. Setting the content view triggers onViewChanged, which fills the
 * view fields, attaches the click handlers and then calls init(). Static intent methods return a
 * builder that can start the activity from a Context or either kind of Fragment.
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

public final class AddPhoneLoginActivity_
    extends AddPhoneLoginActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this activity's notifier as the current one, so the listener registered in
        // init_ attaches here. The previous notifier is put back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the notifier is restored. The override below then notifies onViewChanged, so
        // the views exist before they are bound.
        setContentView(R.layout.activity_phone_login);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked. A caller expecting the wrong view type gets a ClassCastException
        // where it assigns the result.
        return ((T)(findViewById(id)));
    }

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

    public static AddPhoneLoginActivity_ .IntentBuilder_ intent(Context context) {
        return new AddPhoneLoginActivity_ .IntentBuilder_(context);
    }

    public static AddPhoneLoginActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new AddPhoneLoginActivity_ .IntentBuilder_(fragment);
    }

    public static AddPhoneLoginActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new AddPhoneLoginActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> key) {
        // Returns null for a class that was never stored with putBean.
        return ((T) beans_.get(key));
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These assignments fill the @ViewById fields the parent class uses; ids missing from the
        // layout leave them null.
        phoneEdit = ((EditText) hasViews.internalFindViewById(R.id.phone_edit));
        codeEdit = ((EditText) hasViews.internalFindViewById(R.id.code_edit));
        codeTv = ((TextView) hasViews.internalFindViewById(R.id.sms_code_tv));
        View view_register_tv = hasViews.internalFindViewById(R.id.register_tv);
        View view_login_tv = hasViews.internalFindViewById(R.id.login_tv);
        View view_pwd_login_tv = hasViews.internalFindViewById(R.id.pwd_login_tv);
        // A listener is attached only when its view exists. For example, a layout without
        // register_tv simply has no register click.
        if (view_register_tv!= null) {
            view_register_tv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AddPhoneLoginActivity_.this.toRegister();
                }

            }
            );
        }
        if (view_login_tv!= null) {
            view_login_tv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AddPhoneLoginActivity_.this.toLogin();
                }

            }
            );
        }
        if (view_pwd_login_tv!= null) {
            view_pwd_login_tv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AddPhoneLoginActivity_.this.toPwdLogin();
                }

            }
            );
        }
        // The SMS label both triggers sendCode and shows the countdown, which toggles its
        // clickability.
        if (codeTv!= null) {
            codeTv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AddPhoneLoginActivity_.this.sendCode();
                }

            }
            );
        }
        // Runs only after every view is bound and every listener is attached.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<AddPhoneLoginActivity_ .IntentBuilder_>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, AddPhoneLoginActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity becomes the builder's context. A detached fragment passes
            // null here.
            super(fragment.getActivity(), AddPhoneLoginActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AddPhoneLoginActivity_.class);
            this.fragmentSupport = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tries the support fragment first, then the platform fragment, then an Activity
            // context. A plain Context cannot receive a result, so it just starts the activity.
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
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
