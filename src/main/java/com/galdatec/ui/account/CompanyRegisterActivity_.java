/*
 * Extends the company registration screen with view binding and click wiring, and adds a builder
 * for intents that open it. onCreate swaps in this activity's OnViewChangedNotifier so that init_
 * can register the activity as a listener, runs before() and the parent onCreate, restores the
 * previous notifier, and then sets the layout. Each setContentView override notifies that
 * notifier, which runs onViewChanged. onViewChanged looks up the form fields, attaches click
 * listeners that call the parent's handlers, and finally calls init(). So the views exist before
 * init() runs.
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

public final class CompanyRegisterActivity_ extends CompanyRegisterActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds at most one bean per class key; a putBean with a key already present replaces the
     * earlier bean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    public CompanyRegisterActivity_()
    {
    }

    public static IntentBuilder_ intent(Context context)
    {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment)
    {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment fragment)
    {
        return new IntentBuilder_(fragment);
    }

    @Override
    public <T> T getBean(Class<T> beanClass)
    {
        // Returns null when no bean was put for this class; the cast is unchecked, but putBean
        // only stores values typed to their key.
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean)
    {
        beans_.put(beanClass, bean);
    }

    @Override
    public <T extends View> T internalFindViewById(int i)
    {
        // Lookups go through the activity window, so they return null until a content view is set.
        return findViewById(i);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // The registration made in init_ lands on the swapped-in notifier, and the previous
        // notifier is put back once super.onCreate returns.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        // The layout is set after the notifier is restored, yet onViewChanged still runs, because
        // the setContentView overrides call this activity's own notifier directly.
        setContentView(R.layout.activity_company_register);
    }

    private void init_(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // before() runs ahead of super.onCreate and ahead of any layout, so it cannot rely on
        // views.
        before();
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        // Each lookup yields null if the layout lacks that id, and the field is left null in that
        // case.
        userNameEdit = (EditText)hasviews.internalFindViewById(R.id.username_edit);
        pwdEdit = (EditText)hasviews.internalFindViewById(R.id.password_edit);
        companyNameEdit = (EditText)hasviews.internalFindViewById(R.id.company_name_edit);
        contactNameEdit = (EditText)hasviews.internalFindViewById(R.id.contact_name_edit);
        phoneEdit = (EditText)hasviews.internalFindViewById(R.id.phone_edit);
        codeEdit = (EditText)hasviews.internalFindViewById(R.id.code_edit);
        sendCodeTv = (TextView)hasviews.internalFindViewById(R.id.send_code_tv);
        agreeRadio = (RadioButton)hasviews.internalFindViewById(R.id.agree_radio_btn);
        showImage = (ImageView)hasviews.internalFindViewById(R.id.pwd_show_image);
        // These four views are needed only for their click listeners, so they stay in locals
        // rather than fields.
        View view = hasviews.internalFindViewById(R.id.service_tv);
        View view1 = hasviews.internalFindViewById(R.id.titlebar_right_tv);
        View view2 = hasviews.internalFindViewById(R.id.register_tv);
        View view3 = hasviews.internalFindViewById(R.id.person_register_tv);
        // A listener is attached only when its view was found, so a missing id leaves that handler
        // unreachable without any error.
        if (view != null)
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v)
                {
                    lookService();
                }
            });
        if (view1 != null)
            view1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v)
                {
                    toCompanyLogin();
                }
            });
        if (showImage != null)
            showImage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v)
                {
                    toChangePwd();
                }
            });
        if (sendCodeTv != null)
            sendCodeTv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v)
                {
                    sendCode();
                }
            });
        if (view2 != null)
            view2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v)
                {
                    userLogin();
                }
            });
        if (view3 != null)
            view3.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v)
                {
                    toPersonRegister();
                }
            });
        // init() runs last, after every field and listener above is bound.
        init();
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        // Every setContentView variant notifies, so replacing the layout binds the fields again
        // and calls init() again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        @Override
        public PostActivityStarter startForResult(int i)
        {
            // Chooses the launcher in a fixed order: support fragment, then framework fragment,
            // then an Activity context. Any other context starts the activity without a result, so
            // the request code is not used there.
            if (fragmentSupport_ != null)
                fragmentSupport_.startActivityForResult(intent, i);
            else
            if (fragment_ != null)
                fragment_.startActivityForResult(intent, i, lastOptions);
            else
            if (context instanceof Activity)
                ActivityCompat.startActivityForResult((Activity)context, intent, i, lastOptions);
            else
                context.startActivity(intent, lastOptions);
            return new PostActivityStarter(context);
        }

        public IntentBuilder_(Context context)
        {
            super(context, CompanyRegisterActivity_.class);
        }


        public IntentBuilder_(Fragment fragment)
        {
            // The fragment's activity supplies the context, and the fragment is kept so that
            // startForResult launches through it.
            super(fragment.getActivity(), CompanyRegisterActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment)
        {
            super(fragment.getActivity(), CompanyRegisterActivity_.class);
            fragmentSupport_ = fragment;
        }
    }

}
