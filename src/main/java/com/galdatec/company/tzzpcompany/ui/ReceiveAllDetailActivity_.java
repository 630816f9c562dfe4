/*
 * Opens the resume detail screen by subclassing ReceiveAllDetailActivity and supplying its wiring:
 * intent extras, view fields, click handlers and result routing. In onCreate, init_ registers this
 * instance for view-change callbacks, copies the extras into fields and runs before(), all ahead
 * of super.onCreate. setContentView then inflates the layout and fires onViewChanged, which binds
 * every view field, attaches the click listeners and finally calls init(). So before() can rely
 * only on the extras, and init() can rely on both the extras and the views. The nested
 * IntentBuilder_ writes the same extra keys that injectExtras_ reads, so callers can start this
 * screen from a Context or either kind of Fragment.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public final class ReceiveAllDetailActivity_
        extends ReceiveAllDetailActivity
        implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Extra keys shared by IntentBuilder_ (writer) and injectExtras_ (reader); a key only reaches
     * its field if both sides use the identical string, so renaming one of these constants
     * silently stops that value from arriving.
     */
    public final static String STATE_EXTRA = "state";

    public final static String FLAG_EXTRA = "flag";

    public final static String INTERVIEW_ID_EXTRA = "interviewId";

    public final static String WORK_ID_EXTRA = "workId";

    public final static String RESUME_ID_EXTRA = "resumeId";

    /**
     * Notifier owned by this instance; notifyViewChanged on it calls onViewChanged for each
     * listener registered while it was the current notifier, which here is this activity itself.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Backing store for BeanHolder, keyed by class, so only one bean per class is kept and a
     * second putBean for the same class replaces the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier the current one so the registration inside init_ attaches
        // to it; the previous notifier is restored after super.onCreate so other code sharing the
        // static slot is left as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the extra fields and whatever before() sets up already
        // exist when the base onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the notifier swap is undone; the overridden setContentView still notifies
        // onViewChangedNotifier_ directly, which triggers view binding and init().
        setContentView(R.layout.activity_receive_all_detail);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view of a different type is not detected here but fails with
        // ClassCastException at the caller's cast, as in onViewChanged.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        // Registers on whichever notifier is current, which onCreate has just set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        // Called after injectExtras_, so before() sees resumeId, state, workId, interviewId and
        // flag as passed in; views are not bound yet at this point.
        before();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies after inflating, so replacing the content again
        // re-runs onViewChanged: fields are rebound, listeners attached anew and init() called a
        // second time.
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
     * Entry points for starting this screen; pick the overload matching the caller so
     * startForResult can route the result back to that fragment or activity.
     */
    public static ReceiveAllDetailActivity_.IntentBuilder_ intent(Context context) {
        return new ReceiveAllDetailActivity_.IntentBuilder_(context);
    }

    public static ReceiveAllDetailActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new ReceiveAllDetailActivity_.IntentBuilder_(fragment);
    }

    public static ReceiveAllDetailActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new ReceiveAllDetailActivity_.IntentBuilder_(fragment);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        // Returns null when no bean has been stored for the class.
        return ((T) beans_.get(clazz));
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Binds every view field from the inflated layout; findViewById yields null for an id
        // absent from the layout, so such fields stay null and the listener setup below skips
        // them.
        followImage = ((ImageView) hasViews.internalFindViewById(R.id.follow_image));
        titleFollowImage = ((ImageView) hasViews.internalFindViewById(R.id.titlebar_follow_image));
        experRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.work_exper_recycler));
        eduRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.work_edu_recycler));
        languageRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.work_language_recycler));
        projectRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.work_project_recycler));
        projectImage = ((ImageView) hasViews.internalFindViewById(R.id.project_exper_dim_image));
        experImage = ((ImageView) hasViews.internalFindViewById(R.id.work_exper_dim_image));
        eduImage = ((ImageView) hasViews.internalFindViewById(R.id.edu_train_dim_image));
        secretLl = ((LinearLayout) hasViews.internalFindViewById(R.id.secret_ll));
        secretBottomLl = ((LinearLayout) hasViews.internalFindViewById(R.id.secret_bottom_ll));
        bottomLl = ((LinearLayout) hasViews.internalFindViewById(R.id.bottom_ll));
        contactTv = ((TextView) hasViews.internalFindViewById(R.id.resume_contact_tv));
        scrollView = ((NestedScrollView) hasViews.internalFindViewById(R.id.scrollView));
        titleLl = ((LinearLayout) hasViews.internalFindViewById(R.id.titlebar_layout_bgll));
        titlebarRl = ((RelativeLayout) hasViews.internalFindViewById(R.id.titlebar_rl));
        updateTimeTv = ((TextView) hasViews.internalFindViewById(R.id.update_time_tv));
        headImage = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.resume_head_image));
        nameTv = ((TextView) hasViews.internalFindViewById(R.id.part_look_name_tv));
        stateTv = ((TextView) hasViews.internalFindViewById(R.id.resume_state_tv));
        genderTv = ((TextView) hasViews.internalFindViewById(R.id.resume_gender_tv));
        ageTv = ((TextView) hasViews.internalFindViewById(R.id.resume_age_tv));
        nowAddressTv = ((TextView) hasViews.internalFindViewById(R.id.resume_address_tv));
        eduTv = ((TextView) hasViews.internalFindViewById(R.id.resume_edu_tv));
        experTv = ((TextView) hasViews.internalFindViewById(R.id.resume_exper_tv));
        remarkDescTv = ((TextView) hasViews.internalFindViewById(R.id.remark_desc_tv));
        remarkTimeTv = ((TextView) hasViews.internalFindViewById(R.id.remark_time_tv));
        resumeTypeTv = ((TextView) hasViews.internalFindViewById(R.id.resume_type_tv));
        intentWorkTv = ((TextView) hasViews.internalFindViewById(R.id.resume_intent_work_tv));
        intentAddressTv = ((TextView) hasViews.internalFindViewById(R.id.resume_intent_address_tv));
        intentPriceTv = ((TextView) hasViews.internalFindViewById(R.id.resume_intent_price_tv));
        priceTypeTv = ((TextView) hasViews.internalFindViewById(R.id.price_type_tv));
        intentBenifitTv = ((TextView) hasViews.internalFindViewById(R.id.resume_benifit_tv));
        comeWorkTimeTv = ((TextView) hasViews.internalFindViewById(R.id.resume_cometime_tv));
        telTv = ((TextView) hasViews.internalFindViewById(R.id.resume_tel_tv));
        emailTv = ((TextView) hasViews.internalFindViewById(R.id.resume_email_tv));
        evaTv = ((TextView) hasViews.internalFindViewById(R.id.work_evaluate_tv));
        birthAddressTv = ((TextView) hasViews.internalFindViewById(R.id.resume_birth_address_tv));
        marryTv = ((TextView) hasViews.internalFindViewById(R.id.resume_marry_tv));
        faceTv = ((TextView) hasViews.internalFindViewById(R.id.resume_face_tv));
        highTv = ((TextView) hasViews.internalFindViewById(R.id.resume_high_tv));
        weightTv = ((TextView) hasViews.internalFindViewById(R.id.resume_weight_tv));
        otherTv = ((TextView) hasViews.internalFindViewById(R.id.work_add_tv));
        lookExperLl = ((LinearLayout) hasViews.internalFindViewById(R.id.look_exper_ll));
        lookEdurLl = ((LinearLayout) hasViews.internalFindViewById(R.id.look_edu_ll));
        lookEvaLl = ((LinearLayout) hasViews.internalFindViewById(R.id.look_evaluate_ll));
        lookLanguageLl = ((LinearLayout) hasViews.internalFindViewById(R.id.look_language_ll));
        lookProjectLl = ((LinearLayout) hasViews.internalFindViewById(R.id.look_project_ll));
        lookAddLl = ((LinearLayout) hasViews.internalFindViewById(R.id.look_add_ll));
        companyStateTv = ((TextView) hasViews.internalFindViewById(R.id.company_state_tv));
        refuseTv = ((TextView) hasViews.internalFindViewById(R.id.refuse_btn));
        inviteTv = ((TextView) hasViews.internalFindViewById(R.id.invite_tv));
        // These views are looked up only to receive click listeners and are not kept in fields.
        View view_titlebar_back_image1 = hasViews.internalFindViewById(R.id.titlebar_back_image1);
        View view_remark_edit_image = hasViews.internalFindViewById(R.id.remark_edit_image);
        View view_call_ll = hasViews.internalFindViewById(R.id.call_ll);
        View view_chat_tv = hasViews.internalFindViewById(R.id.chat_tv);
        View view_chat_btn = hasViews.internalFindViewById(R.id.chat_btn);
        View view_share_image = hasViews.internalFindViewById(R.id.share_image);
        View view_titlebar_share_image = hasViews.internalFindViewById(R.id.titlebar_share_image);
        View view_report_image = hasViews.internalFindViewById(R.id.report_image);
        View view_titlebar_report_image = hasViews.internalFindViewById(R.id.titlebar_report_image);
        View view_apply_open_image = hasViews.internalFindViewById(R.id.apply_open_image);
        // Each listener is attached only when its view exists, so a layout lacking one of these
        // ids produces no NullPointerException, just a missing action.
        if (view_titlebar_back_image1 != null) {
            view_titlebar_back_image1.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReceiveAllDetailActivity_.this.toBack();
                }

            }
            );
        }
        if (refuseTv!= null) {
            refuseTv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReceiveAllDetailActivity_.this.refuseNotice();
                }

            }
            );
        }
        if (inviteTv!= null) {
            inviteTv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReceiveAllDetailActivity_.this.toInvite();
                }

            }
            );
        }
        // The body follow icon and the title-bar follow icon share followResume; the same pairing
        // applies below to share, report, chat, and contact/call, so both copies of each control
        // behave the same.
        if (followImage!= null) {
            followImage.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReceiveAllDetailActivity_.this.followResume();
                }

            }
            );
        }
        if (titleFollowImage!= null) {
            titleFollowImage.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReceiveAllDetailActivity_.this.followResume();
                }

            }
            );
        }
        if (view_remark_edit_image!= null) {
            view_remark_edit_image.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReceiveAllDetailActivity_.this.remarkEdit();
                }

            }
            );
        }
        if (contactTv!= null) {
            contactTv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReceiveAllDetailActivity_.this.toContact();
                }

            }
            );
        }
        if (view_call_ll!= null) {
            view_call_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReceiveAllDetailActivity_.this.toContact();
                }

            }
            );
        }
        if (view_chat_tv!= null) {
            view_chat_tv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReceiveAllDetailActivity_.this.toChat();
                }

            }
            );
        }
        if (view_chat_btn!= null) {
            view_chat_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReceiveAllDetailActivity_.this.toChat();
                }

            }
            );
        }
        if (view_share_image!= null) {
            view_share_image.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReceiveAllDetailActivity_.this.shareResume();
                }

            }
            );
        }
        if (view_titlebar_share_image!= null) {
            view_titlebar_share_image.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReceiveAllDetailActivity_.this.shareResume();
                }

            }
            );
        }
        if (view_report_image!= null) {
            view_report_image.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReceiveAllDetailActivity_.this.reportResume();
                }

            }
            );
        }
        if (view_titlebar_report_image!= null) {
            view_titlebar_report_image.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReceiveAllDetailActivity_.this.reportResume();
                }

            }
            );
        }
        if (view_apply_open_image!= null) {
            view_apply_open_image.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReceiveAllDetailActivity_.this.applyOpenResume();
                }

            }
            );
        }
        // Called last, after all fields are bound and listeners attached, so init() may safely use
        // any view this layout provides.
        init();
    }

    private void injectExtras_() {
        // getExtras returns null for an intent without extras, in which case no field is touched.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            // Each field is overwritten only when its key is present; a missing key leaves the
            // field with whatever value it already had, e.g. the value from an earlier intent when
            // setIntent re-injects.
            if (extras_.containsKey(RESUME_ID_EXTRA)) {
                resumeId = ((int) extras_.getInt(RESUME_ID_EXTRA));
            }
            if (extras_.containsKey(STATE_EXTRA)) {
                state = ((int) extras_.getInt(STATE_EXTRA));
            }
            if (extras_.containsKey(WORK_ID_EXTRA)) {
                workId = ((int) extras_.getInt(WORK_ID_EXTRA));
            }
            if (extras_.containsKey(INTERVIEW_ID_EXTRA)) {
                interviewId = ((int) extras_.getInt(INTERVIEW_ID_EXTRA));
            }
            if (extras_.containsKey(FLAG_EXTRA)) {
                flag = ((int) extras_.getInt(FLAG_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads extras so the fields match the new intent; nothing here rebinds views or calls
        // init(), so the screen is not redrawn by this alone.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 99 goes to getRefresh and 44 to getInvite, each receiving the result code
        // and data; any other code is handled only by the superclass call above.
        switch (requestCode) {
            case  99 :
                getRefresh(resultCode, data);
                break;
            case  44 :
                getInvite(resultCode, data);
                break;
        }
    }

    /**
     * Fluent builder for the launch intent; each setter stores an int extra under the matching key
     * and returns the builder for chaining, e.g.
     * intent(ctx).resumeId(5).state(1).startForResult(99).
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<ReceiveAllDetailActivity_.IntentBuilder_>
    {

        /**
         * At most one of the two fragment fields is set, depending on the constructor used;
         * startForResult checks them to decide who receives the result.
         */
        private Fragment fragment_;

        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ReceiveAllDetailActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The intent is built with the fragment's host activity as context, while the fragment
            // itself is kept for starting with a result.
            super(fragment.getActivity(), ReceiveAllDetailActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ReceiveAllDetailActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch preference order: support fragment, then platform fragment, then an Activity
            // context; the support-fragment path passes no options bundle, and a non-Activity
            // context starts with plain startActivity, so no result comes back in that case.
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
            // Returned so the caller can chain post-launch steps on the same context.
            return new PostActivityStarter(context);
        }

        /**
         * Sets the resume id read by injectExtras_ into resumeId; the other setters below follow
         * the same pattern for their own keys.
         */
        public ReceiveAllDetailActivity_.IntentBuilder_ resumeId(int resumeId) {
            return super.extra(RESUME_ID_EXTRA, resumeId);
        }

        public ReceiveAllDetailActivity_.IntentBuilder_ state(int state) {
            return super.extra(STATE_EXTRA, state);
        }

        public ReceiveAllDetailActivity_.IntentBuilder_ workId(int workId) {
            return super.extra(WORK_ID_EXTRA, workId);
        }

        public ReceiveAllDetailActivity_.IntentBuilder_ interviewId(int interviewId) {
            return super.extra(INTERVIEW_ID_EXTRA, interviewId);
        }

        public ReceiveAllDetailActivity_.IntentBuilder_ flag(int flag) {
            return super.extra(FLAG_EXTRA, flag);
        }

    }

}
