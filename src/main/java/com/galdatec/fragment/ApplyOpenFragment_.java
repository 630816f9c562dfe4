/*
 * Gives ApplyOpenFragment its fragment_apply_open view and binds its recycler view and swipe
 * refresh layout. The flow matches the other fragments: registration and before() in onCreate,
 * root capture in onCreateView, and binding plus init() when onViewCreated notifies. onDestroyView
 * nulls those references.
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

public final class ApplyOpenFragment_ extends ApplyOpenFragment
    implements BeanHolder, HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

  private View contentView_;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The listener is registered while this notifier is current, and the previous notifier is
    // restored once super.onCreate returns.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    if (contentView_ == null) {
      return null;
    }
    return (T) contentView_.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The superclass view is used if present; otherwise the layout is inflated without attaching
    // it to the container.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.fragment_apply_open, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    // Releasing the two widgets and the root avoids keeping a destroyed view reachable; they are
    // bound again the next time the view is created.
    super.onDestroyView();
    contentView_ = null;
    recyclerView = null;
    refreshLayout = null;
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

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T> T getBean(Class<T> beanClass) {
    return (T) beans_.get(beanClass);
  }

  @Override
  public <T> void putBean(Class<T> beanClass, T bean) {
    beans_.put(beanClass, bean);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    recyclerView = hasViews.internalFindViewById(R.id.recycler);
    refreshLayout = hasViews.internalFindViewById(R.id.swipe_refresh_layout);
    // Runs only after both widget fields are assigned, so a null there means the id was not found
    // in the layout.
    init();
  }

  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, ApplyOpenFragment> {

    @Override
    public ApplyOpenFragment build() {
      ApplyOpenFragment_ fragment_ = new ApplyOpenFragment_();
      // The arguments bundle built with arg(...) travels with the new subclass instance.
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
