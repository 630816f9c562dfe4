/*
 * Subclass of DeliverPartFragment that supplies its layout, binds its tab layout and view pager,
 * and builds instances with arguments. onCreate installs this instance's notifier, registers the
 * fragment on it and runs before(). onCreateView keeps the root view, and onViewCreated then fires
 * the notifier, so onViewChanged finds both views in that root and calls init(). onDestroyView
 * clears the root and both fields.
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

public final class DeliverPartFragment_
  extends DeliverPartFragment
  implements BeanHolder, HasViews, OnViewChangedListener
{

  private View contentView_;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private final Map<Class<?> , Object> beans_ = new HashMap();

  public void onCreate(Bundle savedInstanceState) {
    // Replaced before init_ so the listener registration goes to this fragment's notifier, then
    // restored after super.onCreate returns.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  public <T extends View> T internalFindViewById(int id) {
    View view = contentView_;
    // Returns null when no root is held, that is before onCreateView or after onDestroyView.
    if (view == null) {
      return null;
    }
    return view.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      // Inflates fragment_deliver_part only when the superclass returned no view.
      contentView_ = inflater.inflate(R.layout.fragment_deliver_part, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    contentView_ = null;
    tabLayout = null;
    // Clearing both fields drops the references to the destroyed view tree.
    viewPager = null;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    before();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Must follow super.onViewCreated so the root is already stored when onViewChanged runs its
    // lookups.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static DeliverPartFragment_.FragmentBuilder_ builder() {
    return new DeliverPartFragment_.FragmentBuilder_();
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
    // Runs after both fields are assigned, so init() can use them.
    init();
  }

  public static class FragmentBuilder_
      extends FragmentBuilder<DeliverPartFragment_.FragmentBuilder_, DeliverPartFragment>
  {


    @Override
    public DeliverPartFragment build() {
      DeliverPartFragment_ fragment_ = new DeliverPartFragment_();
      // args holds whatever values were given to the builder's arg calls.
      fragment_.setArguments(args);
      return fragment_;
    }

  }

}
