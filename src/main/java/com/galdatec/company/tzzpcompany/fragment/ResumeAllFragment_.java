/*
 * ResumeAllFragment_ extends ResumeAllFragment with its view wiring. It inflates
 * fragment_resume_all when the superclass returns no view, binds twelve view fields and four
 * filter-bar click targets once the view exists, and clears those fields when the view is
 * destroyed. onCreate registers this fragment with its own notifier while before() runs.
 * onViewCreated fires that notifier, which leads to onViewChanged, where binding happens and
 * init() is called last. Beans are stored in a plain map keyed by class, and builder() creates
 * instances that carry arguments.
 */
package com.galdatec.company.tzzpcompany.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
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

public final class ResumeAllFragment_
  extends ResumeAllFragment
  implements BeanHolder, HasViews, OnViewChangedListener
{

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private View contentView_;
  private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The notifier swap lasts only for init_ and super.onCreate, so this fragment's listener
    // registration goes to its own notifier; the prior notifier is then put back.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends View> T internalFindViewById(int id) {
    // With no root, every view lookup yields null, so the bindings in onViewChanged would all be
    // null.
    if (contentView_ == null) {
      return null;
    }
    return ((T) contentView_.findViewById(id));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      // The layout is inflated only if the superclass produced no view, and it is not attached to
      // container here.
      contentView_ = inflater.inflate(R.layout.fragment_resume_all, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    contentView_ = null;
    // Each bound view is released together with the root, so no stale views are held between
    // onDestroyView and the next onCreateView; code that touches these fields in that gap sees
    // null.
    refreshLayout = null;
    recyclerView = null;
    addressTv = null;
    addressImage = null;
    experTv = null;
    experImage = null;
    sortorderTv = null;
    sortorderImage = null;
    moreTv = null;
    moreImage = null;
    searchEdit = null;
    backImage = null;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    before();
  }

  @Override
  public void onViewCreated(final View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The notifier fires after super.onViewCreated, so the view is complete when onViewChanged
    // binds fields.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static ResumeAllFragment_.FragmentBuilder_ builder() {
    return new ResumeAllFragment_.FragmentBuilder_();
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T> T getBean(Class<T> beanClass) {
    // This returns null for a class with no stored bean; the cast depends on putBean having stored
    // a matching type.
    return ((T) beans_.get(beanClass));
  }

  @Override
  public <T> void putBean(Class<T> beanClass, T bean) {
    beans_.put(beanClass, bean);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Views are found inside the current root. An id missing from this layout leaves its field
    // null instead of failing here, while a view of the wrong type would fail at the cast.
    refreshLayout = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_layout));
    recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler));
    addressTv = ((TextView) hasViews.internalFindViewById(R.id.address_tv));
    addressImage = ((ImageView) hasViews.internalFindViewById(R.id.address_image));
    experTv = ((TextView) hasViews.internalFindViewById(R.id.exper_tv));
    experImage = ((ImageView) hasViews.internalFindViewById(R.id.exper_image));
    sortorderTv = ((TextView) hasViews.internalFindViewById(R.id.sortorder_tv));
    sortorderImage = ((ImageView) hasViews.internalFindViewById(R.id.sortorder_image));
    moreTv = ((TextView) hasViews.internalFindViewById(R.id.more_tv));
    moreImage = ((ImageView) hasViews.internalFindViewById(R.id.more_image));
    searchEdit = ((EditText) hasViews.internalFindViewById(R.id.all_search_edit));
    backImage = ((ImageView) hasViews.internalFindViewById(R.id.titlebar_back_image));
    View view_sortorder_ll = hasViews.internalFindViewById(R.id.sortorder_ll);
    View view_address_ll = hasViews.internalFindViewById(R.id.address_ll);
    View view_exper_ll = hasViews.internalFindViewById(R.id.exper_ll);
    View view_more_ll = hasViews.internalFindViewById(R.id.more_ll);
    // A container missing from the layout gets no listener, so its popup cannot be opened, and no
    // error is raised.
    if (view_sortorder_ll!= null) {
      view_sortorder_ll.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          ResumeAllFragment_.this.showSortPop();
        }

      }
      );
    }
    if (view_address_ll!= null) {
      view_address_ll.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          ResumeAllFragment_.this.showAddressPop();
        }

      }
      );
    }
    // The exper_ll container is wired to showGenderPop.
    if (view_exper_ll!= null) {
      view_exper_ll.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          ResumeAllFragment_.this.showGenderPop();
        }

      }
      );
    }
    if (view_more_ll!= null) {
      view_more_ll.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          ResumeAllFragment_.this.showMorePop();
        }

      }
      );
    }
    // init() runs only after every field and listener is set, so it can rely on them; it runs
    // again each time a new view is created.
    init();
  }

  public static class FragmentBuilder_
      extends FragmentBuilder<ResumeAllFragment_.FragmentBuilder_, ResumeAllFragment>
  {


    @Override
    public ResumeAllFragment build() {
      ResumeAllFragment_ fragment_ = new ResumeAllFragment_();
      // The arguments collected by the builder are attached before the instance is handed out.
      fragment_.setArguments(args);
      return fragment_;
    }

  }

}
