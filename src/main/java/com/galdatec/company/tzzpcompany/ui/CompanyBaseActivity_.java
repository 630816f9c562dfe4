/*
 * Subclass of CompanyBaseActivity that binds the company profile views, attaches their click
 * handlers and offers a builder for starting the screen. In onCreate it swaps in its own notifier,
 * so that init_ registers this activity as the view-change listener and calls before() ahead of
 * super.onCreate. The previous notifier is restored afterwards. Every setContentView overload then
 * fires the notifier, which runs onViewChanged to look up the fields, attach row listeners and
 * finally call init(). Results from screens opened from here come back through onActivityResult
 * and are routed by request code.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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

/**
 * Implements BeanHolder with a per-instance map keyed by class, and HasViews so the notifier can
 * look up views through this activity.
 */
public final class CompanyBaseActivity_
    extends CompanyBaseActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was active before. Installing
        // onViewChangedNotifier_ first makes the registerOnViewChangedListener call in init_
        // attach to this activity's own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The earlier notifier is put back only after super.onCreate, so any registrations made
        // during base setup also land on this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // View fields are assigned only once this call triggers onViewChanged, so before() and
        // super.onCreate run while they are still unassigned.
        setContentView(R.layout.activity_company_base);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a mismatched T shows up as a ClassCastException at the
        // caller's assignment, not here.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        before();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super.setContentView lets onViewChanged find the newly set views.
        // Calling any overload again repeats the lookup, the listener wiring and init().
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
     * Each entry point returns a builder aimed at this subclass. The fragment variants let
     * startForResult deliver the result back to that fragment.
     */
    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(android.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public<T> T getBean(Class<T> beanClass) {
        // Returns null when nothing was stored for beanClass; one bean is kept per class key, and
        // a later putBean replaces it.
        T result = ((T) beans_.get(beanClass));
        return result;
    }

    @Override
    public<T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null if the current layout lacks that id, and the field is then left
        // null.
        nameTv = ((TextView) hasViews.internalFindViewById(R.id.company_name_tv));
        idTvl = ((TextView) hasViews.internalFindViewById(R.id.company_id_tv));
        logoImage = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.company_logo_image));
        companyDescTv = ((TextView) hasViews.internalFindViewById(R.id.company_desc_tv));
        natureTv = ((TextView) hasViews.internalFindViewById(R.id.company_nature_tv));
        tradeTv = ((TextView) hasViews.internalFindViewById(R.id.company_trade_tv));
        personTv = ((TextView) hasViews.internalFindViewById(R.id.company_person_tv));
        addressTv = ((TextView) hasViews.internalFindViewById(R.id.company_address_tv));
        moneyEdit = ((EditText) hasViews.internalFindViewById(R.id.company_money_edit));
        startTimeTv = ((TextView) hasViews.internalFindViewById(R.id.company_start_time_tv));
        View view_titlebar_right_tv = hasViews.internalFindViewById(R.id.titlebar_right_tv);
        View view_company_desc_ll = hasViews.internalFindViewById(R.id.company_desc_ll);
        View view_company_logo_ll = hasViews.internalFindViewById(R.id.company_logo_ll);
        View view_company_nature_ll = hasViews.internalFindViewById(R.id.company_nature_ll);
        View view_company_trade_ll = hasViews.internalFindViewById(R.id.company_trade_ll);
        View view_company_person_ll = hasViews.internalFindViewById(R.id.company_person_ll);
        View view_company_address_ll = hasViews.internalFindViewById(R.id.company_address_ll);
        View view_company_start_time_ll = hasViews.internalFindViewById(R.id.company_start_time_ll);
        // A row gets its listener only if it exists in the layout; each click simply forwards to
        // the matching method of the parent class.
        if (view_titlebar_right_tv!= null) {
            view_titlebar_right_tv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    saveClick();
                }

            }
            );
        }
        if (view_company_desc_ll!= null) {
            view_company_desc_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    toEditCompanyDesc();
                }

            }
            );
        }
        if (view_company_logo_ll!= null) {
            view_company_logo_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    toSetLogo();
                }

            }
            );
        }
        if (view_company_nature_ll!= null) {
            view_company_nature_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    chooseCompanyNature();
                }

            }
            );
        }
        if (view_company_trade_ll!= null) {
            view_company_trade_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    chooseCompanyTrade();
                }

            }
            );
        }
        if (view_company_person_ll!= null) {
            view_company_person_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    chooseCompanyPerson();
                }

            }
            );
        }
        if (view_company_address_ll!= null) {
            view_company_address_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    setNowHome();
                }

            }
            );
        }
        if (view_company_start_time_ll!= null) {
            view_company_start_time_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    setStartTime();
                }

            }
            );
        }
        // init() runs last, after every field and listener above is in place, so it can rely on
        // them.
        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The parent's handler runs first. The switch then sends code 49 to getWorkType and code
        // 73 to getCompanyTrade with the raw result code and data; any other code gets only the
        // parent handling.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 49:
                getWorkType(resultCode, data);
                break;
            case 73:
                getCompanyTrade(resultCode, data);
                break;
        }
    }

    /**
     * Only one of the two fragment fields is set, depending on which constructor was used; the
     * Context constructor leaves both null.
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<CompanyBaseActivity_.IntentBuilder_> {

        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CompanyBaseActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment's host activity becomes the builder's context.
            super(fragment.getActivity(), CompanyBaseActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), CompanyBaseActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Preference order is support fragment, then platform fragment, then an Activity
            // context through ActivityCompat. Only the support-fragment path drops lastOptions.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot receive a result, so the activity is
                        // started plainly and requestCode is ignored.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The returned starter wraps the same context the intent was built with.
            return new PostActivityStarter(context);
        }

    }

}
