/*
 * Extends AgreeResumeActivity to read its intent extras, bind views and handlers, and route
 * activity results, and adds an intent builder that sets each extra by name. onCreate registers
 * itself with its own OnViewChangedNotifier, copies the extras into fields and runs before() ahead
 * of super.onCreate, then sets the layout. That setContentView triggers onViewChanged, which binds
 * the five views, attaches the four click handlers and the text watcher, and only then calls
 * init(). Result code 41 from the address picker is handed to getAddress.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class AgreeResumeActivity_
    extends AgreeResumeActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public static final String NOTICE_ID_EXTRA = "noticeId";
    public static final String RESUME_ID_EXTRA = "resumeId";
    public static final String RESUME_TYPE_EXTRA = "resumeType";
    public static final String TYPE_EXTRA = "type";
    public static final String WORK_ID_EXTRA = "workId";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bean cache keyed by class: a class never stored reads back as null, and a second put
     * replaces the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is current only during init_ and super.onCreate, so the listener
        // registration in init_ lands on it; the previous notifier is restored before the layout
        // is set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_agree_resume);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are copied before before() and before super.onCreate, so any code they reach
        // already sees resumeId, workId, noticeId, resumeType and type.
        injectExtras_();
        before();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies, so replacing the content view rebinds every field and reattaches
        // the handlers to the new views.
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
     * A static helper to build the intent in order to start the activity.
     */
    public static AgreeResumeActivity_.IntentBuilder_ intent(Context context) {
        return new AgreeResumeActivity_.IntentBuilder_(context);
    }

    /**
     * A static helper to build the intent in order to start the activity.
     */
    public static AgreeResumeActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new AgreeResumeActivity_.IntentBuilder_(fragment);
    }

    /**
     * A static helper to build the intent in order to start the activity.
     */
    public static AgreeResumeActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new AgreeResumeActivity_.IntentBuilder_(fragment);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T_T> T_T getBean(Class<T_T> beanClass) {
        return ((T_T) beans_.get(beanClass));
    }

    @Override
    public <T_B> void putBean(Class<T_B> beanClass, T_B bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        descEdit = ((EditText) hasViews.internalFindViewById(R.id.desc_edit));
        workTv = ((TextView) hasViews.internalFindViewById(R.id.invite_work_tv));
        wordNumberTv = ((TextView) hasViews.internalFindViewById(R.id.word_number_tv));
        timeTv = ((TextView) hasViews.internalFindViewById(R.id.invite_time_tv));
        addressTv = ((TextView) hasViews.internalFindViewById(R.id.invite_address_tv));
        // Click targets are looked up locally because only their listeners are needed; each null
        // check lets a layout without that view skip its handler instead of failing.
        View view_save_tv = hasViews.internalFindViewById(R.id.save_tv);
        View view_clear_ll = hasViews.internalFindViewById(R.id.clear_ll);
        View view_invite_time_ll = hasViews.internalFindViewById(R.id.invite_time_ll);
        View view_invite_address_ll = hasViews.internalFindViewById(R.id.invite_address_ll);
        if (view_save_tv!= null) {
            view_save_tv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    saveInvite();
                }

            }
            );
        }
        if (view_clear_ll!= null) {
            view_clear_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    clearEdit();
                }

            }
            );
        }
        if (view_invite_time_ll!= null) {
            view_invite_time_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    setNoticeTime();
                }

            }
            );
        }
        if (view_invite_address_ll!= null) {
            view_invite_address_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    setInviteAddress();
                }

            }
            );
        }
        // desc_edit is looked up again as a TextView just to attach the watcher; afterTextChanged
        // calls getEditNumber on every edit, including programmatic setText calls.
        TextView view_desc_edit = ((TextView) hasViews.internalFindViewById(R.id.desc_edit));
        if (view_desc_edit!= null) {
            view_desc_edit.addTextChangedListener(new TextWatcher() {


                @Override
                public void afterTextChanged(Editable s) {
                    getEditNumber();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

            }
            );
        }
        // init() runs last so the bound views and handlers exist before the parent's setup code
        // uses them.
        init();
    }

    private void injectExtras_() {
        // A null bundle leaves every field at its current value; each key is read only when
        // present, so a missing key keeps the default 0 or false.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("resumeId")) {
                resumeId = extras_.getInt("resumeId");
            }
            if (extras_.containsKey("resumeType")) {
                resumeType = extras_.getBoolean("resumeType");
            }
            if (extras_.containsKey("workId")) {
                workId = extras_.getInt("workId");
            }
            if (extras_.containsKey("noticeId")) {
                noticeId = extras_.getInt("noticeId");
            }
            if (extras_.containsKey("type")) {
                type = extras_.getInt("type");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Replacing the intent re-reads the extras, so a newer intent overwrites the fields whose
        // keys it carries and leaves the rest.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so the parent's own result handling still happens; only request 41 is
        // routed here, and this switch ignores other codes.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 41:
                getAddress(resultCode, data);
                break;
            default:
                break;
        }
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<AgreeResumeActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment;
        private android.support.v4.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, AgreeResumeActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), AgreeResumeActivity_.class);
            this.fragment = fragment;
        }

        /**
         * Support-fragment constructor: results go to the fragment, not its host activity.
         */
        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AgreeResumeActivity_.class);
            fragmentSupport = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Each setter stores one extra under the same key the activity reads and returns the
         * builder for chaining.
         */
        public AgreeResumeActivity_.IntentBuilder_ resumeId(int resumeId) {
            return super.extra("resumeId", resumeId);
        }

        public AgreeResumeActivity_.IntentBuilder_ resumeType(boolean resumeType) {
            return super.extra("resumeType", resumeType);
        }

        public AgreeResumeActivity_.IntentBuilder_ workId(int workId) {
            return super.extra("workId", workId);
        }

        public AgreeResumeActivity_.IntentBuilder_ noticeId(int noticeId) {
            return super.extra("noticeId", noticeId);
        }

        public AgreeResumeActivity_.IntentBuilder_ type(int type) {
            // Only 1 makes saveInvite invite; any other value, including leaving this unset, makes
            // it agree.
            return super.extra("type", type);
        }

    }

}
