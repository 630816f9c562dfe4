/*
 * Subclass of AddShieldActivity that adds the AndroidAnnotations wiring. onCreate registers the
 * activity with its own view-change notifier and runs before(), then sets activity_add_shield. The
 * notification from that layout binds searchEdit and recyclerView, hooks the title-bar action to
 * saveShield and text changes to searchCompany, and finally calls init(). The static intent(...)
 * factories return a builder that starts this class and carries no extras.
 */
package com.galdatec.ui.resume;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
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

public final class AddShieldActivity_
    extends AddShieldActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Made the current notifier only while init_ runs, so the registration made there targets this
     * instance.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so before() executes ahead of the superclass's own creation
        // steps.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Fires onViewChanged. Until this line has run, searchEdit and recyclerView are null.
        setContentView(R.layout.activity_add_shield);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        before();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies only after the layout is attached. A second call binds the views
        // again, adds another text watcher to search_edit and runs init() again.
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

    public static AddShieldActivity_ .IntentBuilder_ intent(Context context) {
        return new AddShieldActivity_ .IntentBuilder_(context);
    }

    public static AddShieldActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new AddShieldActivity_ .IntentBuilder_(fragment);
    }

    public static AddShieldActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new AddShieldActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public<T >T getBean(Class<T> beanClass) {
        // Returns null when no bean of that class has been stored.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }
    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id that is absent from the layout leaves its field null, and listeners below attach
        // only to views that exist.
        searchEdit = ((EditText) hasViews.internalFindViewById(R.id.search_edit));
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.sheild_company_recycler));
        View view_titlebar_right_tv = hasViews.internalFindViewById(R.id.titlebar_right_tv);
        if (view_titlebar_right_tv!= null) {
            view_titlebar_right_tv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AddShieldActivity_ .this.saveShield();
                }
            }
            );
        }
        // Only afterTextChanged does any work, so searchCompany runs once for each edit, after the
        // text has changed. The other two callbacks are empty.
        TextView searchEditView = ((TextView) hasViews.internalFindViewById(R.id.search_edit));
        if (searchEditView!= null) {
            searchEditView.addTextChangedListener(new TextWatcher() {


                @Override
                public void onTextChanged(final CharSequence charSequence, final int i, final int i2, final int i3) {
                }

                @Override
                public void beforeTextChanged(final CharSequence charSequence, final int i, final int i2, final int i3) {
                }

                @Override
                public void afterTextChanged(final Editable editable) {
                    AddShieldActivity_ .this.searchCompany();
                }

            }
            );
        }
        // init() is called last, after all fields and listeners are bound.
        init();
    }
    public static class IntentBuilder_
        extends ActivityIntentBuilder<AddShieldActivity_ .IntentBuilder_ >
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AddShieldActivity_ .class);
        }

        /**
         * The fragment constructors use getActivity() as the context, so the fragment must be
         * attached when the builder is made.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), AddShieldActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AddShieldActivity_ .class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch order is support fragment, then platform fragment, then Activity context.
            // Otherwise it falls back to a plain start that delivers no result and ignores
            // requestCode.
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

    }

}
