/*
 * Binds the membership-plan views to VipFragment's fields, reads the "type" argument and drives
 * the life-cycle calls that VipFragment relies on. onCreate makes this fragment's notifier
 * current, registers the fragment with it, copies the argument into type and runs before().
 * onViewCreated then sends the notification, and onViewChanged looks up the twelve views and calls
 * init(). The builder stores type in the arguments Bundle and injectFragmentArguments_ reads it
 * back, so a type set there is visible from before() onward.
 */
package com.galdatec.company.tzzpcompany.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdatec.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VipFragment_ extends VipFragment implements BeanHolder, HasViews, OnViewChangedListener {

    public final static String TYPE_ARG = "type";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ binds to the current notifier, so ours is installed first and the
        // previous one is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null while no view exists, in which case onViewChanged leaves every field null.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Falls back to inflating fragment_vip unattached when the parent supplies no view; the
        // fragment manager attaches the returned view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (null == contentView_) {
            contentView_ = inflater.inflate(R.layout.fragment_vip, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment may outlive its view, so the old views are released here and onViewChanged
        // binds them again for the next view.
        contentView_ = null;
        timeTv1 = null;
        numberTv1 = null;
        priceTv1 = null;
        timeTv2 = null;
        numberTv2 = null;
        priceTv2 = null;
        timeTv3 = null;
        numberTv3 = null;
        priceTv3 = null;
        vipLl1 = null;
        vipLl2 = null;
        vipLl3 = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are copied before before() runs, so before() already sees the final type.
        injectFragmentArguments_();
        before();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts view binding only after the parent's onViewCreated has finished.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static VipFragment_.FragmentBuilder_ builder() {
        return new VipFragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanType) {
        // Null when no bean of that class was stored.
        return (T) beans_.get(beanType);
    }

    @Override
    public <T> void putBean(Class<T> beanType, T bean) {
        beans_.put(beanType, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        timeTv1 = ((TextView) hasViews.internalFindViewById(R.id.vip_time_tv1));
        numberTv1 = ((TextView) hasViews.internalFindViewById(R.id.vip_number_tv1));
        priceTv1 = ((TextView) hasViews.internalFindViewById(R.id.vip_price_tv1));
        timeTv2 = ((TextView) hasViews.internalFindViewById(R.id.vip_time_tv2));
        numberTv2 = ((TextView) hasViews.internalFindViewById(R.id.vip_number_tv2));
        priceTv2 = ((TextView) hasViews.internalFindViewById(R.id.vip_price_tv2));
        timeTv3 = ((TextView) hasViews.internalFindViewById(R.id.vip_time_tv3));
        numberTv3 = ((TextView) hasViews.internalFindViewById(R.id.vip_number_tv3));
        priceTv3 = ((TextView) hasViews.internalFindViewById(R.id.vip_price_tv3));
        vipLl1 = ((LinearLayout) hasViews.internalFindViewById(R.id.vip_ll1));
        vipLl2 = ((LinearLayout) hasViews.internalFindViewById(R.id.vip_ll2));
        vipLl3 = ((LinearLayout) hasViews.internalFindViewById(R.id.vip_ll3));
        // Runs after all twelve lookups, so anything init() triggers can use the bound fields.
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args != null) {
            // Without the key, type keeps its current value, which is 0 for a fresh instance.
            if (args.containsKey(TYPE_ARG)) {
                type = args.getInt(TYPE_ARG);
            }
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, VipFragment> {


        @Override
        public VipFragment build() {
            VipFragment_ fragment_ = new VipFragment_();
            // The fragment reads these arguments in onCreate, not here.
            fragment_.setArguments(args);
            return fragment_;
        }

        public VipFragment_.FragmentBuilder_ type(int type) {
            // Chained setter: builder().type(2).build() yields a fragment whose arguments map
            // "type" to 2.
            args.putInt(TYPE_ARG, type);
            return this;
        }

    }

}
