/*
 * Subclass that wires LookMeAllFragment at runtime. onCreate registers it with its own notifier
 * and calls before(), and onCreateView inflates fragment_look_me_part when the parent gives no
 * view. onViewCreated then binds the swipe layout and the recycler by id before calling init().
 * The fragment takes no arguments, so its builder only creates the instance and attaches the
 * builder's Bundle.
 */
package com.galdatec.company.tzzpcompany.fragment;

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

public final class LookMeAllFragment_
  extends LookMeAllFragment
  implements BeanHolder, HasViews, OnViewChangedListener
{

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private View contentView_;
  private final Map<Class<?>, Object> beans_ = new HashMap<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    // Restores the previously installed notifier, so that onViewChangedNotifier_ holds only this
    // fragment's registration.
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    before();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Lookups made before the view exists or after it is destroyed return null.
    if (contentView_ == null) {
      return null;
    }
    return contentView_.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.fragment_look_me_part, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    contentView_ = null;
    // Clearing refreshLayout here is why LookMeAllFragment checks it for null when a posted task
    // or a late successResumes or failResumes call arrives after the view is gone.
    refreshLayout = null;
    recyclerView = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static LookMeAllFragment_.FragmentBuilder_ builder() {
    return new LookMeAllFragment_.FragmentBuilder_();
  }

  @Override
  public <T> T getBean(Class<T> key) {
    return (T) beans_.get(key);
  }

  @Override
  public <T> void putBean(Class<T> key, T value) {
    beans_.put(key, value);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    refreshLayout = (SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_layout);
    recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recycler);
    // init() runs only after both views are bound.
    init();
  }

  public static class FragmentBuilder_
      extends FragmentBuilder<LookMeAllFragment_.FragmentBuilder_, LookMeAllFragment>
  {


    @Override
    public LookMeAllFragment build() {
      LookMeAllFragment_ fragment_ = new LookMeAllFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }
  }

}
