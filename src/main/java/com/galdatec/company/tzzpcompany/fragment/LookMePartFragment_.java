/*
 * Subclass of LookMePartFragment that binds its views and drives the setup lifecycle. onCreate
 * runs before() with this fragment's view notifier installed. onCreateView inflates
 * fragment_look_me_part when the parent returns no view. onViewCreated fires the notifier, and
 * onViewChanged then looks up the swipe layout and recycler and calls init(). onDestroyView drops
 * every view reference so callbacks that arrive late see null.
 */
package com.galdatec.company.tzzpcompany.fragment;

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

@SuppressWarnings({ "rawtypes", "unchecked" })
public final class LookMePartFragment_
    extends LookMePartFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    // Holds beans keyed by class for getBean and putBean. An unknown class returns null.
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in for the length of init_ so that the registration made there
        // goes to this fragment's own notifier. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View > T internalFindViewById(int id) {
        // Returns null before onCreateView has run and after onDestroyView, so view lookups can
        // only succeed while the view exists.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The parent's view is used if it returns one, and only otherwise is the layout inflated
        // here without attaching it to the container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_look_me_part, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Nulling these fields is why the base class checks refreshLayout for null before posting
        // or ending the spinner.
        refreshLayout = null;
        recyclerView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // before() therefore runs ahead of super.onCreate and before any view exists.
        before();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This triggers onViewChanged below for this fragment, which is what assigns the view
        // fields.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static LookMePartFragment_ .FragmentBuilder_ builder() {
        return new LookMePartFragment_ .FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        refreshLayout = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_layout));
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler));
        // init() runs only after both view fields have been assigned from the current content
        // view.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<LookMePartFragment_ .FragmentBuilder_ , LookMePartFragment >
    {


        @Override
        public LookMePartFragment build() {
            LookMePartFragment_ fragment_ = new LookMePartFragment_ ();
            // Arguments collected by the builder are attached to the new instance before it is
            // returned.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
