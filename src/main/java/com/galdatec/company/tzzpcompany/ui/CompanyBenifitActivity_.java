/*
 * Subclass that wires CompanyBenifitActivity: it reads the "type" and "benifit" extras into
 * fields, binds the recycler and notice views, hooks the save click, and offers a builder that
 * sets those extras. In onCreate it installs its own notifier, and init_ injects the extras and
 * calls before() ahead of super.onCreate, so the parent's setup sees the passed values.
 * setContentView then fires the notifier, whose onViewChanged binds views and calls init().
 * setIntent re-reads the extras whenever the intent is replaced.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galdatec.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CompanyBenifitActivity_
    extends CompanyBenifitActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * These keys are shared by the builder and injectExtras_. "benifit" is also the key toSave
     * uses for the result.
     */
    public final static String BENIFITS_EXTRA = "benifit";
    public final static String TYPE_EXTRA = "type";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras are injected before before() and super.onCreate, so type and benifits are set
        // when the parent's setup code reads them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // View fields are assigned only when this call triggers onViewChanged.
        setContentView(R.layout.activity_company_benifit);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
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

    public static CompanyBenifitActivity_.IntentBuilder_ intent(Context context) {
        return new CompanyBenifitActivity_.IntentBuilder_(context);
    }

    public static CompanyBenifitActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new CompanyBenifitActivity_.IntentBuilder_(fragment);
    }

    public static CompanyBenifitActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new CompanyBenifitActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public<T> T getBean(Class<T> beanClass) {
        T result = ((T) beans_.get(beanClass));
        return result;
    }

    @Override
    public<T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Lookups return null if the layout lacks an id; init() at the end runs after these fields
        // and the save listener are set.
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler));
        noticeLl = ((LinearLayout) hasViews.internalFindViewById(R.id.partset_notice_ll));
        View view_titlebar_right_tv = hasViews.internalFindViewById(R.id.titlebar_right_tv);
        if (view_titlebar_right_tv!= null) {
            view_titlebar_right_tv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    toSave();
                }

            }
            );
        }
        init();
    }

    private void injectExtras_() {
        // A missing bundle or key leaves the field at its default: type 0 selects the non-company
        // mode, and benifits null means no preselected tags.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(BENIFITS_EXTRA)) {
                benifits = extras_.getString(BENIFITS_EXTRA);
            }
            if (extras_.containsKey(TYPE_EXTRA)) {
                type = extras_.getInt(TYPE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-injecting keeps the fields in step with the replacement intent; only code that reads
        // them afterwards sees the new values.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<CompanyBenifitActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CompanyBenifitActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), CompanyBenifitActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), CompanyBenifitActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The start path falls through in this order: support fragment, then platform
            // fragment, then Activity context, then a plain start that cannot return a result.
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

        /**
         * Expects a comma-separated list of names, for example
         * intent(ctx).type(1).benifits("A,B").startForResult(code).
         */
        public CompanyBenifitActivity_.IntentBuilder_ benifits(String benifits) {
            return super.extra(BENIFITS_EXTRA, benifits);
        }

        public CompanyBenifitActivity_.IntentBuilder_ type(int type) {
            return super.extra(TYPE_EXTRA, type);
        }

    }

}
