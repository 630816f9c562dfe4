/*
 * Adds view binding and intent building on top of ChooseLoginActivity. onCreate installs this
 * instance's notifier, registers the activity with it, runs before(), lets the parent create,
 * restores the earlier notifier and inflates the layout. Setting the content view then fires
 * onViewChanged, which binds the four clickable views and finally calls init(). IntentBuilder_
 * builds the intent for this class and decides who launches it for a result.
 */
package com.galdatec.ui.account;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;

import com.galdatec.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChooseLoginActivity_
    extends ChooseLoginActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier the current one so the registration in init_ attaches to
        // it; the previous notifier is kept so it can be put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs ahead of super.onCreate, so before() executes before the parent's creation logic.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts the earlier notifier back so later registrations elsewhere do not land on this
        // activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Goes through the override below, which notifies this activity and so triggers
        // onViewChanged and then init().
        setContentView(R.layout.activity_choose_login);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate has just set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        before();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying only after the parent has inflated the layout means the lookups in
        // onViewChanged run against the new views.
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
     * The Fragment overloads remember the fragment so that a result is delivered back to it.
     */
    public static ChooseLoginActivity_.IntentBuilder_ intent(Context context) {
        return new ChooseLoginActivity_.IntentBuilder_(context);
    }

    public static ChooseLoginActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ChooseLoginActivity_.IntentBuilder_(supportFragment);
    }

    public static ChooseLoginActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new ChooseLoginActivity_.IntentBuilder_(fragment);
    }

    @Override
    public<T >
    T getBean(Class<T> beanClass) {
        // Unchecked cast; yields null when nothing was stored for that class.
        return((T) beans_.get(beanClass));
    }

    @Override
    public<T >
    void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        View view_person_login_tv = hasViews.internalFindViewById(R.id.person_login_tv);
        View view_company_login_tv = hasViews.internalFindViewById(R.id.company_login_tv);
        View view_titlebar_back_image = hasViews.internalFindViewById(R.id.titlebar_back_image);
        View view_look_other_tv = hasViews.internalFindViewById(R.id.look_other_tv);
        // A view is bound only if the layout contains its id; a missing view simply leaves that
        // action unbound.
        if (view_person_login_tv!= null) {
            view_person_login_tv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ChooseLoginActivity_.this.toPersonLogin();
                }

            }
            );
        }
        if (view_company_login_tv!= null) {
            view_company_login_tv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ChooseLoginActivity_.this.toCompanyLogin();
                }

            }
            );
        }
        if (view_titlebar_back_image!= null) {
            view_titlebar_back_image.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Both the back image and the look-other text lead to backToMain.
                    ChooseLoginActivity_.this.backToMain();
                }

            }
            );
        }
        if (view_look_other_tv!= null) {
            view_look_other_tv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ChooseLoginActivity_.this.backToMain();
                }

            }
            );
        }
        // Called after all listeners are attached, so init() sees the views already wired.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ChooseLoginActivity_.IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, ChooseLoginActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the context for the intent.
            super(fragment.getActivity(), ChooseLoginActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ChooseLoginActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch order: the support fragment first, then the platform fragment, then an
            // Activity context; each constructor sets at most one fragment field.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot receive a result, so requestCode is
                        // dropped and the activity is just started.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
