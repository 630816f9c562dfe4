/*
 * Wires an address-choosing screen to its layout and launch arguments through the
 * AndroidAnnotations runtime API. onCreate sets this instance's notifier as the static one,
 * registers the activity as listener, reads the addressId extra and calls before(), then restores
 * the previous notifier. Each setContentView call makes the notifier invoke onViewChanged, which
 * looks up the views and calls init(). The nested IntentBuilder_ lets callers attach addressId and
 * start the screen from a Context or from either Fragment type.
 */
package com.galdatec.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdatec.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddressChooseActivity_ extends AddressChooseActivity
		implements BeanHolder, HasViews, OnViewChangedListener {

	/**
	 * Intent extra key shared by IntentBuilder_.addressId when writing and by injectExtras_ when
	 * reading, so both sides stay in step.
	 */
	public final static String ADDRESS_ID_EXTRA = "addressId";
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The static registration in init_ attaches to whichever notifier is current, so this
		// instance's notifier must be swapped in first and the old one put back afterwards.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Runs after super.onCreate. Setting the layout fires the notifier, so the view fields are
		// bound and init() runs only once the layout exists.
		setContentView(R.layout.activity_address_choose);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return findViewById(id);
	}

	/**
	 * Extras are injected before before() runs, so before() already sees addressId from the
	 * launching intent.
	 */
	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		injectExtras_();
		before();
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// The notification comes after the layout is set so that lookups find views. Every content
		// change binds the views again and calls init() again.
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	public static AddressChooseActivity_.IntentBuilder_ intent(
			Context context) {
		return new AddressChooseActivity_.IntentBuilder_(context);
	}

	public static AddressChooseActivity_.IntentBuilder_ intent(
			Fragment supportFragment) {
		return new AddressChooseActivity_.IntentBuilder_(supportFragment);
	}

	public static AddressChooseActivity_.IntentBuilder_ intent(
			android.support.v4.app.Fragment fragment) {
		return new AddressChooseActivity_.IntentBuilder_(fragment);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getBean(Class<T> beanClass) {
		// Returns null when no bean is stored for that class. The unchecked cast holds because
		// putBean keys each bean by its own class.
		return (T) beans_.get(beanClass);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> void putBean(Class<T> beanClass, T bean) {
		// A second bean for the same class replaces the first.
		beans_.put(beanClass, bean);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// A lookup gives null when the current layout lacks that id.
		recyclerView = ((RecyclerView) hasViews
				.internalFindViewById(R.id.address_recycyler));
		addressLl = ((LinearLayout) hasViews
				.internalFindViewById(R.id.address_ll));
		addressTv = ((TextView) hasViews.internalFindViewById(R.id.address_tv));
		init();
	}

	/**
	 * If the intent has no extras or no addressId key, addressId keeps whatever value it already
	 * had.
	 */
	private void injectExtras_() {
		Bundle extras_ = getIntent().getExtras();
		if (extras_ != null) {
			if (extras_.containsKey(ADDRESS_ID_EXTRA)) {
				addressId = extras_.getInt(ADDRESS_ID_EXTRA);
			}
		}
	}

	@Override
	public void setIntent(Intent newIntent) {
		// A replacement intent has its extras read again, but views are not bound again and init()
		// does not run again.
		super.setIntent(newIntent);
		injectExtras_();
	}

	public static class IntentBuilder_
			extends
			ActivityIntentBuilder<AddressChooseActivity_.IntentBuilder_> {

		private Fragment fragment_;
		private android.support.v4.app.Fragment fragmentSupport_;

		public IntentBuilder_(Context context) {
			super(context, AddressChooseActivity_.class);
		}

		public IntentBuilder_(Fragment fragment) {
			// The fragment's activity becomes the builder's context, so the fragment must be
			// attached when this constructor is called.
			super(fragment.getActivity(), AddressChooseActivity_.class);
			fragment_ = fragment;
		}

		public IntentBuilder_(
				android.support.v4.app.Fragment fragment) {
			super(fragment.getActivity(), AddressChooseActivity_.class);
			fragmentSupport_ = fragment;
		}

		/**
		 * The launch path is chosen in this order: support fragment (sent without the options
		 * bundle), platform fragment, Activity context, then any other Context.
		 */
		@Override
		public PostActivityStarter startForResult(int requestCode) {
			if (fragmentSupport_ != null) {
				fragmentSupport_.startActivityForResult(intent, requestCode);
			} else {
				if (fragment_!= null) {
					fragment_.startActivityForResult(intent, requestCode, lastOptions);
				} else {
					if (context instanceof Activity) {
						ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
					} else {
						// A plain Context cannot receive a result, so requestCode is not used on
						// this path.
						context.startActivity(intent, lastOptions);
					}
				}
			}
			return new PostActivityStarter(context);
		}

		public AddressChooseActivity_.IntentBuilder_ addressId(
				int addressId) {
			// Returns the builder so more calls can be chained.
			return super.extra(ADDRESS_ID_EXTRA, addressId);
		}

	}

}
