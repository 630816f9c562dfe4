/*
 * Extends ResumeSearchActivity to bind its layout views, wire the cancel button and provide an
 * intent builder for launching the screen. In onCreate, this activity's own OnViewChangedNotifier
 * is made current for the duration of init_, which registers this activity as the listener and
 * calls before(). The notifier is then restored and setContentView is called. That call fires the
 * notifier, so onViewChanged binds the three view fields, attaches the cancel click and then calls
 * init(). Unlike the resume detail screen, it reads no extras and handles no activity results.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.galdatec.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ResumeSearchActivity_
        extends ResumeSearchActivity
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Owned by this activity and fired by every setContentView overload; onViewChanged is the only
     * listener registered on it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backs getBean and putBean, with one entry per class; storing a second bean for the same
     * class replaces the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The listener registration in init_ must happen while this notifier is current, which is
        // why init_ sits between the replace call and the restore.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // historyRecycler, hotRecycler and searchEdit stay null until this call triggers
        // onViewChanged.
        setContentView(R.layout.activity_resume_search);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        before();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static ResumeSearchActivity_.IntentBuilder_ intent(Context context) {
        return new ResumeSearchActivity_.IntentBuilder_(context);
    }

    public static ResumeSearchActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new ResumeSearchActivity_.IntentBuilder_(supportFragment);
    }

    public static ResumeSearchActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new ResumeSearchActivity_.IntentBuilder_(fragment);
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        // The cast is unchecked, and a class with no stored bean gives null.
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The fields are assigned here, before init() runs, because initView and initListener in
        // the base class use them.
        historyRecycler = ((RecyclerView) hasViews.internalFindViewById(R.id.history_recycler));
        hotRecycler = ((RecyclerView) hasViews.internalFindViewById(R.id.hot_recycler));
        searchEdit = ((EditText) hasViews.internalFindViewById(R.id.main_search_edit));
        View view_cancel_tv = hasViews.internalFindViewById(R.id.cancel_tv);
        // The cancel listener is attached only when the layout contains cancel_tv.
        if (view_cancel_tv != null) {
            view_cancel_tv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ResumeSearchActivity_.this.cancelSearch();
                }

            });
        }
        // init() runs only after the views are bound and the cancel click is wired.
        init();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<ResumeSearchActivity_.IntentBuilder_> {

        /**
         * Each constructor sets at most one of these fields, and that choice decides how
         * startForResult launches the screen.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ResumeSearchActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ResumeSearchActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ResumeSearchActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support fragment path does not pass lastOptions, while the platform fragment and
            // activity paths do.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity gets a plain start with no result, and
                        // requestCode is ignored.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returned after every branch, whichever path started the activity.
            return new PostActivityStarter(context);
        }

    }

}
