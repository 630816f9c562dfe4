/*
 * Subclass of LookAllResumeActivity that binds the layout's views into the parent's fields, wires
 * two click targets, and offers a per-class bean map and an intent builder. In onCreate it
 * installs its own notifier as the current one, registers itself and calls before(). This all
 * happens ahead of super.onCreate, and afterwards the prior notifier is restored. The
 * setContentView call that follows fires the notifier, which runs onViewChanged, so field binding
 * and the parent's init() happen only once a layout is set. Callers start the screen through
 * intent(...), and the builder decides how to launch from the fragment or context it was given.
 */
package com.galdatec.ui.resume;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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

public final class LookAllResumeActivity_
    extends LookAllResumeActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered during init_. Each setContentView overload fires it, so every
     * content change rebinds the views and reruns init().
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bean store for BeanHolder, with one instance per class key. A later putBean for the same
     * class replaces the earlier one.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this activity's notifier first makes the registration inside init_ land on
        // onViewChangedNotifier_ rather than on whichever notifier was current. The returned
        // notifier is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call comes after the old notifier is restored and still reaches this activity,
        // because the setContentView overrides below call onViewChangedNotifier_ directly.
        setContentView(R.layout.activity_look_all_resume);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Every lookup in onViewChanged goes through here. findViewById returns null for an id
        // that is not in the current layout.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // before() runs ahead of super.onCreate and before any view is bound, so the view fields
        // are still unset at that point.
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

    /**
     * Each overload returns a fresh builder. The fragment variants remember the fragment so that
     * startForResult can launch from it.
     */
    public static LookAllResumeActivity_ .IntentBuilder_ intent(Context context) {
        return new LookAllResumeActivity_ .IntentBuilder_(context);
    }

    public static LookAllResumeActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new LookAllResumeActivity_ .IntentBuilder_(fragment);
    }

    public static LookAllResumeActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new LookAllResumeActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public<T >T getBean(Class<T> beanClass) {
        // Unchecked cast; the result is null when no bean was stored for the class.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are assigned without null checks, so an id absent from the layout leaves that
        // field null. Only the two click targets below are guarded.
        experRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.work_exper_recycler));
        eduRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.work_edu_recycler));
        languageRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.work_language_recycler));
        projectRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.work_project_recycler));
        lookExperLl = ((LinearLayout) hasViews.internalFindViewById(R.id.look_exper_ll));
        lookEdurLl = ((LinearLayout) hasViews.internalFindViewById(R.id.look_edu_ll));
        lookEvaLl = ((LinearLayout) hasViews.internalFindViewById(R.id.look_evaluate_ll));
        lookLanguageLl = ((LinearLayout) hasViews.internalFindViewById(R.id.look_language_ll));
        lookProjectLl = ((LinearLayout) hasViews.internalFindViewById(R.id.look_project_ll));
        lookAddLl = ((LinearLayout) hasViews.internalFindViewById(R.id.look_add_ll));
        headImage = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.part_look_headimage));
        scrollView = ((NestedScrollView) hasViews.internalFindViewById(R.id.scrollView));
        titleLl = ((LinearLayout) hasViews.internalFindViewById(R.id.titlebar_layout_bgll));
        titlebarRl = ((RelativeLayout) hasViews.internalFindViewById(R.id.titlebar_rl));
        workStateTv = ((TextView) hasViews.internalFindViewById(R.id.work_state_tv));
        nameTv = ((TextView) hasViews.internalFindViewById(R.id.resume_name_tv));
        genderTv = ((TextView) hasViews.internalFindViewById(R.id.resume_gender_tv));
        ageTv = ((TextView) hasViews.internalFindViewById(R.id.resume_age_tv));
        nowAddressTv = ((TextView) hasViews.internalFindViewById(R.id.resume_address_tv));
        eduTv = ((TextView) hasViews.internalFindViewById(R.id.resume_edu_tv));
        experTv = ((TextView) hasViews.internalFindViewById(R.id.resume_exper_tv));
        telTv = ((TextView) hasViews.internalFindViewById(R.id.resume_tel_tv));
        emailTv = ((TextView) hasViews.internalFindViewById(R.id.resume_email_tv));
        resumeTypeTv = ((TextView) hasViews.internalFindViewById(R.id.resume_type_tv));
        intentWorkTv = ((TextView) hasViews.internalFindViewById(R.id.resume_intent_work_tv));
        intentAddressTv = ((TextView) hasViews.internalFindViewById(R.id.resume_intent_address_tv));
        intentPriceTv = ((TextView) hasViews.internalFindViewById(R.id.resume_intent_price_tv));
        priceTypeTv = ((TextView) hasViews.internalFindViewById(R.id.price_type_tv));
        intentBenifitTv = ((TextView) hasViews.internalFindViewById(R.id.resume_benifit_tv));
        comeWorkTimeTv = ((TextView) hasViews.internalFindViewById(R.id.resume_cometime_tv));
        evaTv = ((TextView) hasViews.internalFindViewById(R.id.work_evaluate_tv));
        birthAddressTv = ((TextView) hasViews.internalFindViewById(R.id.resume_birth_address_tv));
        marryTv = ((TextView) hasViews.internalFindViewById(R.id.resume_marry_tv));
        faceTv = ((TextView) hasViews.internalFindViewById(R.id.resume_face_tv));
        highTv = ((TextView) hasViews.internalFindViewById(R.id.resume_high_tv));
        weightTv = ((TextView) hasViews.internalFindViewById(R.id.resume_weight_tv));
        otherTv = ((TextView) hasViews.internalFindViewById(R.id.work_add_tv));
        View view_share_image = hasViews.internalFindViewById(R.id.share_image);
        View view_titlebar_back_image1 = hasViews.internalFindViewById(R.id.titlebar_back_image1);
        // The share icon runs shareResume and the back icon runs toBack. A listener is attached
        // only if its view exists.
        if (view_share_image!= null) {
            view_share_image.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LookAllResumeActivity_ .this.shareResume();
                }
            }
            );
        }
        if (view_titlebar_back_image1!= null) {
            view_titlebar_back_image1 .setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LookAllResumeActivity_ .this.toBack();
                }
            }
            );
        }
        // init() runs last, after every field and listener is in place.
        init();
    }

    /**
     * Builder for launching this activity. It extends the library's ActivityIntentBuilder, which
     * holds the intent, context and options used below.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<LookAllResumeActivity_ .IntentBuilder_ >
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, LookAllResumeActivity_ .class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity becomes the launch context, so the fragment must already be
            // attached when the builder is created.
            super(fragment.getActivity(), LookAllResumeActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), LookAllResumeActivity_ .class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The launch source is chosen in this order: support fragment, framework fragment,
            // activity context, then any other context. The support-fragment path passes no
            // options bundle. The last path uses plain startActivity, so requestCode gets no
            // result.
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
            return new PostActivityStarter(context);
        }

    }

}
