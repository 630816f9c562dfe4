/*
 * Adds view binding, click wiring, bean storage and intent builders on top of
 * CompanyPhoneLoginActivity, using the AndroidAnnotations notifier classes. During onCreate this
 * activity registers itself as the listener on its own OnViewChangedNotifier. Every setContentView
 * then fires that notifier, so onViewChanged looks up the layout's views, stores three of them in
 * the base class fields, attaches click handlers that call base-class methods, and finally calls
 * init(). The nested IntentBuilder_ builds intents that target this subclass and starts them from
 * a context, a platform fragment or a support fragment.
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

public final class CompanyPhoneLoginActivity_ extends CompanyPhoneLoginActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Per-activity notifier. onCreate makes it the current one only while init_ and the superclass
     * onCreate run, and every setContentView overload fires it afterwards.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bean instances keyed by class. Putting the same class twice replaces the earlier instance,
     * and getBean returns null for a class that was never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    public CompanyPhoneLoginActivity_()
    {
    }

    /**
     * The notifier swap has to wrap init_ so that the listener registration lands on this
     * activity's notifier. The previous notifier is restored before the layout is set. Because
     * setContentView comes last, onViewChanged and the init() call it makes run after before() and
     * after the superclass onCreate.
     */
    public void onCreate(Bundle bundle)
    {
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        setContentView(R.layout.activity_company_phone_login);
    }

    /**
     * Gives the notifier view lookup through HasViews. It returns null when the id is not in the
     * current layout.
     */
    public <T extends View> T internalFindViewById(int i)
    {
        return findViewById(i);
    }

    private void init_(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        before();
    }

    public void setContentView(int i)
    {
        // Firing the notifier after the view tree is in place lets onViewChanged find the views.
        // Setting a new layout through any overload rebinds the fields and listeners.
        super.setContentView(i);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * For example, intent(context).get() yields an Intent for CompanyPhoneLoginActivity_, so the
     * binding above runs when the screen opens.
     */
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

    public <T> T getBean(Class<T> class1)
    {
        // Unchecked cast. The map stores values under their own class, so the type matches as long
        // as only putBean fills the map.
        return (T)beans_.get(class1);
    }

    public <T> void putBean(Class<T> class1, T t)
    {
        beans_.put(class1, t);
    }

    public void onViewChanged(HasViews hasviews)
    {
        // Any lookup may return null when the layout lacks that id, so each listener below is
        // attached only if its view was found. init() is called last so it sees the fields already
        // assigned, possibly as null.
        phoneEdit = (EditText)hasviews.internalFindViewById(R.id.phone_edit);
        codeEdit = (EditText)hasviews.internalFindViewById(R.id.code_edit);
        codeTv = (TextView)hasviews.internalFindViewById(R.id.sms_code_tv);
        View view = hasviews.internalFindViewById(R.id.titlebar_right_tv);
        View view1 = hasviews.internalFindViewById(R.id.register_tv);
        View view2 = hasviews.internalFindViewById(R.id.login_tv);
        View view3 = hasviews.internalFindViewById(R.id.pwd_login_tv);
        if(view != null)
            view.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view4)
                {
                    CompanyPhoneLoginActivity_.this.toPersonLogin();
                }
            });
        if(view1 != null)
            view1.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view4)
                {
                    CompanyPhoneLoginActivity_.this.toRegister();
                }
            });
        if(view2 != null)
            view2.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view4)
                {
                    CompanyPhoneLoginActivity_.this.toLogin();
                }
            });
        if(view3 != null)
            view3.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view4)
                {
                    CompanyPhoneLoginActivity_.this.toPwdLogin();
                }
            });
        if(codeTv != null)
            codeTv.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view4)
                {
                    CompanyPhoneLoginActivity_.this.sendCode();
                }
            });
        init();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport;
        private Fragment fragment;

        /**
         * Chooses the starter in priority order: support fragment, then platform fragment, then
         * the context if it is an Activity. A non-Activity context can only start without a
         * result, so the request code is dropped on that path.
         */
        public PostActivityStarter startForResult(int i)
        {
            if(fragmentSupport != null)
                fragmentSupport.startActivityForResult(intent, i);
            else
            if(fragment != null)
                fragment.startActivityForResult(intent, i, lastOptions);
            else
            if(context instanceof Activity)
                ActivityCompat.startActivityForResult((Activity)context, intent, i, lastOptions);
            else
                context.startActivity(intent, lastOptions);
            return new PostActivityStarter(context);
        }

        public IntentBuilder_(Context context)
        {
            super(context, CompanyPhoneLoginActivity_.class);
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment)
        {
            // The host activity is the context, and the fragment is kept so that startForResult
            // routes the result back to it.
            super(fragment.getActivity(), CompanyPhoneLoginActivity_.class);
            fragmentSupport = fragment;
        }

        public IntentBuilder_(Fragment fragment)
        {
            super(fragment.getActivity(), CompanyPhoneLoginActivity_.class);
            this.fragment = fragment;
        }
    }
}
