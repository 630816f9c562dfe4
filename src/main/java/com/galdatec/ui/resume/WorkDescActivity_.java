/*
 * Subclass through which the activity is launched: it copies intent extras into title and
 * workdesc, binds views and listeners, and offers a builder for launch intents. onCreate makes its
 * own view-change notifier current, injects extras and calls before() ahead of super.onCreate,
 * then sets the layout. Each setContentView override fires onViewChanged, which looks up the
 * views, attaches click and text listeners and finally calls the inherited init(). IntentBuilder_
 * writes extras under the same keys injectExtras_ reads and starts the activity from a support
 * fragment, a framework fragment or a context.
 */
package com.galdatec.ui.resume;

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

public final class WorkDescActivity_
    extends WorkDescActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String TITLE_EXTRA = "title";
    public final static String WORKDESC_EXTRA = "workDesc";
    /**
     * This notifier is current only while init_ and super.onCreate run, so that the registration
     * in init_ attaches this activity as its listener.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved and put back afterwards, so this activity's registration
        // does not leak into the global notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after super.onCreate means views are bound only once base-class
        // creation and before() have finished.
        setContentView(R.layout.activity_work_desc);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are injected first, so title and workdesc are already filled when before() runs.
        injectExtras_();
        before();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Any content change re-runs the view lookups and listener wiring in onViewChanged.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static WorkDescActivity_.IntentBuilder_ intent(Context context) {
        return new WorkDescActivity_.IntentBuilder_(context);
    }

    public static WorkDescActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new WorkDescActivity_.IntentBuilder_(fragment);
    }

    public static WorkDescActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new WorkDescActivity_.IntentBuilder_(fragment);
    }

    @Override
    public<T> T getBean(Class<T> beanClass) {
        // The cast is unchecked; the call returns null when no bean was stored for that class.
        return((T) beans_.get(beanClass));
    }

    @Override
    public<T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Lookups return null when the layout lacks an id. Listeners below are attached only to
        // views that exist, but these four fields may stay null.
        descEdit = ((EditText) hasViews.internalFindViewById(R.id.desc_edit));
        wordNumberTv = ((TextView) hasViews.internalFindViewById(R.id.word_number_tv));
        titleTv = ((TextView) hasViews.internalFindViewById(R.id.example_title_tv));
        exampleDescTv = ((TextView) hasViews.internalFindViewById(R.id.example_desc_tv));
        View view_clear_ll = hasViews.internalFindViewById(R.id.clear_ll);
        View view_save_tv = hasViews.internalFindViewById(R.id.save_tv);
        View view_titlebar_right_tv = hasViews.internalFindViewById(R.id.titlebar_right_tv);
        if (view_clear_ll!= null) {
            view_clear_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    WorkDescActivity_.this.clearEdit();
                }

            }
            );
        }
        if (view_save_tv!= null) {
            view_save_tv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    WorkDescActivity_.this.saveEdit();
                }

            }
            );
        }

        // Both save_tv and the title-bar label call the same saveEdit.
        if (view_titlebar_right_tv!= null) {
            view_titlebar_right_tv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    WorkDescActivity_.this.saveEdit();
                }

            }
            );
        }

        {
            // The edit view is looked up again as a TextView only to attach the watcher, and only
            // afterTextChanged forwards, to getEditNumber.
            TextView descEditId = ((TextView) hasViews.internalFindViewById(R.id.desc_edit));
            if (descEditId!= null) {
                descEditId.addTextChangedListener(new TextWatcher() {


                    public void afterTextChanged(Editable s) {
                        WorkDescActivity_.this.getEditNumber();
                    }

                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                }
                );
            }
        }
        // init() runs last, after every view and listener is in place, so text set from it already
        // updates the counter.
        init();
    }

    private void injectExtras_() {
        // With no extras the fields keep their values; a key that is present with a null value
        // sets its field to null.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(TITLE_EXTRA)) {
                title = extras_.getString(TITLE_EXTRA);
            }
            if (extras_.containsKey(WORKDESC_EXTRA)) {
                workdesc = extras_.getString(WORKDESC_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A replaced intent overwrites title and workdesc, but the views already showing them are
        // not refreshed here.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<WorkDescActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, WorkDescActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // getActivity() supplies the context, so the fragment must be attached when the
            // builder is created.
            super(fragment.getActivity(), WorkDescActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), WorkDescActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support fragment is preferred, then the framework fragment, so the result
            // reaches that fragment's onActivityResult. The support path drops lastOptions. A
            // non-Activity context starts the activity without a request code, so no result comes
            // back.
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

        public WorkDescActivity_.IntentBuilder_ title(String title) {
            // This chained setter stores the value under the key injectExtras_ reads.
            return super.extra(TITLE_EXTRA, title);
        }

        public WorkDescActivity_.IntentBuilder_ workdesc(String workdesc) {
            return super.extra(WORKDESC_EXTRA, workdesc);
        }

    }

}
