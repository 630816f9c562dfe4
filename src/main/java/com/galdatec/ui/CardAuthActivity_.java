/*
 * Subclass of CardAuthActivity that binds its annotated views, wires the save click and builds
 * intents to start the screen. onCreate registers this instance as a view-change listener on its
 * own notifier, runs before(), and then sets the layout. Each setContentView variant fires the
 * notifier, which calls onViewChanged to look up the annotated fields, attach saveClick to the
 * save button and call init(). A static intent(...) returns an IntentBuilder_ that starts the
 * screen from a context, a platform fragment or a support fragment.
 */
package com.galdatec.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class CardAuthActivity_
    extends CardAuthActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier replaces the shared one during init_ and super.onCreate so the
        // listener registration lands here; the previous notifier is then put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Because the layout is set last, views are bound, and init() runs, only after
        // super.onCreate has finished.
        setContentView(R.layout.activity_card_auth);
    }

    /**
     * Returns the view with the given id, or null when the layout lacks it; callers cast it to the
     * expected type.
     */
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        before();
    }

    /**
     * All three setContentView overloads notify the listener, so the fields are rebound whichever
     * way content is set.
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

    public static CardAuthActivity_ .IntentBuilder_ intent(Context context) {
        return new CardAuthActivity_ .IntentBuilder_(context);
    }

    public static CardAuthActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new CardAuthActivity_ .IntentBuilder_(fragment);
    }

    public static CardAuthActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new CardAuthActivity_ .IntentBuilder_(fragment);
    }

    /**
     * Beans are keyed by class. A class with no entry yields null, and putBean replaces any
     * earlier bean of the same class.
     */
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    /**
     * Field lookups are cast without a null check. The save button is wired only when it exists,
     * and init() is called after every field is assigned.
     */
    public void onViewChanged(HasViews hasViews) {
        hasAuthLl = ((LinearLayout) hasViews.internalFindViewById(R.id.has_auth_ll));
        noAuthLl = ((LinearLayout) hasViews.internalFindViewById(R.id.no_auth_ll));
        cardNameTv = ((TextView) hasViews.internalFindViewById(R.id.card_name_tv));
        cardIdTv = ((TextView) hasViews.internalFindViewById(R.id.card_id_tv));
        cardNameEdit = ((TextView) hasViews.internalFindViewById(R.id.card_name_edit));
        cardIdEdit = ((TextView) hasViews.internalFindViewById(R.id.card_id_edit));
        cardImage1 = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.card_image1));
        cardImage2 = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.card_image2));
        {
            View view = hasViews.internalFindViewById(R.id.save_btn);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        saveClick();
                    }

                }
                );
            }
        }
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<CardAuthActivity_ .IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, CardAuthActivity_ .class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), CardAuthActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), CardAuthActivity_ .class);
            fragmentSupport_ = fragment;
        }

        /**
         * A support fragment takes priority, then a platform fragment, then an Activity context;
         * the support-fragment path passes no options bundle.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    // A context that is not an Activity cannot receive a result, so it starts the
                    // screen with startActivity and requestCode is dropped.
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
