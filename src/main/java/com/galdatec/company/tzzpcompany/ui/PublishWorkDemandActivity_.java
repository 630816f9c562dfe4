/*
 * Subclass of PublishWorkDemandActivity that binds its views, its click and text-change handlers
 * and its "workDemand" extra, and offers a builder that launches it. onCreate reads the extras and
 * calls before() while this instance's OnViewChangedNotifier is installed, then sets the layout.
 * Each setContentView override fires that notifier, which calls onViewChanged to look up views,
 * attach listeners and finally call init(). IntentBuilder_ puts the extra into the launch intent
 * and starts the activity from a Context, a framework Fragment or a support Fragment.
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

/**
 * Implements HasViews so the notifier can look up views through it, and implements
 * OnViewChangedListener so it can receive the layout-ready callback.
 */
public final class PublishWorkDemandActivity_
    extends PublishWorkDemandActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Key shared by injectExtras_ and the builder, and the same key the superclass uses for its
     * result.
     */
    public final static String WORK_DEMAND_EXTRA = "workDemand";
    /**
     * Beans are held per class, and putBean with the same class replaces the earlier bean.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the static notifier around init_ and super.onCreate makes the registration in
        // init_ land on this instance's notifier. The previous notifier is restored before the
        // layout is set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here triggers onViewChanged, so views are bound and init() runs only
        // after super.onCreate has returned.
        setContentView(R.layout.activity_publish_work_demand);
    }

    /**
     * The cast is unchecked, so a mismatched view type surfaces as a ClassCastException where the
     * result is assigned.
     */
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are injected before before() runs, so workDemand is already set when the
        // superclass hooks execute.
        injectExtras_();
        before();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies only after the layout is installed, so the view lookups run
        // against the new view tree.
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

    public static PublishWorkDemandActivity_ .IntentBuilder_ intent(Context context) {
        return new PublishWorkDemandActivity_ .IntentBuilder_(context);
    }

    public static PublishWorkDemandActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new PublishWorkDemandActivity_ .IntentBuilder_(fragment);
    }

    public static PublishWorkDemandActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new PublishWorkDemandActivity_ .IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        // Returns null for a class that was never put.
        return ((T) beans_.get(clazz));
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    /**
     * Each notification binds the fields and listeners again. A view missing from the layout
     * leaves its field null and gets no listener.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        descEdit = ((EditText) hasViews.internalFindViewById(R.id.desc_edit));
        wordNumberTv = ((TextView) hasViews.internalFindViewById(R.id.word_number_tv));
        View view_save_tv = hasViews.internalFindViewById(R.id.save_tv);
        View view_titlebar_right_tv = hasViews.internalFindViewById(R.id.titlebar_right_tv);
        View view_clear_ll = hasViews.internalFindViewById(R.id.clear_ll);
        // The Save button and the title bar's right text both route to saveEdit, so either one
        // completes the edit.
        if (view_save_tv!= null) {
            view_save_tv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PublishWorkDemandActivity_.this.saveEdit();
                }

            });
        }
        if (view_titlebar_right_tv!= null) {
            view_titlebar_right_tv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PublishWorkDemandActivity_.this.saveEdit();
                }

            });
        }
        if (view_clear_ll!= null) {
            view_clear_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PublishWorkDemandActivity_.this.clearEdit();
                }

            });
        }
        {
            // The EditText is fetched again as a TextView because addTextChangedListener is
            // declared on TextView. Only afterTextChanged forwards the change, and the other two
            // callbacks are empty.
            TextView view = ((TextView) hasViews.internalFindViewById(R.id.desc_edit));
            if (view!= null) {
                ((TextView) view).addTextChangedListener(new TextWatcher() {


                    public void afterTextChanged(Editable editable) {
                        PublishWorkDemandActivity_.this.getEditNumber();
                    }

                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                });
            }
        }
        // init() runs last, after every field and listener above has been set.
        init();
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            // The field is overwritten only when the key is present, so an intent without it keeps
            // the earlier value.
            if (extras_.containsKey(WORK_DEMAND_EXTRA)) {
                this.workDemand = ((String) extras_.getString(WORK_DEMAND_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading the extras here lets an intent passed to setIntent replace workDemand.
        injectExtras_();
    }

    /**
     * Builds the launch intent for this activity and remembers which fragment, if any, should own
     * the result.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<PublishWorkDemandActivity_ .IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, PublishWorkDemandActivity_ .class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), PublishWorkDemandActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), PublishWorkDemandActivity_ .class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The launch target is chosen in order: support fragment, then framework fragment,
            // then an Activity context. The support-fragment call passes no options bundle.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot receive a result, so it falls back to a
                        // plain start and ignores requestCode.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returned so further calls can be chained on the same context after the start.
            return new PostActivityStarter(context);
        }

        /**
         * Uses the same "workDemand" key that injectExtras_ reads on the launched side.
         */
        public PublishWorkDemandActivity_ .IntentBuilder_ workDemand(String workDemand) {
            return super.extra("workDemand", workDemand);
        }

    }

}
