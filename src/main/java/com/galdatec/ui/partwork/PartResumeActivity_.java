/*
 * Subclass of PartResumeActivity that binds its views, click handlers, result routing and intent
 * building. onCreate uses a temporarily swapped OnViewChangedNotifier to register this instance as
 * a view-change listener, calls before() and runs the parent onCreate. It then sets the layout,
 * and setContentView fires notifyViewChanged. That calls onViewChanged, which fills each @ViewById
 * field, attaches click listeners and finally calls init(). onActivityResult forwards request
 * codes to the parent's handlers, and IntentBuilder_ starts the screen from an activity, a
 * platform fragment or a support fragment.
 */
package com.galdatec.ui.partwork;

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

public final class PartResumeActivity_
    extends PartResumeActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered in init_; each setContentView variant notifies it, so the
     * fields are bound again whenever the content changes.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bean store for this activity; getBean returns null for a class that was never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes the registration in init_ target this instance's notifier. The previous
        // notifier is restored after super.onCreate so that other code keeps its own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Because the layout is set last, onViewChanged, and with it init(), runs only after the
        // parent onCreate has finished.
        setContentView(R.layout.activity_part_resume);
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

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // The cast to T is unchecked, so a wrong type argument fails with ClassCastException at
        // the caller's assignment rather than here.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        // Must run while onViewChangedNotifier_ is the current notifier, or this listener would be
        // attached to a different one.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // before() runs ahead of super.onCreate, while no view exists yet.
        before();
    }

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> key) {
        return ((T) beans_.get(key));
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is looked up in the new content; an id missing from the layout leaves its
        // field null.
        timeRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.part_time_recyclerview));
        headImage = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.resume_head_image));
        nameTv = ((TextView) hasViews.internalFindViewById(R.id.name_tv));
        realNameCardView = ((CardView) hasViews.internalFindViewById(R.id.real_name_cardview));
        genderTv = ((TextView) hasViews.internalFindViewById(R.id.gender_tv));
        ageTv = ((TextView) hasViews.internalFindViewById(R.id.age_tv));
        addressTv = ((TextView) hasViews.internalFindViewById(R.id.address_tv));
        telTv = ((TextView) hasViews.internalFindViewById(R.id.tel_tv));
        emailTv = ((TextView) hasViews.internalFindViewById(R.id.email_tv));
        workTypeTv = ((TextView) hasViews.internalFindViewById(R.id.work_type_tv));
        workAddressTv = ((TextView) hasViews.internalFindViewById(R.id.work_address_tv));
        emailAuthView = ((CardView) hasViews.internalFindViewById(R.id.email_auth_cardview));
        telAuthView = ((CardView) hasViews.internalFindViewById(R.id.tel_auth_cardview));
        View view_part_intent_set_ll = hasViews.internalFindViewById(R.id.part_intent_set_ll);
        View view_person_base_edit_image = hasViews.internalFindViewById(R.id.person_base_edit_image);
        View view_contact_edit_image = hasViews.internalFindViewById(R.id.contact_edit_image);
        // The click targets are optional: a view that is missing simply gets no listener.
        if (view_part_intent_set_ll!= null) {
            view_part_intent_set_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PartResumeActivity_.this.toSetIntent();
                }

            }
            );
        }
        if (view_person_base_edit_image!= null) {
            view_person_base_edit_image.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PartResumeActivity_.this.setPersonBase();
                }

            }
            );
        }
        if (view_contact_edit_image!= null) {
            view_contact_edit_image.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PartResumeActivity_.this.setContact();
                }

            }
            );
        }
        // init() is called last, once every field and click handler is in place.
        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The parent handles the result first. Then code 79 (PART_INTENT_SET) goes to updateResume
        // and code 59 goes to getWorkType; any other code is ignored.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 79:
                updateResume(resultCode, data);
                break;
            case 59:
                getWorkType(resultCode, data);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the launch intent for PartResumeActivity_; the two fragment fields record which
     * caller should start it.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<PartResumeActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PartResumeActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), PartResumeActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), PartResumeActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tries the support fragment first, then the platform fragment, then an Activity
            // context, so the result returns to whoever built the intent.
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
                        // request code is dropped and a plain start is made.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
