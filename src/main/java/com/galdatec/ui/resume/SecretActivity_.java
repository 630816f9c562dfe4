/*
 * Subclass of SecretActivity that inflates activity_secret and binds the four radio buttons and
 * the shielded-company list. It connects the title bar's right text to saveBtn and the add row to
 * toAddSheild, and forwards request code 100 results to updateCompanys. onCreate registers this
 * instance on its own notifier before super.onCreate, restores the previous notifier, then sets
 * the content view so onViewChanged binds the views and calls init(). IntentBuilder_ opens this
 * screen from a Context or from either Fragment type.
 */
package com.galdatec.ui.resume;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.galdatec.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SecretActivity_ extends SecretActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Fired by every setContentView overload, so view binding and listener wiring repeat on each
     * content change.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    public void onCreate(Bundle bundle)
    {
        // init_ registers through a static call that targets whichever notifier is installed, so
        // it must sit between this swap and the restore.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        setContentView(R.layout.activity_secret);
    }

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
        // Null when nothing is stored for the class.
        return (T)beans_.get(class1);
    }

    public <T> void putBean(Class<T> class1, T obj)
    {
        beans_.put(class1, obj);
    }

    public void onViewChanged(HasViews hasviews)
    {
        // Assigned without checks, so an id missing from the layout leaves the field null, while
        // the two click targets below are simply skipped when absent.
        nameRadio1 = (RadioButton)hasviews.internalFindViewById(R.id.name_radio1);
        nameRadio2 = (RadioButton)hasviews.internalFindViewById(R.id.name_radio2);
        headRadio1 = (RadioButton)hasviews.internalFindViewById(R.id.head_radio1);
        headRadio2 = (RadioButton)hasviews.internalFindViewById(R.id.head_radio2);
        recyclerView = (RecyclerView)hasviews.internalFindViewById(R.id.sheild_company_recycler);
        View view = hasviews.internalFindViewById(R.id.titlebar_right_tv);
        View view1 = hasviews.internalFindViewById(R.id.add_sheild_ll);
        if(view != null)
            view.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view2)
                {
                    saveBtn();
                }

            });
        if(view1 != null)
            view1.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view2)
                {
                    toAddSheild();
                }

            });
        // Called only after every field and click listener is bound.
        init();
    }

    public void onActivityResult(int i, int j, Intent intent)
    {
        // The superclass sees every result first; only request code 100 reaches updateCompanys,
        // with the result code and data passed through unchanged.
        super.onActivityResult(i, j, intent);
        switch(i)
        {
        case 100: 
            updateCompanys(j, intent);
            break;
        }
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public PostActivityStarter startForResult(int i)
        {
            // Prefers the support Fragment, then the platform Fragment, then an Activity context.
            // A plain Context starts the screen without a result and ignores the request code.
            if(fragmentSupport_ != null)
                fragmentSupport_.startActivityForResult(intent, i);
            else
            if(fragment_ != null)
                fragment_.startActivityForResult(intent, i, lastOptions);
            else
            if(context instanceof Activity)
                ActivityCompat.startActivityForResult((Activity)context, intent, i, lastOptions);
            else
                context.startActivity(intent, lastOptions);
            return new PostActivityStarter(context);
        }

        public IntentBuilder_(Context context)
        {
            super(context, SecretActivity_.class);
        }

        /**
         * The Fragment's activity becomes the context, while the Fragment itself is kept so that
         * startForResult launches through it.
         */
        public IntentBuilder_(Fragment fragment)
        {
            super(fragment.getActivity(), SecretActivity_.class);
            this.fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment)
        {
            super(fragment.getActivity(), SecretActivity_.class);
            this.fragmentSupport_ = fragment;
        }
    }

}
