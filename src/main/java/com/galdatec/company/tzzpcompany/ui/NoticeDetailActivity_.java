/*
 * Wires NoticeDetailActivity at runtime. onCreate makes this activity's view-change notifier
 * current, reads the noticeId extra and calls before() before the parent's onCreate runs. It then
 * restores the previous notifier and inflates the layout. Each setContentView overload fires the
 * notifier, and onViewChanged then binds the view fields by id, attaches the click handlers and
 * calls init() last. IntentBuilder_ builds the launching intent from a Context, a framework
 * Fragment or a support Fragment, and startForResult starts the activity through whichever of
 * these was given.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/**
 * Reads the noticeId extra, binds the notice views and wires the call, chat, re-invite and resume clicks.
 */
public final class NoticeDetailActivity_ extends NoticeDetailActivity implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * This key matches the "noticeId" extra that NoticeActivity puts on the intent.
     */
    public static final String NOTICE_ID_EXTRA = "noticeId";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was active, so it can be put back after the
        // parent's onCreate. Making this activity's notifier current first means the listener
        // registered in init_ is attached to it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras and before() run before the parent's onCreate, so noticeId is already set by the
        // time the parent's setup code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This goes through the override below, which fires onViewChanged after the layout is
        // inflated.
        setContentView(R.layout.activity_company_notice_detail);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a wrong target type only fails with a ClassCastException at
        // the caller's assignment.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        before();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the parent has inflated the layout ensures that the lookups in
        // onViewChanged can find the views.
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

    public static NoticeDetailActivity_.IntentBuilder_ intent(Context context) {
        return new NoticeDetailActivity_.IntentBuilder_(context);
    }

    public static NoticeDetailActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new NoticeDetailActivity_.IntentBuilder_(fragment);
    }

    public static NoticeDetailActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new NoticeDetailActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        // Returns null for any class that was never put.
        return ((T) beans_.get(clazz));
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves its field null. A view of a different type makes
        // the cast throw.
        headImage = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.notice_detail_headimage));
        resumeNameTv = ((TextView) hasViews.internalFindViewById(R.id.notice_resume_name_tv));
        resumeTypeImage = ((ImageView) hasViews.internalFindViewById(R.id.resume_type_image));
        workTv = ((TextView) hasViews.internalFindViewById(R.id.notice_work_tv));
        noticeTimeTv = ((TextView) hasViews.internalFindViewById(R.id.notice_time_tv));
        addressTv = ((TextView) hasViews.internalFindViewById(R.id.notice_address_tv));
        stateImage = ((ImageView) hasViews.internalFindViewById(R.id.notice_state_image));
        inviteTv = ((TextView) hasViews.internalFindViewById(R.id.invite_tv));
        // Each click target is checked for null, so a layout without that view simply gets no
        // handler.
        View view_call_layout = hasViews.internalFindViewById(R.id.call_layout);
        if (view_call_layout != null) {
            view_call_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NoticeDetailActivity_.this.callClick();
                }
            });
        }
        View view_online_layout = hasViews.internalFindViewById(R.id.online_layout);
        if (view_online_layout != null) {
            view_online_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NoticeDetailActivity_.this.toChat();
                }
            });
        }
        View view_invite_tv = hasViews.internalFindViewById(R.id.invite_tv);
        if (view_invite_tv != null) {
            view_invite_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NoticeDetailActivity_.this.reinviteWorker();
                }
            });
        }
        // Both the head image and the name text open the resume through lookResume.
        View view_resume_detail_headimage = hasViews.internalFindViewById(R.id.resume_detail_headimage);
        if (view_resume_detail_headimage != null) {
            view_resume_detail_headimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NoticeDetailActivity_.this.lookResume();
                }
            });
        }
        View view_notice_resume_name_tv = hasViews.internalFindViewById(R.id.notice_resume_name_tv);
        if (view_notice_resume_name_tv != null) {
            view_notice_resume_name_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NoticeDetailActivity_.this.lookResume();
                }
            });
        }
        // init() runs only after every field and handler above is bound, so it can use all of
        // them.
        init();
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        // Missing extras, or a missing key, leave noticeId unchanged.
        if (extras_ != null) {
            if (extras_.containsKey(NOTICE_ID_EXTRA)) {
                noticeId = extras_.getInt(NOTICE_ID_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reading the extras makes a replacement intent's noticeId overwrite the field.
        super.setIntent(newIntent);
        this.injectExtras_();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<NoticeDetailActivity_.IntentBuilder_> {

        /**
         * Each constructor sets at most one of these two fields. The Context constructor sets
         * neither.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, NoticeDetailActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // getActivity supplies the context, so the fragment has to be attached when the
            // builder is made.
            super(fragment.getActivity(), NoticeDetailActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), NoticeDetailActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * A support fragment is tried first, then a framework fragment, then an Activity context.
         * Any other context falls back to a plain startActivity, which ignores requestCode, so no
         * result comes back.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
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

        /**
         * This is a typed setter for the same key that the generic extra("noticeId", ...) call
         * uses.
         */
        public NoticeDetailActivity_.IntentBuilder_ noticeId(int noticeId) {
            return super.extra(NOTICE_ID_EXTRA, noticeId);
        }
    }
}
