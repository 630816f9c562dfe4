/*
 * Extends CreateAdActivity to wire up its lifecycle: onCreate registers the activity as a
 * view-change listener, copies the nine string extras into the parent's fields, calls before(),
 * runs the parent's onCreate, then sets activity_create_ad. Every setContentView overload fires
 * the activity's own notifier, which calls onViewChanged to bind viewPager and then call init().
 * The nested IntentBuilder_ lets callers set the same nine extras under the key constants below
 * and start the screen from a Context, a platform Fragment or a support Fragment.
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
 * Binds CreateAdActivity's views, clicks, extras; start it through intent(...).
 */
public final class CreateAdActivity_ extends CreateAdActivity implements BeanHolder, HasViews, OnViewChangedListener {
    /**
     * Extra keys shared by the builder setters and injectExtras_; reading checks the exact key, so
     * changing a key on one side only silently drops that value.
     */
    public static final String WORK_NAME_EXTRA = "workName";
    public static final String COMPANY_NAME_EXTRA = "companyName";
    public static final String TELPHONE_EXTRA = "telphone";
    public static final String WORK_EDU_EXTRA = "workEdu";
    public static final String WORK_EXPER_EXTRA = "workExper";
    public static final String SHARE_URL_EXTRA = "shareUrl";
    public static final String WORK_PRICE_EXTRA = "workPrice";
    public static final String WORK_ADDRESS_EXTRA = "workAddress";
    public static final String WORK_DETAIL_ADDRESS_EXTRA = "workDetailAddress";
    /**
     * Made the static current notifier only long enough for init_ to register this activity on it;
     * setContentView then notifies it directly.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backing store for BeanHolder, keyed by class, so a second putBean with the same key replaces
     * the first value.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener attaches to whichever notifier is current, so the swap
        // must happen before init_; the previous notifier is kept so it can be restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // Extras and before() run ahead of the parent's onCreate, so the parent's fields already
        // hold the intent values when it runs.
        super.onCreate(savedInstanceState);
        // Restoring here means the static slot no longer points at this activity's notifier, while
        // the registration made on the instance field stays in place.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here fires onViewChanged, binding viewPager and calling init() after
        // the parent's onCreate.
        setContentView(R.layout.activity_create_ad);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        before();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Because each overload notifies, any later layout replacement rebinds viewPager and runs
        // init() again.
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
        // Unchecked cast of whatever putBean stored under the key; a key never stored yields null.
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Looked up in the layout just set; if that layout has no viewpager id the field becomes
        // null before init() runs.
        viewPager = hasViews.internalFindViewById(R.id.viewpager);
        init();
    }

    private void injectExtras_() {
        // A launch with no extras at all leaves every field at its existing value.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // Each key is copied only if present, so an omitted extra keeps the field's prior
            // value instead of resetting it; getString yields null when the key holds a non-String
            // value.
            if (extras_.containsKey(WORK_NAME_EXTRA)) {
                workName = extras_.getString(WORK_NAME_EXTRA);
            }
            if (extras_.containsKey(COMPANY_NAME_EXTRA)) {
                companyName = extras_.getString(COMPANY_NAME_EXTRA);
            }
            if (extras_.containsKey(TELPHONE_EXTRA)) {
                telphone = extras_.getString(TELPHONE_EXTRA);
            }
            if (extras_.containsKey(WORK_EDU_EXTRA)) {
                workEdu = extras_.getString(WORK_EDU_EXTRA);
            }
            if (extras_.containsKey(WORK_EXPER_EXTRA)) {
                workExper = extras_.getString(WORK_EXPER_EXTRA);
            }
            if (extras_.containsKey(SHARE_URL_EXTRA)) {
                shareUrl = extras_.getString(SHARE_URL_EXTRA);
            }
            if (extras_.containsKey(WORK_PRICE_EXTRA)) {
                workPrice = extras_.getString(WORK_PRICE_EXTRA);
            }
            if (extras_.containsKey(WORK_ADDRESS_EXTRA)) {
                workAddress = extras_.getString(WORK_ADDRESS_EXTRA);
            }
            if (extras_.containsKey(WORK_DETAIL_ADDRESS_EXTRA)) {
                workDetailAddress = extras_.getString(WORK_DETAIL_ADDRESS_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-injecting makes a replacement intent overwrite the fields for the keys it carries;
        // views are not rebound.
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Builds on the library's ActivityIntentBuilder, whose intent and lastOptions fields
     * startForResult reads; each setter stores one extra and returns the builder, e.g.
     * intent(ctx).workName("A").workPrice("B").startForResult(1).
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CreateAdActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The host context comes from the fragment's activity at construction, while the
            // fragment itself is kept so a result goes back to it.
            super(fragment.getActivity(), CreateAdActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), CreateAdActivity_.class);
            fragmentSupport_ = fragment;
        }

        public IntentBuilder_ workName(String workName) {
            return super.extra(WORK_NAME_EXTRA, workName);
        }

        public IntentBuilder_ companyName(String companyName) {
            return super.extra(COMPANY_NAME_EXTRA, companyName);
        }

        public IntentBuilder_ telphone(String telphone) {
            return super.extra(TELPHONE_EXTRA, telphone);
        }

        public IntentBuilder_ workEdu(String workEdu) {
            return super.extra(WORK_EDU_EXTRA, workEdu);
        }

        public IntentBuilder_ workExper(String workExper) {
            return super.extra(WORK_EXPER_EXTRA, workExper);
        }

        public IntentBuilder_ shareUrl(String shareUrl) {
            return super.extra(SHARE_URL_EXTRA, shareUrl);
        }

        public IntentBuilder_ workPrice(String workPrice) {
            return super.extra(WORK_PRICE_EXTRA, workPrice);
        }

        public IntentBuilder_ workAddress(String workAddress) {
            return super.extra(WORK_ADDRESS_EXTRA, workAddress);
        }

        public IntentBuilder_ workDetailAddress(String workDetailAddress) {
            return super.extra(WORK_DETAIL_ADDRESS_EXTRA, workDetailAddress);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Support fragment wins over platform fragment, which wins over an Activity context;
            // the support branch passes no options bundle, so lastOptions is dropped there.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                // A plain Context cannot receive results, so the activity starts without a request
                // code and requestCode is ignored.
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }
    }
}
