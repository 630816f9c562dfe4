/*
 * Subclass that turns NoticePartFragment into the concrete fragment. During onCreate it
 * temporarily installs its own notifier, registers itself with it and calls before(). It returns
 * the superclass view or inflates fragment_notice_part. After onViewCreated it binds the recycler
 * and swipe-refresh fields and calls init(). Request code 99 is routed to backRefresh, and
 * onDestroyView nulls the view fields again.
 */
package com.galdatec.fragment;

import android.content.Intent;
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

public final class NoticePartFragment_
		extends NoticePartFragment
		implements BeanHolder, HasViews, OnViewChangedListener
{

	/**
	 * The root view is kept so that internalFindViewById has something to search.
	 */
	private View contentView_;
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// This instance's notifier is swapped in so that the registration in init_ attaches to it.
		// The previous notifier is restored after super.onCreate, which leaves other fragments
		// unaffected.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		// Returns null before onCreateView or after onDestroyView.
		if (contentView_ == null) {
			return null;
		}
		return(T) contentView_.findViewById(id);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The superclass view wins when it returns one; otherwise the annotated layout is
		// inflated.
		contentView_ = super.onCreateView(inflater, container, savedInstanceState);
		if (contentView_ == null) {
			contentView_ = inflater.inflate(R.layout.fragment_notice_part, container, false);
		}
		return contentView_;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The views are dropped so the fragment does not hold them between onDestroyView and a new
		// view. Code in NoticePartFragment checks refreshLayout for null for this reason.
		contentView_ = null;
		refreshLayout = null;
		recyclerView = null;
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// before() runs ahead of super.onCreate, so it must not depend on anything the superclass
		// sets up there.
		before();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Fires onViewChanged only after the superclass has finished onViewCreated, so the fields
		// are bound just before init() runs.
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	public static NoticePartFragment_ .FragmentBuilder_ builder() {
		return new NoticePartFragment_ .FragmentBuilder_();
	}

	@Override
	public <T> T getBean(Class<T> beanClass) {
		// Returns null for a class that was never stored with putBean.
		return(T) beans_.get(beanClass);
	}

	@Override
	public <T> void putBean(Class<T> beanClass, T bean) {
		beans_.put(beanClass, bean);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		refreshLayout = (SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_refresh_layout);
		recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recycler);
		// init() runs with both fields already set from the current content view.
		init();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 99 is handled; any other code stops after the superclass call.
		switch (requestCode) {
			case 99 :
				backRefresh(resultCode, data);
				break;
			default:
		}
	}

	public static class FragmentBuilder_
			extends FragmentBuilder<FragmentBuilder_ , NoticePartFragment>
	{


		@Override
		public NoticePartFragment build() {
			// build() returns this subclass, not the plain NoticePartFragment, and the arguments
			// collected by the builder become its fragment arguments.
			NoticePartFragment_ fragment_ = new NoticePartFragment_();
			fragment_.setArguments(args);
			return fragment_;
		}
	}

}
