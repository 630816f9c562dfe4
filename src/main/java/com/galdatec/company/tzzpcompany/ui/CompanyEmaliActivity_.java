/*
 * Subclass of CompanyEmaliActivity that binds its views, reads the "email" extra into tel and
 * offers a typed intent builder. onCreate installs its own notifier while init_ registers this
 * activity as listener, injects the extra and calls before(); it then restores the previous
 * notifier and sets the layout. Each setContentView call fires onViewChanged, which assigns the
 * four view fields, wires the save button to saveClick and calls init(). Only the save button gets
 * a listener here; the send-code view is wired in the parent's initListener.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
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

public final class CompanyEmaliActivity_ extends CompanyEmaliActivity implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * The parent's login callback uses the same key for its result. A caller can therefore pass
     * the current address in and read the new one back under one name.
     */
    public static final String TEL_EXTRA = "email";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans keyed by class, with a later put replacing an earlier one of the same class.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes registerOnViewChangedListener in init_ add this activity to its own
        // notifier rather than to whichever notifier was current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras are read before super.onCreate, so tel is already set when the parent's lifecycle
        // starts.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Once this call returns, the view fields are bound and init() has run.
        setContentView(R.layout.activity_company_emali);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a mismatched view type fails with ClassCastException where the caller
        // casts the result, and an absent id yields null.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        before();
    }

    /**
     * Notifies after the parent installs the content. A later call rebinds all view fields against
     * the new content.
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

    public static CompanyEmaliActivity_.IntentBuilder_ intent(Context context) {
        return new CompanyEmaliActivity_.IntentBuilder_(context);
    }

    public static CompanyEmaliActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new CompanyEmaliActivity_.IntentBuilder_(fragment);
    }

    public static CompanyEmaliActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new CompanyEmaliActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public <T>T getBean(Class<T> clazz){
        // Returns null if no bean of that class was stored.
        return((T)beans_.get(clazz));
    }

    @Override
    public <T>void putBean(Class<T> clazz, T bean){
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        telTv = ((TextView) hasViews.internalFindViewById(R.id.tel_tv));
        codeEdit = ((EditText) hasViews.internalFindViewById(R.id.code_edit));
        telEdit = ((EditText) hasViews.internalFindViewById(R.id.tel_edit));
        sendTv = ((TextView) hasViews.internalFindViewById(R.id.send_code_tv));
        View saveView = hasViews.internalFindViewById(R.id.save_btn);
        // Guarded, so a layout without save_btn leaves saving unwired rather than failing.
        if (saveView!= null) {
            saveView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    com.galdatec.company.tzzpcompany.ui.CompanyEmaliActivity_.this.saveClick();
                }

            }
            );
        }
        // Runs after the fields are assigned, so code reached from init() can use telEdit,
        // codeEdit, telTv and sendTv.
        init();
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            // Only a present key overwrites tel. Otherwise the field keeps its earlier value,
            // which is null by default.
            if (extras_.containsKey(TEL_EXTRA)) {
                tel = extras_.getString(TEL_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads tel from a replaced intent without rebinding views or rerunning init(), so this
        // alone does not update telTv.
        this.injectExtras_();
    }

    /**
     * Builds the intent that opens this screen. The constructors remember a platform or support
     * fragment so that startForResult can deliver the result to it.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<CompanyEmaliActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CompanyEmaliActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity is used as the intent's context.
            super(fragment.getActivity(), CompanyEmaliActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), CompanyEmaliActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A support fragment wins over a platform fragment, which wins over an Activity
            // context. With any other context the screen starts without a result and requestCode
            // has no effect.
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

        public CompanyEmaliActivity_.IntentBuilder_ tel(String tel) {
            // Stores the value under "email", as in intent(ctx).tel(addr).startForResult(code),
            // which starts this screen expecting its result.
            return super.extra(TEL_EXTRA, tel);
        }

    }

}
