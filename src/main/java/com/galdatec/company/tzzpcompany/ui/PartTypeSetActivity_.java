/*
 * Subclass that binds the annotated fields of PartTypeSetActivity and offers a builder to launch
 * it. onCreate installs its own OnViewChangedNotifier, reads the typeId and workType extras and
 * calls before() ahead of super.onCreate, then restores the previous notifier and sets the layout.
 * Each setContentView notifies listeners, so onViewChanged looks up every view, binds the close
 * and save clicks and calls init(). IntentBuilder_ puts the two extras into an Intent and starts
 * the screen from a Context, a platform Fragment or a support Fragment.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class PartTypeSetActivity_
    extends PartTypeSetActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * The same "workType" key is used for the input extra here and for the result extra written by
     * saveChooose.
     */
    public final static String WORK_TYPES_EXTRA = "workType";
    public final static String TYPE_ID_EXTRA = "typeId";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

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
    public void onCreate(Bundle savedInstanceState) {
        // The swap brackets init_ so that registerOnViewChangedListener inside it attaches this
        // activity to onViewChangedNotifier_ rather than to whichever notifier was current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the previous notifier is restored, yet still reaches onViewChangedNotifier_
        // through the override below, which triggers the field binding.
        setContentView(R.layout.activity_part_type_set);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read before before(), so an override of before() already sees typeId and
        // workTypes.
        injectExtras_();
        before();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every content change reruns onViewChanged, which rebinds the views and calls init()
        // again.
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

    @Override
    public <T> T getBean(Class<T> beanClazz) {
        // Returns null for a class never stored through putBean.
        return ((T) beans_.get(beanClazz));
    }

    @Override
    public <T> void putBean(Class<T> beanClazz, T bean) {
        beans_.put(beanClazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup yields null when the layout lacks that id; only closeImage and the save button
        // are checked before use.
        typeRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.part_type_recyclerView));
        typeTv1 = ((TextView) hasViews.internalFindViewById(R.id.part_type_tv1));
        typeTv2 = ((TextView) hasViews.internalFindViewById(R.id.part_type_tv2));
        typeTv3 = ((TextView) hasViews.internalFindViewById(R.id.part_type_tv3));
        typeLl1 = ((LinearLayout) hasViews.internalFindViewById(R.id.part_type_ll1));
        typeLl2 = ((LinearLayout) hasViews.internalFindViewById(R.id.part_type_ll2));
        typeLl3 = ((LinearLayout) hasViews.internalFindViewById(R.id.part_type_ll3));
        noticeLl = ((LinearLayout) hasViews.internalFindViewById(R.id.partset_notice_ll));
        setDescTv = ((TextView) hasViews.internalFindViewById(R.id.part_set_desc_tv));
        closeImage = ((ImageView) hasViews.internalFindViewById(R.id.partset_notice_close_image));
        View view_save_btn = hasViews.internalFindViewById(R.id.save_btn);
        if (closeImage!= null) {
            closeImage.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    hideNotice();
                }
            });
        }
        if (view_save_btn!= null) {
            view_save_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    saveChooose();
                }
            });
        }
        // init() runs only after every field above is assigned, so code it calls can use the
        // views.
        init();
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        // Missing keys leave the fields unchanged, so typeId and workTypes stay null when never
        // passed.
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
        super.setIntent(newIntent);
        // A new Intent replaces the injected extras, but the lists and views already built from
        // the old ones are not rebuilt here.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<PartTypeSetActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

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

        /**
         * Prefers the support Fragment, then the platform Fragment, then an Activity context, so
         * the result goes back to the caller that started it; a plain Context cannot receive a
         * result, so it falls back to startActivity and requestCode is not used.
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
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Stored under TYPE_ID_EXTRA, the key injectExtras_ reads back.
         */
        public PartTypeSetActivity_.IntentBuilder_ typeId(String typeId) {
            return super.extra(TYPE_ID_EXTRA, typeId);
        }

        /**
         * Comma-separated names to preselect; they take effect only when typeId is also set to a
         * non-empty value.
         */
        public PartTypeSetActivity_.IntentBuilder_ workTypes(String workTypes) {
            return super.extra(WORK_TYPES_EXTRA, workTypes);
        }

    }

}
