/*
 * Extends LookPartDetailActivity at run time by binding its views, click handlers, intent extras
 * and result routing. During onCreate the instance registers itself on its own
 * OnViewChangedNotifier, reads the "workId" extra and calls before(). The later setContentView
 * call fires that notifier, so onViewChanged looks up the views, attaches up to four click
 * handlers and finally calls init(). Results that come back with request code 99 go to
 * getWorkRefresh, and the nested IntentBuilder_ creates launch intents that carry workId.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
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

public final class LookPartDetailActivity_ extends LookPartDetailActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Extra key for the job id; injectExtras_ and IntentBuilder_.workId write the literal "workId"
     * themselves, so changing this constant alone changes neither of them.
     */
    public static final String WORK_ID_EXTRA = "workId";
    /**
     * Owned by this instance; listeners registered while it is the current notifier are told each
     * time a layout is installed through setContentView.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backs getBean and putBean, holding one object per class; a second put for the same class
     * replaces the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap();

    public LookPartDetailActivity_()
    {
    }

    public void onCreate(Bundle savedInstanceState)
    {
        // Makes this instance's notifier current so the registration inside init_ lands on it; the
        // previous notifier is kept so it can be put back afterwards.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // The parent onCreate runs only after extras are injected and before() has run, so it
        // already sees workId.
        super.onCreate(savedInstanceState);
        // Putting the earlier notifier back does not stop delivery, because setContentView
        // notifies onViewChangedNotifier_ directly.
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        // Installing the layout fires notifyViewChanged, which runs onViewChanged and through it
        // init(), in the order init_, super.onCreate, setContentView, onViewChanged, init().
        setContentView(R.layout.activity_look_part_detail);
    }

    /**
     * Callers start here and get a builder whose intent targets this class; chain workId(...)
     * before starting.
     */
    public static IntentBuilder_ intent(Context context)
    {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment)
    {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment fragment)
    {
        return new IntentBuilder_(fragment);
    }

    private void init_(Bundle savedInstanceState)
    {
        // Registration has to happen while onViewChangedNotifier_ is current (see onCreate),
        // otherwise onViewChanged would never be called for this activity.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        before();
    }

    /**
     * Each lookup is cast to the field's type, so a view of another class throws
     * ClassCastException, while an id absent from the layout just leaves the field null.
     */
    public void onViewChanged(HasViews hasviews)
    {
        workNameTv = (TextView)hasviews.internalFindViewById(R.id.work_name_tv);
        workPriceTv = (TextView)hasviews.internalFindViewById(R.id.work_price_tv);
        workUnitTv = (TextView)hasviews.internalFindViewById(R.id.work_unit_tv);
        workFinalTv = (TextView)hasviews.internalFindViewById(R.id.work_final_tv);
        workAddressTv = (TextView)hasviews.internalFindViewById(R.id.work_address_tv);
        workPersonTv = (TextView)hasviews.internalFindViewById(R.id.work_person_tv);
        workNeedTv = (TextView)hasviews.internalFindViewById(R.id.work_need_tv);
        workEndtimeTv = (TextView)hasviews.internalFindViewById(R.id.work_endtime_tv);
        workEndTv = (TextView)hasviews.internalFindViewById(R.id.work_end_tv);
        workUpdateTimeTv = (TextView)hasviews.internalFindViewById(R.id.work_update_time_tv);
        workLookPersonv = (TextView)hasviews.internalFindViewById(R.id.work_look_person_tv);
        workApplyPersonTv = (TextView)hasviews.internalFindViewById(R.id.work_apply_person_tv);
        followPersonTv = (TextView)hasviews.internalFindViewById(R.id.work_follow_person_tv);
        workTimeTv = (TextView)hasviews.internalFindViewById(R.id.work_time_tv);
        workGenderTv = (TextView)hasviews.internalFindViewById(R.id.work_gender_tv);
        workAgeTv = (TextView)hasviews.internalFindViewById(R.id.work_age_tv);
        workTypeTv = (TextView)hasviews.internalFindViewById(R.id.work_type_tv);
        workDescTv = (TextView)hasviews.internalFindViewById(R.id.work_desc_tv);
        workDetailAddressTv = (TextView)hasviews.internalFindViewById(R.id.work_detail_address_tv);
        guideImage1 = (ImageView)hasviews.internalFindViewById(R.id.guide_image1);
        guideImage2 = (ImageView)hasviews.internalFindViewById(R.id.guide_image2);
        // These four views only receive click handlers and are not stored; each is null-checked so
        // a layout without one of them still loads.
        View view = hasviews.internalFindViewById(R.id.work_address_rl);
        View view1 = hasviews.internalFindViewById(R.id.clone_ll);
        View view2 = hasviews.internalFindViewById(R.id.change_work_tv);
        View view3 = hasviews.internalFindViewById(R.id.create_ad_tv);
        if (view != null)
        {
            view.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    toMap();
                }

            }
);
        }
        if (view1 != null)
        {
            view1.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    cloneWork();
                }

            }
);
        }
        if (view2 != null)
        {
            view2.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    changeWork();
                }

            }
);
        }
        if (view3 != null)
        {
            view3.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    createAd();
                }

            }
);
        }
        // init() comes last so it can rely on every field above being bound and the click handlers
        // being in place.
        init();
    }

    /**
     * Each of the three setContentView overloads notifies after the real content is installed, so
     * any way of setting a layout leads to onViewChanged.
     */
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view, android.view.ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * If the intent has no extras or no "workId" key, workId keeps whatever value it held before.
     */
    private void injectExtras_()
    {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null)
        {
            if (extras_.containsKey("workId"))
            {
                workId = extras_.getInt("workId");
            }
        }
    }

    /**
     * Re-reading extras keeps workId in step when a new intent replaces the current one; nothing
     * is reloaded here.
     */
    public void setIntent(Intent newIntent)
    {
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Only request code 99 is routed to getWorkRefresh; results with any other code get just the
     * parent's handling.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 99:
                getWorkRefresh(resultCode, data);
                break;
        }
    }

    /**
     * Unchecked cast of the stored object; returns null when nothing was put for that class.
     */
    public <T> T getBean(Class<T> beanClass)
    {
        return (T) beans_.get(beanClass);
    }

    public <T> void putBean(Class<T> beanClass, T bean)
    {
        beans_.put(beanClass, bean);
    }

    /**
     * Serves onViewChanged through the HasViews interface; the type is inferred at the call site,
     * so a mismatch fails at the assignment there.
     */
    public<T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    /**
     * Holds at most one fragment, and that fragment decides who receives the result in
     * startForResult.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context)
        {
            super(context, LookPartDetailActivity_.class);
        }

        /**
         * fragment.getActivity() supplies the context, so the fragment has to be attached when the
         * builder is made.
         */
        public IntentBuilder_(Fragment fragment)
        {
            super(fragment.getActivity(), LookPartDetailActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment)
        {
            super(fragment.getActivity(), LookPartDetailActivity_.class);
            fragmentSupport = fragment;
        }

        /**
         * Stores the id under "workId", the key injectExtras_ reads on the receiving side.
         */
        public IntentBuilder_ workId(int workId)
        {
            return ((IntentBuilder_) super.extra("workId", workId));
        }

        /**
         * Picks the starter by priority: support fragment, then platform fragment, then an
         * Activity context; only these three can deliver a result for requestCode.
         */
        public PostActivityStarter startForResult(int requestCode)
        {
            if (fragmentSupport!= null)
            {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else
            {
                if (fragment!= null)
                {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else
                {
                    if ((context instanceof Activity))
                    {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else
                    {
                        // A non-Activity context cannot receive results, so the request code is
                        // dropped and the activity is simply started.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Wraps the builder's context for any follow-up call after launching.
            return new PostActivityStarter(context);
        }
    }
}
