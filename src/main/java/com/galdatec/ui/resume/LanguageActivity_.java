/*
 * Subclass of LanguageActivity that carries out what its annotations declare: it reads the
 * languageId and type extras, inflates activity_language, looks up the four TextViews and binds
 * the clickable rows to saveEdit and the three chooser methods. onCreate swaps in its own
 * OnViewChangedNotifier and runs init_, so extras are injected and before() runs ahead of
 * super.onCreate. The later setContentView makes that notifier call onViewChanged, which binds
 * views and then calls init(). IntentBuilder_ builds the Intent carrying the two extras and starts
 * the screen from a Context, a framework Fragment or a support Fragment.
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

public final class LanguageActivity_
    extends LanguageActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String LANGUAGE_ID_EXTRA = "languageId";
    public final static String TYPE_EXTRA = "type";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier the current one so the listener registration inside init_
        // attaches to it; the previous notifier is put back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Goes through the override below, so views are found and clicks bound only after
        // super.onCreate has finished.
        setContentView(R.layout.activity_language);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        before();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies, so fields and click bindings are refreshed
        // whenever the content view is replaced.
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

    public static LanguageActivity_.IntentBuilder_ intent(Context context) {
        return new LanguageActivity_.IntentBuilder_(context);
    }

    public static LanguageActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new LanguageActivity_.IntentBuilder_(fragment);
    }

    public static LanguageActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new LanguageActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        // Unchecked cast from the map; a class that was never put returns null.
        return ((T) beans_.get(clazz));
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        delTv = (TextView) hasViews.internalFindViewById(R.id.del_tv);
        typeTv = (TextView) hasViews.internalFindViewById(R.id.language_type_tv);
        qualificationTv = (TextView) hasViews.internalFindViewById(R.id.language_qualification_tv);
        levelTv = (TextView) hasViews.internalFindViewById(R.id.language_level_tv);
        View view_titlebar_right_tv = hasViews.internalFindViewById(R.id.titlebar_right_tv);
        View view_language_type_ll = hasViews.internalFindViewById(R.id.language_type_ll);
        View view_language_qualification_ll = hasViews.internalFindViewById(R.id.language_qualification_ll);
        View view_language_level_ll = hasViews.internalFindViewById(R.id.language_level_ll);
        // A view missing from the layout is skipped rather than failing, leaving that action
        // without a click handler.
        if (view_titlebar_right_tv!= null) {
            view_titlebar_right_tv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    saveEdit();
                }

            }
            );
        }
        if (view_language_type_ll!= null) {
            view_language_type_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    chooseLanguageType();
                }

            }
            );
        }
        if (view_language_qualification_ll!= null) {
            view_language_qualification_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    chooseQualification();
                }

            }
            );
        }
        if (view_language_level_ll!= null) {
            view_language_level_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    chooseLevel();
                }

            }
            );
        }
        // Runs last, after every view field is assigned and every click handler is set.
        init();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras or a missing key, the field keeps its default, so languageId 0 opens the
        // screen as a new entry.
        if (extras_!= null) {
            if (extras_.containsKey(LANGUAGE_ID_EXTRA)) {
                languageId = extras_.getInt(LANGUAGE_ID_EXTRA);
            }
            if (extras_.containsKey(TYPE_EXTRA)) {
                type = extras_.getInt(TYPE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads extras when a new Intent is set; keys absent from it leave the earlier values
        // in place.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<LanguageActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, LanguageActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), LanguageActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), LanguageActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Starts from the support fragment first, then the framework fragment, then an Activity
         * context; a plain Context falls back to startActivity, which takes no request code, so no
         * result comes back.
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
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public LanguageActivity_.IntentBuilder_ languageId(int languageId) {
            return super.extra(LANGUAGE_ID_EXTRA, languageId);
        }

        public LanguageActivity_.IntentBuilder_ type(int type) {
            return super.extra(TYPE_EXTRA, type);
        }

    }

}
