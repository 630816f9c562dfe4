/*
 * Subclass of CompanyMainActivity that binds its views, reads the "flag" and "service" extras and
 * offers a typed intent builder. In onCreate the activity's own notifier is current while init_
 * registers this activity, injects the extras and calls before(); the previous notifier is then
 * restored and the layout set. Each setContentView call fires onViewChanged, which assigns the
 * pager, bottom navigation, drawers, filter radio groups with their unlimited buttons, the age
 * range edits and the clear and sure views, and then calls init(). No listeners are attached here.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.galdatec.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CompanyMainActivity_ extends CompanyMainActivity implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Keys shared by the builder's isService and flag setters and by injectExtras_, so both sides
     * must use the same string.
     */
    public static final String IS_SERVICE_EXTRA = "service";
    public static final String FLAG_EXTRA = "flag";
    /**
     * This activity's own notifier. It is the target of the registration in init_ and is fired by
     * every setContentView overload.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the notifier that was current, so it can be restored once the parent's onCreate is
        // done.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so flag and isService already hold the extras while the
        // parent creates.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This triggers onViewChanged, which binds the fields and then calls init().
        setContentView(R.layout.activity_company_main);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a mismatched view type throws ClassCastException at the caller's cast,
        // and an absent id returns null.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        before();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Notifies only after the parent has installed the content, so lookups in onViewChanged
        // see the new views.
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

    public static CompanyMainActivity_.IntentBuilder_ intent(Context context) {
        return new CompanyMainActivity_.IntentBuilder_(context);
    }

    public static CompanyMainActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new CompanyMainActivity_.IntentBuilder_(fragment);
    }

    public static CompanyMainActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new CompanyMainActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public <T>T getBean(Class<T> clazz){
        // Returns null when nothing was put for that class.
        return((T)beans_.get(clazz));
    }

    @Override
    public <T>void putBean(Class<T> clazz, T bean){
        // A second bean of the same class overwrites the first.
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // None of these lookups is null-checked. A field whose id is absent from the current
        // content simply becomes null.
        viewPager = ((ViewPager) hasViews.internalFindViewById(R.id.main_viewpager));
        navigationViewEx = ((BottomNavigationViewEx) hasViews.internalFindViewById(R.id.main_bottom_ex));
        drawerLayout = ((DrawerLayout) hasViews.internalFindViewById(R.id.main_drawer_layout));
        rightDrawerLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.main_right_drawer_layout));
        eduRadioGroup = ((RadioGroup) hasViews.internalFindViewById(R.id.edu_radiogroup));
        eduUnlimitRadio = ((RadioButton) hasViews.internalFindViewById(R.id.edu_unlimit_radio));
        genderRadioGroup = ((RadioGroup) hasViews.internalFindViewById(R.id.gender_radiogroup));
        genderUnlimitRadio = ((RadioButton) hasViews.internalFindViewById(R.id.gender_unlimit_radio));
        typeRadioGroup = ((RadioGroup) hasViews.internalFindViewById(R.id.type_radiogroup));
        typeUnlimitRadio = ((RadioButton) hasViews.internalFindViewById(R.id.type_unlimit_radio));
        ageRadioGroup = ((RadioGroup) hasViews.internalFindViewById(R.id.age_radiogroup));
        ageUnlimitRadio = ((RadioButton) hasViews.internalFindViewById(R.id.age_unlimit_radio));
        minEdit = ((EditText) hasViews.internalFindViewById(R.id.min_age_edit));
        maxEdit = ((EditText) hasViews.internalFindViewById(R.id.max_age_edit));
        clearTv = ((TextView) hasViews.internalFindViewById(R.id.clear_tv));
        sureTv = ((TextView) hasViews.internalFindViewById(R.id.sure_btn));
        // Called last, so init() sees every field above assigned.
        init();
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            // getInt and getBoolean return primitives that default to 0 and false. The key check
            // keeps flag and isService at their earlier values when a key is absent, instead of
            // resetting them.
            if (extras_.containsKey(FLAG_EXTRA)) {
                flag = extras_.getInt(FLAG_EXTRA);
            }
            if (extras_.containsKey(IS_SERVICE_EXTRA)) {
                isService = extras_.getBoolean(IS_SERVICE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads flag and isService from a replaced intent. The views are not rebound and init()
        // is not run again.
        this.injectExtras_();
    }

    /**
     * Builds the intent that opens this screen. The fragment constructors keep the fragment so
     * that startForResult can route the result back to it.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<CompanyMainActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CompanyMainActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity becomes the intent's context.
            super(fragment.getActivity(), CompanyMainActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), CompanyMainActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support fragment is tried first, then the platform fragment, then an Activity
            // context. A non-Activity context starts the screen without a result, ignoring
            // requestCode.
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

        public CompanyMainActivity_.IntentBuilder_ flag(int flag) {
            // Stored as an int extra that injectExtras_ reads with getInt, so the types line up;
            // for example, flag(2) gives flag == 2 on the new screen.
            return super.extra(FLAG_EXTRA, flag);
        }

        public CompanyMainActivity_.IntentBuilder_ isService(boolean isService) {
            // Stored as a boolean extra that injectExtras_ reads back with getBoolean into
            // isService.
            return super.extra(IS_SERVICE_EXTRA, isService);
        }

    }

}
