/*
 * Subclass of UnLoginMessageFragment that wires up its layout and login button and gives a builder
 * for new instances. onCreate registers it on a per-instance notifier and runs before().
 * onCreateView inflates fragment_un_login_message unless the superclass returns a view.
 * onViewCreated then triggers onViewChanged, which hooks the login_tv click to toLogin() and calls
 * init().
 */
package com.galdatec.fragment;

import android.os.Bundle;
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

public final class UnLoginMessageFragment_ extends UnLoginMessageFragment implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    private final Map<Class<?>, Object> beans_ = new HashMap();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped in only for the span of init_ and super.onCreate, so the
        // listener registration in init_ goes to this fragment's own notifier before the previous
        // one is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Gives null until the view exists and again after onDestroyView.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_un_login_message, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the root view is cleared here, because this subclass binds no view fields of its
        // own.
        this.contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        before();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static UnLoginMessageFragment_.FragmentBuilder_ builder() {
        return new UnLoginMessageFragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        View view_login_tv = hasViews.internalFindViewById(R.id.login_tv);
        // If the layout has no login_tv, the click is simply left unbound rather than failing.
        if (view_login_tv != null) {
            view_login_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UnLoginMessageFragment_.this.toLogin();
                }
            });
        }
        // init() runs after the click listener is set, so any setup code finds the button already
        // wired.
        init();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<UnLoginMessageFragment_.FragmentBuilder_, UnLoginMessageFragment> {

        @Override
        public UnLoginMessageFragment build() {
            // Any args put on the builder become the fragment's arguments bundle.
            UnLoginMessageFragment_ fragment_ = new UnLoginMessageFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
