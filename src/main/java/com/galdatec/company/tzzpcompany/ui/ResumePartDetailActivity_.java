/*
 * Extends ResumePartDetailActivity to read the resumeId and flag extras, bind layout views to
 * fields, attach click handlers and pass activity results to handler methods. In onCreate, init_
 * runs inside a window where this activity's own OnViewChangedNotifier is the current one: it
 * registers this activity as the listener, copies the extras into fields and calls before(), all
 * before the base onCreate. The later setContentView call fires the notifier, which runs
 * onViewChanged; that looks up every view, attaches listeners and then calls init().
 * IntentBuilder_ is the way callers build the launch intent and start this screen.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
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

public final class ResumePartDetailActivity_
    extends ResumePartDetailActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Extra keys read by injectExtras_; IntentBuilder_.resumeId and flag write the same strings as
     * literals, so a renamed key must change in both places.
     */
    public final static String RESUME_ID_EXTRA = "resumeId";
    public final static String FLAG_EXTRA = "flag";
    /**
     * Owned by this activity; setContentView fires it, and onViewChanged is the only listener
     * registered on it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backs getBean and putBean, with at most one bean per class key; a second putBean for the
     * same class replaces the first.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this activity's notifier the current one and returns the previous
        // one, so the listener registration in init_ attaches to onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the extras and whatever before() sets up already exist
        // when the base onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts the previous notifier back so that later registrations go to whichever notifier was
        // current before this activity.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // View fields stay null until this call, because only here does onViewChanged run and bind
        // them.
        setContentView(R.layout.activity_part_resume_detail);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // onViewChanged resolves all of its view ids through this lookup on the activity's content
        // view.
        return findViewById(id);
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
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ResumePartDetailActivity_ .IntentBuilder_ intent(Context context) {
        return new ResumePartDetailActivity_ .IntentBuilder_(context);
    }

    public static ResumePartDetailActivity_ .IntentBuilder_ intent(Fragment supportFragment) {
        return new ResumePartDetailActivity_ .IntentBuilder_(supportFragment);
    }

    public static ResumePartDetailActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new ResumePartDetailActivity_ .IntentBuilder_(fragment);
    }

    @Override
    public<T >
    T getBean(Class<T> beanClass) {
        // The cast is unchecked, and a class with no stored bean gives null.
        return((T) beans_.get(beanClass));
    }

    @Override
    public<T >
    void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field gets whatever view carries that id in the inflated layout, or null if the
        // layout lacks it.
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
        secretLl = ((LinearLayout) hasViews.internalFindViewById(R.id.secret_ll));
        secretBottomLl = ((LinearLayout) hasViews.internalFindViewById(R.id.secret_bottom_ll));
        bottomLl = ((LinearLayout) hasViews.internalFindViewById(R.id.bottom_ll));
        emptyRl = ((RelativeLayout) hasViews.internalFindViewById(R.id.empty_rl));
        scrollView = ((NestedScrollView) hasViews.internalFindViewById(R.id.scroll_view));
        inviteTv = ((TextView) hasViews.internalFindViewById(R.id.invite_tv));
        // These views only receive click listeners, so they stay local and are not kept in fields.
        View view_titlebar_share_image = hasViews.internalFindViewById(R.id.titlebar_share_image);
        View view_call_ll = hasViews.internalFindViewById(R.id.call_ll);
        View view_chat_tv = hasViews.internalFindViewById(R.id.chat_tv);
        View view_invite_ll = hasViews.internalFindViewById(R.id.invite_ll);
        View view_titlebar_report_image = hasViews.internalFindViewById(R.id.titlebar_report_image);
        // Each listener is attached only when its view exists, so a layout without one of these
        // ids still binds without error.
        if (view_titlebar_share_image!= null) {
            view_titlebar_share_image.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ResumePartDetailActivity_.this.showCompany();
                }

            }
            );
        }
        if (followImage!= null) {
            followImage.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ResumePartDetailActivity_.this.followResume();
                }

            }
            );
        }
        if (view_call_ll!= null) {
            view_call_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ResumePartDetailActivity_.this.callUser();
                }

            }
            );
        }
        if (view_chat_tv!= null) {
            view_chat_tv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ResumePartDetailActivity_.this.toChat();
                }

            }
            );
        }
        if (view_invite_ll!= null) {
            view_invite_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ResumePartDetailActivity_.this.inviteWorker();
                }

            }
            );
        }
        if (view_titlebar_report_image!= null) {
            view_titlebar_report_image.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ResumePartDetailActivity_.this.reportResume();
                }

            }
            );
        }
        // init() runs last, after every field is bound and every listener is attached, so it can
        // use any of them.
        init();
    }

    private void injectExtras_() {
        // With no extras, or with a key missing, resumeId and flag keep the values they already
        // had.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(RESUME_ID_EXTRA)) {
                resumeId = extras_.getInt(RESUME_ID_EXTRA);
            }
            if (extras_.containsKey(FLAG_EXTRA)) {
                flag = extras_.getInt(FLAG_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Reading the extras again makes resumeId and flag follow the new intent, but
        // onViewChanged and init() are not run again here.
        injectExtras_();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 44 goes to getInvite and 99 goes to getRefresh; any other code is handled
        // only by the base implementation.
        switch (requestCode) {
            case  44 :
                getInvite(resultCode, data);
                break;
            case  99 :
                getRefresh(resultCode, data);
                break;
        }
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ResumePartDetailActivity_.IntentBuilder_>
    {

        /**
         * Each constructor sets at most one of these two fields, and startForResult uses them to
         * pick who starts the activity.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ResumePartDetailActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The builder's context is the fragment's host activity; the fragment is kept so that
            // the result is delivered to the fragment.
            super(fragment.getActivity(), ResumePartDetailActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ResumePartDetailActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The order is support fragment, then platform fragment, then activity context. The
            // support fragment path does not pass lastOptions.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot receive a result, so the
                        // activity is started plainly and requestCode is ignored.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public ResumePartDetailActivity_ .IntentBuilder_ resumeId(int resumeId) {
            // The key "resumeId" matches RESUME_ID_EXTRA, which injectExtras_ reads on the
            // receiving side.
            return super.extra("resumeId", resumeId);
        }

        public ResumePartDetailActivity_ .IntentBuilder_ flag(int flag) {
            // The key "flag" matches FLAG_EXTRA; injectExtras_ reads it with getInt, so it must
            // stay an int.
            return super.extra("flag", flag);
        }

    }

}
