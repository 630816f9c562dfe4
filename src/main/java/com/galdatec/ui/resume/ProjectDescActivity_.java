/*
 * Adds view binding, extra injection and launch support to ProjectDescActivity through the
 * AndroidAnnotations view notifier. onCreate registers this activity with its own notifier, reads
 * the workDesc extra, runs before(), and then calls setContentView, which fires onViewChanged.
 * onViewChanged binds the five view fields and wires clicks for clear, both save controls, the
 * example toggle, the example cycle and the example body. It also adds a text watcher that
 * refreshes the counter, then calls init(). setIntent reads the extra again. The static intent
 * methods and IntentBuilder_ build the launch intent, including the workDesc extra, and start it
 * from a Context or a fragment.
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

public final class ProjectDescActivity_
    extends ProjectDescActivity
    implements HasViews, OnViewChangedListener, BeanHolder
{

    /**
     * This instance's listener registry. It is current only during init_ and super.onCreate, but
     * the setContentView overloads notify it directly.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * One bean per class. A repeated putBean overwrites the old bean, and getBean gives null for
     * an absent class.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    public final static String WORK_DESC_EXTRA = "workDesc";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier so the registration in init_ lands on it. The previous
        // notifier is restored right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Fires onViewChanged, so the fields are bound and init() runs only after the extra has
        // been read.
        setContentView(R.layout.activity_project_desc);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast chosen by the caller's T. A wrong type throws where the result is used,
        // and an unknown id gives null.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read before before() and super.onCreate, so workDesc already holds its value
        // during all later setup.
        injectExtras_();
        before();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the super call ensures the inflated views exist when their ids are
        // looked up.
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

    public static ProjectDescActivity_ .IntentBuilder_ intent(Context context) {
        return new ProjectDescActivity_ .IntentBuilder_(context);
    }

    public static ProjectDescActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ProjectDescActivity_ .IntentBuilder_(supportFragment);
    }

    public static ProjectDescActivity_ .IntentBuilder_ intent(android.app.Fragment fragment) {
        return new ProjectDescActivity_ .IntentBuilder_(fragment);
    }

    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    /**
     * Each lookup can return null when the layout lacks that id. Listeners are attached only to
     * views that were found, while the fields take whatever comes back.
     */
    public void onViewChanged(HasViews hasViews) {
        descEdit = ((EditText) hasViews.internalFindViewById(R.id.desc_edit));
        wordNumberTv = ((TextView) hasViews.internalFindViewById(R.id.word_number_tv));
        exampleLl = ((LinearLayout) hasViews.internalFindViewById(R.id.example_ll));
        titleTv = ((TextView) hasViews.internalFindViewById(R.id.example_title_tv));
        descTv = ((TextView) hasViews.internalFindViewById(R.id.example_desc_tv));
        View view_clear_ll = hasViews.internalFindViewById(R.id.clear_ll);
        View view_save_tv = hasViews.internalFindViewById(R.id.save_tv);
        // Both save_tv and titlebar_right_tv call saveEdit, so either control ends the screen the
        // same way.
        View view_titlebar_right_tv = hasViews.internalFindViewById(R.id.titlebar_right_tv);
        View view_look_ll = hasViews.internalFindViewById(R.id.look_ll);
        View view_example_change_ll = hasViews.internalFindViewById(R.id.example_change_ll);
        if (view_clear_ll!= null) {
            view_clear_ll.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    ProjectDescActivity_.this.clearEdit();
                }

            }
            );
        }
        if (view_save_tv!= null) {
            view_save_tv.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    ProjectDescActivity_.this.saveEdit();
                }

            }
            );
        }
        if (view_titlebar_right_tv!= null) {
            view_titlebar_right_tv.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    ProjectDescActivity_.this.saveEdit();
                }

            }
            );
        }
        if (view_look_ll!= null) {
            view_look_ll.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    ProjectDescActivity_.this.showExample();
                }

            }
            );
        }
        if (view_example_change_ll!= null) {
            view_example_change_ll.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    ProjectDescActivity_.this.changeExample();
                }

            }
            );
        }
        // descTv is the field just assigned, so the example body only becomes clickable when the
        // layout contains it.
        if (descTv!= null) {
            descTv.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    ProjectDescActivity_.this.clickExample();
                }

            }
            );
        }
        // The edit box is looked up again as a plain View and cast to TextView to attach the
        // watcher. This local hides the field of the same name inside this method.
        View descEdit = hasViews.internalFindViewById(R.id.desc_edit);
        if (descEdit!= null) {
            ((TextView) descEdit).addTextChangedListener(new TextWatcher() {


                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                // Fires after every change, including setText from clearEdit, clickExample and
                // initView, so the counter also follows edits made in code.
                public void afterTextChanged(Editable s) {
                    ProjectDescActivity_.this.getEditNumber();
                }

            }
            );
        }
        // init() runs after all bindings. Any later setContentView repeats the whole binding and
        // adds one more text watcher to the edit box.
        init();
    }

    private void injectExtras_() {
        // getExtras returns null when the intent carries none, and workDesc is then left
        // unchanged.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // Checking the key keeps the earlier value when a new intent lacks it. A key that is
            // present with a null value sets workDesc to null.
            if (extras_.containsKey(WORK_DESC_EXTRA)) {
                workDesc = extras_.getString(WORK_DESC_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Reads the extra again so workDesc follows the new intent. Views already showing the old
        // text are not refreshed here.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ProjectDescActivity_ .IntentBuilder_>
    {

        /**
         * At most one of the two fragment fields is set, by whichever constructor was used; both
         * stay null for the Context constructor.
         */
        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ProjectDescActivity_.class);
        }

        /**
         * The host activity becomes the context, and the fragment is kept so that the result
         * returns to it.
         */
        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ProjectDescActivity_.class);
            fragmentSupport_ = fragment;
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), ProjectDescActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tries the support fragment first, then the framework fragment, then an Activity
            // context. The support-fragment call passes no options bundle.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A plain Context cannot receive results, so the screen starts without one
                        // and requestCode goes unused.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public ProjectDescActivity_ .IntentBuilder_ workDesc(String workDesc) {
            // extra returns the builder itself, so calls chain, for example
            // intent(context).workDesc(text).startForResult(code).
            return super.extra(WORK_DESC_EXTRA, workDesc);
        }

    }

}
