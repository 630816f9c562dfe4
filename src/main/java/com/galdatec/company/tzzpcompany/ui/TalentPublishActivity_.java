/*
 * Subclass that wires TalentPublishActivity into AndroidAnnotations at runtime: it reads the
 * workId extra, finds the annotated views, attaches their click handlers and routes activity
 * results to the annotated result methods. onCreate installs this instance's view-change notifier,
 * runs init_ (listener registration, extra injection, before()) and the base onCreate, then
 * restores the previous notifier and sets the layout. That setContentView call fires
 * onViewChanged, which binds the views and listeners and ends by calling init(). Other screens
 * start it through the static intent methods and IntentBuilder_, optionally passing workId.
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

public final class TalentPublishActivity_ extends TalentPublishActivity
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier; every setContentView override fires it, so views are bound again
     * whenever the content is replaced.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration in init_ goes to whichever notifier is current, so swapping in this
        // instance's notifier first makes onViewChanged register here; the previous notifier is
        // restored right after super.onCreate, so the swap lasts only for this setup.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the notifier is restored, and binding still happens because
        // setContentView notifies onViewChangedNotifier_ directly.
        setContentView(R.layout.activity_talent_publish);
    }

    /**
     * Lets the notifier's listeners look up views through this activity.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are injected before before() runs, so workId is already set when it does.
        injectExtras_();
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

    public static TalentPublishActivity_.IntentBuilder_ intent(Context context) {
        return new TalentPublishActivity_.IntentBuilder_(context);
    }

    public static TalentPublishActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new TalentPublishActivity_.IntentBuilder_(fragment);
    }

    public static TalentPublishActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new TalentPublishActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * Bean storage keyed by class; getBean returns null for a class that was never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are assigned from the current layout; an id missing from it leaves the field
        // null.
        workNameEdit = (EditText) hasViews.internalFindViewById(R.id.work_name_edit);
        contactEdit = (EditText) hasViews.internalFindViewById(R.id.work_contact_edit);
        phoneEdit = (EditText) hasViews.internalFindViewById(R.id.work_phone_edit);
        workDemandTv = (TextView) hasViews.internalFindViewById(R.id.work_demand_tv);
        addressTv = (TextView) hasViews.internalFindViewById(R.id.work_address_tv);
        priceTv = (TextView) hasViews.internalFindViewById(R.id.work_price_tv);
        View view_titlebar_right_tv = hasViews.internalFindViewById(R.id.titlebar_right_tv);
        View view_save_btn = hasViews.internalFindViewById(R.id.save_btn);
        View view_work_demand_ll = hasViews.internalFindViewById(R.id.work_demand_ll);
        View view_work_address_ll = hasViews.internalFindViewById(R.id.work_address_ll);
        View view_work_price_ll = hasViews.internalFindViewById(R.id.work_price_ll);
        // Each click target gets a listener only if the layout contains it, and each listener
        // forwards to the matching method of TalentPublishActivity.
        if (view_titlebar_right_tv != null) {
            view_titlebar_right_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TalentPublishActivity_.this.toTalentList();
                }
            });
        }
        if (view_save_btn != null) {
            view_save_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TalentPublishActivity_.this.publishWork();
                }
            });
        }
        if (view_work_demand_ll != null) {
            view_work_demand_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TalentPublishActivity_.this.toEditWorkDesc();
                }
            });
        }
        if (view_work_address_ll != null) {
            view_work_address_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TalentPublishActivity_.this.toEditAddress();
                }
            });
        }
        if (view_work_price_ll != null) {
            view_work_price_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TalentPublishActivity_.this.setPrice();
                }
            });
        }
        // init() runs last, after all fields and listeners are in place.
        init();
    }

    public static final String WORK_ID_EXTRA = "workId";

    /**
     * workId changes only when the extra is present; otherwise it keeps its default 0, which the
     * parent treats as a new post.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(WORK_ID_EXTRA)) {
                workId = extras_.getInt(WORK_ID_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A replacement intent re-reads workId, but nothing else is re-run here, so the form
        // contents are not reloaded.
        injectExtras_();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Super runs first. After it, only the two request codes declared in the parent are
        // dispatched and others are ignored; the handlers themselves check resultCode.
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode) {
            case TalentPublishActivity.WORK_ADDRESS:
                getAddress(resultCode, data);
                break;
            case TalentPublishActivity.WORK_DEMAND:
                getWorkDemand(resultCode, data);
                break;
            default:
                break;
        }
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<TalentPublishActivity_.IntentBuilder_> {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, TalentPublishActivity_.class);
        }

        /**
         * Builders made from a fragment take its activity as the context and keep the fragment, so
         * startForResult can deliver the result to it.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), TalentPublishActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), TalentPublishActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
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
         * Stores the id under the same "workId" key that injectExtras_ reads.
         */
        public TalentPublishActivity_.IntentBuilder_ workId(int workId) {
            return super.extra(WORK_ID_EXTRA, workId);
        }

    }

}
