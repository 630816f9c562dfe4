/*
 * Subclass that does the real wiring for EduTrainActivity: it reads the historyId and eduType
 * extras, finds each view, attaches click listeners that call the base handlers, and offers
 * builders for starting the screen. onCreate swaps in its own OnViewChangedNotifier while init_
 * and the superclass onCreate run. It then sets the layout, which makes onViewChanged fill the
 * fields before init() is called. Beans are kept in a per-instance map keyed by class.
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

public final class EduTrainActivity_
    extends EduTrainActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public static final String HISTORY_ID_EXTRA = "historyId";
    public static final String TYPE_EXTRA = "eduType";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored after super.onCreate, so only setup during this
        // onCreate registers with this instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Layout is set after extras and before() have run, so historyId and type already hold
        // their values when onViewChanged binds views and calls init().
        setContentView(R.layout.activity_edu_train);
    }


    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    /**
     * The listener is registered first so the later setContentView notification reaches
     * onViewChanged.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        before();
    }

    /**
     * Each setContentView overload notifies listeners so views are rebound whatever layout is set.
     */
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

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    /**
     * Lookup is by exact class key. A class never passed to putBean gives null.
     */
    @SuppressWarnings("unchecked")
    @Override
    public<T >T getBean(Class<T> clazz) {
        return ((T)beans_.get(clazz));
    }

    @Override
    public<T >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    /**
     * Fields are assigned before the listeners, so the handlers they call find bound views. A
     * listener is attached only when its id exists in the layout, so a missing id leaves that row
     * without a click action instead of failing.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        schoolLl = ((LinearLayout) hasViews.internalFindViewById(R.id.edu_school_ll));
        majorEdit = ((EditText) hasViews.internalFindViewById(R.id.edu_major_edit));
        schoolEdit = ((EditText) hasViews.internalFindViewById(R.id.edu_school_edit));
        del_tv = ((TextView) hasViews.internalFindViewById(R.id.del_tv));
        eduTypeTv = ((TextView) hasViews.internalFindViewById(R.id.edu_type_tv));
        startTimeTv = ((TextView) hasViews.internalFindViewById(R.id.edu_starttime_tv));
        endTimeTv = ((TextView) hasViews.internalFindViewById(R.id.edu_endtime_tv));
        eduBackGroundTv = ((TextView) hasViews.internalFindViewById(R.id.edu_background_tv));
        unifiedStrategyTv = ((TextView) hasViews.internalFindViewById(R.id.unified_strategy_tv));
        View view_titlebar_right_tv = hasViews.internalFindViewById(R.id.titlebar_right_tv);
        View view_edu_type_ll = hasViews.internalFindViewById(R.id.edu_type_ll);
        View view_edu_starttime_ll = hasViews.internalFindViewById(R.id.edu_starttime_ll);
        View view_edu_endtime_ll = hasViews.internalFindViewById(R.id.edu_endtime_ll);
        View view_edu_background_ll = hasViews.internalFindViewById(R.id.edu_background_ll);
        View view_unified_strategy_ll = hasViews.internalFindViewById(R.id.unified_strategy_ll);
        if (view_titlebar_right_tv!= null) {
            view_titlebar_right_tv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    EduTrainActivity_.this.saveEdit();
                }

            }
            );
        }
        if (view_edu_type_ll!= null) {
            view_edu_type_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    EduTrainActivity_.this.setFinalType();
                }

            }
            );
        }
        if (view_edu_starttime_ll!= null) {
            view_edu_starttime_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    EduTrainActivity_.this.setStartTime();
                }

            }
            );
        }
        if (view_edu_endtime_ll!= null) {
            view_edu_endtime_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    EduTrainActivity_.this.setEndTime();
                }

            }
            );
        }
        if (view_edu_background_ll!= null) {
            view_edu_background_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    EduTrainActivity_.this.setSchool();
                }

            }
            );
        }
        if (view_unified_strategy_ll!= null) {
            view_unified_strategy_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    EduTrainActivity_.this.setUnifiedStrategy();
                }

            }
            );
        }
        // Runs last, after every view field and listener is in place.
        init();
    }

    /**
     * A field is only overwritten when its key is present. A missing key keeps the earlier value,
     * which is 0 on first creation.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("eduType")) {
                type = ((int) extras_.getInt("eduType"));
            }
            if (extras_.containsKey("historyId")) {
                historyId = ((int) extras_.getInt("historyId"));
            }
        }
    }

    /**
     * A replacement Intent is read again so historyId and type follow the newest extras.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, EduTrainActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), EduTrainActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), EduTrainActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * A support fragment is preferred, then a framework fragment, then an Activity context.
         * Only the last fallback, a non-Activity context, uses startActivity, which has no request
         * code, so no result comes back. The support-fragment call does not pass lastOptions.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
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
            return new PostActivityStarter(context);
        }

        /**
         * Writes the same eduType key that injectExtras_ reads into the base field type.
         */
        public IntentBuilder_ type(int type) {
            return ((IntentBuilder_) super.extra("eduType", type));
        }

        /**
         * Writes the historyId key. Leaving it out opens the screen with historyId 0, the
         * new-entry case.
         */
        public IntentBuilder_ historyId(int historyId) {
            return ((IntentBuilder_) super.extra("historyId", historyId));
        }

    }

}
