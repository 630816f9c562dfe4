/*
 * Extends LookMeFragment to supply the fragment_look_me layout and bind its recycler and refresh
 * layout. onCreate makes this instance's notifier current, registers on it and calls before()
 * ahead of the superclass onCreate, then restores the prior notifier. onViewCreated fires that
 * notifier, and onViewChanged binds both views before calling init(), so the view fields are set
 * by the time init() runs. onDestroyView nulls them again, which LookMeFragment's posted refresh
 * runnable checks for.
 */
package com.galdatec.fragment;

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

public final class LookMeFragment_ extends LookMeFragment implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Null before onCreateView and after onDestroyView; while it is null internalFindViewById
     * returns null, so the bound fields would come out null.
     */
    private View contentView_;

    private final Map<Class<?>, Object> beans_ = new HashMap();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registration in init_ goes to onViewChangedNotifier_ because it is current here.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Used only when the superclass returns no view; the fragment manager attaches it,
            // hence attachToRoot false.
            contentView_ = inflater.inflate(R.layout.fragment_look_me, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.contentView_ = null;
        this.recyclerView = null;
        this.refreshLayout = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        before();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated so contentView_ is set when the views are looked up.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static LookMeFragment_.FragmentBuilder_ builder() {
        return new LookMeFragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        // Returns null for a class never stored.
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler));
        refreshLayout = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_refresh_layout));
        // Called after both fields are bound.
        init();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<LookMeFragment_.FragmentBuilder_, LookMeFragment> {

        @Override
        public LookMeFragment build() {
            LookMeFragment_ fragment_ = new LookMeFragment_();
            // Arguments collected by the builder become the fragment's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
