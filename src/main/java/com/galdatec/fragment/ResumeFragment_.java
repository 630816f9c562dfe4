/*
 * Subclass of ResumeFragment that inflates fragment_resume, binds its views into the parent's
 * fields, wires click handlers and routes one activity result. During onCreate it makes its own
 * notifier current, so init_ registers the fragment as a view listener and then runs before().
 * Once the view exists, onViewCreated fires that notifier, which calls onViewChanged to look up
 * every view, attach the listeners and finally call init(). The bound fields are therefore usable
 * from init() until onDestroyView clears them. Instances come from builder(), which attaches the
 * argument bundle.
 */
package com.galdatec.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galdatec.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ResumeFragment_
    extends ResumeFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance. onCreate makes it current just long enough for the
     * registration in init_ to land on it, and onViewCreated fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view returned from onCreateView. It is null before that call and after onDestroyView,
     * so internalFindViewById returns null at those times.
     */
    private View contentView_;
    /**
     * Per-instance store behind getBean and putBean, keyed by class; a second put for the same
     * class replaces the first value.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps the shared current notifier and returns the one it replaced. That
        // one is restored after super.onCreate, so components created later register with their
        // own notifiers.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must run before super.onCreate, so the listener registration and before() happen while
        // this fragment's notifier is current.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Guard for lookups outside the view's lifetime: every bound field ends up null rather
        // than throwing.
        if (contentView_ == null) {
            return null;
        }
        // Unchecked cast that trusts the caller's expected type; a mismatch surfaces as a
        // ClassCastException where the result is assigned.
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent class may supply its own view. fragment_resume is inflated only when it
        // returns null, without attaching to the container, because the fragment manager adds the
        // view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_resume, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the root and each bound field drops references to the destroyed view hierarchy.
        // Any handler that runs after this sees nulls.
        contentView_ = null;
        headImage1 = null;
        twoRl = null;
        oneRl = null;
        headImage2 = null;
        nameTv2 = null;
        phoneTv2 = null;
        genderTv2 = null;
        ageTv2 = null;
        addressTv2 = null;
        updateTv2 = null;
        completeTv = null;
        oneCompleteDescTv = null;
        nameTv1 = null;
        resumeNameEdit = null;
        resumeStateImage = null;
        resumeStateTv = null;
        updateTv = null;
        nowStateTv1 = null;
        nowStateTv2 = null;
        stateTv = null;
        stateImage = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate has just set to this
        // fragment's own.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        before();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged on this fragment after the parent's handling, so views are bound
        // only once the hierarchy belongs to the fragment.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Returns null for a class that was never put; the cast is unchecked.
        return ((T) beans_.get(key));
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null if the id is absent from the inflated layout. The casts assume
        // the layout's widget types.
        headImage1 = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.resume_head_image));
        twoRl = ((RelativeLayout) hasViews.internalFindViewById(R.id.two_resume_rl));
        oneRl = ((RelativeLayout) hasViews.internalFindViewById(R.id.one_resume_rl));
        headImage2 = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.two_resume_head_image));
        nameTv2 = ((TextView) hasViews.internalFindViewById(R.id.two_name_tv));
        phoneTv2 = ((TextView) hasViews.internalFindViewById(R.id.two_phone_tv));
        genderTv2 = ((TextView) hasViews.internalFindViewById(R.id.two_gender_tv));
        ageTv2 = ((TextView) hasViews.internalFindViewById(R.id.two_age_tv));
        addressTv2 = ((TextView) hasViews.internalFindViewById(R.id.two_address_tv));
        updateTv2 = ((TextView) hasViews.internalFindViewById(R.id.two_update_tv));
        completeTv = ((TextView) hasViews.internalFindViewById(R.id.one_complete_tv));
        oneCompleteDescTv = ((TextView) hasViews.internalFindViewById(R.id.one_complete_desc_tv));
        nameTv1 = ((TextView) hasViews.internalFindViewById(R.id.one_name_tv));
        resumeNameEdit = ((TextView) hasViews.internalFindViewById(R.id.resume_name_edit));
        resumeStateImage = ((ImageView) hasViews.internalFindViewById(R.id.resume_state_image));
        resumeStateTv = ((TextView) hasViews.internalFindViewById(R.id.resume_state_tv));
        updateTv = ((TextView) hasViews.internalFindViewById(R.id.update_time_tv));
        nowStateTv1 = ((TextView) hasViews.internalFindViewById(R.id.one_now_state_tv));
        nowStateTv2 = ((TextView) hasViews.internalFindViewById(R.id.two_now_state_tv));
        // Views looked up only to receive click listeners stay in locals instead of fields.
        View view_one_resume_name_ll = hasViews.internalFindViewById(R.id.one_resume_name_ll);
        View view_two_resume_ll = hasViews.internalFindViewById(R.id.two_resume_ll);
        View view_two_higt_ll = hasViews.internalFindViewById(R.id.two_higt_ll);
        View view_create_higt_ll = hasViews.internalFindViewById(R.id.create_higt_ll);
        View view_two_refresh_image = hasViews.internalFindViewById(R.id.two_refresh_image);
        View view_resume_refresh_ll = hasViews.internalFindViewById(R.id.resume_refresh_ll);
        View view_one_now_state_ll = hasViews.internalFindViewById(R.id.one_now_state_ll);
        View view_two_now_state_ll = hasViews.internalFindViewById(R.id.two_now_state_ll);
        View view_one_shield_company_ll = hasViews.internalFindViewById(R.id.one_shield_company_ll);
        View view_shield_company_ll = hasViews.internalFindViewById(R.id.shield_company_ll);
        View view_resume_edit_ll = hasViews.internalFindViewById(R.id.resume_edit_ll);
        View view_create_part_ll = hasViews.internalFindViewById(R.id.create_part_ll);
        View view_resume_look_ll = hasViews.internalFindViewById(R.id.resume_look_ll);
        View view_resume_state_ll = hasViews.internalFindViewById(R.id.resume_state_ll);
        // A listener is attached only when its view exists, so a layout lacking some of these ids
        // still binds without error.
        if (view_one_resume_name_ll!= null) {
            view_one_resume_name_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ResumeFragment_.this.editResumeName();
                }

            }
            );
        }
        if (view_two_resume_ll!= null) {
            view_two_resume_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ResumeFragment_.this.toReusme();
                }

            }
            );
        }
        // This view and the next both call toTalent. The refresh, now-state and shield-company
        // views below are paired the same way, each pair sharing one handler.
        if (view_two_higt_ll!= null) {
            view_two_higt_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ResumeFragment_.this.toTalent();
                }

            }
            );
        }
        if (view_create_higt_ll!= null) {
            view_create_higt_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ResumeFragment_.this.toTalent();
                }

            }
            );
        }
        if (view_two_refresh_image!= null) {
            view_two_refresh_image.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ResumeFragment_.this.toRefreshResume();
                }

            }
            );
        }
        if (view_resume_refresh_ll!= null) {
            view_resume_refresh_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ResumeFragment_.this.toRefreshResume();
                }

            }
            );
        }
        if (view_one_now_state_ll!= null) {
            view_one_now_state_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ResumeFragment_.this.toChangeNowSate();
                }

            }
            );
        }
        if (view_two_now_state_ll!= null) {
            view_two_now_state_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ResumeFragment_.this.toChangeNowSate();
                }

            }
            );
        }
        if (view_one_shield_company_ll!= null) {
            view_one_shield_company_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ResumeFragment_.this.toSecretSet();
                }

            }
            );
        }
        if (view_shield_company_ll!= null) {
            view_shield_company_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ResumeFragment_.this.toSecretSet();
                }

            }
            );
        }
        if (view_resume_edit_ll!= null) {
            view_resume_edit_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ResumeFragment_.this.toEditResume();
                }

            }
            );
        }
        if (view_create_part_ll!= null) {
            view_create_part_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ResumeFragment_.this.toCreatePartResume();
                }

            }
            );
        }
        if (view_resume_look_ll!= null) {
            view_resume_look_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ResumeFragment_.this.toLookReusme();
                }

            }
            );
        }
        if (view_resume_state_ll!= null) {
            view_resume_state_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ResumeFragment_.this.setResumeState();
                }

            }
            );
        }
        // stateTv and stateImage alias the resume-state widgets. They are set after the lookups so
        // they refer to the same objects, and before init() so it can use them.
        stateTv = resumeStateTv;
        stateImage = resumeStateImage;
        // Runs last, once every field and listener is in place.
        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 99 is handled here, passing its result code and intent to
        // updateResume. Any other code gets just the parent's handling.
        switch (requestCode) {
            case  99 :
                updateResume(resultCode, data);
                break;
        }
    }

    /**
     * Builder whose build() creates this subclass, returns it typed as ResumeFragment and hands it
     * the arguments the builder collected.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<ResumeFragment_.FragmentBuilder_, ResumeFragment>
    {


        @Override
        public ResumeFragment build() {
            ResumeFragment_ fragment_ = new ResumeFragment_();
            // Arguments must be set before the fragment is attached; here that happens right after
            // construction.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
