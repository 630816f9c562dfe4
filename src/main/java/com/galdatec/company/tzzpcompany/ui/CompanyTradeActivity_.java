/*
 * The order in onCreate matters. It swaps in its own notifier and registers for view changes,
 * reads the extras, runs before(), calls the parent onCreate and restores the notifier. Then it
 * sets the layout, which triggers onViewChanged. onViewChanged binds the views, wires the click
 * and finally calls init(), so init() sees views, extras and listener all in place. IntentBuilder_
 * writes extras under the same keys that injectExtras_ reads.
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

import com.galdatec.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of CompanyTradeActivity that reads the "tradeId" and "tradeName" extras and binds the
 * list and the save text. Start it through intent(...).
 */
public final class CompanyTradeActivity_ extends CompanyTradeActivity implements HasViews, OnViewChangedListener {

    /**
     * These keys are shared by IntentBuilder_ and injectExtras_; changing only one side would
     * leave tradeId and tradeName unset.
     */
    public static final String TRADE_ID_EXTRA = "tradeId";
    public static final String TRADE_NAME_EXTRA = "tradeName";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The extras are read before super.onCreate, so tradeId and tradeName already hold their
        // values when the parent's onCreate and init() run.
        injectExtras_();
        before();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, so onViewChanged and init() run only after the extras are read
        // and before() has run.
        setContentView(R.layout.activity_company_trade);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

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

    public static CompanyTradeActivity_.IntentBuilder_ intent(Context context) {
        return new CompanyTradeActivity_.IntentBuilder_(context);
    }

    public static CompanyTradeActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new CompanyTradeActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler));
        // If the layout has no view with this id, the save click is not wired, but init() still
        // runs.
        View saveView = hasViews.internalFindViewById(R.id.titlebar_right_tv);
        if (saveView != null) {
            saveView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CompanyTradeActivity_.this.saveChoose();
                }
            });
        }
        init();
    }

    private void injectExtras_() {
        // getExtras() returns null for an intent with no extras; in that case both fields keep
        // their previous values.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_ != null) {
            // A missing key leaves its field unchanged, so an intent with only a tradeName keeps
            // the previous tradeId.
            if (extras_.containsKey(TRADE_ID_EXTRA)) {
                tradeId = extras_.getInt(TRADE_ID_EXTRA);
            }
            if (extras_.containsKey(TRADE_NAME_EXTRA)) {
                tradeName = extras_.getString(TRADE_NAME_EXTRA);
            }
        }
    }

    /**
     * setIntent re-reads the extras, so a new intent replaces tradeId and tradeName; init() is not
     * run again here.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        this.injectExtras_();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<CompanyTradeActivity_.IntentBuilder_> {

        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CompanyTradeActivity_.class);
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), CompanyTradeActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Results go to the support fragment if one was given, otherwise to an Activity
            // context. A plain Context can only use startActivity, so requestCode is ignored in
            // that case.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        /**
         * Stores the id under TRADE_ID_EXTRA, the same key injectExtras_ reads back with getInt.
         */
        public CompanyTradeActivity_.IntentBuilder_ tradeId(int tradeId) {
            return super.extra(TRADE_ID_EXTRA, tradeId);
        }

        public CompanyTradeActivity_.IntentBuilder_ tradeName(String tradeName) {
            return super.extra(TRADE_NAME_EXTRA, tradeName);
        }
    }
}
