/*
 * Extends MessageFragment to supply the fragment_message layout, inject its login argument and
 * wire the title click. onCreate makes this instance's notifier current and runs init_, which
 * registers this fragment, copies the arguments into fields and then calls before(), all ahead of
 * the superclass onCreate. onViewCreated fires the notifier, and onViewChanged attaches the title
 * listener and calls init(). builder().isLogin(n).build() is how the argument gets in.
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

public final class MessageFragment_ extends MessageFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Bundle key shared by the builder's isLogin and injectFragmentArguments_.
     */
    public static final String IS_LOGIN_ARG = "login";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    private final Map<Class<?>, Object> beans_ = new HashMap();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier current so the registration in init_ lands on it; the
        // previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_message, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read before before(), so isLogin already holds the passed value there.
        injectFragmentArguments_();
        before();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the superclass so the title view can be found in contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MessageFragment_.FragmentBuilder_ builder() {
        return new MessageFragment_.FragmentBuilder_();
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
        View view_message_title_tv = hasViews.internalFindViewById(R.id.message_title_tv);
        // The listener is attached only if the layout contains the title view.
        if (view_message_title_tv != null) {
            view_message_title_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MessageFragment_.this.backTest();
                }
            });
        }
        // Runs after the listener is attached.
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // With no arguments or no login key, isLogin keeps whatever value it already had; getInt
        // pairs with the builder's putInt.
        if (args != null) {
            if (args.containsKey(IS_LOGIN_ARG)) {
                isLogin = args.getInt(IS_LOGIN_ARG);
            }
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<MessageFragment_.FragmentBuilder_, MessageFragment> {

        @Override
        public MessageFragment build() {
            MessageFragment_ fragment_ = new MessageFragment_();
            // The Bundle filled by isLogin and the base builder becomes the fragment's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }

        public MessageFragment_.FragmentBuilder_ isLogin(int isLogin) {
            // Returns the builder so calls can chain, as in builder().isLogin(1).build().
            args.putInt(IS_LOGIN_ARG, isLogin);
            return this;
        }

    }

}
