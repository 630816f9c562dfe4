/*
 * Subclass of AboutUsActivity that carries out the wiring its annotations describe: it inflates
 * the layout, looks up the three views, attaches the share and phone click handlers, and offers an
 * intent builder for starting the screen. onCreate registers the activity as a view-change
 * listener before the superclass runs. Every setContentView overload then fires the notifier, so
 * onViewChanged rebinds the fields and calls init(). A small class-keyed map serves as the bean
 * holder.
 */
package com.galdatec.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galdatec.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AboutUsActivity_ extends AboutUsActivity implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The instance notifier is made current while init_ registers the listener and before()
        // runs, and the previous notifier is restored afterwards so an outer one is left
        // unaffected. setContentView comes last, so the views are bound only after the superclass
        // onCreate has run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_about_us);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked: a view of the wrong type fails with ClassCastException at the
        // caller's assignment, and an id absent from the layout yields null.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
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

    public static AboutUsActivity_.IntentBuilder_ intent(Context context) {
        return new AboutUsActivity_.IntentBuilder_(context);
    }

    public static AboutUsActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new AboutUsActivity_.IntentBuilder_(supportFragment);
    }

    public static AboutUsActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new AboutUsActivity_.IntentBuilder_(fragment);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T> T getBean(Class<T> clazz) {
        // Returns null when no bean is stored for the class, and putBean replaces any earlier bean
        // for the same class.
        return ((T)(this.beans_.get(clazz)));
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T> void putBean(Class<T> clazz, T bean) {
        this.beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These fields stay null if the layout lacks the id, and the click handlers are attached
        // only for views that exist.
        aboutUsImage = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.about_us_image));
        telTv = ((TextView) hasViews.internalFindViewById(R.id.tel_tv));
        webTv = ((TextView) hasViews.internalFindViewById(R.id.web_tv));
        View view_share_ll = hasViews.internalFindViewById(R.id.share_ll);
        if (view_share_ll!= null) {
            view_share_ll.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    AboutUsActivity_.this.shareApp();
                }
            });
        }
        if (telTv!= null) {
            telTv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    AboutUsActivity_.this.callUs();
                }
            });
        }
        // init() runs after every field and listener is set, so it can rely on them.
        init();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<AboutUsActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AboutUsActivity_.class);
        }

        public IntentBuilder_(android.support.v4.app.Fragment supportFragment) {
            super(supportFragment.getActivity(), AboutUsActivity_.class);
            fragmentSupport_ = supportFragment;
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), AboutUsActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Targets are tried in order: support fragment, then platform fragment, then an
            // Activity context, and the support path passes no options. For a non-Activity context
            // such as an application context, the screen starts through startActivity and
            // requestCode is dropped, so no result comes back.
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

    }

}
