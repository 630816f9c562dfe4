/*
 * Extends QQBindActivity to bind its views and to be launched through a builder. In onCreate it
 * makes its own view-changed notifier current, registers itself on it and calls before(), runs the
 * superclass onCreate, restores the old notifier and then sets the bind layout. Each
 * setContentView overload fires the notifier, whose callback onViewChanged looks up four views,
 * routes save-button clicks to bindClick and calls init(). beans_ is a per-instance store keyed by
 * class, used by getBean and putBean, and IntentBuilder_ starts the activity from a context or
 * from either fragment type.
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

public final class QQBindActivity_ extends QQBindActivity implements BeanHolder, HasViews, OnViewChangedListener {
    /**
     * Owned by this instance, it collects the listeners registered in init_ and is fired by every
     * setContentView overload.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Keyed by class: putBean with a class already present replaces its bean, and getBean returns
     * null for a class that was never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap();

    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier current so the registration in init_ lands on it; the notifier it
        // replaces is kept so it can be restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the old notifier is back, yet still reaches onViewChanged because the
        // override fires the onViewChangedNotifier_ field directly.
        setContentView(R.layout.activity_qqbind);
    }

    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        // Works only because onCreate made this instance's notifier current first; if the activity
        // were registered elsewhere, onViewChanged would never run.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        before();
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every call rebinds the fields and runs init() again, so setting content twice
        // initialises twice.
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public <T> T getBean(Class<T> clazz) {
        return (T) this.beans_.get(clazz);
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        this.beans_.put(clazz, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        this.bindImage = (ImageView) hasViews.internalFindViewById(R.id.bind_image);
        this.stateTv = (TextView) hasViews.internalFindViewById(R.id.bind_state_tv);
        this.descTv = (TextView) hasViews.internalFindViewById(R.id.bind_desc_tv);
        this.saveBtn = (TextView) hasViews.internalFindViewById(R.id.save_btn);
        // findViewById yields null when the layout lacks the id, and only saveBtn is checked
        // before use.
        if (this.saveBtn != null) {
            this.saveBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    QQBindActivity_.this.bindClick();
                }
            });
        }
        // Called last so init() can rely on all four fields being assigned.
        init();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, QQBindActivity_.class);
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), QQBindActivity_.class);
            this.fragmentSupport_ = fragment;
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), QQBindActivity_.class);
            this.fragment_ = fragment;
        }

        /**
         * The support fragment is tried first, then the platform fragment, so the result goes back
         * to whichever fragment built this. A non-Activity context cannot take a result, so it
         * gets an ordinary start and requestCode is dropped.
         */
        public PostActivityStarter startForResult(int requestCode) {
            if (this.fragmentSupport_ != null) {
                this.fragmentSupport_.startActivityForResult(this.intent, requestCode);
            } else if (this.fragment_ != null) {
                this.fragment_.startActivityForResult(this.intent, requestCode, this.lastOptions);
            } else if (this.context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) this.context, this.intent, requestCode, this.lastOptions);
            } else {
                this.context.startActivity(this.intent, this.lastOptions);
            }
            return new PostActivityStarter(this.context);
        }
    }
}
