/*
 * Extends HomeFragment to supply its layout, bind its views and click handlers, and route one
 * activity result. onCreate makes this instance's own notifier current, registers itself on it and
 * calls before(), then restores the previous notifier. Once the view exists, onViewCreated fires
 * that notifier, which calls onViewChanged to look up each view in contentView_, attach listeners
 * and finally call init(). onDestroyView drops every bound reference, and builder().build() puts
 * the collected arguments on a new HomeFragment_.
 */
package com.galdatec.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lijiankun24.shadowlayout.ShadowLayout;
import com.galdatec.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeFragment_ extends HomeFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier, made current only while onCreate runs so that the registration in
     * init_ lands here and not on another screen's notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view returned from onCreateView; it is null before that and after onDestroyView, and
     * while it is null internalFindViewById returns null.
     */
    private View contentView_;
    /**
     * Beans keyed by class, one entry per class; a later putBean for the same class replaces the
     * earlier one.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ runs before super.onCreate, so before() is called ahead of the superclass's own
        // onCreate body; the previous notifier is put back afterwards so the shared current
        // notifier is left as it was found.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Looks only inside this fragment's root; an id absent from the layout also yields null,
        // which is why onViewChanged null-checks each view before adding a listener.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view from the superclass wins; only when it returns null is fragment_home
        // inflated, with attachToRoot false so the container supplies layout params but the
        // fragment manager does the attaching.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_home, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // References are cleared after the superclass has run so the destroyed view tree is not
        // kept reachable through the fragment; onViewChanged binds them again when a new view is
        // created.
        super.onDestroyView();
        this.contentView_ = null;
        this.banner = null;
        this.noticeBanner = null;
        this.allWorkRl = null;
        this.noticeSl = null;
        this.appBarLayout = null;
        this.recyclerView = null;
        this.partRl = null;
        this.swipeRefreshLayout = null;
        this.addressTv2 = null;
        this.downIconImage = null;
        this.zxingImage = null;
        this.emptyRl = null;
        this.refreshBtn = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers on whichever notifier is current, which onCreate has just set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        before();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the superclass so contentView_ is already set; this triggers onViewChanged
        // with this fragment as the source of views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static HomeFragment_.FragmentBuilder_ builder() {
        return new HomeFragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        // Returns null for a class that was never stored; the cast is unchecked.
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are assigned before any listener is attached or init() runs, so init() can rely
        // on them; a view missing from the layout leaves its field null.
        banner = ((ConvenientBanner) hasViews.internalFindViewById(R.id.home_banner));
        noticeBanner = ((ConvenientBanner) hasViews.internalFindViewById(R.id.home_notice_banner));
        allWorkRl = ((RelativeLayout) hasViews.internalFindViewById(R.id.main_all_work_rl));
        noticeSl = ((ShadowLayout) hasViews.internalFindViewById(R.id.notice_shadow_ll));
        appBarLayout = ((AppBarLayout) hasViews.internalFindViewById(R.id.appbarlayout));
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.home_work_recycyler));
        partRl = ((RelativeLayout) hasViews.internalFindViewById(R.id.part_rl));
        swipeRefreshLayout = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_layout));
        addressTv2 = ((TextView) hasViews.internalFindViewById(R.id.home_address_tv2));
        downIconImage = ((ImageView) hasViews.internalFindViewById(R.id.down_icon_image));
        zxingImage = ((ImageView) hasViews.internalFindViewById(R.id.zxing_image));
        emptyRl = ((RelativeLayout) hasViews.internalFindViewById(R.id.empty_rl));
        refreshBtn = ((TextView) hasViews.internalFindViewById(R.id.empty_refresh_btn));
        // These three views are needed only for their click listeners and are not kept in fields.
        View view_tzzp_rl = hasViews.internalFindViewById(R.id.tzzp_rl);
        View view_home_search_edit2 = hasViews.internalFindViewById(R.id.home_search_edit2);
        View view_famous_companys_rl = hasViews.internalFindViewById(R.id.famous_companys_rl);
        if (view_tzzp_rl != null) {
            view_tzzp_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeFragment_.this.toTzzp();
                }
            });
        }
        if (zxingImage != null) {
            zxingImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeFragment_.this.toZxing();
                }
            });
        }
        if (view_home_search_edit2 != null) {
            view_home_search_edit2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeFragment_.this.toSearch();
                }
            });
        }
        if (addressTv2 != null) {
            addressTv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeFragment_.this.toChooseAddress();
                }
            });
        }
        if (view_famous_companys_rl != null) {
            view_famous_companys_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeFragment_.this.toFamousCompany();
                }
            });
        }
        if (partRl != null) {
            partRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeFragment_.this.partImageClick();
                }
            });
        }
        if (allWorkRl != null) {
            allWorkRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeFragment_.this.toAllWork();
                }
            });
        }
        // Called last, after all views and listeners are in place.
        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 162 is handled, passing the result code and intent to getAddress;
        // every other code gets just the superclass call above.
        switch (requestCode) {
            case 162:
                getAddress(resultCode, data);
                break;
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<HomeFragment_.FragmentBuilder_, HomeFragment> {


        @Override
        public HomeFragment build() {
            // args is the Bundle the builder has collected; it becomes the new fragment's
            // arguments.
            HomeFragment_ fragment_ = new HomeFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
