/*
 * Subclass of ReportActivity that supplies its view lookups, click and text listeners, intent
 * extras and launch builder. onCreate runs init_, which registers this object with a temporarily
 * installed OnViewChangedNotifier, copies the workName, workId and companyName extras into
 * inherited fields and calls before(). After super.onCreate it sets the layout, and every
 * setContentView overload then fires onViewChanged. That method binds the widget fields, hooks up
 * the title-bar button and the report text watcher, and finally calls init(). The static intent
 * methods return an IntentBuilder_ that writes the same three keys injectExtras_ reads back, so
 * those keys must stay in step.
 */
package com.galdatec.ui;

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
import android.widget.CheckBox;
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

public final class ReportActivity_
    extends ReportActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Public keys for the launching intent; injectExtras_ and the builder methods repeat the same
     * literal strings, so renaming a constant alone would not change what is written or read.
     */
    public final static String WORK_NAME_EXTRA = "workName";
    public final static String WORK_ID_EXTRA = "workId";
    public final static String COMPANY_NAME_EXTRA = "companyName";
    /**
     * Per-instance notifier; setContentView uses it to call onViewChanged on each listener
     * registered while it was the current notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes this instance's notifier current only during init_ and super.onCreate, so
        // registerOnViewChangedListener in init_ lands on it; the previous notifier is restored
        // before the layout is set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here, after super.onCreate, makes onViewChanged and therefore init()
        // run after before() and after the superclass's onCreate.
        setContentView(R.layout.activity_report);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a mismatched view type only surfaces as a ClassCastException at the
        // caller's assignment.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are injected before before() runs, so that method can already read workName,
        // workId and companyName.
        injectExtras_();
        before();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notification comes after the content is attached so lookups in onViewChanged find the
        // new views; calling any overload again re-runs the whole binding, including init().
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

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are assigned without null checks, so an id missing from the layout leaves that
        // field null.
        radioButton1 = ((RadioButton) hasViews.internalFindViewById(R.id.report_radio1));
        lengthTv = ((TextView) hasViews.internalFindViewById(R.id.text_length_tv));
        reportEdit = ((EditText) hasViews.internalFindViewById(R.id.report_edit));
        phoneEdit = ((EditText) hasViews.internalFindViewById(R.id.report_phone_edit));
        companyNameTv = ((TextView) hasViews.internalFindViewById(R.id.report_company_name_tv));
        workNameTv = ((TextView) hasViews.internalFindViewById(R.id.report_work_name_tv));
        radioButton2 = ((RadioButton) hasViews.internalFindViewById(R.id.report_radio2));
        radioButton3 = ((RadioButton) hasViews.internalFindViewById(R.id.report_radio3));
        radioButton4 = ((RadioButton) hasViews.internalFindViewById(R.id.report_radio4));
        radioButton5 = ((RadioButton) hasViews.internalFindViewById(R.id.report_radio5));
        radioButton6 = ((RadioButton) hasViews.internalFindViewById(R.id.report_radio6));
        radioButton7 = ((RadioButton) hasViews.internalFindViewById(R.id.report_radio7));
        sercetCheckBox = ((CheckBox) hasViews.internalFindViewById(R.id.is_sercet_checkbox));
        View view_titlebar_right_tv = hasViews.internalFindViewById(R.id.titlebar_right_tv);
        // The click listener is attached only when the title-bar view exists in the current
        // layout.
        if (view_titlebar_right_tv!= null) {
            view_titlebar_right_tv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReportActivity_.this.reportWork();
                }

            });
        }
        // report_edit is looked up a second time into a final local so the anonymous watcher can
        // capture it.
        final TextView view_report_edit = ((TextView) hasViews.internalFindViewById(R.id.report_edit));
        if (view_report_edit!= null) {
            final TextWatcher reportEditTextWatcher = new TextWatcher() {


                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Only onTextChanged is forwarded; textChange receives before, start and count
                    // in that order, which differs from the callback's own start, before, count
                    // order.
                    ReportActivity_.this.textChange(s, view_report_edit, before, start, count);
                }

            }
            ;
            view_report_edit.addTextChangedListener(reportEditTextWatcher);
        }
        // init() runs last, once all fields and listeners are in place.
        init();
    }

    public static ReportActivity_.IntentBuilder_ intent(Context context) {
        return new ReportActivity_.IntentBuilder_(context);
    }

    public static ReportActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ReportActivity_.IntentBuilder_(supportFragment);
    }

    public static ReportActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new ReportActivity_.IntentBuilder_(fragment);
    }

    private void injectExtras_() {
        // Each extra is copied only when its key is present, so a missing key keeps the field's
        // current value; a null bundle skips all three.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("workName")) {
                workName = extras_.getString("workName");
            }
            if (extras_.containsKey("workId")) {
                // Bundle.getInt returns 0 if the key maps to a value that is not an int.
                workId = extras_.getInt("workId");
            }
            if (extras_.containsKey("companyName")) {
                companyName = extras_.getString("companyName");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Replacing the intent re-reads the extras into the fields but does not re-run before() or
        // init() or refresh any views.
        injectExtras_();
    }

    /**
     * Bean registry keyed by class: getBean returns null for a class never put, and putBean
     * replaces any earlier bean of the same class.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @SuppressWarnings("unchecked")
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ReportActivity_.IntentBuilder_>
    {

        /**
         * At most one of these is set, chosen by the constructor, and startForResult uses it so
         * the result returns to that fragment.
         */
        private android.support.v4.app.Fragment fragmentSupport_;
        private android.app.Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, ReportActivity_.class);
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            // The host activity becomes the builder's context; a fragment not attached to an
            // activity yields null here.
            super(fragment.getActivity(), ReportActivity_.class);
            fragmentSupport_ = fragment;
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), ReportActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Dispatch order is support fragment, then framework fragment, then an Activity
            // context; a plain Context can only start the activity, so the request code is dropped
            // and no result comes back.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            }  else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                }  else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public ReportActivity_.IntentBuilder_ workName(String workName) {
            // Stores under the key injectExtras_ reads and returns this builder for chaining.
            return super.extra("workName", workName);
        }

        public ReportActivity_.IntentBuilder_ workId(int workId) {
            return super.extra("workId", workId);
        }

        public ReportActivity_.IntentBuilder_ companyName(String companyName) {
            return super.extra("companyName", companyName);
        }

    }

}
