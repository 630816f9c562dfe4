/*
 * Wires the receive-part detail screen into AndroidAnnotations: it reads int extras from the
 * launching intent, binds layout views into the parent's fields, attaches click handlers that call
 * the parent's action methods, and routes activity results by request code. onCreate runs init_
 * (listener registration, extra injection, then before()) ahead of super.onCreate. setContentView
 * then fires the notifier, so onViewChanged looks up views, sets listeners and finally calls
 * init(). The nested IntentBuilder_ writes the same extra keys into an Intent and starts this
 * class from a Context, a framework Fragment or a support Fragment.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ReceivePartDetailActivity_ extends ReceivePartDetailActivity implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * These key strings are read by injectExtras_, while the IntentBuilder_ setters write the same
     * values as literals, so a changed value here must be changed there too or the extra silently
     * stops arriving.
     */
    public static final String RESUME_ID_EXTRA = "resumeId";
    public static final String STATE_EXTRA = "state";
    public static final String WORK_ID_EXTRA = "workId";
    public static final String INTERVIEW_ID_EXTRA = "interviewId";
    public static final String FLAG_EXTRA = "flag";
    /**
     * Owned by this instance; listeners reach it through the static registration in init_, and it
     * is fired by every setContentView overload.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backing store for getBean/putBean: one bean per class key, a later putBean for the same
     * class replaces the earlier one, and getBean returns null for a class never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the static current notifier makes registerOnViewChangedListener in init_ attach
        // to this instance's notifier rather than whichever one was current; restoring it
        // afterwards leaves the previous owner's registration path as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the extras are already in the fields when before() and the
        // parent's onCreate execute.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the notifier is restored, yet still reaches onViewChanged because it
        // notifies this instance's own notifier; the order is therefore extras, before(),
        // super.onCreate, view binding, init().
        setContentView(R.layout.activity_receive_part_detail);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        before();
    }

    /**
     * Each overload notifies after the content is in place, so setting content again rebinds every
     * field, re-attaches the listeners and calls init() once more.
     */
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
     * The cast is unchecked; a layout view of a different type only fails with ClassCastException
     * at the assigning cast in onViewChanged.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    /**
     * Entry points for building a launch intent; each returns a fresh builder tied to the given
     * starter.
     */
    public static ReceivePartDetailActivity_.IntentBuilder_ intent(Context context) {
        return new ReceivePartDetailActivity_.IntentBuilder_(context);
    }

    public static ReceivePartDetailActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new ReceivePartDetailActivity_.IntentBuilder_(fragment);
    }

    public static ReceivePartDetailActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ReceivePartDetailActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public<T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    /**
     * A lookup returns null when the current layout has no view with that id; the field is then
     * left null and no listener is set on it.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        timeRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.part_time_recyclerview));
        headImage = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.resume_head_image));
        followImage = ((ImageView) hasViews.internalFindViewById(R.id.titlebar_more_image));
        nameTv = ((TextView) hasViews.internalFindViewById(R.id.resume_name_tv));
        authCardView = ((CardView) hasViews.internalFindViewById(R.id.resume_auth_cardview));
        genderTv = ((TextView) hasViews.internalFindViewById(R.id.resume_gender_tv));
        ageTv = ((TextView) hasViews.internalFindViewById(R.id.resume_age_tv));
        addressTv = ((TextView) hasViews.internalFindViewById(R.id.address_tv));
        updateTv = ((TextView) hasViews.internalFindViewById(R.id.resume_update_tv));
        telTv = ((TextView) hasViews.internalFindViewById(R.id.tel_tv));
        emailTv = ((TextView) hasViews.internalFindViewById(R.id.email_tv));
        workTypeTv = ((TextView) hasViews.internalFindViewById(R.id.work_type_tv));
        workAddressTv = ((TextView) hasViews.internalFindViewById(R.id.work_address_tv));
        telAuthCardview = ((CardView) hasViews.internalFindViewById(R.id.tel_auth_cardview));
        baseNameTv = ((TextView) hasViews.internalFindViewById(R.id.base_name_tv));
        baseGenderTv = ((TextView) hasViews.internalFindViewById(R.id.base_gender_tv));
        baseBirthTv = ((TextView) hasViews.internalFindViewById(R.id.base_birth_tv));
        baseAddressTv = ((TextView) hasViews.internalFindViewById(R.id.base_address_tv));
        companyStateTv = ((TextView) hasViews.internalFindViewById(R.id.company_state_tv));
        secretBottomLl = ((LinearLayout) hasViews.internalFindViewById(R.id.secret_bottom_ll));
        bottomLl = ((LinearLayout) hasViews.internalFindViewById(R.id.bottom_ll));
        refuseTv = ((TextView) hasViews.internalFindViewById(R.id.refuse_btn));
        inviteTv = ((TextView) hasViews.internalFindViewById(R.id.invite_tv));
        // These five views serve only as click targets, so they are kept in locals rather than
        // fields.
        View view_titlebar_share_image = hasViews.internalFindViewById(R.id.titlebar_share_image);
        View view_chat_tv = hasViews.internalFindViewById(R.id.chat_tv);
        View view_chat_btn = hasViews.internalFindViewById(R.id.chat_btn);
        View view_call_ll = hasViews.internalFindViewById(R.id.call_ll);
        View view_titlebar_report_image = hasViews.internalFindViewById(R.id.titlebar_report_image);
        if (view_titlebar_share_image != null) {
            view_titlebar_share_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReceivePartDetailActivity_.this.showCompany();
                }
            });
        }
        // followImage doubles as a bound field and a click target, so it is checked here after
        // being assigned above.
        if (followImage != null) {
            followImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReceivePartDetailActivity_.this.followResume();
                }
            });
        }
        // Both the chat text and the chat button lead to the same toChat action.
        if (view_chat_tv != null) {
            view_chat_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReceivePartDetailActivity_.this.toChat();
                }
            });
        }
        if (view_chat_btn != null) {
            view_chat_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReceivePartDetailActivity_.this.toChat();
                }
            });
        }
        if (view_call_ll != null) {
            view_call_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReceivePartDetailActivity_.this.callUser();
                }
            });
        }
        if (refuseTv != null) {
            refuseTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReceivePartDetailActivity_.this.refuseNotice();
                }
            });
        }
        if (inviteTv != null) {
            inviteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReceivePartDetailActivity_.this.inviteWorker();
                }
            });
        }
        if (view_titlebar_report_image != null) {
            view_titlebar_report_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReceivePartDetailActivity_.this.reportResume();
                }
            });
        }
        // Called last so init() can rely on every field bound above and every listener already in
        // place.
        init();
    }

    private void injectExtras_() {
        // The extras bundle is null when the intent carries no extras, in which case no field is
        // touched.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            // A missing key leaves its field unchanged instead of resetting it; e.g. an intent
            // with only resumeId=12 sets resumeId and keeps state, workId, interviewId and flag at
            // their prior values.
            if (extras_.containsKey(RESUME_ID_EXTRA)) {
                resumeId = extras_.getInt(RESUME_ID_EXTRA);
            }
            if (extras_.containsKey(STATE_EXTRA)) {
                state = extras_.getInt(STATE_EXTRA);
            }
            if (extras_.containsKey(WORK_ID_EXTRA)) {
                workId = extras_.getInt(WORK_ID_EXTRA);
            }
            if (extras_.containsKey(INTERVIEW_ID_EXTRA)) {
                interviewId = extras_.getInt(INTERVIEW_ID_EXTRA);
            }
            if (extras_.containsKey(FLAG_EXTRA)) {
                flag = extras_.getInt(FLAG_EXTRA);
            }
        }
    }

    /**
     * Re-reading the extras keeps the fields in step with a replaced intent; keys absent from the
     * new intent keep their old values, and views are not rebound nor init() re-run.
     */
    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        injectExtras_();
    }

    /**
     * Request code 44 goes to getInvite and 99 to getRefresh, each with the result code and data
     * unchanged; any other code is handled only by the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 44:
                getInvite(resultCode, data);
                break;
            case 99:
                getRefresh(resultCode, data);
                break;
        }
    }

    /**
     * Fluent builder whose setters return the builder itself, e.g.
     * intent(ctx).resumeId(12).flag(1).startForResult(44) puts resumeId=12 and flag=1 in the
     * intent and launches this activity.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<ReceivePartDetailActivity_.IntentBuilder_>
    {

        /**
         * At most one of these two is set, by whichever constructor was used; both stay null for
         * the Context constructor.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ReceivePartDetailActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the launch context, while the fragment itself
            // is kept so the result can be delivered to it.
            super(fragment.getActivity(), ReceivePartDetailActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ReceivePartDetailActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Order of preference: support fragment (no options bundle passed), then framework
         * fragment, then an Activity context via ActivityCompat; a non-Activity context falls back
         * to plain startActivity, where requestCode is dropped and no result returns.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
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
            // A new starter wrapping the same context is returned whichever branch launched the
            // activity.
            return new PostActivityStarter(context);
        }

        /**
         * Each setter stores an int extra under the key that injectExtras_ reads back with getInt.
         */
        public ReceivePartDetailActivity_.IntentBuilder_ resumeId(int resumeId) {
            return super.extra("resumeId", resumeId);
        }

        public ReceivePartDetailActivity_.IntentBuilder_ state(int state) {
            return super.extra("state", state);
        }

        public ReceivePartDetailActivity_.IntentBuilder_ workId(int workId) {
            return super.extra("workId", workId);
        }

        public ReceivePartDetailActivity_.IntentBuilder_ interviewId(int interviewId) {
            return super.extra("interviewId", interviewId);
        }

        public ReceivePartDetailActivity_.IntentBuilder_ flag(int flag) {
            return super.extra("flag", flag);
        }

    }

}
