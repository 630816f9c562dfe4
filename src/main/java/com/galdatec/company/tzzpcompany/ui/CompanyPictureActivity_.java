/*
 * Wires the picture-management screen of CompanyPictureActivity: the subclass swaps in its own
 * view-change notifier during creation, inflates the layout, and on every content change binds the
 * declared view fields and click handlers before handing off to init(). beans_ holds per-activity
 * objects keyed by class through getBean and putBean. The static intent methods return an
 * IntentBuilder_, which launches this activity from a Context, a framework Fragment or a support
 * Fragment. Starting for a result routes the call through whichever of those three it was built
 * from.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public final class CompanyPictureActivity_
        extends CompanyPictureActivity
        implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Per-activity notifier; setContentView fires it so that onViewChanged runs whenever the
     * content view is replaced.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Keyed by the requested class; getBean returns null for a class that was never put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier the current one so that the listener registration inside
        // init_ attaches to it rather than to a notifier shared with other components.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // before() has already run inside init_ at this point, so it sees no bound views.
        super.onCreate(savedInstanceState);
        // Restores whatever notifier was current before, so that later registrations elsewhere are
        // unaffected.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating the layout triggers notifyViewChanged, which binds the fields and calls
        // init().
        setContentView(R.layout.activity_company_picture);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lets the notifier look up views through this activity when it calls onViewChanged.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with the notifier installed in onCreate; called outside that window, the
        // listener would land on a different notifier.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        before();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload re-notifies, so view fields are rebound after any content
        // swap.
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

    public static CompanyPictureActivity_.IntentBuilder_ intent(Context context) {
        return new CompanyPictureActivity_.IntentBuilder_(context);
    }

    public static CompanyPictureActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new CompanyPictureActivity_.IntentBuilder_(fragment);
    }

    public static CompanyPictureActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new CompanyPictureActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public<T >T getBean(Class<T> beanClass) {
        // Unchecked cast; the caller must ask with the same class the bean was stored under.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id missing from the current layout leaves its field null.
        noPicRl = ((RelativeLayout) hasViews.internalFindViewById(R.id.no_pic_rl));
        hasPicLl = ((LinearLayout) hasViews.internalFindViewById(R.id.has_pic_ll));
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler));
        numberTv = ((TextView) hasViews.internalFindViewById(R.id.number_tv));
        noticeLl = ((LinearLayout) hasViews.internalFindViewById(R.id.partset_notice_ll));
        addBtn = ((TextView) hasViews.internalFindViewById(R.id.add_btn));
        rightTv = ((TextView) hasViews.internalFindViewById(R.id.titlebar_right_tv));
        // The empty button is used only for its click handler, so it is kept in a local variable.
        View view_empty_btn = hasViews.internalFindViewById(R.id.empty_btn);
        // Handlers are attached only to views that exist, so a layout without one of these ids
        // silently leaves that click unhandled.
        if (rightTv!= null) {
            rightTv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    managerClick();
                }
            }
            );
        }
        if (view_empty_btn!= null) {
            view_empty_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    emptyClick();
                }
            }
            );
        }
        if (addBtn!= null) {
            addBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    addClick();
                }
            }
            );
        }
        // Runs last, after every field and handler is in place.
        init();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<CompanyPictureActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment;
        private android.support.v4.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, CompanyPictureActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment's host activity becomes the builder's context.
            super(fragment.getActivity(), CompanyPictureActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), CompanyPictureActivity_.class);
            fragmentSupport = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A support fragment takes priority; this path passes no options bundle.
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    // With no fragment, a context that is an Activity can receive the result
                    // through ActivityCompat.
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot receive results, so requestCode is dropped
                        // and the activity is started plainly.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returned for follow-up calls on the same context.
            return new PostActivityStarter(context);
        }

    }

}
