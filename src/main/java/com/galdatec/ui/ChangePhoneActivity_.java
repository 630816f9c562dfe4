/*
 * Runs ChangePhoneActivity as an AndroidAnnotations activity. onCreate installs this instance's
 * notifier and calls before(), then inflates activity_change_phone. The resulting notice binds the
 * number, code and button fields and routes get_code_btn to sendCode and save_btn to saveChange.
 * init() then runs. The bean map serves BeanHolder lookups by class, and IntentBuilder_ launches
 * the screen, optionally for a result, from a Context or either kind of Fragment.
 */
package com.galdatec.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.TextView;

import com.galdatec.R;
import com.galdatec.widget.DeleteEditText;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChangePhoneActivity_ extends ChangePhoneActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Each setContentView overload fires this notifier, so the phone and code fields are bound
     * again whenever the layout is replaced.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * One object per class key. Putting a class again overwrites the earlier value, and getBean
     * gives null for an unknown class.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap();

    public ChangePhoneActivity_()
    {
    }

    public void onCreate(Bundle bundle)
    {
        // Swaps in this instance's notifier and saves the old one. The swap must precede init_ so
        // that the registration there targets onViewChangedNotifier_. Restoring the old notifier
        // afterwards keeps any outer notifier working.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        // This inflation triggers onViewChanged. Before this line, phoneEdit, codeEdit and the
        // other fields are still unset, including inside before().
        setContentView(R.layout.activity_change_phone);
    }

    public <T extends View> T internalFindViewById(int i)
    {
        return (T)findViewById(i);
    }

    private void init_(Bundle bundle)
    {
        // Adds this activity to the notifier that is current at this moment, which is its own
        // because of the swap in onCreate.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        before();
    }

    public void setContentView(int i)
    {
        super.setContentView(i);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view, android.view.ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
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

    public <T> T getBean(Class<T> class1)
    {
        return (T)beans_.get(class1);
    }

    public <T> void putBean(Class<T> class1, T t)
    {
        beans_.put(class1, t);
    }

    public void onViewChanged(HasViews hasviews)
    {
        // Each lookup returns null if the id is missing from the inflated layout. The two listener
        // blocks below are guarded against that.
        phoneEdit = (DeleteEditText)hasviews.internalFindViewById(R.id.new_phone_edit);
        phoneTv = (TextView)hasviews.internalFindViewById(R.id.old_phone_tv);
        codeEdit = (DeleteEditText)hasviews.internalFindViewById(R.id.code_edit);
        codeTv = (TextView)hasviews.internalFindViewById(R.id.get_code_btn);
        // save_btn is bound only to attach its click listener, so it is kept in a local.
        View view = hasviews.internalFindViewById(R.id.save_btn);
        if(codeTv != null)
            codeTv.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    // A tap on get_code_btn runs the length check and code request in sendCode.
                    sendCode();
                }
            });
        if(view != null)
            view.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    saveChange();
                }
            });
        // Called last, once every view field is set and both listeners are attached.
        init();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public PostActivityStarter startForResult(int i)
        {
            // Picks the launcher in this order: support fragment, platform fragment, Activity
            // context. A non-Activity Context has no way to receive a result, so it falls back to
            // startActivity and ignores i. Only the support-fragment call omits lastOptions.
            if(fragmentSupport_ != null)
                fragmentSupport_.startActivityForResult(intent, i);
            else
            if(fragment_ != null)
                fragment_.startActivityForResult(intent, i, lastOptions);
            else
            if((context instanceof Activity))
                ActivityCompat.startActivityForResult((Activity)context, intent, i, lastOptions);
            else
                context.startActivity(intent, lastOptions);
            return new PostActivityStarter(context);
        }

        public IntentBuilder_(Context context)
        {
            super(context, ChangePhoneActivity_.class);
        }

        public IntentBuilder_(Fragment fragment1)
        {
            // The fragment's activity supplies the context for the intent. Keeping the fragment
            // makes startForResult deliver the result to it rather than to the activity.
            super(fragment1.getActivity(), ChangePhoneActivity_.class);
            fragment_ = fragment1;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment1)
        {
            super(fragment1.getActivity(), ChangePhoneActivity_.class);
            fragmentSupport_ = fragment1;
        }
    }

}
