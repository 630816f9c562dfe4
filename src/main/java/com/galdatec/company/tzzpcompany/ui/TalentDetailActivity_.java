/*
 * Wires TalentDetailActivity to its layout. It reads the workId extra, binds the six text views
 * and the title-bar edit button, and offers an intent builder for starting the screen. During
 * onCreate it swaps in its own OnViewChangedNotifier, so init_ registers this activity as a
 * listener on that notifier, and then it restores the previous one. The later setContentView call
 * fires the notifier, and onViewChanged looks up the views and then calls init(). Extras are read
 * before the layout is set, so workId is already in place when the views are bound and init()
 * runs.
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
 * Binds TalentDetailActivity's views, clicks, extras; start it through intent(...).
 */
public final class TalentDetailActivity_ extends TalentDetailActivity implements BeanHolder, HasViews, OnViewChangedListener {
    /**
     * The same key string that TalentDetailActivity passes to its editor and that injectExtras_
     * reads back.
     */
    public static final String WORK_ID_EXTRA = "workId";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it displaced, so it can be put back once
        // super.onCreate has returned.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the notifier is restored, but the setContentView override still notifies
        // onViewChangedNotifier_, which already holds this activity as its listener.
        setContentView(R.layout.activity_talent_detail);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        before();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies in the same way, so views are bound whichever
        // overload is used.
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
        // This cast is unchecked, and a key that was never put returns null from the HashMap.
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        workNameTv = hasViews.internalFindViewById(R.id.work_name_tv);
        workPriceTv = hasViews.internalFindViewById(R.id.work_price_tv);
        workAddressTv = hasViews.internalFindViewById(R.id.work_address_tv);
        workDescTv = hasViews.internalFindViewById(R.id.work_desc_tv);
        contactNameTv = hasViews.internalFindViewById(R.id.work_contact_name_tv);
        contactPhoneTv = hasViews.internalFindViewById(R.id.work_contact_phone_tv);
        View view_titlebar_right_tv = hasViews.internalFindViewById(R.id.titlebar_right_tv);
        // When a layout has no title-bar button, this step attaches no click handler and does not
        // fail.
        if (view_titlebar_right_tv != null) {
            view_titlebar_right_tv.setOnClickListener(view -> TalentDetailActivity_.this.toEdit());
        }
        // Called only after every field above is assigned, so code run from init() can use the
        // views.
        init();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(WORK_ID_EXTRA)) {
                // workId is overwritten only when the key is present, so an intent without it
                // leaves workId at its current value, which is 0 on first start.
                workId = extras_.getInt(WORK_ID_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Reads the extras again, so workId follows the replacement intent.
        injectExtras_();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, TalentDetailActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), TalentDetailActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), TalentDetailActivity_.class);
            fragmentSupport_ = fragment;
        }

        public IntentBuilder_ workId(int workId) {
            // Stores the id under WORK_ID_EXTRA, the key injectExtras_ reads.
            return super.extra(WORK_ID_EXTRA, workId);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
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
