/*
 * Binds CompanyContactActivity to its layout and routes its events. During onCreate it installs
 * its own notifier so that init_ registers on it, runs before(), restores the previous notifier,
 * and then sets the content view. Each setContentView overload fires the notifier, which calls
 * onViewChanged to look up every view field, attach the four click handlers and call init().
 * onActivityResult routes request codes 50, 51 and 41 to the matching handlers. IntentBuilder_
 * builds intents that open this screen from a Context or from either Fragment type.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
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

public final class CompanyContactActivity_ extends CompanyContactActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it displaced. Swapping this instance's notifier in
        // around init_ and super.onCreate makes the registration in init_ land on it, and the
        // previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This runs after super.onCreate. The override below fires the notifier, and that is what
        // runs onViewChanged and init().
        setContentView(R.layout.activity_company_contact);
    }

    @Override
    public <T extends View > T internalFindViewById(int id) {
        // The generic cast is unchecked, so the caller's cast decides the type and a wrong type
        // fails at the assignment.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        // At this point the current notifier is onViewChangedNotifier_, because onCreate swapped
        // it in before calling init_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // before() runs ahead of super.onCreate, before any view exists.
        before();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the layout is set lets onViewChanged find the views. Every call to any
        // overload repeats the binding and calls init() again.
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

    public static CompanyContactActivity_ .IntentBuilder_ intent(Context context) {
        return new CompanyContactActivity_ .IntentBuilder_(context);
    }

    public static CompanyContactActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new CompanyContactActivity_ .IntentBuilder_(fragment);
    }

    public static CompanyContactActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new CompanyContactActivity_ .IntentBuilder_(supportFragment);
    }

    /**
     * Beans are keyed by class. An unknown class returns null, and the cast is unchecked.
     */
    @Override
    public<T >T getBean(Class<T> beanClass){
        return (T)beans_.get(beanClass);
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean){
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves the field null; only the four clickable views below are checked for
        // null.
        nameEdit = ((EditText) hasViews.internalFindViewById(R.id.contact_name_edit));
        callEdit = ((EditText) hasViews.internalFindViewById(R.id.contact_call_edit));
        phoneRadio1 = ((RadioButton) hasViews.internalFindViewById(R.id.phone_radio1));
        phoneRadio2 = ((RadioButton) hasViews.internalFindViewById(R.id.phone_radio2));
        emailRadio1 = ((RadioButton) hasViews.internalFindViewById(R.id.email_radio1));
        emailRadio2 = ((RadioButton) hasViews.internalFindViewById(R.id.email_radio2));
        updateAllImage = ((ImageView) hasViews.internalFindViewById(R.id.update_all_image));
        czEdit = ((EditText) hasViews.internalFindViewById(R.id.contact_cz_edit));
        mailcodeEdit = ((EditText) hasViews.internalFindViewById(R.id.contact_mailcode_edit));
        webEdit = ((EditText) hasViews.internalFindViewById(R.id.contact_web_edit));
        addressTv = ((TextView) hasViews.internalFindViewById(R.id.contact_address_tv));
        addressEdit = ((EditText) hasViews.internalFindViewById(R.id.contact_address_edit));
        mobileTv = ((TextView) hasViews.internalFindViewById(R.id.contact_mobile_tv));
        emailTv = ((TextView) hasViews.internalFindViewById(R.id.contact_email_tv));
        View view_titlebar_right_tv = hasViews.internalFindViewById(R.id.titlebar_right_tv);
        View view_contact_mobile_ll = hasViews.internalFindViewById(R.id.contact_mobile_ll);
        View view_contact_email_ll = hasViews.internalFindViewById(R.id.contact_email_ll);
        View view_contact_address_ll = hasViews.internalFindViewById(R.id.contact_address_ll);
        // Each clickable view forwards to the matching method of the parent class. If the id is
        // not in the layout, no handler is attached.
        if (view_titlebar_right_tv!= null) {
            view_titlebar_right_tv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CompanyContactActivity_ .this.saveClick();
                }

            }
            );
        }
        if (view_contact_mobile_ll!= null) {
            view_contact_mobile_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CompanyContactActivity_ .this.toSetMobile();
                }

            }
            );
        }
        if (view_contact_email_ll!= null) {
            view_contact_email_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CompanyContactActivity_ .this.toSetEmail();
                }

            }
            );
        }
        if (view_contact_address_ll!= null) {
            view_contact_address_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CompanyContactActivity_ .this.toSetAddress();
                }

            }
            );
        }
        // init() comes last so it sees every bound field.
        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first, then the request code picks the handler. Each handler checks the
        // result code itself, and codes other than 50, 51 and 41 are ignored.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHANGE_PHONE:
                getChangePhone(resultCode, data);
                break;
            case CHANGE_EMALI:
                getChangeEmail(resultCode, data);
                break;
            case  41:
                getAddress(resultCode, data);
                break;
            default:
                break;
        }
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<CompanyContactActivity_ .IntentBuilder_>
    {

        /**
         * The matching constructor sets at most one of these; both stay null for the Context
         * constructor.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CompanyContactActivity_ .class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity serves as the context for the Intent.
            super(fragment.getActivity(), CompanyContactActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), CompanyContactActivity_ .class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The starter is chosen in this order: support fragment, platform fragment, Activity
            // context, then any other context. In that last case startActivity is used, so the
            // request code goes unused and no result comes back.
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
            // It wraps the same context whichever path started the screen.
            return new PostActivityStarter(context);
        }

    }

}
