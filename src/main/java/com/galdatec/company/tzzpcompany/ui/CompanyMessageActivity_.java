/*
 * Concrete subclass of CompanyMessageActivity that wires its annotated fields and click handlers
 * by hand. onCreate registers this instance as a view listener and runs before(). setContentView
 * then inflates the layout and notifies onViewChanged, which looks up the views, attaches click
 * listeners and calls init(). onActivityResult routes request codes 37 and 55 to the parent's
 * handlers, and IntentBuilder_ builds the launch intent and starts the screen from an activity, a
 * context or either fragment type.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class CompanyMessageActivity_ extends CompanyMessageActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Per-instance store behind getBean and putBean, keyed by class.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier so that the static registration in init_ lands on it;
        // the previous notifier is restored right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This runs after the notifier is restored, but the override below notifies the instance
        // field directly, so onViewChanged still runs here.
        setContentView(R.layout.activity_company_message);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lets the notifier's listeners find views in this activity's content.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // before() runs ahead of super.onCreate, so it cannot rely on any view being bound yet.
        before();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload re-notifies, so replacing the content rebinds the fields
        // and listeners.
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

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T> T getBean(Class<T> beanClass) {
        // Returns null for a class that was never stored; the cast is unchecked, so a wrong entry
        // fails only where the result is used.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T> void putBean(Class<T> beanClass, T bean) {
        // A second put for the same class replaces the earlier bean.
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any of these fields is null if the current content lacks that id.
        authImage = ((ImageView) hasViews.internalFindViewById(R.id.company_auth_image));
        baseTv = ((TextView) hasViews.internalFindViewById(R.id.company_base_tv));
        picTv = ((TextView) hasViews.internalFindViewById(R.id.company_pic_tv));
        View view_base_ll = hasViews.internalFindViewById(R.id.company_base_ll);
        View view_benifit_ll = hasViews.internalFindViewById(R.id.company_benifit_ll);
        View view_contact_ll = hasViews.internalFindViewById(R.id.company_contact_ll);
        View view_auth_ll = hasViews.internalFindViewById(R.id.company_auth_ll);
        View view_pic_ll = hasViews.internalFindViewById(R.id.company_pic_ll);
        View titlebar_right_tv = hasViews.internalFindViewById(R.id.titlebar_right_tv);
        // Each listener is attached only when its view exists, so a layout without a row leaves
        // that action unreachable.
        if (view_base_ll!= null) {
            view_base_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CompanyMessageActivity_.this.toCompanyBase();
                }

            }
            );
        }
        if (view_benifit_ll!= null) {
            view_benifit_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CompanyMessageActivity_.this.toCompanyBenifit();
                }

            }
            );
        }
        if (view_contact_ll!= null) {
            view_contact_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CompanyMessageActivity_.this.toCompanyContact();
                }

            }
            );
        }
        if (view_auth_ll!= null) {
            view_auth_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CompanyMessageActivity_.this.toCompanyAuth();
                }

            }
            );
        }
        if (view_pic_ll!= null) {
            view_pic_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CompanyMessageActivity_.this.toCompanyPic();
                }

            }
            );
        }
        if (titlebar_right_tv!= null) {
            titlebar_right_tv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CompanyMessageActivity_.this.saveClick();
                }

            }
            );
        }
        // init() runs last, after every field and listener is set.
        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Literal 37 equals GO_BACK_REFRESH, and 55 is the code used by toCompanyPic; other
            // request codes get only the super call.
            case 37:
                updateMessage(resultCode, data);
                break;
            case 55:
                getPicChange(resultCode, data);
                break;
        }
    }

    /**
     * Builds the launch intent and remembers which fragment, if any, started it, so that results
     * return to that fragment.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CompanyMessageActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), CompanyMessageActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), CompanyMessageActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support fragment is checked first, then the platform fragment, then the context;
            // each constructor sets at most one fragment field.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-activity context cannot receive a result, so the screen is started
                        // plainly and requestCode is dropped.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
