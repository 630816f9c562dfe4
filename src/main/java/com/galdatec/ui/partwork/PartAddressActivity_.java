/*
 * Wraps PartAddressActivity so that its intent extras, views and save click are wired up at
 * runtime, and provides a builder to launch it for a result. onCreate installs this instance's
 * notifier, and init_ then registers the activity, copies the addressId and addressName extras
 * into the superclass fields and calls before(). All of that happens before super.onCreate and
 * before any view exists. The later setContentView fires onViewChanged, which binds the recycler
 * view, links the title bar's right text to saveChange and calls init(). A new intent passed to
 * setIntent reads the extras again.
 */
package com.galdatec.ui.partwork;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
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

public final class PartAddressActivity_
    extends PartAddressActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Keys shared by injectExtras_ and the builder's setters; they match the keys saveChange
     * writes into its result.
     */
    public final static String WORK_ADDRESS_EXTRA = "addressId";
    public final static String WORK_ADDRESS_NAME_EXTRA = "addressName";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is current only while init_ and super.onCreate run, so
        // listeners registered there attach to this instance.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate, so onViewChanged and init() see fields already
        // filled from the extras.
        setContentView(R.layout.activity_part_address);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are injected before before() and before any init code, so workAddressName is
        // already set when initData preselects entries.
        injectExtras_();
        before();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload binds the views and listeners again and re-runs init() after the content
        // changes.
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

    public static PartAddressActivity_.IntentBuilder_ intent(Context context) {
        return new PartAddressActivity_.IntentBuilder_(context);
    }

    public static PartAddressActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new PartAddressActivity_.IntentBuilder_(fragment);
    }

    public static PartAddressActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new PartAddressActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for a class never stored; a putBean for a class already stored replaces the
        // earlier bean.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // initData uses this field, so the layout must contain this id.
        addressRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.address_recycyler));
        View view_titlebar_right_tv = hasViews.internalFindViewById(R.id.titlebar_right_tv);
        // If the layout has no right title view, the save click is simply not bound.
        if (view_titlebar_right_tv!= null) {
            view_titlebar_right_tv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PartAddressActivity_.this.saveChange();
                }

            }
            );
        }
        // Called after the recycler view is bound, which the superclass's initData relies on.
        init();
    }

    private void injectExtras_() {
        // Without any extras both fields keep their current values; a missing key leaves only that
        // field unchanged, so it stays null unless it was set earlier.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(WORK_ADDRESS_EXTRA)) {
                workAddress = extras_.getString(WORK_ADDRESS_EXTRA);
            }
            if (extras_.containsKey(WORK_ADDRESS_NAME_EXTRA)) {
                workAddressName = extras_.getString(WORK_ADDRESS_NAME_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads the extras so the fields follow the new intent; views and the adapter are not
        // rebuilt here, so the grid keeps its current selection.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<PartAddressActivity_ .IntentBuilder_>
    {

        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public IntentBuilder_(Context context) {
            super(context, PartAddressActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), PartAddressActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment supportFragment) {
            super(supportFragment.getActivity(), PartAddressActivity_.class);
            this.supportFragment = supportFragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Same choice of starter as in the other builders: support fragment, then platform
            // fragment, then Activity context, and otherwise a plain start without a result.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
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

        /**
         * The setters write under the same keys that injectExtras_ reads; for example,
         * workAddressName("A,B") preselects the entries named A and B on launch.
         */
        public PartAddressActivity_ .IntentBuilder_ workAddress(String workAddress) {
            return super.extra(WORK_ADDRESS_EXTRA, workAddress);
        }

        public PartAddressActivity_ .IntentBuilder_ workAddressName(String workAddressName) {
            return super.extra(WORK_ADDRESS_NAME_EXTRA, workAddressName);
        }

    }

}
