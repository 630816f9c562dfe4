/*
 * Subclass of SearchWorkTypeActivity that inflates activity_search_work_type, binds its views and
 * wires its click and text listeners, then starts the screen through the inherited init().
 * onCreate installs this instance's OnViewChangedNotifier while it registers itself as listener,
 * then restores the previous notifier. It then sets the content view, whose notification drives
 * onViewChanged. IntentBuilder_ builds the Intent that opens this class from a Context or from
 * either kind of Fragment. beans_ is a per-instance map from class to object, reached through the
 * BeanHolder methods.
 */
package com.galdatec.ui.resume;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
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

public final class SearchWorkTypeActivity_ extends SearchWorkTypeActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Owned by this activity; every setContentView overload fires it, so onViewChanged runs again
     * after each content change.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    public void onCreate(Bundle bundle)
    {
        // init_ registers through a static call that attaches to whichever notifier is installed
        // at that moment, so it must run between this swap and the restore. before() also runs
        // inside init_, ahead of super.onCreate.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        // Runs after the previous notifier is restored, yet still reaches onViewChanged because
        // this instance's own notifier holds the listener.
        setContentView(R.layout.activity_search_work_type);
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

    /**
     * Returns null when nothing is stored for the class; the cast is unchecked, so an object of
     * the wrong type stored by putBean fails only where the result is used.
     */
    public <T> T getBean(Class<T> class1)
    {
        return (T)beans_.get(class1);
    }

    public <T> void putBean(Class<T> class1, T obj)
    {
        // A second put for the same class replaces the earlier object.
        beans_.put(class1, obj);
    }

    public void onViewChanged(HasViews hasviews)
    {
        // Plain fields are assigned even when the id is absent from the layout, which leaves them
        // null; the click targets below are null-checked and skipped instead.
        recyclerView = (RecyclerView)hasviews.internalFindViewById(R.id.recycler);
        editText = (EditText)hasviews.internalFindViewById(R.id.search_edit);
        View view = hasviews.internalFindViewById(R.id.save_tv);
        View view1 = hasviews.internalFindViewById(R.id.cancel_tv);
        if(view != null)
            view.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view2)
                {
                    saveEdit();
                }

            });
        if(view1 != null)
            view1.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view2)
                {
                    toBack();
                }

            });
        // Same view as editText, looked up again as a TextView; searchWorkType runs after every
        // edit, so each typed or deleted character triggers a search.
        TextView textview = (TextView)hasviews.internalFindViewById(R.id.search_edit);
        if(textview != null)
            textview.addTextChangedListener(new TextWatcher() {

                public void afterTextChanged(Editable editable)
                {
                    searchWorkType();
                }

                public void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
                {
                }

                public void onTextChanged(CharSequence charsequence, int i, int j, int k)
                {
                }

            });
        // Called last so that it sees every bound field and listener.
        init();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        /**
         * Tries launchers from most specific to least: support Fragment, then platform Fragment,
         * then an Activity context. A non-Activity context can only start the screen without a
         * result, so the request code is dropped there.
         */
        public PostActivityStarter startForResult(int i)
        {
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
            super(context, SearchWorkTypeActivity_.class);
        }

        public IntentBuilder_(Fragment fragment)
        {
            super(fragment.getActivity(), SearchWorkTypeActivity_.class);
            this.fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment)
        {
            super(fragment.getActivity(), SearchWorkTypeActivity_.class);
            this.fragmentSupport_ = fragment;
        }
    }

}
