package com.galdatec.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * Start this class, not NoticeDetailActivity. It injects the extra, binds the views and wires the
 * click handlers.
 */
public final class NoticeDetailActivity_
    extends NoticeDetailActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    public final static String NOTICE_ID_EXTRA = "noticeId";

    /**
     * Per-instance holder. getBean returns null for a class that was never put.
     */
    private Map<Class<?> , Object> beans_ = (new HashMap<Class<?> , Object>());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this activity's notifier so that listeners registered during initActivity
        // attach to it. The previous notifier is restored afterwards so other screens are
        // unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so noticeId is already injected when before() and the base
        // onCreate run.
        initActivity(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the notifier is restored. It triggers onViewChanged, which binds the fields
        // and then calls init().
        setContentView(R.layout.activity_notice_detail);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload re-notifies, so the fields are rebound to whatever layout
        // is current.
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

    public static NoticeDetailActivity_ .IntentBuilder_ intent(Context context) {
        return new NoticeDetailActivity_ .IntentBuilder_(context);
    }

    public static NoticeDetailActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new NoticeDetailActivity_ .IntentBuilder_(fragment);
    }

    public static NoticeDetailActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new NoticeDetailActivity_ .IntentBuilder_(supportFragment);
    }

    /**
     * The cast is unchecked. A wrong view type only fails with a ClassCastException where the
     * caller assigns the result.
     */
    @SuppressWarnings("unchecked")
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void initActivity(Bundle savedInstanceState) {
        // Registers with the notifier installed in onCreate, not with a global one.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        // Runs after the extras, so before() can read noticeId.
        before();
    }

    @SuppressWarnings("unchecked")
    public<T> T getBean(Class<T> clazz) {
        return ((T) beans_ .get(clazz));
    }

    public<T> void putBean(Class<T> clazz, T bean) {
        beans_ .put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        workNameTv = ((TextView) hasViews.internalFindViewById(R.id.notice_work_name_tv));
        priceTv = ((TextView) hasViews.internalFindViewById(R.id.notice_work_price_tv));
        companyTv = ((TextView) hasViews.internalFindViewById(R.id.notice_company_tv));
        telTv = ((TextView) hasViews.internalFindViewById(R.id.notice_tel_tv));
        addressTv = ((TextView) hasViews.internalFindViewById(R.id.notice_address_tv));
        stateImage = ((ImageView) hasViews.internalFindViewById(R.id.notice_state_image));
        reduceLl = ((LinearLayout) hasViews.internalFindViewById(R.id.notice_reduce_ll));
        noticeTimeTv = ((TextView) hasViews.internalFindViewById(R.id.notice_time_tv));
        View view_call_image = hasViews.internalFindViewById(R.id.call_image);
        View view_notice_refuse_tv = hasViews.internalFindViewById(R.id.notice_refuse_tv);
        View view_notice_agree_tv = hasViews.internalFindViewById(R.id.notice_agree_tv);
        View view_change_image = hasViews.internalFindViewById(R.id.change_image);
        View view_address_image = hasViews.internalFindViewById(R.id.address_image);
        View view_notice_work_ll = hasViews.internalFindViewById(R.id.notice_work_ll);
        if (view_notice_work_ll!= null) {
            view_notice_work_ll.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    toWorkDetail();
                }

            }
            );
        }
        if (view_call_image!= null) {
            view_call_image.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    callClick();
                }

            }
            );
        }
        if (view_notice_refuse_tv!= null) {
            view_notice_refuse_tv.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    refuseNotice();
                }

            }
            );
        }
        if (view_notice_agree_tv!= null) {
            view_notice_agree_tv.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    agreeNotice();
                }

            }
            );
        }
        if (view_change_image!= null) {
            view_change_image.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    changeTime();
                }

            }
            );
        }
        if (view_address_image!= null) {
            view_address_image.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    toAddress();
                }

            }
            );
        }
        init();
    }

    private void injectExtras_() {
        // With no extras, or no key, the current noticeId is kept, which is 0 on first creation.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(NOTICE_ID_EXTRA)) {
                noticeId = ((int) extras_.getInt(NOTICE_ID_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<NoticeDetailActivity_ .IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, NoticeDetailActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), NoticeDetailActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), NoticeDetailActivity_.class);
            fragmentSupport_ = fragment;
        }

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
                        // A non-Activity context cannot receive a result, so requestCode is
                        // dropped here.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public NoticeDetailActivity_ .IntentBuilder_ noticeId(int noticeId) {
            // Writes the same key that injectExtras_ reads.
            return ((NoticeDetailActivity_ .IntentBuilder_) super.extra(NOTICE_ID_EXTRA, noticeId));
        }

    }

}
