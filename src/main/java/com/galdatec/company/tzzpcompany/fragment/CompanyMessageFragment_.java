/*
 * Extends CompanyMessageFragment to supply its arguments, layout and view bindings around the
 * lifecycle. onCreate makes this instance's notifier current and registers this fragment as its
 * listener. It then copies the "login" and "service" arguments into isLogin and isService, calls
 * before(), and restores the previous notifier. After the view is created, onViewChanged binds
 * back_image, wires clicks on zxing_image and message_title_tv to toZxing and backTest, and calls
 * init(). FragmentBuilder_ stores the two arguments under the same keys the injector reads.
 */
package com.galdatec.company.tzzpcompany.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galdatec.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CompanyMessageFragment_ extends CompanyMessageFragment implements BeanHolder, HasViews, OnViewChangedListener {

	public final static String IS_LOGIN_ARG = "login";

	public final static String IS_SERVICE_ARG = "service";

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	private View contentView_;
	private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends View> T internalFindViewById(int id) {
		return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		contentView_ = super.onCreateView(inflater, container, savedInstanceState);
		if (contentView_ == null) {
			// Fallback layout, used only when the parent's onCreateView returns null.
			contentView_ = inflater.inflate(R.layout.fragment_company_message, container, false);
		}
		return contentView_;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		contentView_ = null;
		// backImage stays null until the next onViewChanged binds it again.
		backImage = null;
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// Arguments are injected before before() runs, so the parent already sees isLogin and
		// isService set.
		injectFragmentArguments_();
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
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		backImage = (ImageView) hasViews.internalFindViewById(R.id.back_image);
		View vZxingImage = hasViews.internalFindViewById(R.id.zxing_image);
		View vMessageTitleTv = hasViews.internalFindViewById(R.id.message_title_tv);
		// A view missing from the layout is skipped, so it gets no click handler.
		if (vZxingImage != null) {
			vZxingImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					toZxing();
				}
			});
		}
		if (vMessageTitleTv != null) {
			vMessageTitleTv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					backTest();
				}
			});
		}
		init();
	}

	private void injectFragmentArguments_() {
		Bundle args_ = getArguments();
		if (args_ != null) {
			// An absent key leaves the field's default: 0 for isLogin and false for isService,
			// which gives the bare URI and a hidden back image.
			if (args_.containsKey(IS_LOGIN_ARG)) {
				isLogin = args_.getInt(IS_LOGIN_ARG);
			}
			if (args_.containsKey(IS_SERVICE_ARG)) {
				isService = args_.getBoolean(IS_SERVICE_ARG);
			}
		}
	}

	public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, CompanyMessageFragment> {

		public FragmentBuilder_ isLogin(int isLogin) {
			args.putInt(IS_LOGIN_ARG, isLogin);
			return this;
		}

		public FragmentBuilder_ isService(boolean isService) {
			args.putBoolean(IS_SERVICE_ARG, isService);
			return this;
		}

		@Override
		public CompanyMessageFragment build() {
			CompanyMessageFragment_ fragment_ = new CompanyMessageFragment_();
			fragment_.setArguments(args);
			return fragment_;
		}
	}
}
