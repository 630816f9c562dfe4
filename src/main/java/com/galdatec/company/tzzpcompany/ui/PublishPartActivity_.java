/*
 * Extends PublishPartActivity to bind its layout, intent extras and click handlers at runtime
 * through the AndroidAnnotations API. onCreate installs a per-instance OnViewChangedNotifier and
 * registers this activity on it. It then injects the "publish" and "workId" extras, calls
 * before(), restores the previous notifier and sets the layout. Setting the layout fires
 * onViewChanged, which looks up the views, attaches the row click handlers and finally calls
 * init(). The nested IntentBuilder_ writes the same two extra keys that injectExtras_ reads, and
 * onActivityResult routes results from started screens to the parent's getter methods by request
 * code.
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

public final class PublishPartActivity_
    extends PublishPartActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Key under which the type value travels: it is "publish", not "type", so callers that build
     * intents by hand must use this constant rather than the field name.
     */
    public final static String TYPE_EXTRA = "publish";
    public final static String WORK_ID_EXTRA = "workId";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans are stored by class through putBean, one per class. A later put replaces the earlier
     * one, and getBean on an absent class returns null.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier must be swapped in before init_ runs, because registerOnViewChangedListener
        // attaches to whichever notifier is current. The returned previous notifier is put back
        // once super.onCreate finishes.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras and before() run ahead of super.onCreate, so type and workId are already set when
        // the parent's onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the static notifier is restored, yet it still reaches onViewChanged,
        // because setContentView notifies the instance field onViewChangedNotifier_ directly and
        // this activity was registered on it.
        setContentView(R.layout.activity_publish_part);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's target type decides T, so assigning a view to a field of
        // the wrong widget type fails with ClassCastException at the assignment.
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
        // Every setContentView overload re-runs onViewChanged, so views are re-bound, listeners
        // re-attached and init() called again each time the layout changes.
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

    public static PublishPartActivity_ .IntentBuilder_ intent(Context context) {
        return new PublishPartActivity_ .IntentBuilder_(context);
    }

    public static PublishPartActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new PublishPartActivity_ .IntentBuilder_(supportFragment);
    }

    public static PublishPartActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new PublishPartActivity_ .IntentBuilder_(fragment);
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields inherited from PublishPartActivity are refreshed from the current layout; an id
        // missing from the layout leaves its field null.
        nameTv = hasViews.internalFindViewById(R.id.part_name_tv);
        priceTv = hasViews.internalFindViewById(R.id.part_price_tv);
        numberTv = hasViews.internalFindViewById(R.id.part_need_number_tv);
        contactTv = hasViews.internalFindViewById(R.id.part_contact_tv);
        phoneTv = hasViews.internalFindViewById(R.id.part_phone_tv);
        typeTv = hasViews.internalFindViewById(R.id.part_type_edit);
        unitTv = hasViews.internalFindViewById(R.id.part_unit_edit);
        timeTv = hasViews.internalFindViewById(R.id.part_time_edit);
        endTimeTv = hasViews.internalFindViewById(R.id.part_endtime_edit);
        finalTv = hasViews.internalFindViewById(R.id.part_final_edit);
        genderTv = hasViews.internalFindViewById(R.id.part_gender_edit);
        ageTv = hasViews.internalFindViewById(R.id.part_age_edit);
        departmentTv = hasViews.internalFindViewById(R.id.work_department_tv);
        requireTv = hasViews.internalFindViewById(R.id.part_require_edit);
        addressTv = hasViews.internalFindViewById(R.id.part_address_tv);
        publishTv = hasViews.internalFindViewById(R.id.publish_btn);
        // Row containers are looked up only to attach click handlers and are not kept as fields.
        // Tapping anywhere in a row triggers its setter method.
        View view_part_type_ll = hasViews.internalFindViewById(R.id.part_type_LL);
        View view_part_unit_ll = hasViews.internalFindViewById(R.id.part_unit_ll);
        View view_part_time_ll = hasViews.internalFindViewById(R.id.part_time_ll);
        View view_part_endtime_ll = hasViews.internalFindViewById(R.id.part_endtime_ll);
        View view_part_final_ll = hasViews.internalFindViewById(R.id.part_final_ll);
        View view_part_gender_ll = hasViews.internalFindViewById(R.id.part_gender_ll);
        View view_part_age_ll = hasViews.internalFindViewById(R.id.part_age_ll);
        View view_work_department_ll = hasViews.internalFindViewById(R.id.work_department_ll);
        View view_part_require_ll = hasViews.internalFindViewById(R.id.part_require_ll);
        View view_part_address_ll = hasViews.internalFindViewById(R.id.part_address_ll);
        // Each listener is attached only when its view exists, so a layout lacking a row simply
        // gets no handler for it instead of throwing.
        if (publishTv!= null) {
            publishTv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    PublishPartActivity_.this.publishPartWork();
                }

            });
        }
        if (view_part_type_ll!= null) {
            view_part_type_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    PublishPartActivity_.this.setPartType();
                }

            });
        }
        if (view_part_unit_ll!= null) {
            view_part_unit_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    PublishPartActivity_.this.setPartUnit();
                }

            });
        }
        if (view_part_time_ll!= null) {
            view_part_time_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    PublishPartActivity_.this.setPartTime();
                }

            });
        }
        if (view_part_endtime_ll!= null) {
            view_part_endtime_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    PublishPartActivity_.this.setEndTime();
                }

            });
        }
        if (view_part_final_ll!= null) {
            view_part_final_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    PublishPartActivity_.this.setFinalType();
                }

            });
        }
        if (view_part_gender_ll!= null) {
            view_part_gender_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    PublishPartActivity_.this.setGender();
                }

            });
        }
        if (view_part_age_ll!= null) {
            view_part_age_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    PublishPartActivity_.this.setAge();
                }

            });
        }
        if (view_work_department_ll!= null) {
            view_work_department_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    PublishPartActivity_.this.setWorkDepartment();
                }

            });
        }
        if (view_part_require_ll!= null) {
            view_part_require_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    PublishPartActivity_.this.setRequire();
                }

            });
        }
        if (view_part_address_ll!= null) {
            view_part_address_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    PublishPartActivity_.this.toEditAddress();
                }

            });
        }
        // init() runs last, after every field and handler above is in place.
        init();
    }

    private void injectExtras_() {
        // getExtras() returns null when the intent carries no extras; type and workId then keep
        // their current values.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // A field is overwritten only when its key is present, since getInt on a missing key
            // would yield 0 and replace the existing value.
            if (extras_.containsKey("publish")) {
                type = extras_.getInt("publish");
            }
            if (extras_.containsKey("workId")) {
                workId = extras_.getInt("workId");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-injecting after setIntent lets the new intent's extras replace type and workId. Keys
        // absent from the new intent leave the old values in place.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The super call comes first so the parent still sees every result. The request code then
        // picks which handler gets resultCode and data; any code other than 16, 17, 18 or 62 is
        // passed to no handler here.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 16:
                PublishPartActivity_.this.getPartType(resultCode, data);
                break;
            case 17:
                PublishPartActivity_.this.getPartTime(resultCode, data);
                break;
            case 18:
                PublishPartActivity_.this.getRequire(resultCode, data);
                break;
            default:
                switch (requestCode) {
                    case 62:
                        PublishPartActivity_.this.getAddress(resultCode, data);
                        break;
                }
                break;
        }
    }

    /**
     * Fluent builder: type and workId add extras, and startForResult chooses who launches the
     * activity based on which constructor was used.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<PublishPartActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PublishPartActivity_.class);
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            // The fragment's host activity serves as the builder's context, and the fragment
            // itself is kept so the launch goes through it and results return to it.
            super(fragment.getActivity(), PublishPartActivity_.class);
            fragmentSupport_ = fragment;
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), PublishPartActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch precedence is support fragment, then framework fragment, then an Activity
            // context. A non-Activity context can only start the screen without a result, so
            // requestCode is dropped in that branch. The support-fragment call passes no options
            // bundle.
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

        public PublishPartActivity_.IntentBuilder_ type(int type) {
            // Stored under "publish", the key injectExtras_ reads into the type field.
            return ((PublishPartActivity_.IntentBuilder_) super.extra("publish", type));
        }

        public PublishPartActivity_.IntentBuilder_ workId(int workId) {
            return ((PublishPartActivity_.IntentBuilder_) super.extra("workId", workId));
        }

    }

}
