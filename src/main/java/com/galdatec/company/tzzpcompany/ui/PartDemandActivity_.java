/*
 * Wires PartDemandActivity at runtime. onCreate makes its own view-change notifier current,
 * registers itself, reads the "content" extra and calls before(), all before the parent's
 * onCreate. It then restores the previous notifier and inflates the layout. Every setContentView
 * overload fires onViewChanged, which binds the edit box and counter, attaches both save handlers
 * and the clear handler, and adds an after-change watcher that recounts. It calls init() last.
 * IntentBuilder_ carries "content" and starts the screen from a Context, a framework Fragment or a
 * support Fragment.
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
 * Binds PartDemandActivity's views, clicks, extras; start it through intent(...).
 */
public final class PartDemandActivity_ extends PartDemandActivity implements BeanHolder, HasViews, OnViewChangedListener {
    public static final String CONTENT_EXTRA = "content";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The replacement has to happen before init_, so that the listener registration inside it
        // lands on this activity's own notifier. The old notifier is restored right after the
        // parent's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is inflated after the notifier swap, and the override below then triggers the
        // view binding.
        setContentView(R.layout.activity_publish_work_demand);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        before();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification comes after inflation so that the lookups in onViewChanged succeed.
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

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The returned type is inferred from the caller's assignment, so a mismatched view type
        // throws at that assignment.
        return findViewById(id);
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Returns null for any key that was never stored.
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id absent from the layout leaves its field null.
        descEdit = hasViews.internalFindViewById(R.id.desc_edit);
        wordNumberTv = hasViews.internalFindViewById(R.id.word_number_tv);
        View view_titlebar_right_tv = hasViews.internalFindViewById(R.id.titlebar_right_tv);
        if (view_titlebar_right_tv != null) {
            // The title-bar text and the bottom save button both lead to the same saveEdit.
            view_titlebar_right_tv.setOnClickListener(view -> PartDemandActivity_.this.saveEdit());
        }
        View view_save_tv = hasViews.internalFindViewById(R.id.save_tv);
        if (view_save_tv != null) {
            view_save_tv.setOnClickListener(view -> PartDemandActivity_.this.saveEdit());
        }
        View view_clear_ll = hasViews.internalFindViewById(R.id.clear_ll);
        if (view_clear_ll != null) {
            view_clear_ll.setOnClickListener(view -> PartDemandActivity_.this.clearEdit());
        }
        // The edit box is looked up again as a TextView only to attach the watcher. Only
        // afterTextChanged does any work, and it reruns the count.
        TextView watched_desc_edit = hasViews.internalFindViewById(R.id.desc_edit);
        if (watched_desc_edit != null) {
            watched_desc_edit.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    PartDemandActivity_.this.getEditNumber();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            });
        }
        // init() runs after all bindings, so it can use every field and handler set above.
        init();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // Without the key, or without any extras, content keeps its current value.
            if (extras_.containsKey(CONTENT_EXTRA)) {
                content = extras_.getString(CONTENT_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A replacement intent's "content" overwrites the field.
        injectExtras_();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {
        /**
         * A constructor sets at most one of these fields. Both stay null when the builder is made
         * from a Context.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PartDemandActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // getActivity provides the context, so the fragment must already be attached.
            super(fragment.getActivity(), PartDemandActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), PartDemandActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * This is a typed setter for the same "content" key.
         */
        public IntentBuilder_ content(String content) {
            return super.extra(CONTENT_EXTRA, content);
        }

        /**
         * The order is support fragment, then framework fragment, then Activity, then a plain
         * start. Only the plain start loses requestCode, so its caller gets no result.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }
    }
}
