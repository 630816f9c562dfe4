/*
 * Subclass of ResumePartActivity that sets its layout, binds the birth_ll click to chooseBirth and
 * provides launch builders. onCreate installs its own OnViewChangedNotifier while init_ registers
 * this object and calls before(), restores the previous notifier after super.onCreate, then sets
 * the layout. Each setContentView overload then triggers onViewChanged, which attaches the click
 * listener and calls init(). No extras are read, so IntentBuilder_ only decides how the activity
 * is started.
 */
package com.galdatec.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;

import com.galdatec.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ResumePartActivity_
    extends ResumePartActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ goes to whichever notifier is current, so the swap must come
        // before init_ and be undone after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting content last makes onViewChanged, and so init(), run after before() and after
        // the superclass's onCreate.
        setContentView(R.layout.activity_resume_part);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; the caller's assignment fixes the type and fails with ClassCastException
        // on a mismatch.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        before();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notification follows attachment so onViewChanged sees the new view tree; calling any
        // overload again re-runs the binding and init().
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

    @Override
    public void onViewChanged(HasViews hasViews) {
        View view_birth_ll = hasViews.internalFindViewById(R.id.birth_ll);
        // Without birth_ll in the layout no listener is attached and chooseBirth cannot be reached
        // from a click.
        if (view_birth_ll!= null) {
            view_birth_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ResumePartActivity_.this.chooseBirth();
                }

            });
        }
        init();
    }

    public static ResumePartActivity_.IntentBuilder_ intent(Context context) {
        return new ResumePartActivity_.IntentBuilder_(context);
    }

    public static ResumePartActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ResumePartActivity_.IntentBuilder_(supportFragment);
    }

    public static ResumePartActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new ResumePartActivity_.IntentBuilder_(fragment);
    }

    /**
     * Class-keyed bean map: a lookup for an absent class gives null, and a second put for the same
     * class replaces the first.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @SuppressWarnings("unchecked")
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ResumePartActivity_.IntentBuilder_>
    {

        /**
         * Only the fragment constructors set one of these; both stay null for the Context
         * constructor.
         */
        private android.support.v4.app.Fragment fragmentSupport_;
        private android.app.Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, ResumePartActivity_.class);
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ResumePartActivity_.class);
            fragmentSupport_ = fragment;
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), ResumePartActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Prefers the support fragment, then the framework fragment, then an Activity context,
            // so the result returns to the caller; a non-Activity context falls back to
            // startActivity and the request code goes unused.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            }  else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                }  else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
