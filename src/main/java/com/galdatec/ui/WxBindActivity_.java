/*
 * Subclass that wires the WxBindActivity fields and click handler to the layout and supplies
 * intent builders. onCreate registers this activity with its own OnViewChangedNotifier, calls
 * before(), runs the parent onCreate and then sets the layout. Each setContentView overload
 * notifies the listener, and onViewChanged then looks up the four views, attaches bindClick and
 * calls init(). IntentBuilder_ starts the activity from a context, a platform fragment or a
 * support fragment.
 */
package com.galdatec.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class WxBindActivity_
    extends WxBindActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Collects the listeners registered during onCreate; it is made current only around
     * initFromBundle and super.onCreate, after which the previous notifier is restored.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Per-activity bean store keyed by class; getBean returns null for any class that was never
     * put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap has to happen before initFromBundle, because registerOnViewChangedListener adds
        // this activity to whichever notifier is current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the previous notifier is restored and still reaches onViewChanged, because
        // each setContentView override notifies onViewChangedNotifier_ directly.
        setContentView(R.layout.activity_wx_bind);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void initFromBundle(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(android.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public<T >T getBean(Class<T> beanClass) {
        // Unchecked cast: whatever was stored under beanClass is returned as that type.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        bindImage = ((ImageView) hasViews.internalFindViewById(R.id.bind_image));
        stateTv = ((TextView) hasViews.internalFindViewById(R.id.bind_state_tv));
        descTv = ((TextView) hasViews.internalFindViewById(R.id.bind_desc_tv));
        saveBtn = ((TextView) hasViews.internalFindViewById(R.id.save_btn));
        // The click listener is attached only when the save button is found; the other lookups may
        // leave their fields null.
        if (saveBtn != null) {
            saveBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    WxBindActivity_.this.bindClick();
                }

            });
        }
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, WxBindActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), WxBindActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), WxBindActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch target order: support fragment, then platform fragment, then an Activity
            // context. A plain Context cannot return a result, so it falls back to startActivity
            // and requestCode is dropped.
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
            // The returned starter wraps the same context the builder was created with.
            return new PostActivityStarter(context);
        }

    }

}
