/*
 * Adds view binding, click wiring and intent-extra injection to the company detail screen, and
 * supplies a builder for launching it. During onCreate, init_ registers this object with its own
 * OnViewChangedNotifier, copies the companyId extra and calls before(), all ahead of
 * super.onCreate. Setting the layout then fires onViewChanged, which looks up every view field,
 * attaches click handlers and finally calls init(). The bean map and the IntentBuilder_ do not
 * depend on that lifecycle: the map is a per-instance class-to-object store, and the builder packs
 * companyId into an Intent and starts the activity from a Context or a fragment.
 */
package com.galdatec.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galdatec.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CompanyDetailActivity_ extends com.galdatec.ui.CompanyDetailActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Extra key shared by injectExtras_, which reads it, and IntentBuilder_.companyId, which
     * writes it, so a launch and the screen it opens agree on the name.
     */
    public final static String COMPANY_ID_EXTRA = "companyId";
    /**
     * Per-instance notifier; it holds the listener registered in init_, and every setContentView
     * overload fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Keyed by class, so each class maps to at most one bean; putting the same class again
     * replaces the earlier object.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static replaceNotifier makes this instance's notifier current, so the registration
        // done in init_ lands on it; the previous notifier is put back right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so companyId and whatever before() prepares are in place
        // before the superclass creation code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the previous notifier is restored; this setContentView overload notifies
        // onViewChangedNotifier_, which calls onViewChanged and binds the views.
        setContentView(R.layout.activity_company_detail);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        before();
    }

    /**
     * Lets onViewChanged find views through the HasViews interface; it returns null for an id that
     * is not in the current layout.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * Every overload notifies only after super.setContentView, so the lookups see the new
     * hierarchy; calling any of them again rebinds all fields and runs init() again.
     */
    @SuppressWarnings("unchecked")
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

    /**
     * Three factories, one per launch source, each returning a fresh builder; add extras through
     * it, then start it.
     */
    public static CompanyDetailActivity_.IntentBuilder_ intent(Context context) {
        return new CompanyDetailActivity_.IntentBuilder_(context);
    }

    public static CompanyDetailActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new CompanyDetailActivity_.IntentBuilder_(supportFragment);
    }

    public static CompanyDetailActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new CompanyDetailActivity_.IntentBuilder_(fragment);
    }

    /**
     * Returns null when no bean was put for the class; the cast is unchecked, so the stored object
     * must have been put under its own class.
     */
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    /**
     * Each field receives whatever the layout holds for its id, or null if the id is absent, so
     * later code must tolerate missing views.
     */
    public void onViewChanged(HasViews hasViews) {
        toolbar = hasViews.internalFindViewById(R.id.company_toolbar);
        descTv = hasViews.internalFindViewById(R.id.company_desc_tv);
        headImage = hasViews.internalFindViewById(R.id.company_head_image);
        authImage = hasViews.internalFindViewById(R.id.company_auth_image);
        yearTv = hasViews.internalFindViewById(R.id.company_year_tv);
        companyTypeTv = hasViews.internalFindViewById(R.id.company_type_tv);
        tradeTv = hasViews.internalFindViewById(R.id.company_trade_tv);
        personTv = hasViews.internalFindViewById(R.id.company_person_tv);
        moneyTv = hasViews.internalFindViewById(R.id.company_money_tv);
        addressTv = hasViews.internalFindViewById(R.id.company_address_tv);
        descIcon = hasViews.internalFindViewById(R.id.company_desc_icon);
        toolbarLayout = hasViews.internalFindViewById(R.id.title_tv);
        coordinatorLayout = hasViews.internalFindViewById(R.id.company_coordinator);
        recyclerView = hasViews.internalFindViewById(R.id.company_work_recyclerview);
        followImage1 = hasViews.internalFindViewById(R.id.toolbar_follow_image);
        appBarLayout = hasViews.internalFindViewById(R.id.appbarlayout);
        liveTv = hasViews.internalFindViewById(R.id.work_live_tv);
        backImage = hasViews.internalFindViewById(R.id.toolbar_back_image);
        shareImage = hasViews.internalFindViewById(R.id.toolbar_share_image);
        workNumberTv = hasViews.internalFindViewById(R.id.work_number_tv);
        companyBanner = hasViews.internalFindViewById(R.id.company_banner);
        addressDescLl = hasViews.internalFindViewById(R.id.company_address_desc_ll);
        addressLl = hasViews.internalFindViewById(R.id.company_address_ll);
        picLl = hasViews.internalFindViewById(R.id.company_pic_ll);
        // These four views are only needed to attach listeners, so they stay local and are not
        // kept as fields.
        View view_titlebar_back_image = hasViews.internalFindViewById(R.id.titlebar_back_image);
        View view_company_desc_ll = hasViews.internalFindViewById(R.id.company_desc_ll);
        View view_titlebar_follow_image = hasViews.internalFindViewById(R.id.titlebar_follow_image);
        View view_titlebar_share_image = hasViews.internalFindViewById(R.id.titlebar_share_image);
        // Each listener is attached only when its view exists, so a layout without that id just
        // skips that click action.
        if (view_titlebar_back_image!= null) {
            view_titlebar_back_image.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    CompanyDetailActivity_.this.backFinish();
                }

            }
            );
        }
        // Back, follow and share each have two triggers, a titlebar view and a toolbar view,
        // routed to the same method so both behave alike.
        if (backImage!= null) {
            backImage.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    CompanyDetailActivity_.this.backFinish();
                }

            }
            );
        }
        if (view_company_desc_ll!= null) {
            view_company_desc_ll.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    CompanyDetailActivity_.this.showDesc();
                }

            }
            );
        }
        if (view_titlebar_follow_image!= null) {
            view_titlebar_follow_image.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    CompanyDetailActivity_.this.followCompany();
                }

            }
            );
        }
        if (followImage1!= null) {
            followImage1.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    CompanyDetailActivity_.this.followCompany();
                }

            }
            );
        }
        if (view_titlebar_share_image!= null) {
            view_titlebar_share_image.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    CompanyDetailActivity_.this.showCompany();
                }

            }
            );
        }
        if (shareImage!= null) {
            shareImage.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    CompanyDetailActivity_.this.showCompany();
                }

            }
            );
        }
        // Only the address row gets a click; addressDescLl and picLl are bound but receive no
        // listener here.
        if (addressLl!= null) {
            addressLl.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    CompanyDetailActivity_.this.toMap();
                }

            }
            );
        }
        // followImage is made to refer to the same view as followImage1 before init() runs, so
        // code reached from init() can use either field.
        followImage = followImage1;
        // Called last, after every field and listener is set, so anything it reaches sees the
        // bound views.
        init();
    }

    /**
     * companyId is overwritten only when the key is present; otherwise it keeps its current value,
     * which is 0 on first creation.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(COMPANY_ID_EXTRA)) {
                companyId = extras_.getInt(COMPANY_ID_EXTRA);
            }
        }
    }

    /**
     * Re-reads the extras so that companyId follows a replacement intent instead of keeping the
     * old value.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Fluent builder; each extra setter returns the builder, and starting happens through the
     * inherited start methods or startForResult.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<CompanyDetailActivity_.IntentBuilder_>
    {

        /**
         * At most one of these is set, depending on the constructor used, and startForResult
         * checks them to pick who launches.
         */
        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CompanyDetailActivity_.class);
        }

        /**
         * Takes its Context from fragment.getActivity(), so the fragment must be attached to an
         * activity when the builder is made.
         */
        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), CompanyDetailActivity_.class);
            fragmentSupport_ = fragment;
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), CompanyDetailActivity_.class);
            fragment_ = fragment;
        }

        /**
         * Launch-source priority: support fragment first, then framework fragment, then an
         * Activity context, then a plain Context.
         */
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // With a non-Activity Context there is nowhere to deliver a result, so
                        // requestCode is dropped and a normal start is made.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Stores the id under COMPANY_ID_EXTRA, which is the key injectExtras_ reads on the opened
         * screen.
         */
        public CompanyDetailActivity_.IntentBuilder_ companyId(int companyId) {
            return super.extra(COMPANY_ID_EXTRA, companyId);
        }

    }

}
