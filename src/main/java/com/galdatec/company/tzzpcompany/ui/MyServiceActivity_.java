/*
 * Subclass of MyServiceActivity that binds its views and click handlers and supplies intent
 * builders to start it. onCreate installs this activity's OnViewChangedNotifier, registers the
 * activity and calls before(), runs the parent onCreate, restores the previous notifier, then sets
 * the activity_my_service layout. Each setContentView overload fires the notifier, which calls
 * onViewChanged; that looks up headImage, nameTv and telTv, attaches the two call handlers and
 * then calls init(). A per-instance map serves as the bean store for getBean and putBean, and
 * IntentBuilder_ chooses whether a fragment or a context launches the activity.
 */
package com.galdatec.company.tzzpcompany.ui;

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

public final class MyServiceActivity_ extends MyServiceActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Holds the listener registered during init_; each setContentView override notifies it, so
     * view lookups run only once a layout exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , java.lang.Object> beans_ = new HashMap<Class<?> , java.lang.Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ goes to whichever notifier is current, so this one must be
        // installed first; the old one is restored once super.onCreate returns so later
        // registrations elsewhere don't land here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the notifier is restored, yet still reaches onViewChanged because
        // setContentView notifies onViewChangedNotifier_ directly.
        setContentView(R.layout.activity_my_service);
    }

    @Override
    public <T extends View>
            T internalFindViewById(int id) {
        return findViewById(id);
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

    public static MyServiceActivity_.IntentBuilder_ intent(Context context) {
        return new MyServiceActivity_.IntentBuilder_(context);
    }

    public static MyServiceActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new MyServiceActivity_.IntentBuilder_(fragment);
    }

    public static MyServiceActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new MyServiceActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public<T extends java.lang.Object> T getBean(Class<T> beanClass) {
        // Returns null when no bean was stored for the class; the cast is unchecked and depends on
        // putBean's typed signature pairing each class with a matching bean.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T extends java.lang.Object> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view missing from the layout comes back as null; only the two clickable views are
        // null-checked before a listener is attached.
        headImage = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.service_head_image));
        nameTv = ((TextView) hasViews.internalFindViewById(R.id.service_name_tv));
        telTv = ((TextView) hasViews.internalFindViewById(R.id.telphone_tv));
        View view_call_tv = hasViews.internalFindViewById(R.id.call_tv);
        if (telTv!= null) {
            telTv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyServiceActivity_.this.toCallService();
                }

            }
            );
        }
        if (view_call_tv!= null) {
            view_call_tv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyServiceActivity_.this.toCallUs();
                }

            }
            );
        }
        // Runs last so the inherited init() sees every field already bound and both listeners
        // attached.
        init();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<MyServiceActivity_.IntentBuilder_> {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, MyServiceActivity_.class);
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            // Launches from the fragment's host activity; the fragment is kept so startForResult
            // can route the result back to it.
            super(fragment.getActivity(), MyServiceActivity_.class);
            fragmentSupport_ = fragment;
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), MyServiceActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Precedence is support fragment, then platform fragment, then an Activity context; a
            // non-Activity context can only start the activity plainly, so requestCode goes unused
            // and no result comes back.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else
            if (fragment_!= null) {
                fragment_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context),intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent, lastOptions);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
