/*
 * Subclass of MyLookAllFragment that supplies the resume list's view binding in the same
 * AndroidAnnotations pattern. onCreate registers this instance with its own notifier and runs
 * before(), onCreateView stores the root, and onViewCreated triggers onViewChanged, which finds
 * the RecyclerView and then calls init(). onDestroyView clears the root and recyclerView, and
 * FragmentBuilder_ builds instances with arguments.
 */
package com.galdatec.company.tzzpcompany.fragment;

import android.os.Bundle;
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

public final class MyLookAllFragment_
    extends MyLookAllFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the notifier around init_ makes the registration in init_ target
        // onViewChangedNotifier_; the earlier notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // The fallback layout is fragment_my_look_part, the same one named in the superclass's
            // @EFragment annotation.
            contentView_ = inflater.inflate(R.layout.fragment_my_look_part, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // recyclerView is cleared together with the root so that no destroyed view is retained; it
        // is looked up again when a new view is created.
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

    public static MyLookAllFragment_.FragmentBuilder_ builder() {
        return new MyLookAllFragment_.FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Unchecked cast; returns null for a class that was never stored.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // initData calls methods on recyclerView directly, so it must not run before this
        // assignment; the field stays null if the layout lacks R.id.recycler.
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler));
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MyLookAllFragment_.FragmentBuilder_, MyLookAllFragment>
    {


        @Override
        public MyLookAllFragment build() {
            MyLookAllFragment_ fragment_ = new MyLookAllFragment_();
            // Attaches the arguments collected by the builder before the fragment is returned.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
