/*
 * Subclass of DeliverAllFragment that supplies its layout, binds its tab layout and view pager,
 * and builds instances with arguments. onCreate installs this instance's notifier and registers
 * the fragment on it while before() runs. onCreateView keeps the root view, and onViewCreated then
 * fires the notifier, so onViewChanged looks up both views in that root and calls init().
 * onDestroyView clears the root and both view fields.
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

public final class DeliverAllFragment_
  extends DeliverAllFragment
  implements BeanHolder, HasViews, OnViewChangedListener
{

  private View contentView_;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private final Map<Class<?> , Object> beans_ = new HashMap();

  public void onCreate(Bundle savedInstanceState) {
    // The notifier is swapped in first so the registration inside init_ lands on this fragment's
    // own notifier; the previous one is restored after super.onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  public <T extends View> T internalFindViewById(int id) {
    View view = contentView_;
    // Returns null before onCreateView or after onDestroyView, since the root is only held in
    // between.
    if (view == null) {
      return null;
    }
    return view.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    // Inflates fragment_deliver_all only when the superclass supplied no view.
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.fragment_deliver_all, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    contentView_ = null;
    tabLayout = null;
    viewPager = null;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    before();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Must follow super.onViewCreated so contentView_ is set and the lookups in onViewChanged find
    // their views.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static DeliverAllFragment_.FragmentBuilder_ builder() {
    return new DeliverAllFragment_.FragmentBuilder_();
  }

  @SuppressWarnings({
    "unchecked"
  })
  @Override
  public <T> T getBean(Class<T> beanClass) {
    return ((T) beans_.get(beanClass));
  }

  @Override
  public <T> void putBean(Class<T> beanClass, T bean) {
    beans_.put(beanClass, bean);
  }

  public void onViewChanged(HasViews hasViews) {
    tabLayout = ((XTabLayout) hasViews.internalFindViewById(R.id.deliver_tablayout));
    viewPager = ((ViewPager) hasViews.internalFindViewById(R.id.deliver_viewpager));
    // Runs only after both fields are assigned, so init() can use them.
    init();
  }

  public static class FragmentBuilder_
      extends FragmentBuilder<DeliverAllFragment_.FragmentBuilder_, DeliverAllFragment>
  {


    @Override
    public DeliverAllFragment build() {
      DeliverAllFragment_ fragment_ = new DeliverAllFragment_();
      // args holds the values given to the builder's arg calls, which the fragment reads back
      // through getArguments().
      fragment_.setArguments(args);
      return fragment_;
    }

  }

}
