/*
 * Binds AllListFragment's widgets and row click handlers to the fragment_all_list layout. onCreate
 * makes this fragment's notifier current, registers the fragment with it, runs before() and then
 * restores the earlier notifier. Once the view exists, onViewCreated triggers onViewChanged, which
 * fills the widget fields, routes the other, price, last update and nearest rows to their select
 * methods, and calls init(). References are released in onDestroyView, and instances with
 * arguments come from FragmentBuilder_.
 */
package com.galdatec.fragment;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdatec.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AllListFragment_ extends AllListFragment
    implements BeanHolder, HasViews, OnViewChangedListener {

  /**
   * Receives this fragment as a listener in init_ and calls it back from onViewCreated.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  /**
   * Per-class object store for BeanHolder: a second putBean for a class overwrites the first, and
   * an absent class gives null.
   */
  private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

  /**
   * Set only between onCreateView and onDestroyView; lookups outside that span find nothing.
   */
  private View contentView_;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Registration must happen while this fragment's notifier is the current one, otherwise the
    // listener would be attached to another notifier; the returned previous one is put back at the
    // end.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    if (contentView_ == null) {
      // No view yet, or already destroyed: each caller gets null.
      return null;
    }
    return (T) contentView_.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The superclass may supply its own view; fragment_all_list is inflated only as a fallback,
    // not attached, since the container attachment is done by the fragment manager.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.fragment_all_list, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    // Clearing the widget fields stops the fragment from holding a view hierarchy that has been
    // torn down; they are rebound the next time the view is created.
    super.onDestroyView();
    contentView_ = null;
    recyclerView = null;
    searchEdit = null;
    refreshLayout = null;
    toolbar = null;
    coordinatorLayout = null;
    appBarLayout = null;
    whichImage = null;
    whichTv = null;
    otherTv = null;
    otherImage = null;
    priceTv = null;
    priceImage = null;
    lastUpdateTv = null;
    nearestTv = null;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    before();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Delivers onViewChanged(this) to the registered listener, which is this fragment, after the
    // superclass has seen the view.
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
    searchEdit = hasViews.internalFindViewById(R.id.part_search_edit);
    refreshLayout = hasViews.internalFindViewById(R.id.swipe_refresh_layout);
    toolbar = hasViews.internalFindViewById(R.id.toolbar);
    coordinatorLayout = hasViews.internalFindViewById(R.id.coordinator);
    appBarLayout = hasViews.internalFindViewById(R.id.appbarlayout);
    whichImage = hasViews.internalFindViewById(R.id.to_which_image);
    whichTv = hasViews.internalFindViewById(R.id.to_which_tv);
    otherTv = hasViews.internalFindViewById(R.id.other_tv);
    otherImage = hasViews.internalFindViewById(R.id.choose_image);
    priceTv = hasViews.internalFindViewById(R.id.price_tv);
    priceImage = hasViews.internalFindViewById(R.id.price_image);
    lastUpdateTv = hasViews.internalFindViewById(R.id.last_update_tv);
    nearestTv = hasViews.internalFindViewById(R.id.nearest_tv);
    // Only the row containers receive click handlers; the text and image views inside them are
    // kept as fields.
    View other_ll = hasViews.internalFindViewById(R.id.other_ll);
    View price_ll = hasViews.internalFindViewById(R.id.price_ll);
    View last_update_ll = hasViews.internalFindViewById(R.id.last_update_ll);
    View nearest_ll = hasViews.internalFindViewById(R.id.nearest_ll);
    // A row missing from the layout is skipped rather than failing, leaving that choice with no
    // click handler.
    if (other_ll != null) {
      other_ll.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          AllListFragment_.this.selectOther();
        }
      });
    }
    if (price_ll != null) {
      price_ll.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          AllListFragment_.this.selectPrice();
        }
      });
    }
    if (last_update_ll != null) {
      last_update_ll.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          AllListFragment_.this.selectLastUpdate();
        }
      });
    }
    if (nearest_ll != null) {
      nearest_ll.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          AllListFragment_.this.selectNearest();
        }
      });
    }
    // init() comes after all bindings so it sees non-null widgets wherever the layout provides
    // them.
    init();
  }

  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, AllListFragment> {

    @Override
    public AllListFragment build() {
      AllListFragment_ fragment_ = new AllListFragment_();
      // Arguments gathered by arg(...) are attached before the fragment is handed out; the caller
      // sees the base type but gets this subclass.
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
