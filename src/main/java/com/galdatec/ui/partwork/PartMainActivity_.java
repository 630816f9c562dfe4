/*
 * Wires the activity layout into PartMainActivity: onCreate runs before(), the base onCreate and
 * then setContentView, whose notification reaches onViewChanged to bind the view fields and the
 * title bar click before calling init(). A class-keyed map holds beans stored through putBean.
 * IntentBuilder_ builds intents that start this class from a Context, a framework Fragment or a
 * support Fragment, reached through the static intent methods.
 */
package com.galdatec.ui.partwork;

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

public final class PartMainActivity_
    extends PartMainActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{
    /**
     * Collects the listeners registered during init_ and notifies them each time content is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is current only around init_ and super.onCreate, so registrations made
        // there land on it; the previous one is restored afterwards so outer code keeps its own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after init_ registered this activity, so the notification it sends reaches
        // onViewChanged and fills the view fields.
        setContentView(R.layout.activity_part_main);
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

    /**
     * Unchecked cast: a view of another type fails with ClassCastException where the result is
     * assigned, not here.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    /**
     * One bean per class; putting a second bean for the same class replaces the first, and getBean
     * returns null for a class never put.
     */
    public<T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @SuppressWarnings("unchecked")
    public<T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    public static PartMainActivity_.IntentBuilder_ intent(Context context) {
        return new PartMainActivity_.IntentBuilder_(context);
    }

    public static PartMainActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new PartMainActivity_.IntentBuilder_(fragment);
    }

    public static PartMainActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new PartMainActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs after the content view exists; the right title text is optional and gets its click
        // handler only when present.
        recyclerView = hasViews.internalFindViewById(R.id.recycler);
        swipeRefreshLayout = hasViews.internalFindViewById(R.id.swipe_refresh_layout);
        View view_titlebar_right_tv = hasViews.internalFindViewById(R.id.titlebar_right_tv);
        if (view_titlebar_right_tv!= null) {
            view_titlebar_right_tv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PartMainActivity_.this.rightTvClick();
                }

            }
            );
        }
        // Called after the fields above are bound, so init() can use them.
        init();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<PartMainActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PartMainActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity serves as the context, and the fragment is kept so a result
            // returns to it.
            super(fragment.getActivity(), PartMainActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), PartMainActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
