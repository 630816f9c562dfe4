/*
 * Subclass that binds the annotated activity to its layout. onCreate installs its own view-change
 * notifier, registers itself and calls before(), runs the parent onCreate, restores the previous
 * notifier and then sets the layout. Each setContentView override fires onViewChanged, which
 * assigns the annotated fields, attaches click listeners that call the parent's handler methods,
 * and then calls init(). The static intent methods return an IntentBuilder_ that starts this
 * subclass from a context or from either kind of fragment. The beans_ map stores one object per
 * class.
 */
package com.galdatec.ui.addLogin;

import android.app.Activity;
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

public final class AddCompanyRegisterActivity_
    extends AddCompanyRegisterActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Receives the listener registered in init_ and is notified by every setContentView call.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this notifier makes the static registerOnViewChangedListener in init_ attach
        // this activity to onViewChangedNotifier_. The previous notifier is put back after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after super.onCreate, so fields and listeners are bound at this
        // point and not earlier.
        setContentView(R.layout.activity_add_company_register);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a view of the wrong type fails with a ClassCastException at
        // the cast in onViewChanged.
        return ((T) findViewById(id));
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

    public static AddCompanyRegisterActivity_.IntentBuilder_ intent(Context context) {
        return new AddCompanyRegisterActivity_.IntentBuilder_(context);
    }

    public static AddCompanyRegisterActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new AddCompanyRegisterActivity_.IntentBuilder_(fragment);
    }

    public static AddCompanyRegisterActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new AddCompanyRegisterActivity_.IntentBuilder_(fragment);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        // Returns null for a class that was never stored through putBean.
        return ((T) beans_.get(clazz));
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        // A second put for the same class replaces the earlier object.
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The field assignments have no null checks, so a view missing from the layout leaves its
        // field null.
        userNameEdit = ((EditText) hasViews.internalFindViewById(R.id.username_edit));
        pwdEdit = ((EditText) hasViews.internalFindViewById(R.id.password_edit));
        companyNameEdit = ((EditText) hasViews.internalFindViewById(R.id.company_name_edit));
        contactNameEdit = ((EditText) hasViews.internalFindViewById(R.id.contact_name_edit));
        phoneEdit = ((EditText) hasViews.internalFindViewById(R.id.phone_edit));
        codeEdit = ((EditText) hasViews.internalFindViewById(R.id.code_edit));
        sendCodeTv = ((TextView) hasViews.internalFindViewById(R.id.send_code_tv));
        agreeRadio = ((RadioButton) hasViews.internalFindViewById(R.id.agree_radio_btn));
        showImage = ((ImageView) hasViews.internalFindViewById(R.id.pwd_show_image));
        // These four views have click handlers only and are not kept as fields.
        View view_service = hasViews.internalFindViewById(R.id.service_tv);
        View view_titlebar = hasViews.internalFindViewById(R.id.titlebar_right_tv);
        View view_register = hasViews.internalFindViewById(R.id.register_tv);
        View view_person = hasViews.internalFindViewById(R.id.person_register_tv);
        if (view_service!= null) {
            view_service.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    lookService();
                }

            }
            );
        }
        if (view_titlebar!= null) {
            view_titlebar.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    toCompanyLogin();
                }

            }
            );
        }
        // The password toggle and the send-code view are also bound fields, so their listeners are
        // attached through those references.
        if (showImage!= null) {
            showImage.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    toChangePwd();
                }

            }
            );
        }
        if (sendCodeTv!= null) {
            sendCodeTv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    sendCode();
                }

            }
            );
        }
        if (view_register!= null) {
            view_register.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    userLogin();
                }

            }
            );
        }
        if (view_person!= null) {
            view_person.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    toPersonRegister();
                }

            }
            );
        }
        // init() runs only after every field and listener has been assigned.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<AddCompanyRegisterActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AddCompanyRegisterActivity_.class);
        }

        /**
         * The fragment's activity is used as the context, and the fragment is kept so that
         * startForResult can deliver the result to it.
         */
        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), AddCompanyRegisterActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AddCompanyRegisterActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Picks the starter in order: support fragment, platform fragment, then an Activity
         * context. The support fragment path passes no lastOptions. A context that is not an
         * Activity cannot receive a result, so it just starts the activity and requestCode is
         * lost.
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
