/*
 * Subclass of PublishWorkTypeActivity that binds its choice views, click handlers and three
 * extras, routes one activity result, and offers a launching builder. onCreate reads the extras
 * and calls before() while this instance's OnViewChangedNotifier is installed, then sets the
 * layout. Each setContentView override fires that notifier, which calls onViewChanged to fill the
 * fields, attach the click listeners and call init() last. IntentBuilder_ writes workType, typeId
 * and state into the launch intent under the same keys that injectExtras_ reads back, and starts
 * the activity from a Context, a framework Fragment or a support Fragment.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Acts as its own view source and as the layout-change listener, so onViewChanged can use
 * internalFindViewById on this activity.
 */
public final class PublishWorkTypeActivity_ extends PublishWorkTypeActivity
        implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * These three keys are shared by injectExtras_ and the builder methods, so both sides of the
     * launch agree on the names.
     */
    public final static String WORK_TYPE_EXTRA = "workType";
    public final static String TYPE_ID_EXTRA = "typeId";
    public final static String STATE_EXTRA = "state";
    /**
     * Beans are held per class, and putBean with the same class replaces the earlier bean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap covers only init_ and super.onCreate, so the registration in init_
        // lands on this instance's notifier before the layout exists.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here fires onViewChanged, so fields and listeners exist only after
        // super.onCreate returns.
        setContentView(R.layout.activity_publish_work_type);
    }

    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, and a wrong expected type fails with a ClassCastException at the
        // caller's assignment.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read before before() runs, so workType, typeId and state are already set for
        // the superclass hooks.
        injectExtras_();
        before();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies after the layout is installed, so the lookups in onViewChanged
        // see the new view tree.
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

    public static PublishWorkTypeActivity_.IntentBuilder_ intent(Context context) {
        return new PublishWorkTypeActivity_.IntentBuilder_(context);
    }

    public static PublishWorkTypeActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new PublishWorkTypeActivity_.IntentBuilder_(fragment);
    }

    public static PublishWorkTypeActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new PublishWorkTypeActivity_.IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        // Returns null for a class that was never put.
        return ((T) beans_.get(clazz));
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields for views absent from the layout stay null, and the null checks below then skip
        // their listeners.
        chooseLl = ((LinearLayout) hasViews.internalFindViewById(R.id.choose_ll));
        recyclerView1 = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler1));
        recyclerView2 = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler2));
        recyclerView3 = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler3));
        chooseLl1 = ((LinearLayout) hasViews.internalFindViewById(R.id.work_choose_ll1));
        chooseLl2 = ((LinearLayout) hasViews.internalFindViewById(R.id.work_choose_ll2));
        chooseLl3 = ((LinearLayout) hasViews.internalFindViewById(R.id.work_choose_ll3));
        chooseTv1 = ((TextView) hasViews.internalFindViewById(R.id.work_choose_tv1));
        chooseTv2 = ((TextView) hasViews.internalFindViewById(R.id.work_choose_tv2));
        chooseTv3 = ((TextView) hasViews.internalFindViewById(R.id.work_choose_tv3));
        // These four views are only looked up to attach click handlers and are not kept in fields.
        View view_titlebar_more_image = hasViews.internalFindViewById(R.id.titlebar_more_image);
        View view_add_work_tv = hasViews.internalFindViewById(R.id.add_work_tv);
        View view_titlebar_right_tv = hasViews.internalFindViewById(R.id.titlebar_right_tv);
        View view_cancel_view = hasViews.internalFindViewById(R.id.cancel_view);
        // The title bar's more image opens the search through toSearchWorkType.
        if (view_titlebar_more_image != null) {
            view_titlebar_more_image.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PublishWorkTypeActivity_.this.toSearchWorkType();
                }

            });
        }
        if (view_add_work_tv != null) {
            view_add_work_tv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PublishWorkTypeActivity_.this.addCustomWork();
                }

            });
        }
        // The title bar's right text saves the current choice through saveChoose.
        if (view_titlebar_right_tv != null) {
            view_titlebar_right_tv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PublishWorkTypeActivity_.this.saveChoose();
                }

            });
        }
        if (view_cancel_view != null) {
            view_cancel_view.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PublishWorkTypeActivity_.this.cancelChoose();
                }

            });
        }
        // Each of the three choice rows gets its own handler, so the row with suffix 1, 2 or 3
        // calls the matching deleteChoose method.
        if (chooseLl1 != null) {
            chooseLl1.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PublishWorkTypeActivity_.this.deleteChoose1();
                }

            });
        }
        if (chooseLl2 != null) {
            chooseLl2.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PublishWorkTypeActivity_.this.deleteChoose2();
                }

            });
        }
        if (chooseLl3 != null) {
            chooseLl3.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PublishWorkTypeActivity_.this.deleteChoose3();
                }

            });
        }
        // init() runs after every field and listener above has been set.
        init();
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(WORK_TYPE_EXTRA)) {
                // Each field is overwritten only when its key is present, so an absent key keeps
                // the value the field already had.
                this.workType = ((String) extras_.getString(WORK_TYPE_EXTRA));
            }
            if (extras_.containsKey(TYPE_ID_EXTRA)) {
                this.typeId = ((String) extras_.getString(TYPE_ID_EXTRA));
            }
            if (extras_.containsKey(STATE_EXTRA)) {
                // Bundle.getInt returns 0 when the key holds a value of another type.
                this.state = ((int) extras_.getInt(STATE_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading the extras here lets an intent passed to setIntent replace all three fields.
        injectExtras_();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 19 is handled. Its result code and possibly null data go unfiltered to
        // getSearchResult, and any other code ends after the superclass call.
        switch (requestCode) {
            case 19:
                getSearchResult(resultCode, data);
                break;
        }
    }
    /**
     * Builds the launch intent and remembers which fragment, if any, should own the result.
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<PublishWorkTypeActivity_.IntentBuilder_> {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, PublishWorkTypeActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), PublishWorkTypeActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), PublishWorkTypeActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The launch target is chosen in order: support fragment, then framework fragment,
            // then an Activity context. The support-fragment call passes no options bundle.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot receive a result, so it falls back to a
                        // plain start and requestCode is ignored.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returned so further calls can be chained on the same context after the start.
            return new PostActivityStarter(context);
        }

        /**
         * Writes under "workType", the key that injectExtras_ reads through WORK_TYPE_EXTRA.
         */
        public PublishWorkTypeActivity_.IntentBuilder_ workType(String workType) {
            return super.extra("workType", workType);
        }

        /**
         * Writes under "typeId", the key that injectExtras_ reads through TYPE_ID_EXTRA.
         */
        public PublishWorkTypeActivity_.IntentBuilder_ typeId(String typeId) {
            return super.extra("typeId", typeId);
        }

        /**
         * Stored as an int, so the launched side's getInt reads it back unchanged; for example,
         * state(2) arrives as 2.
         */
        public PublishWorkTypeActivity_.IntentBuilder_ state(int state) {
            return super.extra("state", state);
        }

    }

}
