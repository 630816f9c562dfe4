/*
 * Subclass of MyCompanyFragment that binds the company profile screen's views and click handlers
 * in the AndroidAnnotations style. onCreate makes this fragment's OnViewChangedNotifier the
 * current one, registers the fragment as a listener and runs before(). onCreateView keeps the
 * inflated root in contentView_. onViewCreated then fires the notifier, so onViewChanged looks up
 * each view through internalFindViewById, attaches listeners that call the superclass navigation
 * methods, and finally calls init(). onDestroyView clears the root and every bound field, so
 * lookups return null until a new view exists, and builder() creates instances with arguments.
 */
package com.galdatec.company.tzzpcompany.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galdatec.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * It implements BeanHolder for the beans_ map, HasViews so that onViewChanged can search
 * contentView_, and OnViewChangedListener so that the notifier can call back into onViewChanged.
 */
public final class MyCompanyFragment_
    extends MyCompanyFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view returned from onCreateView; it is null before creation and after onDestroyView,
     * which makes internalFindViewById return null at those times.
     */
    private View contentView_;
    /**
     * Notifier for this instance only; onViewCreated triggers it, and it calls the listeners that
     * were registered while it was the current notifier during onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans keyed by class, one entry per class, so a second putBean with the same class replaces
     * the earlier bean.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier the current one, so the registration inside init_ lands
        // on it; the previous notifier is kept so it can be put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before the superclass onCreate, so before() executes ahead of the parent's creation
        // logic.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier so that later registrations elsewhere are not attached to
        // this fragment.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // Callers get null rather than an exception when no view exists yet or it has been
        // destroyed.
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass gets the first chance to supply the root; the fragment_my_company layout
        // is inflated only if it returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            contentView_ = inflater.inflate(R.layout.fragment_my_company, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The fields are cleared after the superclass runs, so the fragment, which can outlive its
        // view, holds no references to the destroyed hierarchy; onViewChanged assigns them again
        // when a new view is created.
        super.onDestroyView();
        contentView_ = null;
        headImage = null;
        nameTv = null;
        vipImage = null;
        timeTv = null;
        receiveRl = null;
        refreshLayout = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate has just set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        before();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifies after the superclass call, so onViewChanged finds the root already stored in
        // contentView_; the views are bound here each time the view is recreated.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry point for creating the fragment with arguments; FragmentBuilder_.build makes the
     * instance.
     */
    public static MyCompanyFragment_.FragmentBuilder_ builder() {
        return new MyCompanyFragment_.FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for a class that was never stored; the cast is unchecked, so a mismatched
        // bean fails only where it is used.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These six views are kept in fields the superclass uses; a missing id leaves the field
        // null.
        headImage = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.company_head_image));
        nameTv = ((TextView) hasViews.internalFindViewById(R.id.company_name_tv));
        vipImage = ((ImageView) hasViews.internalFindViewById(R.id.company_vip_image));
        timeTv = ((TextView) hasViews.internalFindViewById(R.id.company_time_tv));
        receiveRl = ((RelativeLayout) hasViews.internalFindViewById(R.id.my_receive_rl));
        refreshLayout = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_layout));
        // Views that only receive clicks are held in locals, not fields.
        View view_my_recommend_rl = hasViews.internalFindViewById(R.id.my_recommend_rl);
        View view_my_talent_ll = hasViews.internalFindViewById(R.id.my_talent_ll);
        View view_my_interest_rl = hasViews.internalFindViewById(R.id.my_interest_rl);
        View view_my_look_ll = hasViews.internalFindViewById(R.id.my_look_ll);
        View view_my_ability_ll = hasViews.internalFindViewById(R.id.my_ability_ll);
        View view_my_invite_rl = hasViews.internalFindViewById(R.id.my_invite_rl);
        View view_apply_secret_ll = hasViews.internalFindViewById(R.id.apply_secret_ll);
        View view_my_vip_ll = hasViews.internalFindViewById(R.id.my_vip_ll);
        View view_company_service_ll = hasViews.internalFindViewById(R.id.company_service_ll);
        View view_my_service_image = hasViews.internalFindViewById(R.id.my_service_image);
        View view_company_feedback_ll = hasViews.internalFindViewById(R.id.company_feedback_ll);
        View view_company_setting_image = hasViews.internalFindViewById(R.id.company_setting_image);
        View view_company_message_ll = hasViews.internalFindViewById(R.id.company_message_ll);
        // Each listener is attached only when its view exists in the layout, so a missing id is
        // skipped rather than throwing.
        if (view_my_recommend_rl!= null) {
            view_my_recommend_rl.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    toRecommend();
                }

            }
            );
        }
        if (receiveRl!= null) {
            receiveRl.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    toReceiveResume();
                }

            }
            );
        }
        if (view_my_talent_ll!= null) {
            view_my_talent_ll.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    toTalentPublish();
                }

            }
            );
        }
        if (view_my_interest_rl!= null) {
            view_my_interest_rl.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    toLookMe();
                }

            }
            );
        }
        if (view_my_look_ll!= null) {
            view_my_look_ll.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    toMyLook();
                }

            }
            );
        }
        if (view_my_ability_ll!= null) {
            view_my_ability_ll.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    toMyAbility();
                }

            }
            );
        }
        if (view_my_invite_rl!= null) {
            view_my_invite_rl.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    toMyInvite();
                }

            }
            );
        }
        if (view_apply_secret_ll!= null) {
            view_apply_secret_ll.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    toApplySecret();
                }

            }
            );
        }
        if (view_my_vip_ll!= null) {
            view_my_vip_ll.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    toMyVip();
                }

            }
            );
        }
        if (view_company_service_ll!= null) {
            view_company_service_ll.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    toService();
                }

            }
            );
        }
        // The service row and the service image both lead to toService, giving two tap targets for
        // the same action.
        if (view_my_service_image!= null) {
            view_my_service_image.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    toService();
                }

            }
            );
        }
        if (view_company_feedback_ll!= null) {
            view_company_feedback_ll.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    toFeedback();
                }

            }
            );
        }
        if (view_company_setting_image!= null) {
            view_company_setting_image.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    toSetting();
                }

            }
            );
        }
        if (view_company_message_ll!= null) {
            view_company_message_ll.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    toCompanyMessage();
                }

            }
            );
        }
        // init() runs only after every view is bound and every listener is set, so any use of the
        // fields above inside it sees them assigned.
        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The superclass handles the result first; only request code 99 is forwarded, with its
        // result code and data, to getInvite, and every other code is ignored here.
        switch (requestCode) {
            case  99 :
                getInvite(resultCode, data);
                break;
            default:
                break;
        }
    }

    /**
     * Builder whose build returns this subclass typed as MyCompanyFragment, so callers get the
     * view binding without naming MyCompanyFragment_.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<MyCompanyFragment_.FragmentBuilder_, MyCompanyFragment>
    {


        @Override
        public MyCompanyFragment build() {
            MyCompanyFragment_ fragment_ = new MyCompanyFragment_();
            // args is the bundle collected by the FragmentBuilder base class, attached before the
            // fragment is handed out.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
