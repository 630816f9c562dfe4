/*
 * Subclass of MyEvaluateActivity that supplies the "eva" extra, binds the parent's views, and
 * connects taps and text edits to its handlers. In onCreate it registers itself on its own
 * notifier, reads the extras and calls before(), all ahead of super.onCreate. The later
 * setContentView call triggers onViewChanged, which binds the five view fields, attaches the
 * listeners and then calls init(). Beans are kept per class in a map. IntentBuilder_ builds the
 * launch intent with an optional eva value and can start it for a result from a fragment or a
 * context.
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

public final class MyEvaluateActivity_
    extends MyEvaluateActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String EVA_EXTRA = "eva";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making this notifier current means the registration in init_ attaches to
        // onViewChangedNotifier_. The previous notifier is restored right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_my_evaluate);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read before before() is called, so eva is already set when it runs.
        injectExtras_();
        before();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload fires the notifier, so a later content change rebinds the fields and
        // reruns init().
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

    public static MyEvaluateActivity_ .IntentBuilder_ intent(Context context) {
        return new MyEvaluateActivity_ .IntentBuilder_(context);
    }

    public static MyEvaluateActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new MyEvaluateActivity_ .IntentBuilder_(fragment);
    }

    public static MyEvaluateActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new MyEvaluateActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public<T >T getBean(Class<T> beanClass) {
        // Unchecked cast; the result is null when no bean is stored for the class.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Assigned without null checks. A missing id leaves the field null, and the parent's
        // handlers use these fields directly.
        descEdit = ((EditText) hasViews.internalFindViewById(R.id.desc_edit));
        wordNumberTv = ((TextView) hasViews.internalFindViewById(R.id.word_number_tv));
        exampleLl = ((LinearLayout) hasViews.internalFindViewById(R.id.example_ll));
        titleTv = ((TextView) hasViews.internalFindViewById(R.id.example_title_tv));
        descTv = ((TextView) hasViews.internalFindViewById(R.id.example_desc_tv));
        View view_clear_ll = hasViews.internalFindViewById(R.id.clear_ll);
        View view_save_tv = hasViews.internalFindViewById(R.id.save_tv);
        // Both the title-bar right text and the save button route to saveEdit, matching the two
        // ids in the parent's @Click.
        View view_titlebar_right_tv = hasViews.internalFindViewById(R.id.titlebar_right_tv);
        View view_look_ll = hasViews.internalFindViewById(R.id.look_ll);
        View view_example_change_ll = hasViews.internalFindViewById(R.id.example_change_ll);
        if (view_clear_ll!= null) {
            view_clear_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyEvaluateActivity_ .this.clearEdit();
                }
            }
            );
        }
        if (view_save_tv!= null) {
            view_save_tv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyEvaluateActivity_ .this.saveEdit();
                }
            }
            );
        }
        if (view_titlebar_right_tv!= null) {
            view_titlebar_right_tv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyEvaluateActivity_ .this.saveEdit();
                }
            }
            );
        }
        if (view_look_ll!= null) {
            view_look_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyEvaluateActivity_ .this.showExample();
                }
            }
            );
        }
        if (view_example_change_ll!= null) {
            view_example_change_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyEvaluateActivity_ .this.changeExample();
                }
            }
            );
        }
        // The example text view is both bound above and made clickable. Tapping it runs
        // clickExample, which copies its text into the editor.
        if (descTv!= null) {
            descTv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyEvaluateActivity_ .this.clickExample();
                }
            }
            );
        }
        // Looked up again as a TextView, which EditText extends. After every change, including the
        // setText calls in clearEdit, clickExample and initView, getEditNumber refreshes the
        // counter.
        TextView descEditView = ((TextView) hasViews.internalFindViewById(R.id.desc_edit));
        if (descEditView!= null) {
            descEditView.addTextChangedListener(new TextWatcher() {


                @Override
                public void onTextChanged(final CharSequence charSequence, final int i, final int i2, final int i3) {
                }

                @Override
                public void beforeTextChanged(final CharSequence charSequence, final int i, final int i2, final int i3) {
                }

                @Override
                public void afterTextChanged(final Editable editable) {
                    MyEvaluateActivity_ .this.getEditNumber();
                }

            }
            );
        }
        // init() runs only once all fields and listeners are set.
        init();
    }

    private void injectExtras_() {
        // A missing bundle or key leaves eva as it was, which is null on first creation. The
        // parent treats that as no prefill because TextUtils.isEmpty(null) is true.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("eva")) {
                eva = extras_.getString("eva");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reading the extras keeps eva in step with a replaced intent. Views already filled
        // from the old value are not refreshed here.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<MyEvaluateActivity_ .IntentBuilder_ >
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, MyEvaluateActivity_ .class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity is the launch context, so the fragment must be attached when
            // the builder is made.
            super(fragment.getActivity(), MyEvaluateActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MyEvaluateActivity_ .class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The launch source is tried in order: support fragment without options, framework
            // fragment, activity context, then a plain startActivity that returns no result.
            if (fragmentSupport_!= null) {
                fragmentSupport_ .startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_ .startActivityForResult(intent, requestCode, lastOptions);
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

        /**
         * Stores the text under "eva", which injectExtras_ reads back in the launched activity.
         */
        public MyEvaluateActivity_ .IntentBuilder_ eva(String eva) {
            return super.extra("eva", eva);
        }

    }

}
