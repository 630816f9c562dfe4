/*
 * Subclass of MyTalentActivity that binds its two views and provides intent builders to launch it.
 * onCreate installs this instance's OnViewChangedNotifier, registers the activity and calls
 * before(), runs the parent onCreate, restores the prior notifier and sets activity_my_talent.
 * setContentView then triggers onViewChanged, which fills recyclerView and refreshLayout and calls
 * init(). getBean and putBean keep per-activity beans in a map keyed by class.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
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

public final class MyTalentActivity_ extends MyTalentActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Instance notifier that receives this activity's registration; each setContentView overload
     * fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , java.lang.Object> beans_ = new HashMap<Class<?> , java.lang.Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping before init_ makes the registration made there land on onViewChangedNotifier_;
        // restoring afterward returns the global slot to its previous holder.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here is what binds the views; until this call recyclerView and
        // refreshLayout are still null.
        setContentView(R.layout.activity_my_talent);
    }

    @Override
    public <T extends View>
            T internalFindViewById(int id) {
        // Resolves ids against the activity's own content view for onViewChanged.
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

    public static MyTalentActivity_.IntentBuilder_ intent(Context context) {
        return new MyTalentActivity_.IntentBuilder_(context);
    }

    public static MyTalentActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new MyTalentActivity_.IntentBuilder_(fragment);
    }

    public static MyTalentActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new MyTalentActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public<T extends java.lang.Object> T getBean(Class<T> beanClass) {
        // A class with no stored bean yields null.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T extends java.lang.Object> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler));
        refreshLayout = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_layout));
        // Called only after both fields are assigned, so code reached from init() can use
        // recyclerView and refreshLayout; an id absent from the layout would leave its field null.
        init();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<MyTalentActivity_.IntentBuilder_> {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, MyTalentActivity_.class);
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            // The fragment's current host activity serves as the Context; the fragment itself is
            // kept so a result is delivered to it.
            super(fragment.getActivity(), MyTalentActivity_.class);
            fragmentSupport_ = fragment;
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), MyTalentActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch precedence: support fragment, platform fragment, Activity context with a
            // result, otherwise a plain startActivity on which requestCode has no effect.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else
            if (fragment_!= null) {
                fragment_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context),intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent, lastOptions);
                }
            }
            // Returned from every branch, wrapping the context given at construction.
            return new PostActivityStarter(context);
        }

    }

}
