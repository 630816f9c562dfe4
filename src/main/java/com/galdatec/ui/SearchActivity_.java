/*
 * Adds lifecycle wiring from the AndroidAnnotations library to the search screen. During onCreate
 * it installs its own view-change notifier, registers itself on it, copies the address id from the
 * launch intent and calls before(), then puts the previous notifier back. Each setContentView
 * overload fires that notifier, so onViewChanged looks up the search views, attaches the two click
 * handlers and finally calls init(). The nested IntentBuilder_ builds the launching intent, and
 * onActivityResult passes CHOOSE_ADDRESS replies to getAddress. View fields read by init() are
 * only set once a layout has been installed.
 */
package com.galdatec.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * Subclass of SearchActivity that reads the "addressId" extra, binds the views and clicks and routes
 * the district result.
 */
public final class SearchActivity_ extends SearchActivity implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Key shared by injectExtras_ and IntentBuilder_.addressId, so the value a caller writes is
     * the one read back here.
     */
    public static final String ADDRESS_ID_EXTRA = "addressId";
    /**
     * Per-instance notifier that setContentView fires, so onViewChanged runs for this activity
     * only.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans keyed by their class: one entry per class, and a second putBean for the same class
     * replaces the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration inside init_ goes to whichever notifier is installed, so this
        // activity's own notifier must be swapped in first and the previous one restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Installing the layout fires the notifier and runs onViewChanged; the view fields stay
        // null until this line.
        setContentView(R.layout.activity_search);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view of another type fails with ClassCastException only where the
        // caller assigns it, and a missing id yields null.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        // before() runs after the extras are injected, so it already sees addressId, but before
        // any view is bound.
        before();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SearchActivity_.IntentBuilder_ intent(Context context) {
        return new SearchActivity_.IntentBuilder_(context);
    }

    public static SearchActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new SearchActivity_.IntentBuilder_(fragment);
    }

    public static SearchActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new SearchActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        // Returns null when no bean was stored for the class.
        return ((T) beans_.get(clazz));
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null if the layout lacks the id; these fields are assigned without a
        // check, unlike the two clickable views below.
        historyLl = ((LinearLayout) hasViews.internalFindViewById(R.id.history_ll));
        searchEdit = ((EditText) hasViews.internalFindViewById(R.id.main_search_edit));
        delImage = ((ImageView) hasViews.internalFindViewById(R.id.history_del_image));
        historyRecycler = ((RecyclerView) hasViews.internalFindViewById(R.id.history_recycler));
        hotRecycler = ((RecyclerView) hasViews.internalFindViewById(R.id.hot_recycler));
        addressTv = ((TextView) hasViews.internalFindViewById(R.id.search_address_tv));
        View view_search_address_ll = hasViews.internalFindViewById(R.id.search_address_ll);
        View view_cancel_tv = hasViews.internalFindViewById(R.id.cancel_tv);
        // A handler is attached only when its view exists, so a layout without the address row or
        // the cancel label just gets no handler for it.
        if (view_search_address_ll != null) {
            view_search_address_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchActivity_.this.toChooseAddress();
                }
            });
        }
        if (view_cancel_tv != null) {
            view_cancel_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchActivity_.this.cancelSearch();
                }
            });
        }
        // Called last so that init() sees every field above already assigned.
        init();
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        // With no extras, or without the key, addressId keeps whatever value it already had
        // instead of being reset.
        if (extras_ != null) {
            if (extras_.containsKey(ADDRESS_ID_EXTRA)) {
                addressId = extras_.getInt(ADDRESS_ID_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so addressId follows the new intent; the views are not bound again.
        this.injectExtras_();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only CHOOSE_ADDRESS is routed, and getAddress gets the result code unfiltered, so it
        // must handle cancelled replies and a null data intent itself; other request codes reach
        // only the superclass.
        switch (requestCode) {
            case CHOOSE_ADDRESS:
                SearchActivity_.this.getAddress(resultCode, data);
                break;
        }
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<SearchActivity_.IntentBuilder_> {

        /**
         * At most one of these two fields is set, by the matching constructor, and startForResult
         * checks them in a fixed order.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, SearchActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the builder's context.
            super(fragment.getActivity(), SearchActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), SearchActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Precedence is support fragment, then platform fragment, then an Activity context;
            // the support-fragment call passes no options bundle.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A plain Context cannot receive results, so the request code is dropped
                        // here and no onActivityResult follows.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Chained setter that stores addressId in the intent under ADDRESS_ID_EXTRA and returns
         * this builder.
         */
        public SearchActivity_.IntentBuilder_ addressId(int addressId) {
            return super.extra(ADDRESS_ID_EXTRA, addressId);
        }
    }
}
