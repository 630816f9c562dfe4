/*
 * Connects MySendActivity to AndroidAnnotations. onCreate makes a private OnViewChangedNotifier
 * current, registers this activity and runs before(), then calls the superclass onCreate, restores
 * the prior notifier and inflates activity_my_send. That inflation fires the notifier, so
 * onViewChanged assigns tabLayout and viewPager and then calls init(). IntentBuilder_ builds
 * intents for this screen from a Context or either kind of Fragment and launches them for a result
 * through the most specific caller it holds. A class-keyed map holds beans.
 */
package com.galdatec.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.androidkun.xtablayout.XTabLayout;
import com.galdatec.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MySendActivity_
    extends MySendActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Class-to-instance map; putting the same class twice keeps the later value, and an unknown
     * class reads back as null.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The displaced notifier is kept so it can be restored after super.onCreate; until then,
        // registrations go to onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the content last triggers onViewChanged once before() and super.onCreate have
        // run.
        setContentView(R.layout.activity_my_send);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return this.findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // before() runs ahead of super.onCreate and before any view is bound, so tabLayout and
        // viewPager are still null here.
        before();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload fires the notifier again, so a later call rebinds both
        // views and runs init() a second time.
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

    public static MySendActivity_ .IntentBuilder_ intent(Context context) {
        return new MySendActivity_ .IntentBuilder_(context);
    }

    public static MySendActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new MySendActivity_ .IntentBuilder_(fragment);
    }

    public static MySendActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new MySendActivity_ .IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> beanClass) {
        return((T) beans_.get(beanClass));
    }

    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both fields are assigned before init() runs; a cast throws if an id holds a different
        // widget type.
        tabLayout = ((XTabLayout) hasViews.internalFindViewById(R.id.send_tablayout));
        viewPager = ((ViewPager) hasViews.internalFindViewById(R.id.send_viewpager));
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<MySendActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        /**
         * Only the constructor used sets one of these fields; the Context constructor leaves both
         * null.
         */
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, MySendActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), MySendActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MySendActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * The starter that receives the result is chosen in this order: support fragment, then
         * framework fragment, then an Activity context. A plain Context falls back to
         * startActivity, and no result returns.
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
