/*
 * Subclass that carries out the annotation wiring for ReceiveResumeActivity. In onCreate it
 * registers itself for view-change notification, reads the workId extra and calls before(). After
 * setContentView it binds the @ViewById fields and the two tab click handlers, then calls init().
 * It forwards request-code-99 results to toRefresh and offers IntentBuilder_ for starting the
 * screen from a context or a fragment.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public final class ReceiveResumeActivity_
    extends ReceiveResumeActivity
    implements HasViews, OnViewChangedListener, BeanHolder
{

    public final static String WORK_ID_EXTRA = "workId";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this activity's notifier only while init_ and super.onCreate run, so listeners
        // registered there attach to onViewChangedNotifier_; the previous notifier is then
        // restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after super.onCreate triggers onViewChanged. The bound views are
        // therefore still null while before() runs.
        setContentView(R.layout.activity_receive_resume);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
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

    public static ReceiveResumeActivity_ .IntentBuilder_ intent(Context context) {
        return new ReceiveResumeActivity_ .IntentBuilder_(context);
    }

    public static ReceiveResumeActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new ReceiveResumeActivity_ .IntentBuilder_(fragment);
    }

    public static ReceiveResumeActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ReceiveResumeActivity_ .IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        // Each field is looked up by id in the current content; an id missing from the layout
        // leaves the field null.
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler));
        workTypeTv = ((TextView) hasViews.internalFindViewById(R.id.work_type_tv));
        workTypeImage = ((ImageView) hasViews.internalFindViewById(R.id.work_type_image));
        workStateTv = ((TextView) hasViews.internalFindViewById(R.id.work_state_tv));
        workStateImage = ((ImageView) hasViews.internalFindViewById(R.id.work_state_image));
        emptyView = ((RelativeLayout) hasViews.internalFindViewById(R.id.empty_view));
        refreshLayout = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_layout));
        {
            View view = hasViews.internalFindViewById(R.id.work_type_ll);
            // The click handler is attached only when the layout contains the tab container.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ReceiveResumeActivity_ .this.showWorkTypePop();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.work_state_ll);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ReceiveResumeActivity_ .this.showWorkStatePop();
                    }

                }
                );
            }
        }
        // init() runs after every field is bound, so code it reaches can use the views.
        init();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("workId")) {
                // workId changes only when the key is present; otherwise it keeps its current
                // value, 0 on first creation.
                workId = extras_.getInt("workId");
            }
        }
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        // A replacement intent re-reads the extras, so its workId overwrites the current filter.
        injectExtras_();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only request code 99 reaches toRefresh; other codes are handled by super alone.
            case  99 :
                toRefresh(resultCode, data);
                break;
        }
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ReceiveResumeActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ReceiveResumeActivity_ .class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ReceiveResumeActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ReceiveResumeActivity_ .class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Prefers the support fragment, then the platform fragment, then an Activity context,
            // so the result returns to the caller. A plain Context cannot receive results, so it
            // only starts the activity and the request code is unused.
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

        public ReceiveResumeActivity_ .IntentBuilder_ workId(int workId) {
            // Writes the same "workId" key that injectExtras_ reads.
            return super.extra("workId", workId);
        }

    }

}
