/*
 * Subclass that binds the layout's views into the parent's fields, sends their clicks to the
 * parent's handler methods and offers intent builders for this screen. During onCreate it installs
 * its own OnViewChangedNotifier, so init_ registers this activity as a listener and runs before().
 * setContentView then notifies it, and onViewChanged looks up each view, attaches the click
 * listeners and finally calls init(). getBean and putBean keep a map of objects keyed by class.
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

public final class AddPersonRegisterActivity_
    extends AddPersonRegisterActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Notifier private to this instance. It is active only while onCreate runs, so only listeners
     * registered in that window are added to it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds one object per class key; putBean for a class that is already present replaces the
     * earlier object.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is kept so it can be restored once this activity's listeners are
        // registered.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // Runs after init_, so before() has already run when the parent's onCreate starts.
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier so registrations made later do not land on this instance's
        // notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating the layout triggers notifyViewChanged, which binds the views and runs init().
        setContentView(R.layout.activity_add_person_register);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * Must run while onViewChangedNotifier_ is the active notifier; otherwise onViewChanged would
     * never be called for this activity.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        before();
    }

    /**
     * Each setContentView overload notifies the listeners after the content is set, so the view
     * fields are rebound whenever the content changes.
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
     * Returns a builder for an intent that targets this subclass. The Fragment overloads below
     * take the context from the fragment's activity.
     */
    public static AddPersonRegisterActivity_ .IntentBuilder_ intent(Context context) {
        return new AddPersonRegisterActivity_ .IntentBuilder_(context);
    }

    public static AddPersonRegisterActivity_ .IntentBuilder_ intent(android.app.Fragment fragment) {
        return new AddPersonRegisterActivity_ .IntentBuilder_(fragment);
    }

    public static AddPersonRegisterActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new AddPersonRegisterActivity_ .IntentBuilder_(supportFragment);
    }

    /**
     * Returns null when no object is stored for the class. The cast is unchecked, so it relies on
     * putBean having stored a matching type.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        return ((T) beans_ .get(clazz));
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_ .put(clazz, bean);
    }

    /**
     * Binds every view field first, then attaches the listeners, so init() runs only after all
     * fields are set. Views missing from the layout are left null and get no listener.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        phoneEdit = ((EditText) hasViews.internalFindViewById(R.id.phone_edit));
        pwdEdit = ((EditText) hasViews.internalFindViewById(R.id.pwd_edit));
        codeEdit = ((EditText) hasViews.internalFindViewById(R.id.code_edit));
        showImage = ((ImageView) hasViews.internalFindViewById(R.id.pwd_show_image));
        agreeRadio = ((RadioButton) hasViews.internalFindViewById(R.id.agree_radio_btn));
        codeTv = ((TextView) hasViews.internalFindViewById(R.id.send_code_tv));
        // These three views are needed only for their click listeners, so they are kept as locals
        // rather than fields.
        View view_service_tv = hasViews.internalFindViewById(R.id.service_tv);
        View view_titlebar_right_tv = hasViews.internalFindViewById(R.id.titlebar_right_tv);
        View view_register_tv = hasViews.internalFindViewById(R.id.register_tv);
        if (view_service_tv!= null) {
            view_service_tv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    lookService();
                }

            }
            );
        }
        if (view_titlebar_right_tv!= null) {
            view_titlebar_right_tv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    toLogin();
                }

            }
            );
        }
        if (view_register_tv!= null) {
            view_register_tv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    userLogin();
                }

            }
            );
        }
        // The password toggle and the send-code label reuse the bound fields instead of looking
        // the views up again.
        if (showImage!= null) {
            showImage.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    toChangePwd();
                }

            }
            );
        }
        if (codeTv!= null) {
            codeTv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    sendCode();
                }

            }
            );
        }
        // Called last so that the parent's setup code sees the views already bound and the
        // listeners attached.
        init();
    }

    @SuppressWarnings("unused")
    public static class IntentBuilder_
        extends ActivityIntentBuilder<AddPersonRegisterActivity_ .IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        /**
         * Starting with a plain Context leaves both fragment fields null, so startForResult falls
         * through to the context branch.
         */
        public IntentBuilder_(Context context) {
            super(context, AddPersonRegisterActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), AddPersonRegisterActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AddPersonRegisterActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Starts the activity through the most specific launcher available: a support fragment
         * first, then a platform fragment, then an Activity context.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support-fragment branch passes no launch options; the other branches pass
            // lastOptions.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    // Only an Activity can receive a result, so this branch is the only one of the
                    // last two that passes requestCode.
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context starts the screen without a request code, so no
                        // result is delivered for requestCode.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returned after every branch, wrapping the builder's context.
            return new PostActivityStarter(context);
        }
    }

}
