/*
 * PriceAndFragment_ extends PriceAndFragment to add its lifecycle wiring: layout inflation, view
 * lookup, a bean map keyed by class, and a builder. onCreate registers this fragment as a listener
 * on its own notifier while before() runs. Later, onViewCreated fires that notifier, so
 * onViewChanged calls init() once the views exist. contentView_ holds the inflated root from
 * onCreateView until onDestroyView, and internalFindViewById searches only inside it.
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

public final class PriceAndFragment_
  extends PriceAndFragment
  implements BeanHolder, HasViews, OnViewChangedListener
{

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private View contentView_;
  private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // This fragment's notifier is current only while init_ and super.onCreate run, so the
    // registration in init_ lands on it; the previous notifier is restored afterwards so that
    // enclosing components keep theirs.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends View> T internalFindViewById(int id) {
    // With no root, before onCreateView or after onDestroyView, every lookup returns null instead
    // of throwing.
    if (contentView_ == null) {
      return null;
    }
    return ((T) contentView_.findViewById(id));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    // The layout is inflated here only when the superclass supplied no view; attachToRoot false
    // leaves attaching it to container to the fragment manager.
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.fragment_price_and, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    contentView_ = null;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    before();
  }

  @Override
  public void onViewCreated(final View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The notifier fires after super so listeners see the finished view; here that leads to
    // onViewChanged and so to init().
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static PriceAndFragment_.FragmentBuilder_ builder() {
    return new PriceAndFragment_.FragmentBuilder_();
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T> T getBean(Class<T> beanClass) {
    // This returns null for a class that was never stored; the unchecked cast depends on putBean
    // pairing each key with an instance of that class.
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
      extends FragmentBuilder<PriceAndFragment_.FragmentBuilder_, PriceAndFragment>
  {


    @Override
    public PriceAndFragment build() {
      PriceAndFragment_ fragment_ = new PriceAndFragment_();
      // Arguments gathered on the builder become the fragment's arguments, which Android keeps
      // when it recreates the fragment.
      fragment_.setArguments(args);
      return fragment_;
    }

  }

}
