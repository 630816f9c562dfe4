/*
 * Subclass that turns PartListFragment into the concrete fragment with the fragment_part_list
 * layout. onCreate installs this instance's notifier, registers with it and calls before().
 * onCreateView keeps the superclass view or inflates the layout. After onViewCreated,
 * onViewChanged binds the list, refresh, search, filter, toolbar and app bar fields from that view
 * and then calls init(). onDestroyView nulls all of them again. The static builder produces this
 * subclass with the builder's arguments.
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

public final class PartListFragment_
		extends PartListFragment
		implements BeanHolder, HasViews, OnViewChangedListener
{

	/**
	 * The root view is searched by internalFindViewById; it is null outside the window from
	 * onCreateView to onDestroyView.
	 */
	private View contentView_;
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Swapping the notifier makes the registration inside init_ land on this fragment's own
		// notifier. The previous notifier is restored afterwards.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		// Before onCreateView or after onDestroyView, every lookup returns null.
		if (contentView_ == null) {
			return null;
		}
		return(T) contentView_.findViewById(id);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflation happens only if the superclass returns no view.
		contentView_ = super.onCreateView(inflater, container, savedInstanceState);
		if (contentView_ == null) {
			contentView_ = inflater.inflate(R.layout.fragment_part_list, container, false);
		}
		return contentView_;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Every bound field is reset here. Any PartListFragment code that runs after the view is
		// gone must therefore check these fields for null.
		contentView_ = null;
		recyclerView = null;
		refreshLayout = null;
		searchEdit = null;
		addressTv = null;
		addressImage = null;
		payTypeTv = null;
		payTypeImage = null;
		workTypeTv = null;
		workTypeImage = null;
		chooseTv = null;
		chooseImage = null;
		toolbar = null;
		coordinatorLayout = null;
		appBarLayout = null;
		whichImage = null;
		whichTv = null;
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// before() runs ahead of super.onCreate, with no views bound yet.
		before();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Binding waits until the superclass has finished onViewCreated; onViewChanged then fills
		// the fields and calls init().
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	public static PartListFragment_ .FragmentBuilder_ builder() {
		return new PartListFragment_ .FragmentBuilder_();
	}

	@Override
	public <T> T getBean(Class<T> beanClass) {
		// Returns null for a class that has no stored bean.
		return(T) beans_.get(beanClass);
	}

	@Override
	public <T> void putBean(Class<T> beanClass, T bean) {
		beans_.put(beanClass, bean);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Each field is looked up by id in the content view, and an id missing from the layout
		// leaves that field null.
		recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recycler);
		refreshLayout = (SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_refresh_layout);
		searchEdit = (EditText) hasViews.internalFindViewById(R.id.part_search_edit);
		addressTv = (TextView) hasViews.internalFindViewById(R.id.address_tv);
		addressImage = (ImageView) hasViews.internalFindViewById(R.id.address_image);
		payTypeTv = (TextView) hasViews.internalFindViewById(R.id.pay_type_tv);
		payTypeImage = (ImageView) hasViews.internalFindViewById(R.id.pay_type_image);
		workTypeTv = (TextView) hasViews.internalFindViewById(R.id.work_type_tv);
		workTypeImage = (ImageView) hasViews.internalFindViewById(R.id.work_type_image);
		chooseTv = (TextView) hasViews.internalFindViewById(R.id.choose_tv);
		chooseImage = (ImageView) hasViews.internalFindViewById(R.id.choose_image);
		toolbar = (Toolbar) hasViews.internalFindViewById(R.id.toolbar);
		coordinatorLayout = (CoordinatorLayout) hasViews.internalFindViewById(R.id.coordinator);
		appBarLayout = (AppBarLayout) hasViews.internalFindViewById(R.id.appbarlayout);
		whichImage = (ImageView) hasViews.internalFindViewById(R.id.to_which_image);
		whichTv = (TextView) hasViews.internalFindViewById(R.id.to_which_tv);
		// init() is called only after every field above has been assigned.
		init();
	}

	public static class FragmentBuilder_
			extends FragmentBuilder<FragmentBuilder_ , PartListFragment>
	{


		@Override
		public PartListFragment build() {
			// The fragment is created as this subclass so that the binding and lifecycle overrides
			// take effect.
			PartListFragment_ fragment_ = new PartListFragment_();
			fragment_.setArguments(args);
			return fragment_;
		}
	}

}
