/*
 * Extends PublishPriceActivity to supply its layout, extras and click wiring at runtime through
 * the AndroidAnnotations API. onCreate installs a per-instance OnViewChangedNotifier, registers
 * this activity on it, reads the basePrice and commissionPrice string extras and calls before().
 * It then restores the previous notifier and sets the layout, whose change notification runs
 * onViewChanged to bind the views and listeners before init(). IntentBuilder_ writes the same two
 * keys the screen reads and later returns in its result intent.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.galdatec.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PublishPriceActivity_
    extends PublishPriceActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * These values equal the literal keys the parent puts into its result intent in saveClick, so
     * the same names carry prices in and out.
     */
    public final static String BASE_PRICE_EXTRA = "basePrice";
    public final static String COMMISSION_PRICE_EXTRA = "commissionPrice";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap comes first so that registerOnViewChangedListener in init_ attaches to this
        // instance's notifier; the previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // basePrice and commissionPrice are injected before super.onCreate, so they are set before
        // the parent's lifecycle code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call notifies onViewChangedNotifier_ directly, so onViewChanged still fires
        // although the static notifier was already restored.
        setContentView(R.layout.activity_publish_price);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        before();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Any setContentView overload re-binds every view and calls init() again.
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

    public static PublishPriceActivity_ .IntentBuilder_ intent(Context context) {
        return new PublishPriceActivity_ .IntentBuilder_(context);
    }

    public static PublishPriceActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new PublishPriceActivity_ .IntentBuilder_(supportFragment);
    }

    public static PublishPriceActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new PublishPriceActivity_ .IntentBuilder_(fragment);
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // monthLl and andLl are kept as fields because the parent toggles andLl's visibility and
        // reads it in saveClick; here they also receive the row click handlers.
        tabLayout = hasViews.internalFindViewById(R.id.follow_tablayout);
        monthLl = hasViews.internalFindViewById(R.id.price_month_ll);
        andLl = hasViews.internalFindViewById(R.id.price_and_ll);
        andEdit = hasViews.internalFindViewById(R.id.price_and_edit);
        monthEdit = hasViews.internalFindViewById(R.id.price_month_edit);
        // The title bar's right-hand view comes from the same layout. If it is absent, no save
        // handler is attached.
        View view_titlebar_right_tv = hasViews.internalFindViewById(R.id.titlebar_right_tv);
        if (andLl!= null) {
            andLl.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    PublishPriceActivity_.this.setAndPrice();
                }

            });
        }
        if (monthLl!= null) {
            monthLl.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    PublishPriceActivity_.this.setMonthPrice();
                }

            });
        }
        if (view_titlebar_right_tv!= null) {
            view_titlebar_right_tv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    PublishPriceActivity_.this.saveClick();
                }

            });
        }
        // init() runs only after all views and handlers are bound.
        init();
    }

    private void injectExtras_() {
        // With no extras, both prices keep their prior values, which are null on first creation.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("basePrice")) {
                // getString keeps whatever string the caller put, including an empty one; initData
                // handles empty and null the same way.
                basePrice = extras_.getString("basePrice");
            }
            if (extras_.containsKey("commissionPrice")) {
                commissionPrice = extras_.getString("commissionPrice");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A new intent replaces the prices only for the keys it actually carries.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<PublishPriceActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PublishPriceActivity_.class);
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), PublishPriceActivity_.class);
            fragmentSupport_ = fragment;
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), PublishPriceActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch order is support fragment, then framework fragment, then an Activity context.
            // Otherwise it falls back to a plain start, which cannot return the saved prices to
            // anyone.
            if (fragmentSupport_!= null) {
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

        /**
         * Null is accepted here; the screen then opens with an empty form.
         */
        public PublishPriceActivity_.IntentBuilder_ basePrice(String basePrice) {
            return ((PublishPriceActivity_.IntentBuilder_) super.extra("basePrice", basePrice));
        }

        public PublishPriceActivity_.IntentBuilder_ commissionPrice(String commissionPrice) {
            return ((PublishPriceActivity_.IntentBuilder_) super.extra("commissionPrice", commissionPrice));
        }

    }

}
