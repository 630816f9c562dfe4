/*
 * Subclass of EmailAuthActivity that AndroidAnnotations uses at runtime: it binds the annotated
 * views and the ok_btn click, and builds Intents that open this screen. onCreate registers the
 * instance for view-change events and calls before(). After that, each setContentView overload
 * notifies the listener, so onViewChanged looks up the fields and finally calls init().
 * IntentBuilder_ remembers whichever Context or fragment created it and picks the matching start
 * route. A class-keyed map holds beans for the BeanHolder interface.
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

public final class EmailAuthActivity_ extends EmailAuthActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * This activity's own notifier; listeners registered while it is swapped in during onCreate
     * receive its notifyViewChanged calls.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    public EmailAuthActivity_()
    {
    }

    public void onCreate(Bundle savedInstanceState)
    {
        // Swapping in this instance's notifier makes the registration inside init_ attach to it.
        // The previous notifier is restored after super.onCreate, and the layout is set only
        // afterwards, so onViewChanged fires once the views exist.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        setContentView(R.layout.activity_email_auth);
    }

    public <T extends View> T internalFindViewById(int id)
    {
        return findViewById(id);
    }

    private void init_(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        before();
    }

    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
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

    /**
     * Returns null when no bean was stored for clazz; the cast is unchecked, so a wrong type fails
     * only where the result is used.
     */
    public <T> T getBean(Class<T> clazz)
    {
        return (T) beans_.get(clazz);
    }

    public <T> void putBean(Class<T> clazz, T obj)
    {
        beans_.put(clazz, obj);
    }

    public void onViewChanged(HasViews hasviews)
    {
        // Each lookup may return null if the layout lacks the id; only ok_btn is null-checked
        // before its click is wired to sureChange.
        getBtn = (TextView)hasviews.internalFindViewById(R.id.get_code_btn);
        emailEdit = (EditText)hasviews.internalFindViewById(R.id.email_edit);
        verifitionEdit = (EditText)hasviews.internalFindViewById(R.id.verifition_edit);
        View view = hasviews.internalFindViewById(R.id.ok_btn);
        if(view != null)
            view.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view1)
                {
                    sureChange();
                }

            });
        // Runs after the three fields are assigned, so anything init() reaches sees the bound
        // views instead of null.
        init();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        /**
         * Routes by how the builder was created: a support fragment first (without lastOptions),
         * then a platform fragment, then an Activity context. Any other Context falls back to
         * startActivity, where requestCode is ignored and no result comes back.
         */
        public PostActivityStarter startForResult(int requestCode)
        {
            if(fragmentSupport_ != null)
                fragmentSupport_.startActivityForResult(intent, requestCode);
            else
            if(fragment_ != null)
            {
                fragment_.startActivityForResult(intent, requestCode, lastOptions);
            } else
            if(context instanceof Activity)
            {
                ActivityCompat.startActivityForResult((Activity)context, intent, requestCode, lastOptions);
            } else
            {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public IntentBuilder_(Context context)
        {
            super(context, com.galdatec.ui.resume.EmailAuthActivity_.class);
        }

        public IntentBuilder_(Fragment fragment)
        {
            // The host activity from getActivity() serves as the context, and the fragment is
            // stored so that startForResult delivers the result to the fragment.
            super(fragment.getActivity(), com.galdatec.ui.resume.EmailAuthActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment)
        {
            super(fragment.getActivity(), com.galdatec.ui.resume.EmailAuthActivity_.class);
            fragmentSupport_ = fragment;
        }
    }

}
