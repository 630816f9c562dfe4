/*
 * AndroidAnnotations subclass of FollowAllFragment that inflates fragment_follow_all, binds its
 * XTabLayout and ViewPager, and then calls init(). onCreate installs this fragment's own notifier
 * for a short time so the registration in init_ lands on it. onViewCreated later fires that
 * notifier to run onViewChanged. No fragment arguments are read, and the builder only attaches its
 * bundle to a new instance.
 */
package com.galdatec.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.androidkun.xtablayout.XTabLayout;
import com.galdatec.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FollowAllFragment_
    extends FollowAllFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Beans stored by class; getBean gives null for any class never put, and the cast is
     * unchecked.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is put back after super.onCreate, so other fragments keep their
        // own registrations.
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
        // Null when no content view exists, that is before onCreateView or after onDestroyView.
        return ((T) contentView_ == null?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates fragment_follow_all only when the base class supplied no view; attachToRoot is
        // false because the fragment system attaches the view itself.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_follow_all, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Cleared so the tabs and pager of a destroyed view are not held, and later code sees
        // null.
        tabLayout = null;
        viewPager = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Nothing is injected before before(), as this fragment takes no arguments.
        before();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FollowAllFragment_ .FragmentBuilder_ builder() {
        return new FollowAllFragment_ .FragmentBuilder_();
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
        // Both ids are looked up in the content view; an id that is missing leaves its field null
        // when init() runs.
        tabLayout = ((XTabLayout) hasViews.internalFindViewById(R.id.follow_tablayout));
        viewPager = ((ViewPager) hasViews.internalFindViewById(R.id.follow_viewpager));
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FollowAllFragment_ .FragmentBuilder_ , FollowAllFragment>
    {


        @Override
        public FollowAllFragment build() {
            FollowAllFragment_ fragment_ = new FollowAllFragment_();
            // args holds nothing added by this builder, since it defines no argument setters.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
