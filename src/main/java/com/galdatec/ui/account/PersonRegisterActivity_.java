/*
 * Concrete subclass of PersonRegisterActivity that binds its @ViewById fields, attaches the click
 * listeners for its @Click methods and provides an intent builder. onCreate installs this
 * instance's OnViewChangedNotifier, calls before(), runs super.onCreate, restores the previous
 * notifier and only then sets the layout. Every setContentView override notifies the listeners,
 * which runs onViewChanged to look up views, wire clicks and finally call init(). The beans_ map
 * backs the BeanHolder interface.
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
import android.widget.RadioButton;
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

public final class PersonRegisterActivity_
    extends PersonRegisterActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps the static current notifier so that the listener registered in
        // init_ attaches to this instance's notifier; the earlier one is put back after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after super.onCreate means BaseActivity's onCreate runs before any
        // view is bound; this call triggers onViewChanged.
        setContentView(R.layout.activity_person_register);
    }

    @Override
    public <T extends View > T internalFindViewById(int id) {
        // Unchecked cast: a view of another type fails with ClassCastException where the result is
        // assigned.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        // Registers for view changes before before() runs, while this instance's notifier is the
        // current one.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        before();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Calling any setContentView variant again rebinds all fields and listeners and runs
        // init() again.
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

    public static PersonRegisterActivity_ .IntentBuilder_ intent(Context context) {
        return new PersonRegisterActivity_ .IntentBuilder_(context);
    }

    public static PersonRegisterActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new PersonRegisterActivity_ .IntentBuilder_(fragment);
    }

    public static PersonRegisterActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new PersonRegisterActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> beanClass) {
        // Returns null for a class that was never stored with putBean.
        return ((T) beans_ .get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_ .put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields become null if the layout lacks the id; the click wiring below checks each view
        // for null.
        phoneEdit = ((EditText) hasViews.internalFindViewById(R.id.phone_edit));
        pwdEdit = ((EditText) hasViews.internalFindViewById(R.id.pwd_edit));
        codeEdit = ((EditText) hasViews.internalFindViewById(R.id.code_edit));
        showImage = ((ImageView) hasViews.internalFindViewById(R.id.pwd_show_image));
        agreeRadio = ((RadioButton) hasViews.internalFindViewById(R.id.agree_radio_btn));
        codeTv = ((TextView) hasViews.internalFindViewById(R.id.send_code_tv));
        View view_service_tv = hasViews.internalFindViewById(R.id.service_tv);
        View view_titlebar_right_tv = hasViews.internalFindViewById(R.id.titlebar_right_tv);
        View view_register_tv = hasViews.internalFindViewById(R.id.register_tv);
        View view_company_register_tv = hasViews.internalFindViewById(R.id.company_register_tv);
        if (view_service_tv!= null) {
            view_service_tv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PersonRegisterActivity_ .this.lookService();
                }
            }
            );
        }
        if (view_titlebar_right_tv!= null) {
            view_titlebar_right_tv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PersonRegisterActivity_ .this.toLogin();
                }
            }
            );
        }
        // The eye icon and the send-code text reuse the fields just bound instead of doing a
        // second lookup.
        if (showImage!= null) {
            showImage.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PersonRegisterActivity_ .this.toChangePwd();
                }
            }
            );
        }
        if (codeTv!= null) {
            codeTv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PersonRegisterActivity_ .this.sendCode();
                }
            }
            );
        }
        if (view_register_tv!= null) {
            view_register_tv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PersonRegisterActivity_ .this.userLogin();
                }
            }
            );
        }
        if (view_company_register_tv!= null) {
            view_company_register_tv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PersonRegisterActivity_ .this.toCompanyRegister();
                }
            }
            );
        }
        // Runs last, after every field and click listener is in place, so that init can use them.
        init();
    }

    /**
     * Builds the launch intent and keeps the fragment that started it, so startForResult can
     * deliver the result to that fragment.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<PersonRegisterActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PersonRegisterActivity_ .class);
        }

        public IntentBuilder_(Fragment fragment) {
            // fragment.getActivity() must be non-null, so the fragment has to be attached when the
            // builder is created.
            super(fragment.getActivity(), PersonRegisterActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), PersonRegisterActivity_ .class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Routing order is support fragment, then platform fragment, then an Activity context;
            // a plain Context falls back to startActivity, which returns no result and ignores
            // requestCode.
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
            // The returned starter wraps the same context so the caller can follow up after the
            // launch.
            return new PostActivityStarter(context);
        }

    }

}
