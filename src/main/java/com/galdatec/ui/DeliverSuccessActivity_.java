/*
 * Adds view lookup, click wiring and extra injection to the deliver-success screen, and supplies a
 * builder for starting it. onCreate swaps in this instance's notifier, runs init_ (listener
 * registration, extra copy, before()) ahead of super.onCreate, restores the previous notifier,
 * then sets the layout. Setting the layout fires onViewChanged, which fills recyclerView and
 * workNameTv, routes the close and send views to closeClick and sendResume, and calls init().
 * IntentBuilder_ writes workId and workName under the same keys that injectExtras_ reads.
 */
package com.galdatec.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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

public final class DeliverSuccessActivity_
    extends DeliverSuccessActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Same key strings as the Extra annotations on the parent's fields; the builder writes and
     * injectExtras_ reads under them.
     */
    public final static String WORK_ID_EXTRA = "workId";
    public final static String WORK_NAME_EXTRA = "workName";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Class-to-object store; getBean gives null for a class never put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier current so the registration in init_ attaches to it, then
        // restores the earlier one once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras are copied before super.onCreate, so workId and workName are set before the
        // superclass creation code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This overload notifies after inflating, which drives onViewChanged and so the binding of
        // the two fields.
        setContentView(R.layout.activity_deliver_success);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        before();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * After the parent's setContentView, each overload fires the notifier, so changing content
     * rebinds the fields and calls init() again.
     */
    @SuppressWarnings("unchecked")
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

    public static DeliverSuccessActivity_.IntentBuilder_ intent(Context context) {
        return new DeliverSuccessActivity_.IntentBuilder_(context);
    }

    public static DeliverSuccessActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new DeliverSuccessActivity_.IntentBuilder_(supportFragment);
    }

    public static DeliverSuccessActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new DeliverSuccessActivity_.IntentBuilder_(fragment);
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    /**
     * Fields get null when the layout lacks their id; the null checks below then skip those
     * listeners.
     */
    public void onViewChanged(HasViews hasViews) {
        recyclerView = hasViews.internalFindViewById(R.id.recycler);
        workNameTv = hasViews.internalFindViewById(R.id.work_name_tv);
        View view_close_image = hasViews.internalFindViewById(R.id.close_image);
        View view_send_tv = hasViews.internalFindViewById(R.id.send_tv);
        if (view_close_image!= null) {
            view_close_image.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    DeliverSuccessActivity_.this.closeClick();
                }

            }
            );
        }
        if (view_send_tv!= null) {
            view_send_tv.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    DeliverSuccessActivity_.this.sendResume();
                }

            }
            );
        }
        // Last step, after fields and listeners are in place, so code reached through init() can
        // use recyclerView and workNameTv.
        init();
    }

    /**
     * Each field changes only when its key is present; a missing workId stays 0 and a missing
     * workName stays null on first creation.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(WORK_ID_EXTRA)) {
                workId = extras_.getInt(WORK_ID_EXTRA);
            }
            if (extras_.containsKey(WORK_NAME_EXTRA)) {
                workName = extras_.getString(WORK_NAME_EXTRA);
            }
        }
    }

    /**
     * Refreshes workId and workName from a replacement intent.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<DeliverSuccessActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, DeliverSuccessActivity_.class);
        }

        /**
         * Uses the fragment's activity as Context, so the fragment must already be attached.
         */
        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), DeliverSuccessActivity_.class);
            fragmentSupport_ = fragment;
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), DeliverSuccessActivity_.class);
            fragment_ = fragment;
        }

        /**
         * Uses the first available source: support fragment, then framework fragment, then an
         * Activity context; a plain Context can only start without a result.
         */
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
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
         * Both setters return the builder, so calls chain, e.g.
         * intent(ctx).workId(5).workName(name).start().
         */
        public DeliverSuccessActivity_.IntentBuilder_ workId(int workId) {
            return super.extra(WORK_ID_EXTRA, workId);
        }

        public DeliverSuccessActivity_.IntentBuilder_ workName(String workName) {
            return super.extra(WORK_NAME_EXTRA, workName);
        }

    }

}
