/*
 * Extends the work-detail activity with the AndroidAnnotations start-up sequence. onCreate reads
 * the workId extra and calls before(), runs the base onCreate, and then sets the layout. Setting
 * the layout fires onViewChanged, which looks up the view fields, attaches click handlers to the
 * activity's action methods and finally calls init(). A per-instance OnViewChangedNotifier links
 * every setContentView call to onViewChanged, and a class-keyed map holds beans. The nested
 * IntentBuilder_ puts workId into the launching Intent and starts the activity from a context, a
 * platform fragment or a support fragment.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lijiankun24.shadowlayout.ShadowLayout;
import com.renvatia.mylibrary.tabscroll.ObservableScrollView;
import com.galdatec.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AllWorkDetailActivity_
    extends AllWorkDetailActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle key shared by IntentBuilder_.workId(), which writes it, and injectExtras_(), which
     * reads it back with getInt; changing it on one side only leaves workId at its prior value.
     */
    public final static String WORK_ID_EXTRA = "workId";
    /**
     * Notifier owned by this instance; each setContentView overload tells it the views changed,
     * and it forwards that to onViewChanged because init_ registers this activity with it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backing store for BeanHolder with one bean per class key, so putBean with a class already
     * present replaces the earlier bean, and getBean returns null for a class never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier the current one so the registration inside init_ attaches
        // to it; the notifier that was current before is kept so it can be put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so workId is already filled from the intent and before() has
        // run by the time the base class's onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier once registration is done, so later registrations made
        // elsewhere do not land on this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set only after super.onCreate; this call notifies the notifier and so reaches
        // onViewChanged, which binds the views and then calls init().
        setContentView(R.layout.activity_all_work_detail);
    }

    @SuppressWarnings("unchecked")
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate has just set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read before before() so that method can already use workId.
        injectExtras_();
        before();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies after the content is set, so every call reruns onViewChanged,
        // looking the views up again, re-attaching listeners and calling init() once more.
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

    public static AllWorkDetailActivity_ .IntentBuilder_ intent(Context context) {
        return new AllWorkDetailActivity_ .IntentBuilder_(context);
    }

    public static AllWorkDetailActivity_ .IntentBuilder_ intent(android.app.Fragment fragment) {
        return new AllWorkDetailActivity_ .IntentBuilder_(fragment);
    }

    public static AllWorkDetailActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new AllWorkDetailActivity_ .IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    public<T> T getBean(Class<T> beanClazz) {
        return ((T) beans_ .get(beanClazz));
    }

    public<T> void putBean(Class<T> beanClazz, T bean) {
        beans_ .put(beanClazz, bean);
    }

    /**
     * Looks up each view field by id from the given HasViews; fields whose id is absent from the
     * layout stay null. Click listeners are attached only to non-null views. The company section
     * goes to toCompanyDetail, follow to followWork, call to callCompany and chat to toChat. The
     * notice close image goes to hideNotice, the address row to toMap and the send button to
     * sendResume.
     */
    public void onViewChanged(HasViews hasViews) {
        workNameTv = hasViews.internalFindViewById(R.id.work_name_tv);
        priceDescTv = hasViews.internalFindViewById(R.id.work_price_desc_tv);
        workPriceTv = hasViews.internalFindViewById(R.id.work_price_tv);
        workAddressTv = hasViews.internalFindViewById(R.id.work_address_tv);
        workExperTv = hasViews.internalFindViewById(R.id.work_exper_tv);
        workEduTv = hasViews.internalFindViewById(R.id.work_edu_tv);
        workUpdateTimeTv = hasViews.internalFindViewById(R.id.work_update_time_tv);
        workLookPersonv = hasViews.internalFindViewById(R.id.work_look_person_tv);
        workApplyPersonTv = hasViews.internalFindViewById(R.id.work_apply_person_tv);
        benifitRecycler = hasViews.internalFindViewById(R.id.detail_benifit_recycler);
        workDistanceTv = hasViews.internalFindViewById(R.id.work_distance_tv);
        workDetailAddressTv = hasViews.internalFindViewById(R.id.work_detail_address_tv);
        workDetailAddressLl = hasViews.internalFindViewById(R.id.work_detail_address_ll);
        workDescTv = hasViews.internalFindViewById(R.id.work_desc_tv);
        workYearTv = hasViews.internalFindViewById(R.id.work_year_tv);
        workGenderTv = hasViews.internalFindViewById(R.id.work_gender_tv);
        workAgeTv = hasViews.internalFindViewById(R.id.work_age_tv);
        workNumberTv = hasViews.internalFindViewById(R.id.work_number_tv);
        workDepartmentTv = hasViews.internalFindViewById(R.id.work_department_tv);
        workCompanyNameTv = hasViews.internalFindViewById(R.id.work_company_name_tv);
        workCompanyTradeTv = hasViews.internalFindViewById(R.id.work_company_trade_tv);
        workCompanyTypeTv = hasViews.internalFindViewById(R.id.work_company_type_tv);
        workCompanyNumberTv = hasViews.internalFindViewById(R.id.work_company_number_tv);
        companyAuthImage = hasViews.internalFindViewById(R.id.company_auth_image);
        companyImage = hasViews.internalFindViewById(R.id.work_company_image);
        workContactLl = hasViews.internalFindViewById(R.id.work_contact_ll);
        workContactNameTv = hasViews.internalFindViewById(R.id.work_contact_name_tv);
        workContactPhoneTv = hasViews.internalFindViewById(R.id.work_contact_phone_tv);
        workContactEmailTv = hasViews.internalFindViewById(R.id.work_contact_email_tv);
        reducePercetTv = hasViews.internalFindViewById(R.id.work_reduce_percet_tv);
        reduceTimeTv = hasViews.internalFindViewById(R.id.work_reduce_time_tv);
        reduceLastTv = hasViews.internalFindViewById(R.id.work_reduce_last_tv);
        similarRecycler = hasViews.internalFindViewById(R.id.detail_simple_recycler);
        benifitBottomView = hasViews.internalFindViewById(R.id.benfit_bottom_ll);
        benfitLl = hasViews.internalFindViewById(R.id.benifit_ll);
        tabLl1 = hasViews.internalFindViewById(R.id.benifit_line);
        tabLl2 = hasViews.internalFindViewById(R.id.detail_ll);
        tabLl3 = hasViews.internalFindViewById(R.id.work_company_ll);
        tabLl4 = hasViews.internalFindViewById(R.id.similar_work_ll);
        tabLayout1 = hasViews.internalFindViewById(R.id.new_tablayout1);
        tabLayout2 = hasViews.internalFindViewById(R.id.new_tablayout2);
        shadowLayout = hasViews.internalFindViewById(R.id.tablayout_shadowlayout);
        scrollView = hasViews.internalFindViewById(R.id.detail_scrollview);
        noticeLl = hasViews.internalFindViewById(R.id.notice_ll);
        bottomLl = hasViews.internalFindViewById(R.id.bottom_ll);
        followImage = hasViews.internalFindViewById(R.id.follow_image);
        followTv = hasViews.internalFindViewById(R.id.follow_tv);
        sendBtn = hasViews.internalFindViewById(R.id.send_btn);
        // These four views matter only for their click handlers, so they are kept as locals rather
        // than fields.
        View follow_ll = hasViews.internalFindViewById(R.id.follow_ll);
        View call_ll = hasViews.internalFindViewById(R.id.call_ll);
        View chat_btn = hasViews.internalFindViewById(R.id.chat_btn);
        View imageView3 = hasViews.internalFindViewById(R.id.notice_close_image);
        if (tabLl3!= null) {
            tabLl3 .setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AllWorkDetailActivity_.this.toCompanyDetail();
                }

            }
            );
        }
        if (follow_ll!= null) {
            follow_ll .setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AllWorkDetailActivity_.this.followWork();
                }

            }
            );
        }
        if (call_ll!= null) {
            call_ll .setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AllWorkDetailActivity_.this.callCompany();
                }

            }
            );
        }
        if (chat_btn!= null) {
            chat_btn .setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AllWorkDetailActivity_.this.toChat();
                }

            }
            );
        }
        if (imageView3!= null) {
            imageView3 .setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AllWorkDetailActivity_.this.hideNotice();
                }

            }
            );
        }
        if (workDetailAddressLl!= null) {
            workDetailAddressLl .setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AllWorkDetailActivity_.this.toMap();
                }

            }
            );
        }
        if (sendBtn!= null) {
            sendBtn .setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AllWorkDetailActivity_.this.sendResume();
                }

            }
            );
        }
        // Called last so init() can rely on every view field and listener already being in place.
        init();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras, or no workId key in them, workId keeps whatever value it already had.
        if (extras_!= null) {
            if (extras_.containsKey(WORK_ID_EXTRA)) {
                workId = extras_.getInt(WORK_ID_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads workId whenever a new Intent is set, so the field follows the latest intent
        // rather than the one that created the activity.
        injectExtras_();
    }

    /**
     * Fluent builder for the launching Intent. Whether a Context, a platform Fragment or a support
     * Fragment was passed to the matching intent() factory decides which object starts the
     * activity in startForResult.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<AllWorkDetailActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AllWorkDetailActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // Takes the fragment's host activity as the context, so the fragment must be attached
            // when the builder is created; the fragment itself is kept to start the activity for a
            // result.
            super(fragment.getActivity(), AllWorkDetailActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AllWorkDetailActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Checked in this order: support fragment, platform fragment, Activity context, then a
            // plain context. Only the last branch starts without a result, because it uses
            // startActivity and requestCode is not passed. The support-fragment branch does not
            // pass lastOptions.
            if (fragmentSupport_!= null) {
                fragmentSupport_ .startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_ .startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Wraps the builder's context so the caller can chain post-start calls on it.
            return new PostActivityStarter(context);
        }

        public AllWorkDetailActivity_ .IntentBuilder_ workId(int workId) {
            // Stores workId as an int under WORK_ID_EXTRA and returns this builder for chaining.
            return super.extra(WORK_ID_EXTRA, workId);
        }

    }

}
