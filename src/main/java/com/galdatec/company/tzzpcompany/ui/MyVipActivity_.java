/*
 * Extends MyVipActivity to bind its views, run its start-up hooks and offer a builder for
 * launching it. onCreate makes this activity's own notifier the current one, registers itself and
 * calls before(), lets the base onCreate run, puts the previous notifier back and then sets the
 * layout. Setting content through any setContentView overload fires onViewChanged, which looks up
 * the widgets, attaches the back click and then calls init(). A class-keyed bean map is kept
 * alongside. The nested builder makes the launch intent from a context or either kind of fragment
 * and picks how to start it for a result.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class MyVipActivity_
    extends MyVipActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Only listeners registered while this notifier is the current one (in init_) receive
     * onViewChanged when content is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds one bean per class key; a later putBean for the same class replaces the earlier value.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ goes to whichever notifier is current, so this swap must come
        // before init_; the returned notifier is put back after super.onCreate so it is current
        // again afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the base onCreate, so before() and the base set-up have finished before views
        // are bound and init() runs.
        setContentView(R.layout.activity_my_vip);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view of the wrong type fails with ClassCastException at the caller's
        // assignment, and an id missing from the layout yields null.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        // Adds this activity to the notifier installed by onCreate, which is what makes
        // onViewChanged run once setContentView is called.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        before();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the base call means the new layout is already attached, so the lookups
        // in onViewChanged can find its views.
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

    public static MyVipActivity_.IntentBuilder_ intent(Context context) {
        return new MyVipActivity_.IntentBuilder_(context);
    }

    public static MyVipActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new MyVipActivity_.IntentBuilder_(fragment);
    }

    public static MyVipActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new MyVipActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T> T getBean(Class<T> beanClass) {
        // Returns null when no bean was stored for the class.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each of these fields is null if the layout lacks that id.
        logoImage = ((ImageView) hasViews.internalFindViewById(R.id.vip_logo_image));
        vipNameTv = ((TextView) hasViews.internalFindViewById(R.id.vip_name_tv));
        vipYearTv = ((TextView) hasViews.internalFindViewById(R.id.vip_year_tv));
        vipEndTimeTv = ((TextView) hasViews.internalFindViewById(R.id.vip_endtime_tv));
        workNumberTv = ((TextView) hasViews.internalFindViewById(R.id.work_number_tv));
        workTotalTv = ((TextView) hasViews.internalFindViewById(R.id.work_total_tv));
        workUserTv = ((TextView) hasViews.internalFindViewById(R.id.work_user_tv));
        resumeNumberTv = ((TextView) hasViews.internalFindViewById(R.id.vip_resume_number_tv));
        resumeTotalTv = ((TextView) hasViews.internalFindViewById(R.id.resume_total_tv));
        resumeUseTv = ((TextView) hasViews.internalFindViewById(R.id.resume_user_tv));
        openCard = ((CardView) hasViews.internalFindViewById(R.id.open_card));
        tabLayout = ((XTabLayout) hasViews.internalFindViewById(R.id.vip_tablayout));
        viewPager = ((ViewPager) hasViews.internalFindViewById(R.id.vip_viewpager));
        {
            // The back listener is attached only when the layout contains this view; if it is
            // absent the step is skipped without error.
            View view = hasViews.internalFindViewById(R.id.titlebar_back_image);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        MyVipActivity_.this.backClick();
                    }

                }
                );
            }
        }
        // Called last so that init() sees every field above already bound.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<MyVipActivity_.IntentBuilder_>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, MyVipActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the context, and the fragment is kept so that
            // startForResult can deliver the result to it.
            super(fragment.getActivity(), MyVipActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragmentSupport) {
            super(fragmentSupport.getActivity(), MyVipActivity_.class);
            this.fragmentSupport = fragmentSupport;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Order of preference is support fragment, then platform fragment, then an Activity
            // context; any other context starts the intent without a result, so requestCode is not
            // used there.
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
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
