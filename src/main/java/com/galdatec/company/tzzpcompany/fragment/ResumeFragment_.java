/*
 * ResumeFragment_ supplies ResumeFragment with its view setup: it inflates fragment_company_resume
 * if the superclass returns no view, binds the toggle label, icon and two containers, and routes
 * taps on to_which_ll to chooseAllOrPart. onCreate registers the fragment with its own notifier
 * while before() runs. onViewCreated then triggers onViewChanged, which binds the views before
 * calling init(). onDestroyView clears the root and every bound field, so they are null until the
 * next view is created.
 */
package com.galdatec.company.tzzpcompany.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ResumeFragment_
  extends ResumeFragment
  implements BeanHolder, HasViews, OnViewChangedListener
{

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private View contentView_;
  private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // While this notifier is current, init_ registers the fragment on it; restoring the previous
    // notifier keeps other components' registrations separate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends View> T internalFindViewById(int id) {
    // No root means no view can be found, so the result is null.
    if (contentView_ == null) {
      return null;
    }
    return ((T) contentView_.findViewById(id));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      // This is used only when the superclass did not create a view; the result is not attached to
      // container here.
      contentView_ = inflater.inflate(R.layout.fragment_company_resume, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    contentView_ = null;
    // Clearing the bound views keeps the fragment from holding the old view tree after
    // destruction; chooseAllOrPart would hit null fields if reached in this state.
    whichImage = null;
    whichTv = null;
    allFrameLayout = null;
    partFrameLayout = null;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    before();
  }

  @Override
  public void onViewCreated(final View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The notifier fires after super.onViewCreated, so the root is already stored in contentView_
    // when onViewChanged looks up views.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static ResumeFragment_.FragmentBuilder_ builder() {
    return new ResumeFragment_.FragmentBuilder_();
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T> T getBean(Class<T> beanClass) {
    return ((T) beans_.get(beanClass));
  }

  @Override
  public <T> void putBean(Class<T> beanClass, T bean) {
    beans_.put(beanClass, bean);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // The four fields that initData and chooseAllOrPart use are bound here; a missing id leaves
    // the field null.
    whichImage = ((ImageView) hasViews.internalFindViewById(R.id.to_which_image));
    whichTv = ((TextView) hasViews.internalFindViewById(R.id.to_which_tv));
    allFrameLayout = ((FrameLayout) hasViews.internalFindViewById(R.id.resume_container));
    partFrameLayout = ((FrameLayout) hasViews.internalFindViewById(R.id.part_resume_container));
    View view_to_which_ll = hasViews.internalFindViewById(R.id.to_which_ll);
    // The click target is optional: without it the toggle cannot be tapped, but the rest of the
    // binding proceeds.
    if (view_to_which_ll!= null) {
      view_to_which_ll.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          ResumeFragment_.this.chooseAllOrPart();
        }

      }
      );
    }
    // init() is called only after binding, so anything it runs can use the fields set above.
    init();
  }

  public static class FragmentBuilder_
      extends FragmentBuilder<ResumeFragment_.FragmentBuilder_, ResumeFragment>
  {


    @Override
    public ResumeFragment build() {
      ResumeFragment_ fragment_ = new ResumeFragment_();
      // The builder's argument Bundle is attached to the new fragment before it is returned.
      fragment_.setArguments(args);
      return fragment_;
    }

  }

}
