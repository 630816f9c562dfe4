/*
 * Extends LookWorkDetailActivity to wire its lifecycle: during onCreate it registers on its own
 * view-change notifier, reads the workId extra into the parent's field and calls before(), runs
 * the parent's onCreate, then sets activity_look_work_detail. Setting the layout fires
 * onViewChanged, which binds the detail views, attaches click handlers for the map, clone, change
 * and ad actions, and calls init(). onActivityResult forwards request code 99 to getWorkRefresh,
 * and the nested IntentBuilder_ starts the screen with an optional workId from a Context or either
 * kind of Fragment.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;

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
 * Binds LookWorkDetailActivity's views, clicks, the workId extra and request 99; start it through intent(...).
 */
public final class LookWorkDetailActivity_ extends LookWorkDetailActivity implements BeanHolder, HasViews, OnViewChangedListener {
    /**
     * Key written by IntentBuilder_.workId and read by injectExtras_; both sides must agree for
     * the id to arrive.
     */
    public static final String WORK_ID_EXTRA = "workId";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swap first, since registerOnViewChangedListener in init_ attaches to whichever notifier
        // is current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // workId is injected before the parent's onCreate, so it is already set when that runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Views are bound and click listeners attached only by this call, after the parent's
        // onCreate.
        setContentView(R.layout.activity_look_work_detail);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        before();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is null if the current layout lacks its id.
        workNameTv = hasViews.internalFindViewById(R.id.work_name_tv);
        workPriceTv = hasViews.internalFindViewById(R.id.work_price_tv);
        priceDescTv = hasViews.internalFindViewById(R.id.work_price_desc_tv);
        workAddressTv = hasViews.internalFindViewById(R.id.work_address_tv);
        workExperTv = hasViews.internalFindViewById(R.id.work_exper_tv);
        workEduTv = hasViews.internalFindViewById(R.id.work_edu_tv);
        workNumberTv = hasViews.internalFindViewById(R.id.work_number_tv);
        workDepartmentTv = hasViews.internalFindViewById(R.id.work_department_tv);
        workYearTv = hasViews.internalFindViewById(R.id.work_year_tv);
        workUpdateTimeTv = hasViews.internalFindViewById(R.id.work_update_time_tv);
        workLookPersonv = hasViews.internalFindViewById(R.id.work_look_person_tv);
        workApplyPersonTv = hasViews.internalFindViewById(R.id.work_apply_person_tv);
        followPersonTv = hasViews.internalFindViewById(R.id.work_follow_person_tv);
        benifitRecycler = hasViews.internalFindViewById(R.id.detail_benifit_recycler);
        workDetailAddressLl = hasViews.internalFindViewById(R.id.work_detail_address_ll);
        workDetailAddressTv = hasViews.internalFindViewById(R.id.work_detail_address_tv);
        workDescTv = hasViews.internalFindViewById(R.id.work_desc_tv);
        workGenderTv = hasViews.internalFindViewById(R.id.work_gender_tv);
        workAgeTv = hasViews.internalFindViewById(R.id.work_age_tv);
        guideImage1 = hasViews.internalFindViewById(R.id.guide_image1);
        guideImage2 = hasViews.internalFindViewById(R.id.guide_image2);
        // The four click targets are kept as locals because only their listeners matter; each null
        // check lets a layout omit a target without a crash, leaving that action unreachable.
        View view_work_address_rl = hasViews.internalFindViewById(R.id.work_address_rl);
        View view_clone_ll = hasViews.internalFindViewById(R.id.clone_ll);
        View view_change_work_tv = hasViews.internalFindViewById(R.id.change_work_tv);
        View view_create_ad_tv = hasViews.internalFindViewById(R.id.create_ad_tv);
        if (view_work_address_rl != null) {
            // Each listener ignores the clicked view and calls the matching no-argument action
            // method of the parent.
            view_work_address_rl.setOnClickListener(view -> LookWorkDetailActivity_.this.toMap());
        }
        if (view_clone_ll != null) {
            view_clone_ll.setOnClickListener(view -> LookWorkDetailActivity_.this.cloneWork());
        }
        if (view_change_work_tv != null) {
            view_change_work_tv.setOnClickListener(view -> LookWorkDetailActivity_.this.changeWork());
        }
        if (view_create_ad_tv != null) {
            view_create_ad_tv.setOnClickListener(view -> LookWorkDetailActivity_.this.createAd());
        }
        // init() comes after all bindings so it can use every field and listener set above.
        init();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // If the key is absent workId keeps its prior value; getInt yields 0 when the key holds a
        // non-int value.
        if (extras_ != null && extras_.containsKey(WORK_ID_EXTRA)) {
            workId = extras_.getInt(WORK_ID_EXTRA);
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A new intent re-reads workId; views and listeners are not rebound.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The parent sees every result first; only request 99 is also forwarded, with resultCode
        // and data unchanged, to getWorkRefresh, and any other code stops after the parent call.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 99:
                getWorkRefresh(resultCode, data);
                break;
        }
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, LookWorkDetailActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), LookWorkDetailActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), LookWorkDetailActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Stored as an int extra to match the getInt read in injectExtras_, e.g. workId(42) puts
         * 42 under "workId".
         */
        public IntentBuilder_ workId(int workId) {
            return super.extra(WORK_ID_EXTRA, workId);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Precedence is support fragment, platform fragment, Activity context, plain Context;
            // the support branch omits lastOptions and the plain-Context branch omits requestCode,
            // so a result comes back only in the first three branches.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }
    }
}
