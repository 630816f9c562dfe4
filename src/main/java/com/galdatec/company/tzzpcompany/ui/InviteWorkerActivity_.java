/*
 * Concrete subclass that is actually launched for InviteWorkerActivity, wiring its annotated
 * fields and handlers at runtime. onCreate first injects the intent extras and calls before().
 * setContentView then makes the notifier call onViewChanged, which looks up the views, attaches
 * the click and text listeners, and finally calls init(). onActivityResult routes request code 41
 * to getAddress. The nested IntentBuilder_ builds launch intents that carry resumeId and
 * resumeType.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.app.Activity;
import android.app.Fragment;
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

public final class InviteWorkerActivity_
        extends InviteWorkerActivity
        implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is swapped in for the duration of super.onCreate so that listeners
        // registered meanwhile attach to this activity; the previous notifier is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so resumeId and resumeType are already in their fields
        // before the base class's setup.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // View fields are null until this call, which fires notifyViewChanged and so
        // onViewChanged.
        setContentView(R.layout.activity_invite_worker);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view of the wrong type fails with ClassCastException where the caller
        // assigns it, not here.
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
        // Every setContentView overload notifies, so replacing the layout rebinds the fields and
        // listeners to the new views.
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

    public static InviteWorkerActivity_.IntentBuilder_ intent(Context context) {
        return new InviteWorkerActivity_.IntentBuilder_(context);
    }

    public static InviteWorkerActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new InviteWorkerActivity_.IntentBuilder_(supportFragment);
    }

    public static InviteWorkerActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new InviteWorkerActivity_.IntentBuilder_(fragment);
    }

    /**
     * Beans are keyed by class, so getBean returns null for a class that was never put and keeps
     * one bean per class.
     */
    @SuppressWarnings("unchecked")
    public<T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @SuppressWarnings("unchecked")
    public<T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        descEdit = ((EditText) hasViews.internalFindViewById(R.id.desc_edit));
        numberTv = ((TextView) hasViews.internalFindViewById(R.id.word_number_tv));
        workTv = ((TextView) hasViews.internalFindViewById(R.id.invite_work_tv));
        timeTv = ((TextView) hasViews.internalFindViewById(R.id.invite_time_tv));
        addressTv = ((TextView) hasViews.internalFindViewById(R.id.invite_address_tv));
        View view_clear_ll = hasViews.internalFindViewById(R.id.clear_ll);
        View view_save_tv = hasViews.internalFindViewById(R.id.save_tv);
        View view_invite_work_ll = hasViews.internalFindViewById(R.id.invite_work_ll);
        View view_invite_time_ll = hasViews.internalFindViewById(R.id.invite_time_ll);
        View view_invite_address_ll = hasViews.internalFindViewById(R.id.invite_address_ll);
        // Each null check lets a layout that lacks one of these views skip that listener instead
        // of crashing.
        if (view_clear_ll!= null) {
            view_clear_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    InviteWorkerActivity_.this.clearEdit();
                }

            }
            );
        }
        if (view_save_tv!= null) {
            view_save_tv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    InviteWorkerActivity_.this.saveInvite();
                }

            }
            );
        }
        if (view_invite_work_ll!= null) {
            view_invite_work_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    InviteWorkerActivity_.this.setWork();
                }

            }
            );
        }
        if (view_invite_time_ll!= null) {
            view_invite_time_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    InviteWorkerActivity_.this.setNoticeTime();
                }

            }
            );
        }
        if (view_invite_address_ll!= null) {
            view_invite_address_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    InviteWorkerActivity_.this.setInviteAddress();
                }

            }
            );
        }
        {
            // The description box is looked up again as a TextView to pass to textChange. Only
            // onTextChanged forwards. Its before and start values are passed by name into
            // textChange's before-then-start parameter order.
            final TextView descEditTextView = ((TextView) hasViews.internalFindViewById(R.id.desc_edit));
            if (descEditTextView!= null) {
                descEditTextView.addTextChangedListener(new TextWatcher() {


                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    public void afterTextChanged(Editable s) {
                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        InviteWorkerActivity_.this.textChange(s, descEditTextView, before, start, count);
                    }

                }
                );
            }
        }
        // Called last, so whatever init() reaches already sees every view field and listener in
        // place.
        init();
    }

    private void injectExtras_() {
        // A missing key leaves the field's default: resumeId 0 and resumeType false, which means
        // full-time.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("resumeId")) {
                resumeId = extras_.getInt("resumeId");
            }
            if (extras_.containsKey("resumeType")) {
                resumeType = extras_.getBoolean("resumeType");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reading the extras makes a new intent replace resumeId and resumeType.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 41 is dispatched here; any other code reaches only the superclass.
        switch (requestCode) {
            case  41 :
                getAddress(resultCode, data);
                break;
        }
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<InviteWorkerActivity_.IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private android.app.Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, InviteWorkerActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), InviteWorkerActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), InviteWorkerActivity_.class);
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
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Stored under the same key that injectExtras_ reads back.
         */
        public InviteWorkerActivity_.IntentBuilder_ resumeId(int resumeId) {
            return super.extra("resumeId", resumeId);
        }

        public InviteWorkerActivity_.IntentBuilder_ resumeType(boolean resumeType) {
            return super.extra("resumeType", resumeType);
        }

    }

}
