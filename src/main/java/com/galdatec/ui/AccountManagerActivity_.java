/*
 * Extends AccountManagerActivity to wire its views, click handlers and an intent builder onto the
 * base screen. onCreate makes this instance's OnViewChangedNotifier the current one, registers the
 * activity as a listener and calls before(), runs the base onCreate, then restores the previous
 * notifier. setContentView then fires the notifier, which calls onViewChanged: the view fields are
 * looked up, click listeners that call the base class's handlers are attached, and init() runs
 * last. The per-instance notifier and bean map are the only state this class adds.
 */
package com.galdatec.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galdatec.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AccountManagerActivity_
    extends AccountManagerActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance; listeners registered while it is the current notifier are attached
     * to it, and each setContentView overload fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds at most one bean per class key; a second putBean with the same class replaces the
     * first.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current, so it can be put back after the
        // base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so registration and the before() hook happen ahead of
        // any base class setup.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the old notifier keeps listeners registered later by other objects from
        // attaching to this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Uses the overridden setContentView, so view fields stay null until this line and are
        // bound by onViewChanged during it.
        setContentView(R.layout.activity_account_manager);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; a caller that expects the wrong view type gets a
        // ClassCastException at its own assignment, and an unknown id yields null.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate has just set to this
        // instance's.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        before();
    }

    /**
     * Each overload calls super first so the new layout exists before listeners look up views in
     * it.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    /**
     * Each factory returns a builder aimed at this class; the fragment variants record the
     * fragment so a result is delivered back to it.
     */
    public static AccountManagerActivity_ .IntentBuilder_ intent(Context context) {
        return new AccountManagerActivity_ .IntentBuilder_(context);
    }

    public static AccountManagerActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new AccountManagerActivity_ .IntentBuilder_(fragment);
    }

    public static AccountManagerActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new AccountManagerActivity_ .IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T >T getBean(Class<T> beanClass) {
        // Returns null when no bean has been stored for the class.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    /**
     * Every lookup can return null when the layout lacks the id; the field then stays null and the
     * matching click listener is skipped.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        delImage1 = ((ImageView) hasViews.internalFindViewById(R.id.account_del_image1));
        delImage2 = ((ImageView) hasViews.internalFindViewById(R.id.account_del_image2));
        swipeMenuLayout1 = ((SwipeRevealLayout) hasViews.internalFindViewById(R.id.swipe_layout1));
        swipeMenuLayout2 = ((SwipeRevealLayout) hasViews.internalFindViewById(R.id.swipe_layout2));
        headImage1 = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.account_head_image1));
        headImage2 = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.account_head_image2));
        nameTv1 = ((TextView) hasViews.internalFindViewById(R.id.account_name_tv1));
        userTv1 = ((TextView) hasViews.internalFindViewById(R.id.account_user_tv1));
        nameTv2 = ((TextView) hasViews.internalFindViewById(R.id.account_name_tv2));
        userTv2 = ((TextView) hasViews.internalFindViewById(R.id.account_user_tv2));
        loginImage1 = ((ImageView) hasViews.internalFindViewById(R.id.account_login_icon1));
        loginImage2 = ((ImageView) hasViews.internalFindViewById(R.id.account_login_icon2));
        managerTv = ((TextView) hasViews.internalFindViewById(R.id.titlebar_right_tv));
        noticeLl = ((LinearLayout) hasViews.internalFindViewById(R.id.notice_ll));
        addLl = ((LinearLayout) hasViews.internalFindViewById(R.id.add_ll));
        // These four views are kept only as locals, since they are needed just to attach click
        // listeners.
        View view_right = hasViews.internalFindViewById(R.id.right);
        View view_right2 = hasViews.internalFindViewById(R.id.right2);
        View view_content = hasViews.internalFindViewById(R.id.content);
        View view_content2 = hasViews.internalFindViewById(R.id.content2);
        if (managerTv!= null) {
            managerTv.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AccountManagerActivity_.this.toManager();
                }

            }
            );
        }
        if (delImage1 != null) {
            delImage1 .setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AccountManagerActivity_.this.delAccount111();
                }

            }
            );
        }
        if (delImage2 != null) {
            delImage2 .setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AccountManagerActivity_.this.delAccount112();
                }

            }
            );
        }
        // Each tap on a view is routed to a base class method through the outer instance, so those
        // methods run on the main thread with views already bound.
        if (view_right!= null) {
            view_right.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AccountManagerActivity_.this.delAccount1();
                }

            }
            );
        }
        if (view_right2 != null) {
            view_right2 .setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AccountManagerActivity_.this.delACompany();
                }

            }
            );
        }
        if (view_content!= null) {
            view_content.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AccountManagerActivity_.this.choosePerson();
                }

            }
            );
        }
        if (view_content2 != null) {
            view_content2 .setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AccountManagerActivity_.this.chooseCompany();
                }

            }
            );
        }
        if (addLl != null) {
            addLl.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AccountManagerActivity_.this.addAccount();
                }

            }
            );
        }
        // init() comes after all binding and listener setup, so it can rely on the fields set
        // above.
        init();
    }

    /**
     * Builds the Intent for this activity; at most one of the two fragment fields is set,
     * depending on the constructor used.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<AccountManagerActivity_ .IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private android.app.Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, AccountManagerActivity_ .class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), AccountManagerActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AccountManagerActivity_ .class);
            fragmentSupport_ = fragment;
        }

        /**
         * Chooses the launcher in order: support fragment, platform fragment, Activity context,
         * then any other Context. Example: a builder made from a non-Activity Context falls
         * through to startActivity, so requestCode is ignored and no result returns. The support
         * fragment branch does not pass lastOptions.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returned in every branch, built from the context the builder was created with.
            return new PostActivityStarter(context);
        }

    }

}
