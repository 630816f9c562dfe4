/*
 * Subclass the activity is launched as: it copies the intent extras into typeId and workTypes,
 * binds the annotated views and wires the save and close buttons. In onCreate the extras are read
 * and before() runs ahead of super.onCreate. setContentView then notifies onViewChanged, which
 * looks up the views, attaches click listeners and calls init(). IntentBuilder_ builds the launch
 * intent with the same extra keys and starts it from an activity, a framework fragment or a
 * support fragment.
 */
package com.galdatec.ui.partwork;

import android.app.Activity;
import android.app.Fragment;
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

public final class PartTypeSetActivity_ extends PartTypeSetActivity
    implements BeanHolder, HasViews, OnViewChangedListener {

    public final static String WORK_TYPES_EXTRA = "workType";
    public final static String TYPE_ID_EXTRA = "typeId";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public <T extends View> T  internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This activity's notifier is made current while init_ registers the listener, and the
        // previous one is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here triggers onViewChanged, so views are bound and init() runs only
        // after the earlier steps of onCreate.
        setContentView(R.layout.activity_part_type_set);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read before before() runs, so that method can already use typeId and
        // workTypes.
        injectExtras_();
        before();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies listeners, so views are bound again after any
        // layout change.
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

    public static PartTypeSetActivity_.IntentBuilder_ intent(Context context) {
        return new PartTypeSetActivity_.IntentBuilder_(context);
    }

    public static PartTypeSetActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new PartTypeSetActivity_.IntentBuilder_(fragment);
    }

    public static PartTypeSetActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new PartTypeSetActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T > T getBean(Class<T> clazz) {
        // Returns null for a class never stored with putBean; the cast is unchecked.
        return ((T) beans_.get(clazz));
    }

    @Override
    public<T > void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is looked up by id; a view absent from the layout leaves its field null.
        typeRecyclerView = hasViews.internalFindViewById(R.id.part_type_recyclerView);
        typeTv1 = hasViews.internalFindViewById(R.id.part_type_tv1);
        typeTv2 = hasViews.internalFindViewById(R.id.part_type_tv2);
        typeTv3 = hasViews.internalFindViewById(R.id.part_type_tv3);
        typeLl1 = hasViews.internalFindViewById(R.id.part_type_ll1);
        typeLl2 = hasViews.internalFindViewById(R.id.part_type_ll2);
        typeLl3 = hasViews.internalFindViewById(R.id.part_type_ll3);
        noticeLl = hasViews.internalFindViewById(R.id.partset_notice_ll);

        View view_partset_notice_close_image = hasViews.internalFindViewById(R.id.partset_notice_close_image);
        View view_save_btn = hasViews.internalFindViewById(R.id.save_btn);
        // Listeners are attached only when the button exists in the current layout.
        if (view_partset_notice_close_image!= null) {
            view_partset_notice_close_image.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    hideNotice();
                }

            }
            );
        }
        if (view_save_btn!= null) {
            view_save_btn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    saveChooose();
                }

            }
            );
        }
        // init() runs last, once every view field is set.
        init();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // A missing bundle or key leaves the field at its previous value, null on first launch.
        if (extras_!= null) {
            if (extras_.containsKey(TYPE_ID_EXTRA)) {
                typeId = extras_.getString(TYPE_ID_EXTRA);
            }
            if (extras_.containsKey(WORK_TYPES_EXTRA)) {
                workTypes = extras_.getString(WORK_TYPES_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Reading the extras again lets a new intent replace typeId and workTypes.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<PartTypeSetActivity_.IntentBuilder_> {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, PartTypeSetActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), PartTypeSetActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), PartTypeSetActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A support fragment takes precedence, then a framework fragment, then the context; a
            // context that is not an Activity cannot receive results, so it is started plainly and
            // requestCode is not used.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ == null) {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                } else {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                }
            }
            return new PostActivityStarter(context);
        }

        public PartTypeSetActivity_ .IntentBuilder_ typeId(String typeId) {
            return super.extra(TYPE_ID_EXTRA, typeId);
        }

        public PartTypeSetActivity_ .IntentBuilder_ workTypes(String workTypes) {
            return super.extra(WORK_TYPES_EXTRA, workTypes);
        }

    }

}
