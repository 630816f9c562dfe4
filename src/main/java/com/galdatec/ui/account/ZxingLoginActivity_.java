/*
 * Subclass of ZxingLoginActivity that reads the "key" extra, inflates activity_zxing_login and
 * connects the save and cancel buttons to saveClick and cancelClick. onCreate registers
 * onViewChanged with a per-instance notifier, copies the extra into key and calls before(), then
 * runs the superclass setup. setContentView then triggers the button wiring and init().
 * IntentBuilder_ lets callers set the key extra and choose which fragment or context launches the
 * screen.
 */
package com.galdatec.ui.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;

import com.galdatec.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ZxingLoginActivity_
    extends ZxingLoginActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * injectExtras_ and IntentBuilder_.key share this extra name, so a value the builder puts is
     * read back under the same name.
     */
    public final static String KEY_EXTRA = "key";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier so the registration inside init_ targets it. The
        // previous notifier is restored right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires onViewChanged, so the buttons are wired and init() is called
        // only after key has been injected.
        setContentView(R.layout.activity_zxing_login);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read before before(), so key is already set when before() and the superclass
        // onCreate run.
        injectExtras_();
        before();
    }

    /**
     * Each overload notifies after setting the content; calling one again adds the listeners again
     * and calls init() again.
     */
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

    public static ZxingLoginActivity_ .IntentBuilder_ intent(Context context) {
        return new ZxingLoginActivity_ .IntentBuilder_(context);
    }

    public static ZxingLoginActivity_ .IntentBuilder_ intent(android.app.Fragment fragment) {
        return new ZxingLoginActivity_ .IntentBuilder_(fragment);
    }

    public static ZxingLoginActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ZxingLoginActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T> T getBean(Class<T> beanClass) {
        // Returns null when nothing is stored for the class.
        return ((T)((T) beans_.get(beanClass)));
    }

    @Override
    public<T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        View view_save_btn = hasViews.internalFindViewById(R.id.save_btn);
        View view_cancel_btn = hasViews.internalFindViewById(R.id.cancel_btn);
        // A layout that lacks either button just leaves that button unwired instead of failing.
        if (view_save_btn!= null) {
            view_save_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ZxingLoginActivity_ .this.saveClick();
                }

            }
            );
        }
        if (view_cancel_btn!= null) {
            view_cancel_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ZxingLoginActivity_ .this.cancelClick();
                }

            }
            );
        }
        init();
    }

    private void injectExtras_() {
        // getExtras returns null when the Intent carries no extras, hence the outer check.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            // Without a key entry, key keeps its current value, which is null on first creation.
            // An entry that is present but holds null sets key to null.
            if (extras_.containsKey(KEY_EXTRA)) {
                key = extras_.getString(KEY_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Reading the extras again keeps key in step whenever the activity's Intent is replaced.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ZxingLoginActivity_ .IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private android.app.Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, ZxingLoginActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), ZxingLoginActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ZxingLoginActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Same start order as above: support fragment, then platform fragment, then an
            // Activity context, and finally a plain start that cannot return a result.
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
         * Puts the key extra on the Intent being built and returns the builder so calls can be
         * chained.
         */
        public ZxingLoginActivity_ .IntentBuilder_ key(String key) {
            return super.extra(KEY_EXTRA, key);
        }

    }

}
