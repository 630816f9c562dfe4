/*
 * Runs ChangeEmailActivity as an AndroidAnnotations activity. onCreate makes this instance's
 * notifier current, calls before(), and inflates activity_change_email. The view-change notice
 * that follows binds the views by id, attaches the two click handlers and calls init(). A
 * per-instance bean map backs BeanHolder. The nested IntentBuilder_ starts this activity from a
 * Context, a platform Fragment or a support Fragment.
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

public final class ChangeEmailActivity_ extends ChangeEmailActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance. Each setContentView overload fires it, so onViewChanged binds the
     * fields again after any layout change.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds one object per class key for BeanHolder. A second put for the same class replaces the
     * first, and getBean returns null for a class that was never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap();

    public ChangeEmailActivity_()
    {
    }

    public void onCreate(Bundle bundle)
    {
        // Makes this instance's notifier current and keeps the previous one. init_ must run while
        // it is current so that the listener lands on onViewChangedNotifier_. The previous
        // notifier is restored after super.onCreate so an enclosing notifier is not lost.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        // Inflating the layout fires the notifier, which runs onViewChanged. Fields are therefore
        // bound only from here on, not during before() or super.onCreate.
        setContentView(R.layout.activity_change_email);
    }

    public <T extends View> T internalFindViewById(int i)
    {
        return (T)findViewById(i);
    }

    private void init_(Bundle bundle)
    {
        // Registers with whichever notifier is current, which onCreate has just set to this
        // instance's own.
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
        // A lookup yields null when the id is absent from the current layout. The listener blocks
        // below skip a null view instead of failing.
        phoneEdit = (DeleteEditText)hasviews.internalFindViewById(R.id.new_phone_edit);
        phoneTv = (TextView)hasviews.internalFindViewById(R.id.old_phone_tv);
        codeEdit = (DeleteEditText)hasviews.internalFindViewById(R.id.code_edit);
        codeTv = (TextView)hasviews.internalFindViewById(R.id.get_code_btn);
        // The save button is needed only for its click listener, so it is held in a local rather
        // than a field.
        View view = hasviews.internalFindViewById(R.id.save_btn);
        if(codeTv != null)
            codeTv.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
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
        // Runs only after every field is bound and both click listeners are attached.
        init();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public PostActivityStarter startForResult(int i)
        {
            // Starts from the most specific caller: the support fragment first, then the platform
            // fragment, then an Activity context. A plain Context cannot receive a result, so the
            // last branch calls startActivity and request code i is not used. The support-fragment
            // branch passes no lastOptions.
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
            super(context, ChangeEmailActivity_.class);
        }

        public IntentBuilder_(Fragment fragment1)
        {
            // The fragment's activity becomes the context, and the fragment is kept so that
            // startForResult routes the result back to it.
            super(fragment1.getActivity(), ChangeEmailActivity_.class);
            fragment_ = fragment1;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment1)
        {
            super(fragment1.getActivity(), ChangeEmailActivity_.class);
            fragmentSupport_ = fragment1;
        }
    }

}
