/*
 * Wires CompanySettingActivity to its layout. During creation it installs its own view-change
 * notifier and inflates activity_company_setting. The notifier's callback, onViewChanged, stores
 * the cache TextView and routes six row clicks to the parent's navigation, cache and logout
 * methods before calling init(). IntentBuilder_ lets callers start the screen from a Context, a
 * framework Fragment or a support Fragment, optionally for a result.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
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

public final class CompanySettingActivity_
        extends CompanySettingActivity
        implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Belongs to this activity alone; every setContentView overload fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Backs getBean and putBean; entries live as long as the activity instance.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps the static current notifier so that init_ registers this activity as a listener on
        // its own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // Runs while the swapped notifier is still current, then the previous one is put back.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflation here is what first calls onViewChanged and therefore init().
        setContentView(R.layout.activity_company_setting);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookup hook used by onViewChanged through the HasViews interface.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // before() runs ahead of super.onCreate and before any view is bound.
        before();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Re-notifying after each content change keeps cacheTv and the click handlers tied to the
        // views currently shown.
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

    public static CompanySettingActivity_.IntentBuilder_ intent(Context context) {
        return new CompanySettingActivity_.IntentBuilder_(context);
    }

    public static CompanySettingActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new CompanySettingActivity_.IntentBuilder_(fragment);
    }

    public static CompanySettingActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new CompanySettingActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public<T >T getBean(Class<T> beanClass) {
        // Returns null when no bean was put for beanClass; the cast is unchecked.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Only cacheTv is kept as a field; the clickable rows are held in locals just long enough
        // to attach listeners.
        cacheTv = ((TextView) hasViews.internalFindViewById(R.id.cache_tv));
        View view_cache_manager_ll = hasViews.internalFindViewById(R.id.cache_manager_ll);
        View view_account_setting_ll = hasViews.internalFindViewById(R.id.account_setting_ll);
        View view_message_manager_ll = hasViews.internalFindViewById(R.id.message_manager_ll);
        View view_about_us_ll = hasViews.internalFindViewById(R.id.about_us_ll);
        View view_account_manager_ll = hasViews.internalFindViewById(R.id.account_manager_ll);
        View view_login_out_tv = hasViews.internalFindViewById(R.id.login_out_tv);
        // Each listener is set only when its id is present in the layout; a missing row is skipped
        // without error.
        if (view_cache_manager_ll!= null) {
            view_cache_manager_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    clearCache();
                }
            }
            );
        }
        if (view_account_setting_ll!= null) {
            view_account_setting_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    toAccountSetting();
                }
            }
            );
        }
        if (view_message_manager_ll!= null) {
            view_message_manager_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    toMessageManager();
                }
            }
            );
        }
        if (view_about_us_ll!= null) {
            view_about_us_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    toAboutUs();
                }
            }
            );
        }
        if (view_account_manager_ll!= null) {
            view_account_manager_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    toAccountManager();
                }
            }
            );
        }
        // The logout row only opens the confirmation popup through logout().
        if (view_login_out_tv!= null) {
            view_login_out_tv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    logout();
                }
            }
            );
        }
        // Called after all bindings, so whatever init() triggers can rely on cacheTv and the
        // handlers.
        init();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<CompanySettingActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment;
        private android.support.v4.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, CompanySettingActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // Uses the fragment's host activity as the context and keeps the fragment so results
            // return to it.
            super(fragment.getActivity(), CompanySettingActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), CompanySettingActivity_.class);
            fragmentSupport = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Checks the support fragment, then the framework fragment, then the context; the
            // first one present handles the launch.
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        // An Activity context gets the result through ActivityCompat with the
                        // stored options.
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // Any other context cannot return a result, so requestCode is ignored
                        // here.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
