package com.galdatec.company.tzzpcompany.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.base.BaseFragment;
import com.galdatec.company.tzzpcompany.entity.CompanyInfoEntity;
import com.galdatec.company.tzzpcompany.model.impl.CompanyInfoModel;
import com.galdatec.company.tzzpcompany.presenter.CompanyInfoPresenter;
import com.galdatec.company.tzzpcompany.ui.AbilityActivity_;
import com.galdatec.company.tzzpcompany.ui.ApplySecretActivity_;
import com.galdatec.company.tzzpcompany.ui.CompanyMessageActivity_;
import com.galdatec.company.tzzpcompany.ui.CompanySettingActivity_;
import com.galdatec.company.tzzpcompany.ui.LookMeActivity_;
import com.galdatec.company.tzzpcompany.ui.MyLookActivity_;
import com.galdatec.company.tzzpcompany.ui.MyServiceActivity_;
import com.galdatec.company.tzzpcompany.ui.MyVipActivity_;
import com.galdatec.company.tzzpcompany.ui.NoticeActivity_;
import com.galdatec.company.tzzpcompany.ui.ReceiveResumeActivity_;
import com.galdatec.company.tzzpcompany.ui.RecommendResumeActivity_;
import com.galdatec.company.tzzpcompany.ui.TalentPublishActivity_;
import com.galdatec.company.tzzpcompany.view.CompanyInfoView;
import com.galdatec.ui.FeedbackActivity_;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * <p>Title: MyCompanyFragment</p>
 * <p>Description: 我的中心</p>
 */
@EFragment(R.layout.fragment_my_company)
public class MyCompanyFragment extends BaseFragment implements CompanyInfoView{
    @ViewById(R.id.company_head_image)
    SimpleDraweeView headImage;//头像
    @ViewById(R.id.company_name_tv)
    TextView nameTv;//企业名称
    @ViewById(R.id.company_vip_image)
    ImageView vipImage;//vip
    @ViewById(R.id.company_time_tv)
    TextView timeTv;//过期时间
    @ViewById(R.id.my_receive_rl)
    RelativeLayout receiveRl;    //接收简历
    @ViewById(R.id.swipe_layout)
    SwipeRefreshLayout refreshLayout;//刷新

    //未读消息数量控件
    Badge badge;
    //presenter
    private CompanyInfoPresenter companyInfoPresenter;
    /**
     * headUrl and nickName start as empty strings, not null, so the Uri.parse calls for the chat
     * user info always get a string. An empty server value never overwrites them, so they keep the
     * last non-empty one.
     */
    String headUrl="";
    String nickName="";
    public MyCompanyFragment() {
        // Required empty public constructor
    }

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        // This placeholder avatar stays until successCompanyInfo sets the company's own image.
        headImage.setImageURI(Uri.parse("https://m.recruit.example/app/download/icon_app.png"));
    }

    @Override
    public void initView() {
        // The refresh listener, the event subscribers and getInvite all call this presenter
        // directly, so it must be created here.
        companyInfoPresenter=new CompanyInfoPresenter(this,new CompanyInfoModel());
        addToPresenterManager(companyInfoPresenter);
        //拉取用户信息
        if (MyData.loginOk){
            // The fetch runs only while MyData.loginOk is set; a logged-out user keeps the
            // placeholder and the preset texts.
            companyInfoPresenter.getCompanyInfo(true);
        }

        // Pull to refresh refetches the info. The spinner is stopped in successCompanyInfo or
        // fail.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (MyData.loginOk){
                    companyInfoPresenter.getCompanyInfo(true);
                }
            }
        });

    }

    //刷新用户信息
    @Subscriber(tag = "refreshCom")
    public void refreshCompanty(int a){
        // The int carried by a "refreshCom" event is ignored; any post refetches.
        if (MyData.loginOk){
            companyInfoPresenter.getCompanyInfo(true);
        }
    }

    //刷新用户信息
    @Subscriber(tag = "companyCenter")
    public void refreshClick(int a){
        // Only payload 2 on "companyCenter" refetches; every other value does nothing.
        if (a==2){
            if (MyData.loginOk){
                companyInfoPresenter.getCompanyInfo(true);
            }
        }

    }
    //推荐简历
    @Click(R.id.my_recommend_rl)
    void toRecommend(){
        startActivity(RecommendResumeActivity_.intent(getActivity()).get());
    }

    //接收简历
    @Click(R.id.my_receive_rl)
    void toReceiveResume(){
        // Request code 99 is shared with toCompanyMessage. getInvite refetches when either screen
        // returns RESULT_OK.
        startActivityForResult(ReceiveResumeActivity_.intent(getActivity()).get(),99);
    }
    @OnActivityResult(99)
    void getInvite(int resultCode, Intent data){
        if (resultCode == Activity.RESULT_OK) {
            companyInfoPresenter.getCompanyInfo(true);
        }
    }

    //人才发布
    @Click(R.id.my_talent_ll)
    void toTalentPublish(){
        startActivity(TalentPublishActivity_.intent(getActivity()).get());
    }

    //谁看过我
    @Click(R.id.my_interest_rl)
    void toLookMe(){
        startActivity(LookMeActivity_.intent(getActivity()).get());
    }
    //我看过的
    @Click(R.id.my_look_ll)
    void toMyLook(){
        startActivity(MyLookActivity_.intent(getActivity()).get());
    }
    //我的能力
    @Click(R.id.my_ability_ll)
    void toMyAbility(){
        startActivity(AbilityActivity_.intent(getActivity()).get());
    }

    //我的通知
    @Click(R.id.my_invite_rl)
    void toMyInvite(){
        startActivity(NoticeActivity_.intent(getActivity()).get());
    }

    //申请查看隐私简历
    @Click(R.id.apply_secret_ll)
    void toApplySecret(){
        startActivity(ApplySecretActivity_.intent(getActivity()).get());
    }

    //我的会员
    @Click(R.id.my_vip_ll)
    void toMyVip(){
        startActivity(MyVipActivity_.intent(getActivity()).get());
    }
    //我的服务
    @Click({R.id.company_service_ll,R.id.my_service_image})
    void toService(){
        startActivity(MyServiceActivity_.intent(getActivity()).get());
    }

    //反馈
    @Click(R.id.company_feedback_ll)
    void toFeedback(){
        startActivity(FeedbackActivity_.intent(getActivity()).get());
    }

    //设置
    @Click(R.id.company_setting_image)
    void toSetting(){
        startActivity(CompanySettingActivity_.intent(getActivity()).get());
    }
    //我的信息
    @Click(R.id.company_message_ll)
    void toCompanyMessage(){
        startActivityForResult(CompanyMessageActivity_.intent(getActivity()).get(),99);
    }


    @Override
    public void successCompanyInfo(CompanyInfoEntity companyInfoEntity) {
        //是否有未读消息
        if (companyInfoEntity.isHasUnreadReceivedResume()){
            // QBadgeView shows a plain dot for -1 and hides the badge for 0.
            addBadgeAt(-1);
        }else {
            addBadgeAt(0);
        }


        //头像
        if (!TextUtils.isEmpty(companyInfoEntity.getHeadUrl())){
            // A value starting with "h" (http or https) is used as it is. Any other value is
            // treated as a path on the app server and prefixed with its host; for example,
            // "/img/a.png" becomes host + "/img/a.png".
            if (companyInfoEntity.getHeadUrl().startsWith("h")){
                headImage.setImageURI(Uri.parse(companyInfoEntity.getHeadUrl()));
            }else {
                headImage.setImageURI(Uri.parse("https://m.recruit.example"+companyInfoEntity.getHeadUrl()));
            }
            // headUrl keeps the value as received, before any host is added.
            headUrl=companyInfoEntity.getHeadUrl();

        }
        //姓名
        if (!TextUtils.isEmpty(companyInfoEntity.getCompanyName())){
            nameTv.setText(companyInfoEntity.getCompanyName());
            nickName=companyInfoEntity.getCompanyName();
            MyData.COMPANY_NAME=companyInfoEntity.getCompanyName();
        }else {
            nameTv.setText("未设置");
        }
        //经纬度
        if (companyInfoEntity.getCompanyLat()!=0){
            MyData.COMPANYLAT=companyInfoEntity.getCompanyLat();
        }
        if (companyInfoEntity.getCompanyLng()!=0){
            MyData.COMPANYLNG=companyInfoEntity.getCompanyLng();
        }
        if (!TextUtils.isEmpty(companyInfoEntity.getCompanyDetailAddress())){
            MyData.COMPANY_ADDRESS=companyInfoEntity.getCompanyDetailAddress();
        }

        //过期时间
        if (!TextUtils.isEmpty(companyInfoEntity.getDeadlineTime())) {
            // Only the text before the first space is shown; a value with no space is shown whole.
            // MyData keeps the full value.
            timeTv.setText("服务期限至："+companyInfoEntity.getDeadlineTime().split(" ")[0]);
            MyData.COMPANY_END_TIME=companyInfoEntity.getDeadlineTime();
        } else {
            timeTv.setText("未开通会员");
        }
        //vip
        if (companyInfoEntity.isCompanyAuth()){
            vipImage.setVisibility(View.VISIBLE);
            MyData.ISVIP=true;
        }else {
            vipImage.setVisibility(View.GONE);
            timeTv.setText("未开通会员");
            MyData.ISVIP=false;
        }

        //认证
        if (companyInfoEntity.getLicenceCertifyStatus()==2){
            MyData.ISAUTH=true;
        }else {
            MyData.ISAUTH=false;
        }

        //手机号码
        if (!TextUtils.isEmpty(companyInfoEntity.getContactPhone())){
            MyData.CONTACT_NUMBER=companyInfoEntity.getContactPhone();
        }else {
            if (!TextUtils.isEmpty(companyInfoEntity.getContactTelPhone())){
                MyData.CONTACT_NUMBER=companyInfoEntity.getContactTelPhone();
            }
        }

        //联系人姓名
        if (!TextUtils.isEmpty(companyInfoEntity.getContactName())){
            MyData.CONTACT_NAME=companyInfoEntity.getContactName();
        }

        // The chat identity is "Com" + MyData.USER_ID, so company ids carry this prefix.
        RongIM.getInstance().setCurrentUserInfo(new UserInfo("Com" + MyData.USER_ID, nickName, Uri.parse(headUrl)));
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String s) {
                // The same company user is returned for every requested id s. nickName and headUrl
                // are read at call time, so later fetches are picked up.
                return new UserInfo("Com" + MyData.USER_ID, nickName, Uri.parse(headUrl));
            }
        },true);
        // This replaces any cached copy, so the new name and avatar show at once.
        RongIM.getInstance().refreshUserInfoCache(new UserInfo("Com" + MyData.USER_ID, nickName,  Uri.parse(headUrl)));
        RongIM.getInstance().setMessageAttachedUserInfo(true);
        // The interest count is posted under tag "lookCom" for its subscribers.
        EventBus.getDefault().post(companyInfoEntity.getInterestMeCount(),"lookCom");

        // This callback can arrive after onDestroyView has set refreshLayout to null.
        if (refreshLayout!=null){
            refreshLayout.setRefreshing(false);
        }

    }



    @Override
    public void fail(String code) {
        showToast(code);
        if (refreshLayout!=null){
            refreshLayout.setRefreshing(false);
        }
    }




    /**
     * The badge is built once, bound to receiveRl; later calls only change the number. It needs
     * getActivity() and receiveRl, so call it only while the view exists.
     */
    public void addBadgeAt(int number) {
        if (badge==null){
             badge = new QBadgeView(getActivity())
                    .setBadgeBackgroundColor(getResources().getColor(R.color.message_unread_color))
                    .setGravityOffset(12, 12, true)
                    .bindTarget(receiveRl)
                    .setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                        @Override
                        public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                            // Only a finished drag-to-dismiss calls dragStateChange. Its body is
                            // empty, so the badge stays hidden until the next fetch sets it again.
                            if (Badge.OnDragStateChangedListener.STATE_SUCCEED==dragState){
                                dragStateChange();
                            }
                        }
                    });
        }
        badge.setBadgeNumber(number);
    }

    public  void dragStateChange(){

    }
}
