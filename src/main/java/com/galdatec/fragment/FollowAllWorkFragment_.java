/*
 * Ties FollowAllWorkFragment into the fragment lifecycle through AndroidAnnotations. onCreate
 * installs this instance's notifier while init_ registers for view changes and calls before(),
 * then restores the previous notifier. onViewCreated later fires that notifier, so both list views
 * are bound before init() runs. Activity results go first to super.onActivityResult and then
 * through a switch on the request code. onDestroyView drops the view references that the
 * fragment's callbacks check for null.
 */
package com.galdatec.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galdatec.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * For FollowAllWorkFragment: inflates the layout, binds the list views, calls init() and routes
 * the detail screens' results.
 */
public final class FollowAllWorkFragment_
    extends FollowAllWorkFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Beans keyed by class; getBean gives null for any class never put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers on whichever notifier is current, which is why this one is swapped in
        // first and the old one is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings({
        "unchecked"
    })
    public <T extends View> T internalFindViewById(int id) {
        // Null whenever no content view exists, that is before onCreateView or after
        // onDestroyView.
        return ((T) contentView_ == null?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates fragment_follow_all_work only when the base class returned no view;
        // attachToRoot is false because the fragment system adds the view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_follow_all_work, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // With these set to null, the refreshLayout checks in successGetFollowWork and fail skip
        // the spinner once the view is gone.
        refreshLayout = null;
        recyclerView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // No arguments are read before before(), since this fragment takes none.
        before();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FollowAllWorkFragment_ .FragmentBuilder_ builder() {
        return new FollowAllWorkFragment_ .FragmentBuilder_();
    }

    @Override
    public <T > T getBean(Class<T> beanClass) {
        return ((T) beans_ .get(beanClass));
    }

    @Override
    public <T > void putBean(Class<T> beanClass, T bean) {
        beans_ .put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        refreshLayout = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_refresh_layout));
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler));
        // Called once both fields are assigned, so code run from init() can use them.
        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 99 is the request code both detail screens are started with; other codes only reach
            // the superclass.
            case 99:
                backRefresh(resultCode, data);
                break;
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FollowAllWorkFragment_ .FragmentBuilder_ , FollowAllWorkFragment>
    {


        @Override
        public FollowAllWorkFragment build() {
            FollowAllWorkFragment_ fragment_ = new FollowAllWorkFragment_();
            // Only the args of FragmentBuilder are attached; this builder adds no setters.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
