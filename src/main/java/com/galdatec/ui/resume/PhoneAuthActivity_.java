/*
 * Subclass of PhoneAuthActivity that binds the phone, code and send-button views into the parent's
 * fields and sends taps on the confirm button to sureChange. onCreate makes its own
 * OnViewChangedNotifier current while init_ registers this activity and calls before(). It
 * restores the previous notifier after super.onCreate, then inflates the layout. Each
 * setContentView overload then notifies, which runs onViewChanged and ends with init().
 * IntentBuilder_ builds intents for this class and starts them for a result from a support
 * fragment, a framework fragment or an Activity.
 */
package com.galdatec.ui.resume;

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

public final class PhoneAuthActivity_
        extends PhoneAuthActivity
        implements HasViews, OnViewChangedListener, BeanHolder
{

    /**
     * Only listeners registered while this is the current notifier receive its events.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is kept and restored after super.onCreate, so the swap covers only
        // this activity's setup.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the registration lands on this activity's notifier.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Goes through the overridden setContentView and so triggers onViewChanged.
        setContentView(R.layout.activity_phone_auth);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        before();
    }

    public <T extends View > T internalFindViewById(int id) {
        // Returns null for ids absent from the layout; the cast is unchecked and a wrong type
        // fails only at the assignment.
        return ((T) findViewById(id));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each layout change rebinds the fields and attaches the listener again.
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

    public static PhoneAuthActivity_ .IntentBuilder_ intent(Context context) {
        return new PhoneAuthActivity_ .IntentBuilder_(context);
    }

    public static PhoneAuthActivity_ .IntentBuilder_ intent(android.app.Fragment fragment) {
        return new PhoneAuthActivity_ .IntentBuilder_(fragment);
    }

    public static PhoneAuthActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new PhoneAuthActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public <T>T getBean(Class<T> beanName) {
        // Null when no bean was stored for the class.
        return ((T) beans_.get(beanName));
    }

    @Override
    public <T>void putBean(Class<T> beanName, T bean) {
        // Storing again under the same class replaces the earlier bean.
        beans_.put(beanName, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Only the confirm button is null-checked; the three fields are assigned as found and may
        // be null.
        getBtn = ((TextView) hasViews.internalFindViewById(R.id.get_code_btn));
        phoneEdit = ((EditText) hasViews.internalFindViewById(R.id.phone_edit));
        verifitionEdit = ((EditText) hasViews.internalFindViewById(R.id.verifition_edit));
        View view_ok_btn = hasViews.internalFindViewById(R.id.ok_btn);
        if (view_ok_btn!= null) {
            view_ok_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    sureChange();
                }

            }
            );
        }
        // Runs after binding so init() can use getBtn, phoneEdit and verifitionEdit.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<PhoneAuthActivity_ .IntentBuilder_>
    {

        /**
         * Set by whichever constructor received a fragment; both are null for a plain context.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PhoneAuthActivity_ .class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), PhoneAuthActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), PhoneAuthActivity_ .class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support fragment wins over the framework fragment, which wins over an Activity
            // context; the support path passes no options.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // Without an Activity there is no result channel, so requestCode is
                        // ignored.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
