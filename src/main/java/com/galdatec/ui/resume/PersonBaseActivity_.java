/*
 * Subclass of PersonBaseActivity that binds the personal-information layout to the parent's
 * fields, attaches click handlers and routes activity results. In onCreate it makes its own
 * OnViewChangedNotifier the current one while init_ registers this activity as a listener and
 * calls before(). It then restores the previous notifier and inflates the layout. Each
 * setContentView overload notifies afterwards, which runs onViewChanged: it looks up the views,
 * sends taps on the rows to the parent's picker methods, and calls init() last, so init() sees
 * bound fields. The nested IntentBuilder_ builds intents for this class and chooses how to start
 * it for a result.
 */
package com.galdatec.ui.resume;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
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

public final class PersonBaseActivity_
        extends PersonBaseActivity
        implements HasViews, OnViewChangedListener, BeanHolder
{

    /**
     * Per-instance notifier; only listeners registered while it is the current notifier hear its
     * view-changed events, which is why onCreate swaps it in around init_.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backing store for getBean and putBean, keyed by class, holding one object per key.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current; keeping it lets the swap be
        // undone after super.onCreate, so later registrations do not land on this activity's
        // notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must run before super.onCreate and while this notifier is current, otherwise the
        // registration in init_ would go to another notifier and onViewChanged would not fire for
        // this activity.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Goes through the overridden setContentView, which notifies and so binds the fields and
        // calls init().
        setContentView(R.layout.activity_person_base);
    }

    private void init_(Bundle savedInstanceState) {
        // Registration targets whichever notifier is current at this moment.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        before();
    }

    /**
     * Unchecked cast: returns null when the id is not in the current layout, and a wrong target
     * type only fails with ClassCastException where the result is assigned.
     */
    public <T extends View > T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the layout is set means onViewChanged runs on every call, so setting a
        // layout again rebinds the fields and attaches fresh listeners.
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
     * Entry points for starting this activity; the Fragment variants let the result come back to
     * the fragment instead of its activity.
     */
    public static PersonBaseActivity_ .IntentBuilder_ intent(Context context) {
        return new PersonBaseActivity_ .IntentBuilder_(context);
    }

    public static PersonBaseActivity_ .IntentBuilder_ intent(android.app.Fragment fragment) {
        return new PersonBaseActivity_ .IntentBuilder_(fragment);
    }

    public static PersonBaseActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new PersonBaseActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public <T>T getBean(Class<T> beanName) {
        // Returns null if nothing was put for that class; the cast is unchecked.
        return ((T) beans_.get(beanName));
    }

    @Override
    public <T>void putBean(Class<T> beanName, T bean) {
        // A second put for the same class replaces the earlier bean.
        beans_.put(beanName, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are assigned without null checks, so a missing id leaves the field null; only
        // rightTv and the row containers are checked before a listener is set.
        rightTv = ((TextView) hasViews.internalFindViewById(R.id.titlebar_right_tv));
        normalRadioBtn = ((RadioButton) hasViews.internalFindViewById(R.id.anonymous_normal_radioBtn));
        selectRadioBtn = ((RadioButton) hasViews.internalFindViewById(R.id.anonymous_select_radioBtn));
        nameEdit = ((EditText) hasViews.internalFindViewById(R.id.base_name_tv));
        heightEdit = ((EditText) hasViews.internalFindViewById(R.id.base_height_edit));
        weightEdit = ((EditText) hasViews.internalFindViewById(R.id.base_weight_edit));
        idcardEdit = ((TextView) hasViews.internalFindViewById(R.id.base_idcard_edit));
        genderTv = ((TextView) hasViews.internalFindViewById(R.id.gender_edit));
        birthTv = ((TextView) hasViews.internalFindViewById(R.id.person_birth_tv));
        startTimeTv = ((TextView) hasViews.internalFindViewById(R.id.person_start_tv));
        eduTv = ((TextView) hasViews.internalFindViewById(R.id.person_edu_tv));
        nowHomeTv = ((TextView) hasViews.internalFindViewById(R.id.person_now_home_tv));
        registHomeTv = ((TextView) hasViews.internalFindViewById(R.id.person_regist_home_tv));
        marryTv = ((TextView) hasViews.internalFindViewById(R.id.person_marry_tv));
        faceTv = ((TextView) hasViews.internalFindViewById(R.id.person_face_tv));
        // Row containers are needed only for their click listeners, so they stay local.
        View view_gender_ll = hasViews.internalFindViewById(R.id.gender_ll);
        View view_person_birth_ll = hasViews.internalFindViewById(R.id.person_birth_ll);
        View view_person_start_ll = hasViews.internalFindViewById(R.id.person_start_ll);
        View view_person_edu_ll = hasViews.internalFindViewById(R.id.person_edu_ll);
        View view_person_now_home_ll = hasViews.internalFindViewById(R.id.person_now_home_ll);
        View view_person_regist_home_ll = hasViews.internalFindViewById(R.id.person_regist_home_ll);
        View view_person_marry_ll = hasViews.internalFindViewById(R.id.person_marry_ll);
        View view_person_face_ll = hasViews.internalFindViewById(R.id.person_face_ll);
        View view_base_idcard_ll = hasViews.internalFindViewById(R.id.base_idcard_ll);
        // Tapping the title bar's right text saves the edits.
        if (rightTv!= null) {
            rightTv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    saveEdit();
                }

            }
            );
        }
        if (view_gender_ll!= null) {
            view_gender_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    setGender();
                }

            }
            );
        }
        if (view_person_birth_ll!= null) {
            view_person_birth_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    setBirthday();
                }

            }
            );
        }
        if (view_person_start_ll!= null) {
            view_person_start_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    setStartTime();
                }

            }
            );
        }
        if (view_person_edu_ll!= null) {
            view_person_edu_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    setFinalType();
                }

            }
            );
        }
        if (view_person_now_home_ll!= null) {
            view_person_now_home_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    setNowHome();
                }

            }
            );
        }
        if (view_person_regist_home_ll!= null) {
            view_person_regist_home_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    setProvince1();
                }

            }
            );
        }
        if (view_person_marry_ll!= null) {
            view_person_marry_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    setMarryType();
                }

            }
            );
        }
        if (view_person_face_ll!= null) {
            view_person_face_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    setFaceType();
                }

            }
            );
        }
        if (view_base_idcard_ll!= null) {
            view_base_idcard_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    toIdcard();
                }

            }
            );
        }
        // Called last so that init() runs with every field above bound and every listener in
        // place.
        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 99 is handled, and its result code and data go to updateMessage
        // whatever the result code is, including cancelled results; other codes are ignored after
        // the super call.
        switch (requestCode) {
            case  99 :
                updateMessage(resultCode, data);
                break;
            default:
                break;
        }
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<PersonBaseActivity_ .IntentBuilder_>
    {

        /**
         * At most one of the two fragment fields is set, depending on which constructor ran; both
         * null means a plain context start.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PersonBaseActivity_ .class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity serves as the context for building the intent.
            super(fragment.getActivity(), PersonBaseActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), PersonBaseActivity_ .class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Priority is support fragment, then framework fragment, then an Activity context;
            // only the support-fragment call leaves out lastOptions.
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
                        // dropped and the activity is started normally.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The returned starter wraps the same context used for the start.
            return new PostActivityStarter(context);
        }

    }

}
