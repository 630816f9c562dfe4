/*
 * Subclass of ChooseAddressActivity that binds its views and click handlers through the
 * AndroidAnnotations API and offers builders for starting the screen. onCreate installs its own
 * OnViewChangedNotifier, registers itself and calls before() in init_, runs the parent onCreate,
 * restores the previous notifier, then sets the layout. Each setContentView override fires
 * notifyViewChanged, which reaches onViewChanged. That method looks up the two RecyclerViews,
 * wires the location row to toLocation and calls init(). IntentBuilder_ launches the activity for
 * a result from a support fragment, a platform fragment or a context.
 */
package com.galdatec.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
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

public final class ChooseAddressActivity_ extends ChooseAddressActivity implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current. Swapping in this instance's
        // notifier makes the registration in init_ land on it, and restoring it afterwards leaves
        // any other instance's notifier untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the notifier is restored. This still binds views, because the
        // overrides call this instance's own notifier field directly.
        setContentView(R.layout.activity_choose_address);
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

    public static ChooseAddressActivity_.IntentBuilder_ intent(Context context) {
        return new ChooseAddressActivity_.IntentBuilder_(context);
    }

    public static ChooseAddressActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new ChooseAddressActivity_.IntentBuilder_(fragment);
    }

    public static ChooseAddressActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ChooseAddressActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        stateRecycler = (RecyclerView)hasViews.internalFindViewById(R.id.state_recycler);
        streetRecycler = (RecyclerView)hasViews.internalFindViewById(R.id.street_recycler);
        // Without this row in the layout, no click listener is attached and toLocation cannot be
        // reached from the UI.
        View view_address_location_ll = hasViews.internalFindViewById(R.id.address_location_ll);
        if (view_address_location_ll!= null) {
            view_address_location_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ChooseAddressActivity_.this.toLocation();
                }
            });
        }
        // Runs only after the view fields above are assigned, so code reached from init() can use
        // stateRecycler and streetRecycler.
        init();
    }

    /**
     * Beans keyed by their class. getBean returns null for a class never stored, and a later
     * putBean for the same class replaces the earlier bean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: findViewById returns null for a missing id, and a wrong view type fails
        // only where the result is assigned.
        return ((T) findViewById(id));
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ChooseAddressActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ChooseAddressActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ChooseAddressActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ChooseAddressActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Launch order of preference: support fragment, then platform fragment, then an Activity
         * context. A non-Activity context falls back to plain startActivity, so no result and no
         * request code come back.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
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
