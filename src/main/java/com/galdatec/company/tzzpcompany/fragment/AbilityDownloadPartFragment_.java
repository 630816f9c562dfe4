/*
 * Extends the fragment with the wiring its annotations declare. onCreate registers the fragment
 * for view-change notices and calls before(). onCreateView supplies the
 * fragment_ability_follow_part layout. onViewCreated fires the notice, and onViewChanged then
 * binds recyclerView and refreshLayout before calling init(). Activity results with request code
 * 99 are routed to getBenifit, and the view fields are cleared in onDestroyView. FragmentBuilder_
 * creates instances of this subclass with arguments.
 */
package com.galdatec.company.tzzpcompany.fragment;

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

public final class AbilityDownloadPartFragment_
    extends AbilityDownloadPartFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Holds this fragment's view-change listeners; onViewCreated fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Backs getBean and putBean, keyed by class; it starts empty.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around init_ and super.onCreate, so the registration in
        // init_ lands on this fragment's own notifier. The previous notifier is put back
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static AbilityDownloadPartFragment_.FragmentBuilder_ builder() {
        return new AbilityDownloadPartFragment_.FragmentBuilder_();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The superclass view is used if it returns one; otherwise the layout is inflated without
        // attaching it to container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_ability_follow_part, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the view fields read null, which is why the parent checks refreshLayout for
        // null in its posted runnable and in its answer callbacks.
        contentView_ = null;
        recyclerView = null;
        refreshLayout = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        before();
    }

    @Override
    public void onViewCreated(View contentView, Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        // Fires the notice only after the view exists, so the lookups in onViewChanged can find
        // the views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView has run or after onDestroyView.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // An unknown key gives null. The cast is unchecked, so a wrong value type fails only where
        // the result is used.
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler));
        refreshLayout = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_layout));
        // init() runs only after both view fields have been bound.
        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 99 is handled here; any other code reaches just the superclass.
        switch (requestCode) {
            case 99:
                getBenifit(resultCode, data);
                break;
            default:
                break;
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<AbilityDownloadPartFragment_.FragmentBuilder_, AbilityDownloadPartFragment>
    {


        @Override
        public AbilityDownloadPartFragment build() {
            AbilityDownloadPartFragment_ fragment_ = new AbilityDownloadPartFragment_();
            // The instance is this subclass, so the wiring above applies, and it is given the
            // builder's collected arguments.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
