/*
 * Runs ChangePwdActivity as an AndroidAnnotations activity. In onCreate, this instance's notifier
 * is made current while before() runs. After super.onCreate the previous notifier is restored, and
 * activity_change_pwd is inflated. Inflating fires onViewChanged, which binds the three password
 * fields and save_btn, wires save_btn to saveChange, and calls init(). The bean map answers
 * BeanHolder lookups by class. IntentBuilder_ starts the screen from a Context, a platform
 * Fragment or a support Fragment.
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

public final class ChangePwdActivity_ extends ChangePwdActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Fired by every setContentView overload, so oldEdid, newEdit, sureEdit and saveBtn are
     * re-read after any layout change.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Keyed by class with one value each. A repeated put replaces the value, and a missing key
     * yields null from getBean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap();

    public ChangePwdActivity_()
    {
    }

    public void onCreate(Bundle bundle)
    {
        // Installs this instance's notifier as current and remembers the old one. init_ has to run
        // during this window for its registration to reach onViewChangedNotifier_. Putting the old
        // notifier back afterwards leaves any outer notifier intact.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        // The fields used by isOk and saveChange are bound by the notice this inflation sends, not
        // before it.
        setContentView(R.layout.activity_change_pwd);
    }

    public <T extends View> T internalFindViewById(int i)
    {
        return (T)findViewById(i);
    }

    private void init_(Bundle bundle)
    {
        // Joins the notifier that is current now, which onCreate has just made this instance's
        // own.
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
        // Lookups give null for ids that the layout lacks. Only saveBtn is null-checked before use
        // here.
        oldEdid = (DeleteEditText)hasviews.internalFindViewById(R.id.old_pwd_edit);
        newEdit = (DeleteEditText)hasviews.internalFindViewById(R.id.new_pwd_edit);
        sureEdit = (DeleteEditText)hasviews.internalFindViewById(R.id.new_sure_edit);
        saveBtn = (TextView)hasviews.internalFindViewById(R.id.save_btn);
        if(saveBtn != null)
            saveBtn.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    // Every tap goes to saveChange. Whether taps arrive at all depends on the
                    // clickable state that isOk sets.
                    saveChange();
                }
            });
        // Invoked after all four fields are assigned and the save listener is in place.
        init();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public PostActivityStarter startForResult(int i)
        {
            // Tries the support fragment, then the platform fragment, then an Activity context. A
            // plain Context cannot get a result back, so it just calls startActivity and drops i.
            // lastOptions is passed in every branch except the support-fragment one.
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
            super(context, ChangePwdActivity_.class);
        }

        public IntentBuilder_(Fragment fragment1)
        {
            // Uses the fragment's activity as the context and keeps the fragment, so a result
            // requested through startForResult returns to the fragment.
            super(fragment1.getActivity(), ChangePwdActivity_.class);
            fragment_ = fragment1;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment1)
        {
            super(fragment1.getActivity(), ChangePwdActivity_.class);
            fragmentSupport_ = fragment1;
        }
    }

}
