/*
 * PriceSureFragment_ wraps PriceSureFragment with the plumbing it needs from the annotation
 * library. It inflates fragment_price_sure if the parent gives no view, finds views inside that
 * root, holds beans by class, and builds instances with arguments. The lifecycle fixes the order:
 * onCreate runs before() with this object registered on its own notifier, onCreateView sets
 * contentView_, and onViewCreated fires the notifier so that onViewChanged calls init().
 */
package com.galdatec.company.tzzpcompany.fragment;

import android.os.Bundle;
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

public final class PriceSureFragment_
  extends PriceSureFragment
  implements BeanHolder, HasViews, OnViewChangedListener
{

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private View contentView_;
  private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The swap makes registerOnViewChangedListener in init_ target this instance's notifier, and
    // restoring the old one afterwards leaves outer state unchanged.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends View> T internalFindViewById(int id) {
    // Lookups are valid only while a view exists; otherwise the result is null.
    if (contentView_ == null) {
      return null;
    }
    return ((T) contentView_.findViewById(id));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    // This is a fallback for when super.onCreateView returns null; a non-null view from the parent
    // is used as is.
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.fragment_price_sure, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing the root releases the view tree and makes internalFindViewById return null again.
    contentView_ = null;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    before();
  }

  @Override
  public void onViewCreated(final View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static PriceSureFragment_.FragmentBuilder_ builder() {
    return new PriceSureFragment_.FragmentBuilder_();
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T> T getBean(Class<T> beanClass) {
    // An unknown class gives null; the map holds at most one bean per class, and a later putBean
    // replaces it.
    return ((T) beans_.get(beanClass));
  }

  @Override
  public <T> void putBean(Class<T> beanClass, T bean) {
    beans_.put(beanClass, bean);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    init();
  }

  public static class FragmentBuilder_
      extends FragmentBuilder<PriceSureFragment_.FragmentBuilder_, PriceSureFragment>
  {


    @Override
    public PriceSureFragment build() {
      // The new instance gets the builder's argument Bundle before it is returned.
      PriceSureFragment_ fragment_ = new PriceSureFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

  }

}
