/*
 * Subclass of DeliverFragment that supplies its layout, binds its RecyclerView and
 * SwipeRefreshLayout, and builds instances with arguments. onCreate installs this instance's
 * notifier, registers the fragment on it and runs before(), which reads the type argument.
 * onCreateView keeps the root view, and onViewCreated then fires the notifier, so onViewChanged
 * looks up both views and calls init(). onDestroyView clears the root and both view fields, which
 * is why DeliverFragment checks refreshLayout for null in late callbacks.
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

public final class DeliverFragment_
  extends DeliverFragment
  implements BeanHolder, HasViews, OnViewChangedListener
{

  private View contentView_;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private final Map<Class<?> , Object> beans_ = new HashMap();

  public void onCreate(Bundle savedInstanceState) {
    // Swapped in before init_ so registerOnViewChangedListener targets this fragment's notifier;
    // the previous notifier is restored once super.onCreate returns.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  public <T extends View> T internalFindViewById(int id) {
    View view = contentView_;
    // Returns null outside the span between onCreateView and onDestroyView.
    if (view == null) {
      return null;
    }
    return view.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      // Inflates fragment_deliver only when the superclass returned no view.
      contentView_ = inflater.inflate(R.layout.fragment_deliver, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    contentView_ = null;
    recyclerView = null;
    // Nulling refreshLayout here makes posted runnables and presenter callbacks that arrive after
    // the view is gone skip the spinner update.
    refreshLayout = null;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    before();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Comes after super.onViewCreated so the root is set when onViewChanged looks up its views.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static DeliverFragment_.FragmentBuilder_ builder() {
    return new DeliverFragment_.FragmentBuilder_();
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
    recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler));
    refreshLayout = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_refresh_layout));
    // Both fields are assigned first, so init() can use them.
    init();
  }

  public static class FragmentBuilder_
      extends FragmentBuilder<DeliverFragment_.FragmentBuilder_, DeliverFragment>
  {


    @Override
    public DeliverFragment build() {
      DeliverFragment_ fragment_ = new DeliverFragment_();
      // The arguments include the type that before() reads with getInt("type", 0).
      fragment_.setArguments(args);
      return fragment_;
    }

  }

}
