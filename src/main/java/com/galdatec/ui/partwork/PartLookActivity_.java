/*
 * Wraps PartLookActivity with view binding and a launch builder. onCreate makes this activity's
 * notifier the current one, registers the activity as its listener and runs before(), lets the
 * parent's onCreate run, restores the earlier notifier and sets the activity_part_look layout.
 * Each setContentView overload fires the notifier, whose callback onViewChanged looks up the
 * twelve views the parent fills and then calls init(). The static intent methods return an
 * IntentBuilder_ that starts the activity from a support fragment, a platform fragment or a
 * context.
 */
package com.galdatec.ui.partwork;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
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

public final class PartLookActivity_
    extends PartLookActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Fired by every setContentView overload so onViewChanged runs once the layout exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Class-keyed beans; putting a second bean of the same class replaces the first, and getBean
     * gives null for a class never put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must come before init_, because registerOnViewChangedListener adds to whichever
        // notifier is current, and here that must be onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after the notifier is restored still binds the views, because the
        // override fires this activity's own notifier.
        setContentView(R.layout.activity_part_look);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // before() runs here, ahead of the parent's onCreate and of any view binding, so the bound
        // view fields are still null at this point.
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

    public static PartLookActivity_ .IntentBuilder_ intent(Context context) {
        return new PartLookActivity_ .IntentBuilder_(context);
    }

    public static PartLookActivity_ .IntentBuilder_ intent(android.app.Fragment fragment) {
        return new PartLookActivity_ .IntentBuilder_(fragment);
    }

    public static PartLookActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment fragmentSupport) {
        return new PartLookActivity_ .IntentBuilder_(fragmentSupport);
    }

    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        // All twelve fields are assigned before init() so init() and the methods it reaches see
        // bound views; an id absent from the layout yields a null field.
        headImage = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.resume_head_image));
        nameTv = ((TextView) hasViews.internalFindViewById(R.id.name_tv));
        realNameCardView = ((CardView) hasViews.internalFindViewById(R.id.real_name_cardview));
        genderTv = ((TextView) hasViews.internalFindViewById(R.id.gender_tv));
        ageTv = ((TextView) hasViews.internalFindViewById(R.id.age_tv));
        addressTv = ((TextView) hasViews.internalFindViewById(R.id.address_tv));
        telTv = ((TextView) hasViews.internalFindViewById(R.id.tel_tv));
        emailTv = ((TextView) hasViews.internalFindViewById(R.id.email_tv));
        workTypeTv = ((TextView) hasViews.internalFindViewById(R.id.work_type_tv));
        workAddressTv = ((TextView) hasViews.internalFindViewById(R.id.work_address_tv));
        telAuthCardview = ((CardView) hasViews.internalFindViewById(R.id.tel_auth_cardview));
        timeRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.part_time_recyclerview));
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<PartLookActivity_ .IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PartLookActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment's activity becomes the builder's context, and the fragment is kept so
            // startForResult starts from it and its onActivityResult receives the result.
            super(fragment.getActivity(), PartLookActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), PartLookActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Prefers the support fragment, then the platform fragment, then an Activity context; a
         * non-Activity context can only use startActivity, so no result comes back. The returned
         * PostActivityStarter wraps the same context.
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
