/*
 * Adds view binding, click wiring, result routing and a launch builder on top of
 * PartIntentSetActivity. onCreate makes this activity's own notifier the current one, registers
 * the activity as its listener and runs before(), lets the parent's onCreate run, restores the
 * earlier notifier and then sets the layout. Every setContentView overload fires that notifier,
 * which calls back onViewChanged to look up the views, attach click handlers and call init(). The
 * static intent methods return an IntentBuilder_ that chooses a fragment or the context to start
 * the activity from.
 */
package com.galdatec.ui.partwork;

import android.app.Activity;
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

public final class PartIntentSetActivity_
    extends PartIntentSetActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Holds the listener registered in init_; each setContentView overload fires it so
     * onViewChanged runs only once a layout exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans keyed by their class; a second putBean for the same class replaces the first, and
     * getBean returns null for a class that was never put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this activity's notifier first is what makes the registration inside init_
        // attach to onViewChangedNotifier_; the earlier notifier comes back once the parent's
        // onCreate is done.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the notifier is restored, yet the overridden setContentView still fires
        // onViewChangedNotifier_, so the views are bound here.
        setContentView(R.layout.activity_part_intent_set);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked: a view of another type fails with a ClassCastException only where
        // the caller assigns the result.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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

    public static PartIntentSetActivity_ .IntentBuilder_ intent(Context context) {
        return new PartIntentSetActivity_ .IntentBuilder_(context);
    }

    public static PartIntentSetActivity_ .IntentBuilder_ intent(android.app.Fragment fragment) {
        return new PartIntentSetActivity_ .IntentBuilder_(fragment);
    }

    public static PartIntentSetActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment fragmentSupport) {
        return new PartIntentSetActivity_ .IntentBuilder_(fragmentSupport);
    }

    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        // Fields are assigned before init() runs at the end, so init() and anything it calls can
        // use them; an id missing from the layout leaves its field null.
        addressRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.address_recycyler));
        timeRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.part_time_recyclerview));
        noticeLl = ((LinearLayout) hasViews.internalFindViewById(R.id.partset_notice_ll));
        workTypeTv = ((TextView) hasViews.internalFindViewById(R.id.work_type_tv));
        View view_to_type_set = hasViews.internalFindViewById(R.id.to_type_set_linear);
        View view_partset_notice_close_image = hasViews.internalFindViewById(R.id.partset_notice_close_image);
        View view_save_btn = hasViews.internalFindViewById(R.id.save_btn);
        // Each click target gets a listener only if the layout has it, so a missing view is
        // skipped instead of throwing.
        if (view_to_type_set!= null) {
            view_to_type_set.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PartIntentSetActivity_.this.toTypeSet();
                }

            }
            );
        }
        if (view_partset_notice_close_image!= null) {
            view_partset_notice_close_image.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PartIntentSetActivity_.this.hideNotice();
                }

            }
            );
        }
        if (view_save_btn!= null) {
            view_save_btn.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PartIntentSetActivity_.this.saveChange();
                }

            }
            );
        }
        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 79 is handled here, passing both the result code and the data to
        // getWorkType; any other code gets just the parent's handling.
        switch (requestCode) {
            case 79 :
                getWorkType(resultCode, data);
                break;
        }
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<PartIntentSetActivity_ .IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PartIntentSetActivity_.class);
        }

        /**
         * Uses the fragment's activity as the context and keeps the fragment so startForResult can
         * start from it.
         */
        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), PartIntentSetActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), PartIntentSetActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Tries the support fragment, then the platform fragment, then an Activity context, so the
         * result returns to whichever started it; a context that is not an Activity falls back to
         * startActivity, which returns no result.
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
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
