/*
 * Wires SetMessageActivity at runtime. onCreate makes its own view-change notifier current,
 * registers itself and calls before() ahead of the parent's onCreate, then restores the previous
 * notifier and inflates the layout. Each setContentView overload fires onViewChanged, which binds
 * the time text, attaches the picker and save clicks, and calls init() last. IntentBuilder_
 * launches the screen from a Context or a support Fragment and takes no extras.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdatec.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of SetMessageActivity that binds the time text and the save text. Start it through
 * intent(...).
 */
public final class SetMessageActivity_ extends SetMessageActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this activity's notifier first lets the registration on the next line reach
        // it. The previous notifier is restored once the parent's onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // There are no extras to read, so before() is the only step that has to precede the
        // parent's onCreate.
        before();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating after the notifier is restored still reaches onViewChanged, through the
        // instance notifier in the override below.
        setContentView(R.layout.activity_set_message);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a mismatched type fails only at the caller's assignment.
        return ((T) findViewById(id));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification fires after inflation, so that onViewChanged finds the views.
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

    public static SetMessageActivity_.IntentBuilder_ intent(Context context) {
        return new SetMessageActivity_.IntentBuilder_(context);
    }

    public static SetMessageActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new SetMessageActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The field is assigned before the null check. A missing id therefore leaves timeTv null
        // and attaches no picker handler.
        timeTv = ((TextView) hasViews.internalFindViewById(R.id.notice_time_tv));
        if (timeTv != null) {
            timeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SetMessageActivity_.this.chooseTime();
                }
            });
        }
        // Only the title-bar text triggers save here.
        View saveView = hasViews.internalFindViewById(R.id.titlebar_right_tv);
        if (saveView != null) {
            saveView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SetMessageActivity_.this.save();
                }
            });
        }
        // init() runs after both handlers are bound.
        init();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<SetMessageActivity_.IntentBuilder_> {

        /**
         * This stays null when the builder was made from a Context.
         */
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, SetMessageActivity_.class);
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            // The fragment must be attached, because getActivity supplies the context.
            super(fragment.getActivity(), SetMessageActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support fragment is tried first, then an Activity context. Any other context
            // falls back to a plain start, which drops requestCode, so no result comes back.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

    }
}
