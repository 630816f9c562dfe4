/*
 * Subclass of MySendFragment that follows the same lifecycle wiring as MyFragment_. onCreate
 * registers it with a private notifier and calls before(). onCreateView inflates fragment_mysend
 * when the superclass returns no view. onViewCreated binds recyclerView from send_recycler and
 * then calls init(). onDestroyView drops the content view and recyclerView, and FragmentBuilder_
 * creates instances with their arguments.
 */
package com.galdatec.fragment;

import android.os.Bundle;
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

public final class MySendFragment_
    extends MySendFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap only covers init_, so only this fragment's registration lands on
        // onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Yields null until onCreateView sets contentView_, and again after onDestroyView.
        return ((T) contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_mysend, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // recyclerView stays null from onDestroyView until the next onViewChanged, so it must not
        // be used in that window.
        recyclerView = null;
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

    public static MySendFragment_.FragmentBuilder_ builder() {
        return new MySendFragment_.FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public<T extends Object> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @Override
    public <T extends Object> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Bound before init() runs so init() sees it set; it is null if the layout has no
        // send_recycler.
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.send_recycler));
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MySendFragment_.FragmentBuilder_, MySendFragment>
    {


        @Override
        public MySendFragment build() {
            // Returns the wiring subclass with the builder's arguments attached.
            MySendFragment_ fragment_ = new MySendFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
