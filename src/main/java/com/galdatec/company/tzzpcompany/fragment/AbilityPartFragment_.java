/*
 * Extends AbilityPartFragment to inflate fragment_alibility_part when the parent supplies no view,
 * bind the tab layout and the no-scroll pager, and run the parent's before() and init() hooks in
 * lifecycle order. onCreate makes this instance's notifier the current one, registers this
 * fragment as its listener and calls before(), then restores the previous notifier. Once the view
 * exists, onViewCreated triggers onViewChanged, which looks up both views through
 * internalFindViewById and then calls init(). onDestroyView clears the cached view and the bound
 * fields, and FragmentBuilder_ produces this subclass with the builder's arguments attached.
 */
package com.galdatec.company.tzzpcompany.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.androidkun.xtablayout.XTabLayout;
import com.galdatec.R;
import com.galdatec.widget.NoScrollViewPager;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AbilityPartFragment_ extends AbilityPartFragment implements BeanHolder, HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	private View contentView_;
	/**
	 * Per-fragment registry behind getBean and putBean; getBean returns null for a type that was
	 * never put.
	 */
	private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The previous notifier is put back after super.onCreate, so the registration made in
		// init_ goes only to this fragment's own notifier.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends View> T internalFindViewById(int id) {
		// Returns null once onDestroyView has cleared contentView_, so a lookup between views
		// binds null.
		return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		contentView_ = super.onCreateView(inflater, container, savedInstanceState);
		if (contentView_ == null) {
			contentView_ = inflater.inflate(R.layout.fragment_alibility_part, container, false);
		}
		return contentView_;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		contentView_ = null;
		tabLayout = null;
		viewPager = null;
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		before();
	}

	public static FragmentBuilder_ builder() {
		return new FragmentBuilder_();
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getBean(Class<T> beanType) {
		return (T) beans_.get(beanType);
	}

	@Override
	public <T> void putBean(Class<T> beanType, T instance) {
		beans_.put(beanType, instance);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The views are bound and init() runs only after the superclass's onViewCreated has
		// returned.
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		tabLayout = (XTabLayout) hasViews.internalFindViewById(R.id.ability_tablayout);
		viewPager = (NoScrollViewPager) hasViews.internalFindViewById(R.id.ability_viewpager);
		// init() runs after both fields are assigned; either one is null if the layout lacks that
		// id.
		init();
	}

	public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, AbilityPartFragment> {

		@Override
		public AbilityPartFragment build() {
			AbilityPartFragment_ fragment_ = new AbilityPartFragment_();
			fragment_.setArguments(args);
			return fragment_;
		}
	}
}
