/*
 * Shows the user's profile page: avatar, display name, days since registration and two badge
 * counts. Taps on its entries open other screens. UserInfoPresenter loads the data when
 * getUserInfo is called and answers through successUserInfo or fail. ObjectPresenter sends the
 * auto-refresh request once the user confirms it in AutoRefreshPopupwindow. Reloads come from
 * pull-to-refresh, a delayed event after initData, a successful return from the avatar screen, and
 * EventBus posts tagged "myCenter" or "update". The static MyData.loginOk flag gates most taps,
 * and successUserInfo writes MyData.ISTALENT, which toTalent reads later.
 */
package com.galdatec.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.base.BaseFragment;
import com.galdatec.entity.UserInfoEntity;
import com.galdatec.model.impl.ObjectModel;
import com.galdatec.model.impl.UserInfoModel;
import com.galdatec.popupwindow.AutoRefreshPopupwindow;
import com.galdatec.presenter.ObjectPresenter;
import com.galdatec.presenter.UserInfoPresenter;
import com.galdatec.ui.FeedbackActivity_;
import com.galdatec.ui.MyDeliverActivity_;
import com.galdatec.ui.MyFollowActivity_;
import com.galdatec.ui.MyInterestActivity_;
import com.galdatec.ui.MyNoticeActivity_;
import com.galdatec.ui.RecommendWorkActivity_;
import com.galdatec.ui.SettingActivity_;
import com.galdatec.ui.WebActivity;
import com.galdatec.ui.account.ChooseLoginActivity_;
import com.galdatec.ui.account.HeadActivity_;
import com.galdatec.ui.manager.ServiceManagerActivity_;
import com.galdatec.ui.resume.BecomeTalentActivity_;
import com.galdatec.ui.resume.TalentActivity_;
import com.galdatec.view.ObjectView;
import com.galdatec.view.UserInfoView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

@EFragment(R.layout.fragment_my)
public class MyFragment extends BaseFragment implements UserInfoView, AutoRefreshPopupwindow.SureFinishListener, ObjectView {


    /**
     * Entry that successUserInfo shows only to customers; also the view badge2 is bound to.
     */
    @ViewById(R.id.reduce_company_ll)
    LinearLayout reduceCompanyLl;

    @ViewById(R.id.swipe_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Badge over interestRl, created lazily by addBadgeAt and then reused.
     */
    Badge badge;
    /**
     * Badge over reduceCompanyLl, created lazily by addBadgeAt2 and then reused.
     */
    Badge badge2;
    private UserInfoPresenter userInfoPresenter;
    /**
     * Last non-null avatar URL received, stored without the resize suffix.
     */
    private String headUrl = "";

    /**
     * Called by MyFragment_ from onCreate, before the base onCreate runs and before any view
     * exists.
     */
    @Override
    public void before() {
        super.before();
    }

    @Subscriber(tag = "myCenter")
    public void refreshClick(int type) {
        // Only type 2 triggers a reload; any other value posted under "myCenter" is ignored.
        if (type == 2) {
            userInfoPresenter.getUserInfo(false);
        }

    }

    @Override
    public void initData() {
        // Both presenters must exist before getUserInfo below, and addToPresenterManager registers
        // them with the base class.
        userInfoPresenter = new UserInfoPresenter(this, new UserInfoModel());
        objectPresenter = new ObjectPresenter(this, new ObjectModel());
        addToPresenterManager(userInfoPresenter);
        addToPresenterManager(objectPresenter);
        userInfoPresenter.getUserInfo(false);
        // ask for a second user info refresh after a short delay
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Sleeping on a separate thread keeps the UI thread free for the 5000 ms; an
                    // interrupt skips the post, so no second reload happens.
                    Thread.sleep(5000);
                    // Delivered to subscribers of "update", such as updateUser, which ignores the
                    // value 1 and reloads.
                    EventBus.getDefault().post(1,"update");
                } catch (InterruptedException e) {
                }
            }
        }).start();
    }
    /**
     * Receives the day count computed in successUserInfo.
     */
    @ViewById(R.id.person_care_tv)
    TextView careTv;
    @Override
    public void initView() {
        // This fragment is passed as the popup's SureFinishListener, so a confirmation comes back
        // through sureClick.
        refreshPopupwindow = new AutoRefreshPopupwindow(getActivity(), this);
        nameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the name only acts when logged out; taps while logged in are ignored.
                if (!MyData.loginOk) {
                    startActivity(ChooseLoginActivity_.intent(getActivity()).get());
                }
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // When logged out there is no request to wait for, so the spinner stops at once;
                // otherwise successUserInfo or fail stops it.
                if (MyData.loginOk) {
                    userInfoPresenter.getUserInfo(false);
                } else {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @Click(R.id.person_head_image)
    void setHeadImage() {
        if (MyData.loginOk) {
            // Request code 59 is matched in MyFragment_.onActivityResult, which forwards the
            // result to getWorkType.
            startActivityForResult(HeadActivity_.intent(getActivity()).get(),59);
        } else {
            startActivity(ChooseLoginActivity_.intent(getActivity()).get());
        }
    }

    @OnActivityResult(59)
    void getWorkType(int resultCode, Intent data) {
        // Only RESULT_OK reloads; a cancelled avatar screen leaves the page as it was.
        if(resultCode==Activity.RESULT_OK) {
            userInfoPresenter.getUserInfo(false);
        }

    }

    @Subscriber(tag = "update")
    public void updateUser(int i){
        // The int is ignored; any post under "update" reloads user info.
        userInfoPresenter.getUserInfo(false);
    }


    @Click(R.id.setting_image)
    void toSetting() {
        if (MyData.loginOk) {
            startActivity(SettingActivity_.intent(getActivity()).get());
        } else {
            startActivity(ChooseLoginActivity_.intent(getActivity()).get());
        }
    }

    @Click(R.id.message_image)
    void toMessage() {
        if (MyData.loginOk) {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            // The login token is appended as a query parameter only when MyData.USER_KEY is
            // non-empty; toHelpSend and toGold build their URLs the same way.
            if (!TextUtils.isEmpty(MyData.USER_KEY)) {
                intent.putExtra("url", "https://m.jobsite.example/IndividualCenter/Message/MessageList.aspx?loginToken=" + MyData.USER_KEY);
            } else {
                intent.putExtra("url", "https://m.jobsite.example/IndividualCenter/Message/MessageList.aspx");
            }
            startActivity(intent);
        } else {
            startActivity(ChooseLoginActivity_.intent(getActivity()).get());
        }
    }

    @Click(R.id.my_refreshk_ll)
    void autoRefresh() {
        if (MyData.loginOk) {
            // Confirming in the popup calls sureClick, which asks objectPresenter to turn auto
            // refresh on.
            refreshPopupwindow.showPopupWindow();
        } else {
            startActivity(ChooseLoginActivity_.intent(getActivity()).get());
        }
    }

    @Click(R.id.reduce_company_ll)
    void toReduceCompany() {
        // Unlike the other click handlers there is no login check here; successUserInfo hides this
        // entry for non-customers. The builder receives the fragment itself rather than
        // getActivity().
        startActivity(ServiceManagerActivity_.intent(this).get());
    }

    @Click(R.id.help_send_ll)
    void toHelpSend() {
        if (MyData.loginOk) {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            if (!TextUtils.isEmpty(MyData.USER_KEY)) {
                intent.putExtra("url", "https://m.jobsite.example/bangnitou/step1.aspx?loginToken=" + MyData.USER_KEY);
            } else {
                intent.putExtra("url", "https://m.jobsite.example/bangnitou/step1.aspx");
            }
            startActivity(intent);
        } else {
            startActivity(ChooseLoginActivity_.intent(getActivity()).get());
        }
    }

    @Click(R.id.gold_ll)
    void toGold() {
        if (MyData.loginOk) {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            if (!TextUtils.isEmpty(MyData.USER_KEY)) {
                intent.putExtra("url", "https://m.jobsite.example/Activities/RegisterAwards/index.aspx?loginToken=" + MyData.USER_KEY);
            } else {
                intent.putExtra("url", "https://m.jobsite.example/Activities/RegisterAwards/index.aspx");
            }
            startActivity(intent);
        } else {
            startActivity(ChooseLoginActivity_.intent(getActivity()).get());
        }
    }

    @Click(R.id.my_notice_rl)
    void toMyNotice() {
        if (MyData.loginOk) {
            startActivity(MyNoticeActivity_.intent(getActivity()).get());
        } else {
            startActivity(ChooseLoginActivity_.intent(getActivity()).get());
        }
    }

    @Click(R.id.my_follow_ll)
    void toMyFollow() {
        if (MyData.loginOk) {
            startActivity(MyFollowActivity_.intent(getActivity()).get());
        } else {
            startActivity(ChooseLoginActivity_.intent(getActivity()).get());
        }
    }

    @Click(R.id.my_send_rl)
    void toMySend() {
        if (MyData.loginOk) {
            startActivity(MyDeliverActivity_.intent(getActivity()).get());
        } else {
            startActivity(ChooseLoginActivity_.intent(getActivity()).get());
        }
    }

    @Click(R.id.my_ability_ll)
    void toRecomendWork() {
        if (MyData.loginOk) {
            startActivity(RecommendWorkActivity_.intent(getActivity()).get());
        } else {
            startActivity(ChooseLoginActivity_.intent(getActivity()).get());
        }
    }

    @Click(R.id.my_feedback_ll)
    void toFeedback() {
        if (MyData.loginOk) {
            startActivity(FeedbackActivity_.intent(getActivity()).get());
        } else {
            startActivity(ChooseLoginActivity_.intent(getActivity()).get());
        }
    }

    @Click(R.id.my_talent_ll)
    void toTalent() {
        if (MyData.loginOk) {
            // MyData.ISTALENT holds the value from the last successUserInfo; users marked as
            // talent get a toast and BecomeTalentActivity_, all others get TalentActivity_.
            if (MyData.ISTALENT) {
                showToast("您已经是高级人才了");
                startActivity(BecomeTalentActivity_.intent(getActivity()).get());
            } else {
                startActivity(TalentActivity_.intent(getActivity()).get());
            }

        } else {
            startActivity(ChooseLoginActivity_.intent(getActivity()).get());
        }
    }

    @Click(R.id.my_interest_rl)
    void toInterestMe() {
        if (MyData.loginOk) {
            startActivity(MyInterestActivity_.intent(getActivity()).get());
        } else {
            startActivity(ChooseLoginActivity_.intent(getActivity()).get());
        }
    }


    @ViewById(R.id.person_head_image)
    SimpleDraweeView headImage;

    @ViewById(R.id.person_name_tv)
    TextView nameTv;

    @ViewById(R.id.my_interest_rl)
    RelativeLayout interestRl;

    @Override
    public void successUserInfo(UserInfoEntity object) {
        // MyFragment_.onDestroyView clears refreshLayout, so a response that arrives after the
        // view is gone must not touch it.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // Customers get the maintained-company count on badge2, and a count of 0 reaches
        // addBadgeAt2 as 0 in either branch; non-customers always get 0.
        if (object.isCustomer()) {
            reduceCompanyLl.setVisibility(View.VISIBLE);
            if(object.getMaintainCompanyCount()!=0) {
                addBadgeAt2(object.getMaintainCompanyCount());
            }else{
                addBadgeAt2(0);
            }
        } else {
            reduceCompanyLl.setVisibility(View.GONE);
            addBadgeAt2(0);
        }
        // Posts 1 under "month" when the entity's isIsaMonthUnlogin flag is set; no subscriber to
        // that tag is in this class.
        if(object.isIsaMonthUnlogin()){
            EventBus.getDefault().post(1,"month");
        }

        // A null URL leaves both the image and headUrl unchanged. URLs starting with the image
        // host prefix get a resize query appended; any other URL loads as given.
        if (object.getHeadUrl() != null) {
            if(object.getHeadUrl().startsWith("https://img.jobsite.example")){
                headImage.setImageURI(Uri.parse(object.getHeadUrl()+"?imageView2/2/w/300"));
            }else{
                headImage.setImageURI(Uri.parse(object.getHeadUrl()));
            }
            headUrl = object.getHeadUrl();
        }
        // Falls back to the telephone number when the nickname is null or empty.
        if (!TextUtils.isEmpty(object.getNickname())) {
            nameTv.setText(object.getNickname());
        } else {
            nameTv.setText(object.getTelephone());
        }
        if (object.getRegisterTime()!=null) {
            // The pattern must match the server string exactly; a mismatch throws ParseException,
            // which is printed and leaves careTv unchanged. Parsing uses the device's default time
            // zone.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                long lg = format.parse(object.getRegisterTime()).getTime();
                long nL = System.currentTimeMillis();

                Calendar.getInstance();
                // days since registration, counting the first day
                long dNL = (nL - lg) / 1000 / 60 / 60 / 24 +1;
                // Integer division drops partial days before the +1. For example, a difference of
                // 129,600,000 ms (36 hours) gives 1 + 1 = 2, and any difference under one day
                // gives 1.
                careTv.setText("在星河职场的第" + dNL + "天");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Stored here so that toTalent sees the latest talent state.
        MyData.ISTALENT = object.isTalent();
        if(object.getInterestMeCount()!=0) {
            addBadgeAt(object.getInterestMeCount());
        }else{
            addBadgeAt(0);
        }
        // Posts the interest count under "lookMe". getLookMe listens on the same tag, so if this
        // fragment is registered the badge is set again from the event, and other subscribers get
        // the count as well.
        EventBus.getDefault().post(object.getInterestMeCount(), "lookMe");
    }

    @Subscriber(tag = "lookMe")
    public void getLookMe(int data) {
        // Any code can set the interest badge by posting a count under "lookMe"; a zero count is
        // passed on as 0.
        if(data!=0) {
            addBadgeAt(data);
        }else{
            addBadgeAt(0);
        }
    }

    @Override
    public void successPost(Object object) {
        // Called when objectPresenter.autoRefresh(true), started from sureClick, succeeds; it only
        // shows the confirmation toast.
        showToast("托管成功，未来七天将帮你自动刷新简历");
    }

    @Override
    public void fail(String message) {
        // Failures only stop the pull-to-refresh spinner; no message is shown and the page keeps
        // its previous data.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Created in initView and shown by autoRefresh.
     */
    private AutoRefreshPopupwindow refreshPopupwindow;
    /**
     * Created in initData; its request is sent only from sureClick.
     */
    private ObjectPresenter objectPresenter;

    @Override
    public void sureClick() {
        objectPresenter.autoRefresh(true);
    }

    /**
     * position is the number to display. The badge is built on the first call, bound to interestRl
     * and reused, so later calls only change its number. It needs getActivity() and resources, so
     * it must run while the fragment is attached.
     */
    public void addBadgeAt(int position) {

        //add badge
        if (badge == null) {
            badge = new QBadgeView(getActivity())
                    .setBadgeBackgroundColor(getResources().getColor(R.color.message_unread_color))
                    .setGravityOffset(12, 12, true)
                    .bindTarget(interestRl)
                    .setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                        @Override
                        public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                            // STATE_SUCCEED comes from the listener interface; only a completed
                            // drag reaches dragStateChange.
                            if (STATE_SUCCEED == dragState)
                                dragStateChange();
                        }
                    });
        }
        badge.setBadgeNumber(position);

    }

    /**
     * Works like addBadgeAt but binds to reduceCompanyLl and uses a horizontal offset of 40
     * instead of 12.
     */
    public void addBadgeAt2(int position) {

        //add badge
        if (badge2 == null) {
            badge2 = new QBadgeView(getActivity())
                    .setBadgeBackgroundColor(getResources().getColor(R.color.message_unread_color))
                    .setGravityOffset(40, 12, true)
                    .bindTarget(reduceCompanyLl)
                    .setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                        @Override
                        public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                            if (STATE_SUCCEED == dragState)
                                dragStateChange();
                        }
                    });
        }
        badge2.setBadgeNumber(position);

    }

    /**
     * Hook called by the drag listeners of both badges after a successful drag.
     */
    public void dragStateChange() {

    }

}
