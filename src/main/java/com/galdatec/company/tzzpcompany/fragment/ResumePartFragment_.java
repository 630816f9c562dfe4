/*
 * Binds the resume-part screen's views to the fields of ResumePartFragment and connects its four
 * filter rows to the popup methods. onCreate makes this fragment's own OnViewChangedNotifier the
 * current one, registers the fragment as its listener and runs before(), then restores the
 * previous notifier. Once the view exists, onViewCreated fires the notifier, which calls
 * onViewChanged to look up views through internalFindViewById and then call init(). onDestroyView
 * drops every view reference, and the static builder() creates instances carrying an arguments
 * Bundle.
 */
package com.galdatec.company.tzzpcompany.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdatec.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ResumePartFragment_ extends ResumePartFragment implements BeanHolder, HasViews, OnViewChangedListener   {

    private View contentView_;

    /**
     * Belongs to this instance alone, so the notification sent from onViewCreated reaches only
     * listeners registered while it was the current notifier during onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Holds at most one bean per class; a second putBean with the same class replaces the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration in init_ attaches to whichever notifier is current, so ours must be
        // installed first and the caller's put back afterwards, with super.onCreate running in
        // between.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no view, so every lookup yields null
        // and onViewChanged would leave the fields null.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the parent's view if it builds one; otherwise it inflates fragment_resume_part
        // without attaching it, because the fragment manager adds the returned view to the
        // container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (null == contentView_) {
            contentView_ = inflater.inflate(R.layout.fragment_resume_part, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, for example on the back stack, so clearing these
        // stops it holding the old hierarchy; onViewChanged fills them again when a new view is
        // created.
        contentView_ = null;
        refreshLayout = null;
        recyclerView = null;
        addressTv = null;
        addressImage = null;
        genderTv = null;
        genderImage = null;
        workTypeTv = null;
        workTypeImage = null;
        moreTv = null;
        moreImage = null;
        searchEdit = null;
        backImage = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs before super.onCreate and before any view exists, so before() cannot rely on the
        // view fields.
        before();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged with this fragment as the view source, after the parent's
        // onViewCreated has finished.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ResumePartFragment_.FragmentBuilder_ builder() {
        return new ResumePartFragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanType) {
        // Returns null when no bean of that class has been stored.
        return (T) beans_.get(beanType);
    }

    @Override
    public <T> void putBean(Class<T> beanType, T bean) {
        beans_.put(beanType, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        refreshLayout = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_layout));
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler));
        addressTv = ((TextView) hasViews.internalFindViewById(R.id.address_tv));
        addressImage = ((ImageView) hasViews.internalFindViewById(R.id.address_image));
        genderTv = ((TextView) hasViews.internalFindViewById(R.id.gender_tv));
        genderImage = ((ImageView) hasViews.internalFindViewById(R.id.gender_image));
        workTypeTv = ((TextView) hasViews.internalFindViewById(R.id.work_type_tv));
        workTypeImage = ((ImageView) hasViews.internalFindViewById(R.id.work_type_image));
        moreTv = ((TextView) hasViews.internalFindViewById(R.id.more_tv));
        moreImage = ((ImageView) hasViews.internalFindViewById(R.id.more_image));
        searchEdit = ((EditText) hasViews.internalFindViewById(R.id.part_search_edit));
        backImage = ((ImageView) hasViews.internalFindViewById(R.id.titlebar_back_image));
        // These rows are needed only for their click handlers, so they stay in locals rather than
        // fields; a row missing from the layout simply gets no listener.
        View view_address_ll = hasViews.internalFindViewById(R.id.address_ll);
        View view_worktype_ll = hasViews.internalFindViewById(R.id.work_type_ll);
        View view_gender_ll = hasViews.internalFindViewById(R.id.gender_ll);
        View view_more_ll = hasViews.internalFindViewById(R.id.more_ll);
        if (view_address_ll!= null) {
            view_address_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ResumePartFragment_.this.showAddressPop();
                }

            });
        }
        if (view_worktype_ll!= null) {
            view_worktype_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ResumePartFragment_.this.showWorktypePop();
                }

            });
        }
        if (view_gender_ll!= null) {
            view_gender_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ResumePartFragment_.this.showGenderPop();
                }

            });
        }
        if (view_more_ll!= null) {
            view_more_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ResumePartFragment_.this.showMorePop();
                }

            });
        }
        // Called last, so code in init() can rely on the fields and click listeners already being
        // in place.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ResumePartFragment_.FragmentBuilder_, ResumePartFragment>
    {


        @Override
        public ResumePartFragment build() {
            // Each call yields a new fragment that carries the builder's Bundle; no argument
            // setters are declared in this builder.
            ResumePartFragment_ fragment_ = new ResumePartFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
