/*
 * Connects AllListFragment2 to its layout through AndroidAnnotations. onCreate registers this
 * instance with its own notifier and runs before(). onCreateView keeps the root view in
 * contentView_. onViewCreated then fires the notifier, which calls onViewChanged: that method
 * looks up every widget through internalFindViewById, attaches the address, sort order, price and
 * other row click handlers, and finally calls init(). onDestroyView clears all of these
 * references, and FragmentBuilder_ creates instances with arguments.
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

public final class AllListFragment2_ extends AllListFragment2
    implements BeanHolder, HasViews, OnViewChangedListener {

  /**
   * Holds the listener added in init_; notifying it in onViewCreated is what starts field binding.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  /**
   * One object per class key: putBean replaces any earlier entry for the same class, and getBean
   * returns null for a class never stored.
   */
  private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

  /**
   * Null before onCreateView and after onDestroyView, so internalFindViewById returns null outside
   * that window.
   */
  private View contentView_;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The shared current notifier is swapped for this instance's one so the registration inside
    // init_ lands here; the previous notifier is restored after super.onCreate so other components
    // keep theirs.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    // before() has already run at this point, ahead of anything the superclass does in onCreate.
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    if (contentView_ == null) {
      // A null result makes onViewChanged leave the field unset and skip that row's click wiring.
      return null;
    }
    return (T) contentView_.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // A view supplied by the superclass wins; the layout is inflated only when it returns null,
    // with attachToRoot false because the fragment manager adds the view to the container.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.fragment_all_list_fragment2, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    // Dropping every view reference lets the old hierarchy be collected while the fragment object
    // lives on; the next onCreateView and onViewCreated bind them again.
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
    addressTv = null;
    addressImage = null;
    sortorderTv = null;
    sortorderImage = null;
    otherTv = null;
    otherImage = null;
    priceTv = null;
    priceImage = null;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    before();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // This runs after super.onViewCreated, so the superclass is done with the view before widgets
    // are bound and init() runs.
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
    addressTv = hasViews.internalFindViewById(R.id.address_tv);
    addressImage = hasViews.internalFindViewById(R.id.address_image);
    sortorderTv = hasViews.internalFindViewById(R.id.sortorder_tv);
    sortorderImage = hasViews.internalFindViewById(R.id.sortorder_image);
    otherTv = hasViews.internalFindViewById(R.id.other_tv);
    otherImage = hasViews.internalFindViewById(R.id.choose_image);
    priceTv = hasViews.internalFindViewById(R.id.price_tv);
    priceImage = hasViews.internalFindViewById(R.id.price_image);
    // The four row containers are used only to attach click handlers, so they stay local instead
    // of becoming fields.
    View other_ll = hasViews.internalFindViewById(R.id.other_ll);
    View price_ll = hasViews.internalFindViewById(R.id.price_ll);
    View sortorder_ll = hasViews.internalFindViewById(R.id.sortorder_ll);
    View address_ll = hasViews.internalFindViewById(R.id.address_ll);
    if (other_ll != null) {
      other_ll.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          AllListFragment2_.this.selectOther();
        }
      });
    }
    if (price_ll != null) {
      price_ll.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          AllListFragment2_.this.selectPrice();
        }
      });
    }
    if (sortorder_ll != null) {
      sortorder_ll.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          AllListFragment2_.this.showSortPop();
        }
      });
    }
    if (address_ll != null) {
      address_ll.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          AllListFragment2_.this.showAddressPop();
        }
      });
    }
    // Called last, once every field and handler is in place, so init() can use the bound widgets.
    init();
  }

  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, AllListFragment2> {

    @Override
    public AllListFragment2 build() {
      AllListFragment2_ fragment_ = new AllListFragment2_();
      // args is the bundle filled by earlier arg(...) calls; building the subclass rather than the
      // base class is what makes the binding above take effect.
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
