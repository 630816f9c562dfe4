/*
 * AndroidAnnotations subclass that builds and wires up FamousCompanysFragment. The builder stores
 * the "type" argument, and onCreate reads it back and calls before(). onViewCreated then binds the
 * refresh layout and the recycler view and calls init(). In onCreate the static current notifier
 * is swapped for this fragment's own while init_ registers the listener, and the old one is put
 * back afterwards, so the view callback reaches only this instance. onDestroyView clears the view
 * fields, which is why the fragment's posted and async callbacks check them for null.
 */
package com.galdatec.fragment;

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

public final class FamousCompanysFragment_
    extends FamousCompanysFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle key shared by the builder's type() and injectFragmentArguments_.
     */
    public final static String TYPE_ARG = "type";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Beans looked up by class; getBean returns null for any class that was never put, and its
     * cast is unchecked.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener in init_ attaches to whichever notifier is current, so
        // this fragment's own notifier is installed first and the caller's is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings({
        "unchecked"
    })
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView, so any lookup in those windows gives a
        // null view.
        return ((T) contentView_ == null?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating fragment_famous_companys, with attachToRoot false because the
        // fragment system adds the view to the container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_famous_companys, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these references keeps the destroyed views from being held and makes the null
        // checks in the fragment's callbacks take effect.
        contentView_ = null;
        refreshLayout = null;
        recyclerView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read before before() runs and before any view is bound.
        injectFragmentArguments_();
        before();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged, which binds the views and then calls init().
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FamousCompanysFragment_ .FragmentBuilder_ builder() {
        return new FamousCompanysFragment_ .FragmentBuilder_();
    }

    @Override
    public <T > T getBean(Class<T> beanClass) {
        return ((T) beans_ .get(beanClass));
    }

    @Override
    public <T > void putBean(Class<T> beanClass, T bean) {
        beans_ .put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        refreshLayout = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_refresh_layout));
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler));
        // Runs only after both view fields have been assigned.
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            // Without the key, type keeps its current value, which is 0 for a new instance.
            if (args.containsKey(TYPE_ARG)) {
                type = args.getInt(TYPE_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FamousCompanysFragment_ .FragmentBuilder_ , FamousCompanysFragment>
    {


        @Override
        public FamousCompanysFragment build() {
            FamousCompanysFragment_ fragment_ = new FamousCompanysFragment_();
            // args holds whatever type() stored, so onCreate of the new instance can read it.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FamousCompanysFragment_ .FragmentBuilder_ type(int type) {
            args.putInt(TYPE_ARG, type);
            return this;
        }

    }

}
