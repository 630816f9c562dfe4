/*
 * Subclass of MyFragment that adds its view wiring: it inflates fragment_my, fills the @ViewById
 * fields, attaches click listeners that call the @Click methods, and routes activity results.
 * onCreate registers the instance with a private OnViewChangedNotifier. onViewCreated fires that
 * notifier, which runs onViewChanged to bind the views and then calls init(). onDestroyView clears
 * the bound fields, and FragmentBuilder_ creates instances with their arguments.
 */
package com.galdatec.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class MyFragment_
    extends MyFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Fires onViewChanged once the content view exists; this fragment is registered with it during
     * onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root of the inflated layout; null before onCreateView and after onDestroyView.
     * internalFindViewById searches it.
     */
    private View contentView_;
    /**
     * Registry for this instance, keyed by class, behind getBean and putBean.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this fragment's notifier the current one, so
        // registerOnViewChangedListener in init_ attaches to it. The previous notifier is restored
        // afterwards so other components are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so before() executes ahead of the base class's
        // onCreate.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Returns null when there is no content view, so lookups before onCreateView or after
        // onDestroyView yield null instead of throwing.
        return ((T) contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the superclass is used as is. Only when it is null is fragment_my
        // inflated, with attachToRoot false because the fragment manager adds the view to the
        // container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_my, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Fields are nulled after super.onDestroyView, so any later callback sees null views; this
        // is why MyFragment checks refreshLayout for null.
        contentView_ = null;
        headImage = null;
        nameTv = null;
        careTv = null;
        interestRl = null;
        refreshLayout = null;
        reduceCompanyLl = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        before();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged on this fragment once the view hierarchy exists, which binds the
        // fields and listeners.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MyFragment_.FragmentBuilder_ builder() {
        // Creating the fragment through this builder makes sure the wiring subclass is used.
        return new MyFragment_.FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public<T extends Object> T getBean(Class<T> clazz) {
        // Returns null for a class that has no stored bean; the cast is unchecked.
        return ((T) beans_.get(clazz));
    }

    @Override
    public <T extends Object> void putBean(Class<T> clazz, T bean) {
        // Putting a bean for a class that already has one replaces the earlier bean.
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null if the id is missing from the layout. Fields are bound before
        // any listener is attached, so the click methods can use them.
        headImage = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.person_head_image));
        nameTv = ((TextView) hasViews.internalFindViewById(R.id.person_name_tv));
        careTv = ((TextView) hasViews.internalFindViewById(R.id.person_care_tv));
        interestRl = ((RelativeLayout) hasViews.internalFindViewById(R.id.my_interest_rl));
        refreshLayout = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_layout));
        reduceCompanyLl = ((LinearLayout) hasViews.internalFindViewById(R.id.reduce_company_ll));
        View view_setting = hasViews.internalFindViewById(R.id.setting_image);
        View view_message = hasViews.internalFindViewById(R.id.message_image);
        View view_refresh = hasViews.internalFindViewById(R.id.my_refreshk_ll);
        View view_send = hasViews.internalFindViewById(R.id.help_send_ll);
        View view_gold = hasViews.internalFindViewById(R.id.gold_ll);
        View view_notice = hasViews.internalFindViewById(R.id.my_notice_rl);
        View view_follow = hasViews.internalFindViewById(R.id.my_follow_ll);
        View view_my_send = hasViews.internalFindViewById(R.id.my_send_rl);
        View view_ability = hasViews.internalFindViewById(R.id.my_ability_ll);
        View view_feedback = hasViews.internalFindViewById(R.id.my_feedback_ll);
        View view_talent = hasViews.internalFindViewById(R.id.my_talent_ll);
        // Listeners are attached only to views that were found; each one forwards to the matching
        // @Click method of MyFragment.
        if (headImage!= null) {
            headImage.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyFragment_.this.setHeadImage();
                }

            }
            );
        }
        if (view_setting!= null) {
            view_setting.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyFragment_.this.toSetting();
                }

            }
            );
        }
        if (view_message!= null) {
            view_message.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyFragment_.this.toMessage();
                }

            }
            );
        }
        if (view_refresh!= null) {
            view_refresh.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyFragment_.this.autoRefresh();
                }

            }
            );
        }
        // reduceCompanyLl is both a bound field and a click target, so the field is used here
        // instead of a local variable.
        if (reduceCompanyLl!= null) {
            reduceCompanyLl.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyFragment_.this.toReduceCompany();
                }

            }
            );
        }
        if (view_send!= null) {
            view_send.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyFragment_.this.toHelpSend();
                }

            }
            );
        }
        if (view_gold!= null) {
            view_gold.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyFragment_.this.toGold();
                }

            }
            );
        }
        if (view_notice!= null) {
            view_notice.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyFragment_.this.toMyNotice();
                }

            }
            );
        }
        if (view_follow!= null) {
            view_follow.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyFragment_.this.toMyFollow();
                }

            }
            );
        }
        if (view_my_send!= null) {
            view_my_send.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyFragment_.this.toMySend();
                }

            }
            );
        }
        if (view_ability!= null) {
            view_ability.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyFragment_.this.toRecomendWork();
                }

            }
            );
        }
        if (view_feedback!= null) {
            view_feedback.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyFragment_.this.toFeedback();
                }

            }
            );
        }
        if (view_talent!= null) {
            view_talent.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyFragment_.this.toTalent();
                }

            }
            );
        }
        if (interestRl!= null) {
            interestRl.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyFragment_.this.toInterestMe();
                }

            }
            );
        }
        // init() comes from the base class and runs after every view and listener above is set.
        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first. Request code 59 is the avatar request from setHeadImage and goes to
        // getWorkType; other codes get no extra handling.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case  59 :
                getWorkType(resultCode, data);
                break;
            default:
                break;
        }
        
    }

    /**
     * Builder returned by builder(); its args come from the FragmentBuilder base and are attached
     * in build.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<MyFragment_.FragmentBuilder_, MyFragment>
    {


        @Override
        public MyFragment build() {
            // Builds MyFragment_ rather than MyFragment, so the result has the view wiring; the
            // arguments are attached before it is returned.
            MyFragment_ fragment_ = new MyFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
