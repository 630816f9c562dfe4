/*
 * Subclass of ProjectExperActivity that wires the screen up at run time. onCreate reads the type
 * and projectId extras and calls before() ahead of the superclass. Then setContentView inflates
 * the layout and notifies this object, and its onViewChanged binds the views, attaches the click
 * handlers and calls init(). Results from the description editor are routed from onActivityResult
 * to getWorkType. IntentBuilder_ lets callers build and start the screen from a Context or from
 * either kind of Fragment.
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

public final class ProjectExperActivity_ extends ProjectExperActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance; onCreate makes it the global one while init_ runs, so the
     * listener registered there is added here.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Backing store for getBean and putBean, keyed by class; a later put for the same class
     * replaces the earlier bean.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    public final static String TYPE_EXTRA = "type";

    public final static String PROJECT_ID_EXTRA = "projectId";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier so registerOnViewChangedListener in init_ attaches
        // this activity to it, then restores the previous notifier once the superclass onCreate
        // returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras are injected and before() runs ahead of super.onCreate, so type and projectId are
        // already set when it starts.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating after the restore still notifies onViewChangedNotifier_, which now holds this
        // activity, so views are bound only once the layout exists.
        setContentView(R.layout.activity_project_exper);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: asking for the wrong view type fails with ClassCastException at the
        // caller, not here.
        return ((T)findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        before();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload triggers onViewChanged, so replacing the content rebinds
        // the fields and click handlers to the new views.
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

    public static ProjectExperActivity_ .IntentBuilder_ intent(Context context) {
        return new ProjectExperActivity_ .IntentBuilder_(context);
    }

    public static ProjectExperActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new ProjectExperActivity_ .IntentBuilder_(fragment);
    }

    public static ProjectExperActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ProjectExperActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> beanClass) {
        // Returns null for a class that was never stored.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    /**
     * Looks up every annotated view by id; a lookup that finds nothing leaves its field null and,
     * for the clickable containers, skips attaching a handler.
     */
    public void onViewChanged(HasViews hasViews) {
        companyNameEdit = ((EditText) hasViews.internalFindViewById(R.id.company_name_edit));
        projectNameEdit = ((EditText) hasViews.internalFindViewById(R.id.project_name_edit));
        jobNameEdit = ((EditText) hasViews.internalFindViewById(R.id.job_name_edit));
        delTv = ((TextView) hasViews.internalFindViewById(R.id.del_tv));
        startTimeTv = ((TextView) hasViews.internalFindViewById(R.id.work_starttime_tv));
        endTimeTv = ((TextView) hasViews.internalFindViewById(R.id.work_endtime_tv));
        workDescTv = ((TextView) hasViews.internalFindViewById(R.id.work_desc_tv));
        View view_titlebar_right_tv = hasViews.internalFindViewById(R.id.titlebar_right_tv);
        View view_work_starttime_ll = hasViews.internalFindViewById(R.id.work_starttime_ll);
        View view_work_endtime_ll = hasViews.internalFindViewById(R.id.work_endtime_ll);
        View view_work_desc_ll = hasViews.internalFindViewById(R.id.work_desc_ll);
        if (view_titlebar_right_tv!= null) {
            view_titlebar_right_tv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ProjectExperActivity_ .this.saveEdit();
                }

            }
            );
        }
        if (view_work_starttime_ll!= null) {
            view_work_starttime_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ProjectExperActivity_ .this.setStartTime();
                }

            }
            );
        }
        if (view_work_endtime_ll!= null) {
            view_work_endtime_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ProjectExperActivity_ .this.setEndTime();
                }

            }
            );
        }
        if (view_work_desc_ll!= null) {
            view_work_desc_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ProjectExperActivity_ .this.toEditWorkDesc();
                }

            }
            );
        }
        // Runs after all fields and handlers are set, so code started from init() can use them.
        init();
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        // Only keys present are copied; a missing projectId keeps its default of 0, which the
        // screen treats as a new entry.
        if (extras_!= null) {
            if (extras_.containsKey(PROJECT_ID_EXTRA)) {
                projectId = extras_.getInt(PROJECT_ID_EXTRA);
            }
            if (extras_.containsKey(TYPE_EXTRA)) {
                type = extras_.getInt(TYPE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads extras so type and projectId follow the new intent; keys absent from it keep
        // their earlier values.
        injectExtras_();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only WORK_DESC is routed to a handler; other request codes get just the superclass
        // handling above.
        switch (requestCode) {
            case  ProjectExperActivity.WORK_DESC:
                getWorkType(resultCode, data);
                break;
            default:
                break;
        }
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ProjectExperActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ProjectExperActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity supplies the Context, and fragment_ is kept so
            // startForResult can deliver the result to the fragment.
            super(fragment.getActivity(), ProjectExperActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ProjectExperActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter  startForResult(int requestCode) {
            // Chooses who receives the result: a support fragment first, then a platform fragment,
            // then an Activity context; any other Context can only start the screen without a
            // result.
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

        public ProjectExperActivity_ .IntentBuilder_ projectId(int projectId) {
            // Sets the key that injectExtras_ reads; type below does the same for its own key.
            return super.extra(PROJECT_ID_EXTRA, projectId);
        }

        public ProjectExperActivity_ .IntentBuilder_ type(int type) {
            return super.extra(TYPE_EXTRA, type);
        }

    }

}
