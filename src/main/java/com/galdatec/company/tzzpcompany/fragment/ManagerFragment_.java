/*
 * Subclass of ManagerFragment that binds its views and click handlers and forwards activity
 * results. onCreate runs before() while this fragment's notifier is installed. onCreateView
 * inflates fragment_manager when the parent returns no view. After onViewCreated, onViewChanged
 * looks up nine view fields, attaches four click listeners and then calls init(). onDestroyView
 * nulls those nine fields. onActivityResult passes request code 99 on to getBenifit.
 */
package com.galdatec.company.tzzpcompany.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdatec.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings({ "rawtypes", "unchecked" })
public final class ManagerFragment_
    extends ManagerFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the notifier makes the registration in init_ attach to this fragment's
        // notifier. The old notifier is put back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View > T internalFindViewById(int id) {
        // Lookups return null whenever no content view is held, that is before creation or after
        // destruction.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflation falls back to fragment_manager only when the parent supplies no view, and
            // the view is not attached to the container.
            contentView_ = inflater.inflate(R.layout.fragment_manager, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // All nine view fields bound in onViewChanged are cleared here so they do not outlive the
        // view.
        contentView_ = null;
        recyclerView = null;
        workTypeTv = null;
        workTypeImage = null;
        workStateTv = null;
        workStateImage = null;
        emptyView = null;
        refreshTv = null;
        refreshLayout = null;
        publishTv = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        before();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying here runs onViewChanged, so every view field is assigned only after the view
        // exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ManagerFragment_ .FragmentBuilder_ builder() {
        return new ManagerFragment_ .FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler));
        workTypeTv = ((TextView) hasViews.internalFindViewById(R.id.work_type_tv));
        workTypeImage = ((ImageView) hasViews.internalFindViewById(R.id.work_type_image));
        workStateTv = ((TextView) hasViews.internalFindViewById(R.id.work_state_tv));
        workStateImage = ((ImageView) hasViews.internalFindViewById(R.id.work_state_image));
        emptyView = ((RelativeLayout) hasViews.internalFindViewById(R.id.empty_view));
        refreshTv = ((TextView) hasViews.internalFindViewById(R.id.all_refresh_tv));
        refreshLayout = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_layout));
        publishTv = ((TextView) hasViews.internalFindViewById(R.id.manager_publish_tv));
        // These three views are kept only as locals, because they are needed just to attach click
        // listeners.
        View view_publish_image = hasViews.internalFindViewById(R.id.publish_image);
        View view_work_type_ll = hasViews.internalFindViewById(R.id.work_type_ll);
        View view_work_state_ll = hasViews.internalFindViewById(R.id.work_state_ll);
        // Each listener is attached only if its view exists in the layout, so a missing id is
        // skipped rather than throwing.
        if (view_publish_image!= null) {
            view_publish_image.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // A tap on the publish image calls toPublishPart.
                    ManagerFragment_.this.toPublishPart();
                }

            }
            );
        }
        if (publishTv!= null) {
            publishTv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // A tap on the publish text calls toCreateAds instead, so the two publish
                    // controls lead to different screens.
                    ManagerFragment_.this.toCreateAds();
                }

            }
            );
        }
        if (view_work_type_ll!= null) {
            view_work_type_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // The work-type row opens its popup through showWorkTypePop.
                    ManagerFragment_.this.showWorkTypePop();
                }

            }
            );
        }
        if (view_work_state_ll!= null) {
            view_work_state_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // The work-state row opens its popup through showWorkStatePop.
                    ManagerFragment_.this.showWorkStatePop();
                }

            }
            );
        }
        // init() runs last, once every field has been assigned and every listener attached.
        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 99 is handled here, and it passes the result code and intent to
        // getBenifit. Every other code gets only the parent's handling.
        switch (requestCode) {
            case  99 :
                getBenifit(resultCode, intent);
                break;
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_ , ManagerFragment >
    {


        @Override
        public ManagerFragment build() {
            ManagerFragment_ fragment_ = new ManagerFragment_ ();
            // The builder's arguments are set on the new instance before it is returned.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
