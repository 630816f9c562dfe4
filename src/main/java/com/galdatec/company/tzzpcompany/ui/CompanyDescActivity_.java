/*
 * Subclass of CompanyDescActivity that supplies view binding, click and text wiring, intent extras
 * and a typed intent builder. During onCreate it routes listener registration to its own notifier,
 * reads the "title" and "content" extras and calls before(), then lets the parent create and sets
 * the layout. Every setContentView call notifies onViewChanged, which looks up the views, attaches
 * the listeners and finally calls init(). Callers start it through intent(...), whose builder
 * writes the same extra keys that injectExtras_ reads.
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

public final class CompanyDescActivity_ extends CompanyDescActivity implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Extra keys shared by the builder's title and content setters and by injectExtras_. If only
     * one side were renamed, the field would stay unset.
     */
    public static final String TITLE_EXTRA = "title";
    public static final String CONTENT_EXTRA = "content";
    /**
     * Per-activity notifier. onCreate makes it the current one, so the registration in init_ lands
     * here and setContentView can later fire onViewChanged on this activity.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans keyed by their class, holding at most one bean per class.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this activity's notifier and keeps the one it replaced, so that one can be put
        // back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so title and content already hold the extras while the
        // parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This still reaches this activity after the swap-back, because setContentView notifies
        // the instance field directly. It is what triggers onViewChanged and, through it, init().
        setContentView(R.layout.activity_company_desc);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast where the caller's type decides. A view of another type fails with
        // ClassCastException where the result is cast, and an absent id gives null.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        before();
    }

    /**
     * Each overload notifies only after the parent has installed the content, so the views are
     * already findable. A second call rebinds every field against the new content.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CompanyDescActivity_.IntentBuilder_ intent(Context context) {
        return new CompanyDescActivity_.IntentBuilder_(context);
    }

    public static CompanyDescActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new CompanyDescActivity_.IntentBuilder_(fragment);
    }

    public static CompanyDescActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new CompanyDescActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public <T>T getBean(Class<T> clazz){
        // Returns null when no bean of that class has been put.
        return((T)beans_.get(clazz));
    }

    @Override
    public <T>void putBean(Class<T> clazz, T bean){
        // A later bean of the same class replaces the earlier one.
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The same id is looked up again below as a TextView for the watcher. It is bound once as
        // EditText for the parent's field and once for the text listener.
        descEdit = ((EditText) hasViews.internalFindViewById(R.id.desc_edit));
        wordNumberTv = ((TextView) hasViews.internalFindViewById(R.id.word_number_tv));
        titleTv = ((TextView) hasViews.internalFindViewById(R.id.example_title_tv));
        exampleDescTv = ((TextView) hasViews.internalFindViewById(R.id.example_desc_tv));
        View clearView = hasViews.internalFindViewById(R.id.clear_ll);
        View saveView = hasViews.internalFindViewById(R.id.save_tv);
        View titlebarRightView = hasViews.internalFindViewById(R.id.titlebar_right_tv);
        // Each listener is attached only when its id exists in the current content. A layout
        // without it leaves that action unwired instead of throwing.
        if (clearView!= null) {
            clearView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    com.galdatec.company.tzzpcompany.ui.CompanyDescActivity_.this.clearEdit();
                }

            }
            );
        }
        if (saveView!= null) {
            saveView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    com.galdatec.company.tzzpcompany.ui.CompanyDescActivity_.this.saveEdit();
                }

            }
            );
        }
        // The title bar's right view runs the same saveEdit as the save view, so both paths save
        // the same way.
        if (titlebarRightView!= null) {
            titlebarRightView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    com.galdatec.company.tzzpcompany.ui.CompanyDescActivity_.this.saveEdit();
                }

            }
            );
        }
        TextView editTextDescEdit = ((TextView) hasViews.internalFindViewById(R.id.desc_edit));
        if (editTextDescEdit!= null) {
            editTextDescEdit.addTextChangedListener(new TextWatcher() {


                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Runs after every change to the text, including text set from code, so
                    // getEditNumber sees the updated content each time.
                    com.galdatec.company.tzzpcompany.ui.CompanyDescActivity_.this.getEditNumber();
                }

            }
            );
        }
        // Called last, so init() finds all four view fields assigned and the listeners in place.
        init();
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            // A field is overwritten only when its key is present. A missing key keeps the current
            // value; for example, if only "title" is passed, content stays as it was.
            if (extras_.containsKey(TITLE_EXTRA)) {
                title = extras_.getString(TITLE_EXTRA);
            }
            if (extras_.containsKey(CONTENT_EXTRA)) {
                content = extras_.getString(CONTENT_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads title and content from a replaced intent. Views are not rebound and init() is
        // not called again.
        this.injectExtras_();
    }

    /**
     * Builds the intent that opens this activity. The constructor overloads record what it was
     * started from, and startForResult uses that to pick the starter.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<CompanyDescActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CompanyDescActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity serves as the context for the intent.
            super(fragment.getActivity(), CompanyDescActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), CompanyDescActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The order of preference is support fragment, then platform fragment, then an
            // Activity context. The support branch passes no options, and a non-Activity context
            // starts without a result, so requestCode has no effect there.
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

        public CompanyDescActivity_.IntentBuilder_ title(String title) {
            // Stores the value under TITLE_EXTRA and returns the builder for chaining, as in
            // intent(ctx).title(t).content(c).get().
            return super.extra(TITLE_EXTRA, title);
        }

        public CompanyDescActivity_.IntentBuilder_ content(String content) {
            return super.extra(CONTENT_EXTRA, content);
        }

    }

}
