/*
 * Subclass of FollowCompanyFragment that binds its views, runs its setup hooks at set lifecycle
 * points and offers a builder for new instances. onCreate registers this fragment on its own
 * notifier and calls before(). onCreateView supplies the layout. onViewCreated then fires the
 * notifier, whose callback onViewChanged looks up the refresh layout and the list and calls
 * init(). onDestroyView drops the views again, and results for request code 99 go to getWorkType.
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

public final class FollowCompanyFragment_ extends FollowCompanyFragment implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    private final Map<Class<?>, Object> beans_ = new HashMap();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped in only around init_ and super.onCreate. That way the
        // registration inside init_ lands on this instance's notifier, and the previous notifier
        // is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView has run and again after onDestroyView, so lookups made
        // at those times give null instead of throwing.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the superclass wins. Only when it returns null is
        // fragment_follow_company inflated, with attachToRoot false because the fragment manager
        // adds the view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_follow_company, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the root view and the bound views lets the old view tree go once the fragment's
        // view is destroyed. onViewChanged binds fresh ones on the next onViewCreated.
        this.contentView_ = null;
        refreshLayout = null;
        recyclerView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        before();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FollowCompanyFragment_.FragmentBuilder_ builder() {
        return new FollowCompanyFragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        refreshLayout = (SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_refresh_layout);
        recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recycler);
        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only request code 99 is handled here; getWorkType receives the result code and the
            // data as they arrived.
            case 99:
                getWorkType(resultCode, data);
                break;
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FollowCompanyFragment_.FragmentBuilder_, FollowCompanyFragment> {

        @Override
        public FollowCompanyFragment build() {
            // Any args collected on the builder become the new fragment's arguments.
            FollowCompanyFragment_ fragment_ = new FollowCompanyFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
