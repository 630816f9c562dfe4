/*
 * A screen for editing one work-experience entry, built as a subclass of WorkExperActivity using
 * AndroidAnnotations support types. onCreate first reads the experType and experId extras and
 * calls before(), then runs the parent onCreate, and only then sets the layout. Each
 * setContentView call notifies onViewChanged, which binds the parent's view fields, attaches click
 * and text listeners, and finally calls init(). Results for request code 36 are passed to
 * getWorkType. Callers start the screen through IntentBuilder_, which stores the same extras that
 * injectExtras_ reads back.
 */
package com.galdatec.ui.resume;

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

public final class WorkExperActivity_
    extends WorkExperActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Extra keys shared by injectExtras_ and the builder; the builder's experType and experId
     * methods use the same literal strings, so renaming one side breaks the handoff.
     */
    public final static String EXPER_ID_EXTRA = "experId";
    public final static String EXPER_TYPE_EXTRA = "experType";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Per-activity store behind getBean and putBean, keyed by class.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier current while init_ registers its listener, then restores
        // the previous notifier so other objects created later do not register here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so experType, experId and before() are already in place when
        // the parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Placed after the notifier is restored; this call triggers onViewChanged through
        // onViewChangedNotifier_, so the views exist before init() runs.
        setContentView(R.layout.activity_work_exper);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Lookup used by onViewChanged for every view it binds.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers this with the notifier that onCreate made current, so later notifyViewChanged
        // calls reach onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        before();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload re-runs onViewChanged, so fields and listeners are rebound
        // for the new layout.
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

    public static WorkExperActivity_.IntentBuilder_ intent(Context context) {
        return new WorkExperActivity_.IntentBuilder_(context);
    }

    public static WorkExperActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new WorkExperActivity_.IntentBuilder_(fragment);
    }

    public static WorkExperActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new WorkExperActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public<T >T getBean(Class<T> clazz) {
        // Unchecked cast; returns null when no bean was stored for that class.
        return((T) beans_.get(clazz));
    }

    @Override
    public<T >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Ids missing from the layout leave the matching field null; later code in the parent must
        // cope with that.
        companyNameEdit = ((EditText) hasViews.internalFindViewById(R.id.company_name_edit));
        doEdit = ((EditText) hasViews.internalFindViewById(R.id.work_do_edit));
        addressEdit = ((EditText) hasViews.internalFindViewById(R.id.work_address_edit));
        departmentEdit = ((EditText) hasViews.internalFindViewById(R.id.work_department_edit));
        reportEdit = ((EditText) hasViews.internalFindViewById(R.id.report_person_edit));
        delTv = ((TextView) hasViews.internalFindViewById(R.id.del_tv));
        startTimeTv = ((TextView) hasViews.internalFindViewById(R.id.work_starttime_tv));
        endTimeTv = ((TextView) hasViews.internalFindViewById(R.id.work_endtime_tv));
        workDescTv = ((TextView) hasViews.internalFindViewById(R.id.work_desc_tv));
        tradeTv = ((TextView) hasViews.internalFindViewById(R.id.company_trade_tv));
        natureTv = ((TextView) hasViews.internalFindViewById(R.id.company_nature_tv));
        personTv = ((TextView) hasViews.internalFindViewById(R.id.company_person_tv));
        // priceEdit and priceWatch below look up the same id, so the watcher is attached to the
        // price field itself.
        priceEdit = ((EditText) hasViews.internalFindViewById(R.id.work_price_tv));
        allPriceTv = ((TextView) hasViews.internalFindViewById(R.id.all_price_tv));
        View saveBtn = hasViews.internalFindViewById(R.id.titlebar_right_tv);
        View startTimeLl = hasViews.internalFindViewById(R.id.work_starttime_ll);
        View endTimeLl = hasViews.internalFindViewById(R.id.work_endtime_ll);
        View descLl = hasViews.internalFindViewById(R.id.work_desc_ll);
        View tradeLl = hasViews.internalFindViewById(R.id.company_trade_ll);
        View natureLl = hasViews.internalFindViewById(R.id.company_nature_ll);
        View personLl = hasViews.internalFindViewById(R.id.company_person_ll);
        // Each listener is attached only if its view exists in the current layout.
        if (saveBtn!= null) {
            saveBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    WorkExperActivity_.this.saveEdit();
                }
            });
        }
        if (startTimeLl!= null) {
            startTimeLl.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    WorkExperActivity_.this.setStartTime();
                }
            });
        }
        if (endTimeLl!= null) {
            endTimeLl.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    WorkExperActivity_.this.setEndTime();
                }
            });
        }
        if (descLl!= null) {
            descLl.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    WorkExperActivity_.this.toEditWorkDesc();
                }
            });
        }
        if (tradeLl!= null) {
            tradeLl.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    WorkExperActivity_.this.chooseCompanyTrade();
                }
            });
        }
        if (natureLl!= null) {
            natureLl.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    WorkExperActivity_.this.chooseCompanyNature();
                }
            });
        }
        if (personLl!= null) {
            personLl.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    WorkExperActivity_.this.chooseCompanyPerson();
                }
            });
        }
        // Calls getPrice after every edit of the price text, including each typed character.
        TextView priceWatch = ((TextView) hasViews.internalFindViewById(R.id.work_price_tv));
        if (priceWatch!= null) {
            priceWatch.addTextChangedListener(new TextWatcher() {


                @Override
                public void afterTextChanged(Editable editable) {
                    WorkExperActivity_.this.getPrice();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
                }

                @Override
                public void onTextChanged(CharSequence s, int i, int i2, int i3) {
                }
            });
        }
        // Runs last, after all fields are bound and all listeners are attached.
        init();
    }

    private void injectExtras_() {
        // With no extras, or with a key absent, experType and experId keep whatever values the
        // parent gave them.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(EXPER_TYPE_EXTRA)) {
                experType = ((int) extras_.getInt(EXPER_TYPE_EXTRA));
            }
            if (extras_.containsKey(EXPER_ID_EXTRA)) {
                experId = ((int) extras_.getInt(EXPER_ID_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Replacing the intent re-reads experType and experId, but views are not rebound and
        // init() is not called again.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 36 is handled, by passing the result code and data to getWorkType; any
        // other code gets only the parent's handling.
        switch (requestCode) {
            case  36:
                getWorkType(resultCode, data);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the launch intent and records whether it came from a framework fragment or a support
     * fragment, so results return to that fragment.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<WorkExperActivity_.IntentBuilder_> {

        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, WorkExperActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment's activity is used as the builder's context.
            super(fragment.getActivity(), WorkExperActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), WorkExperActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch priority: support fragment, then framework fragment, then an Activity
            // context; any other context falls back to startActivity, so no result is delivered.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returned after every branch, including the one that cannot return a result.
            return new PostActivityStarter(context);
        }

        public WorkExperActivity_.IntentBuilder_ experType(int experType) {
            // For example, intent(context).experType(2).experId(5) stores 2 and 5 under these
            // keys, and injectExtras_ then sets experType to 2 and experId to 5.
            return super.extra("experType", experType);
        }

        public WorkExperActivity_.IntentBuilder_ experId(int experId) {
            return super.extra("experId", experId);
        }
    }
}
