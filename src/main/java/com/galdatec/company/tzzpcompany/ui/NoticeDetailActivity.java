/*
 * Shows the details of one notice, chosen by the noticeId extra, and offers actions based on those
 * details. initView builds a CompanyNoticeDetailPresenter with a CompanyInfoModel and requests the
 * notice. successNoticeDetail fills the bound views and stores the chat id, resume id, work id,
 * phone number, resume type and chat name that the click handlers read, while failNoticeDetail
 * only shows a message. Until a success callback arrives these fields keep their defaults, so the
 * call and chat taps show toasts instead. The handlers open a phone popup after a permission
 * check, start a private chat, open AgreeResumeActivity_ with the notice, work and resume ids, or
 * open one of two resume screens.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.Manifest;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renvatia.mylibrary.permission.PermissionChecker;
import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.company.tzzpcompany.entity.CompanyNoticeDetailEntity;
import com.galdatec.company.tzzpcompany.model.impl.CompanyInfoModel;
import com.galdatec.company.tzzpcompany.popupwindow.PhonePopupWindow;
import com.galdatec.company.tzzpcompany.presenter.CompanyNoticeDetailPresenter;
import com.galdatec.company.tzzpcompany.view.CompanyNoticeDetailView;
import com.galdatec.service.SystemGet;

import io.rong.imkit.RongIM;

import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_company_notice_detail)
public class NoticeDetailActivity extends BaseActivity implements CompanyNoticeDetailView {

    @ViewById(R.id.notice_detail_headimage)
    SimpleDraweeView headImage;

    @ViewById(R.id.notice_resume_name_tv)
    TextView resumeNameTv;

    @ViewById(R.id.resume_type_image)
    ImageView resumeTypeImage;

    @ViewById(R.id.notice_work_tv)
    TextView workTv;

    @ViewById(R.id.notice_time_tv)
    TextView noticeTimeTv;

    @ViewById(R.id.notice_address_tv)
    TextView addressTv;

    @ViewById(R.id.notice_state_image)
    ImageView stateImage;

    @ViewById(R.id.invite_tv)
    TextView inviteTv;

    /**
     * Empty until a success callback supplies a chat id; toChat checks for this before opening a
     * chat.
     */
    private String chatId = "";
    private int resumeId;
    private int workId;
    private String telphone = "";
    /**
     * Either 1 or 2, set from isNoticeResumeType(); it picks the screen lookResume opens and the
     * boolean that reinviteWorker passes.
     */
    private int resumeType = 1;
    private String chatName = "";

    private PhonePopupWindow phonePopupWindow;

    private CompanyNoticeDetailPresenter companyNoticeDetailPresenter;

    @Extra("noticeId")
    int noticeId;

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        setActivityBack();
    }

    @Override
    public void initView() {
        // The presenter is registered with the base class's manager before the request is made;
        // results come back through successNoticeDetail or failNoticeDetail.
        companyNoticeDetailPresenter = new CompanyNoticeDetailPresenter(this,new CompanyInfoModel());
        addToPresenterManager(companyNoticeDetailPresenter);
        companyNoticeDetailPresenter.getNoticeDetail(noticeId,true);
    }

    @Click(R.id.call_layout)
    void callClick(){

        // Stays empty until successNoticeDetail stores a non-empty number, so a tap before then,
        // or on a notice with no number, shows the toast.
        if(!TextUtils.isEmpty(telphone)){
            permissionChecker.checkPermissions(NoticeDetailActivity.this, new PermissionChecker.OnPermissionCheckListener() {
                @Override
                public void onResult(int requestCode, boolean allPermGranted, @NonNull List<String> grantedPermList, @Nullable List<String> shouldShowRequestPermList, @Nullable List<String> neverAskAgainPermList) {
                    // The popup is built only when every requested permission is granted;
                    // otherwise the dialog lists the descriptions of the permissions in the
                    // never-ask-again list.
                    if(allPermGranted){
                        phonePopupWindow = new PhonePopupWindow(NoticeDetailActivity.this,telphone,"");
                        phonePopupWindow.showPopupWindow();
                    }else{
                        String msg = "当前应用需要以下权限:\n\n" + PermissionChecker.getAllPermissionDes(NoticeDetailActivity.this.getBaseContext(), neverAskAgainPermList);
                        //第一位标题，第二位是显示内容，第三位是确认，第四位是取消
                        showPermissionRationaleDialog("温馨提示", msg, "去设置", "暂不");
                    }
                }
            }, Manifest.permission.READ_PHONE_STATE);
        }else{
            showToast("求职者还没有电话");
        }
    }

    @Click(R.id.online_layout)
    void toChat(){
        if(!TextUtils.isEmpty(chatId)){
            // The Rong user for chatId is requested before the private chat opens; chatName stays
            // empty if no nickname has arrived.
            SystemGet systemGet = new SystemGet();
            systemGet.getRongUser(chatId,null);
            RongIM.getInstance().startPrivateChat(NoticeDetailActivity.this, chatId, chatName);
        }else{
            showToast("网络问题，请刷新重试");
        }
    }

    @Click(R.id.invite_tv)
    void reinviteWorker(){
        // resumeType 1 passes false as the resumeType extra and any other value passes true; the
        // other three extras are the same in both branches.
        if(resumeType==1){
            startActivity(AgreeResumeActivity_.intent(this).extra("noticeId",noticeId).extra("workId",workId).extra("resumeType",false).extra("resumeId",resumeId).get());
        }else{
            startActivity(AgreeResumeActivity_.intent(this).extra("noticeId",noticeId).extra("workId",workId).extra("resumeType",true).extra("resumeId",resumeId).get());
        }

    }

    @Click({R.id.resume_detail_headimage,R.id.notice_resume_name_tv})
    void lookResume(){
        // Type 1 opens ResumeAllDetailActivity_ and any other value opens
        // ResumePartDetailActivity_, both with the stored resumeId.
        if(resumeType==1){
            startActivity(ResumeAllDetailActivity_.intent(this).extra("resumeId",resumeId).get());

        }else{
            startActivity(ResumePartDetailActivity_.intent(this).extra("resumeId",resumeId).get());
        }
    }
    @Override
    public void successNoticeDetail(CompanyNoticeDetailEntity companyNoticeDetailEntity) {
        // Each value below is applied only when present, so a missing value leaves the view and
        // any stored field as they were.
        if (!TextUtils.isEmpty(companyNoticeDetailEntity.getHeadUrl())) {
            headImage.setImageURI(Uri.parse(companyNoticeDetailEntity.getHeadUrl()));
        }
        if (!TextUtils.isEmpty(companyNoticeDetailEntity.getNotice().getNoticeWorkName())) {
            workTv.setText(companyNoticeDetailEntity.getNotice().getNoticeWorkName());
            // workId is updated only together with a non-empty work name.
            workId = companyNoticeDetailEntity.getNotice().getWorkId();
        }


        // The type icon is made visible in both branches; only the stored type and the image
        // differ.
        if (companyNoticeDetailEntity.isNoticeResumeType()) {
            resumeType = 2;
            resumeTypeImage.setVisibility(View.VISIBLE);
            resumeTypeImage.setImageResource(R.mipmap.part_work_icon);
        } else {
            resumeType = 1;
            resumeTypeImage.setVisibility(View.VISIBLE);
            resumeTypeImage.setImageResource(R.mipmap.all_work_icon);
        }
        if (!TextUtils.isEmpty(companyNoticeDetailEntity.getNotice().getNoticeComeTime())) {
            // Drops the last three characters, so a 19-character value is shown as its first 16; a
            // value of one or two characters makes the end index negative and throws.
            noticeTimeTv.setText(companyNoticeDetailEntity.getNotice().getNoticeComeTime().substring(0, companyNoticeDetailEntity.getNotice().getNoticeComeTime().length() - 3));
        }
        if (!TextUtils.isEmpty(companyNoticeDetailEntity.getNotice().getNoticeDetailAddress())) {
            addressTv.setText(companyNoticeDetailEntity.getNotice().getNoticeDetailAddress());
        }

        // Only null is skipped here, so an empty chat id still replaces the stored one.
        if (companyNoticeDetailEntity.getChatId() != null) {
            chatId = companyNoticeDetailEntity.getChatId();
        }
        // Zero counts as absent and keeps the previous resumeId.
        if (companyNoticeDetailEntity.getNoticeResumeId() != 0) {
            resumeId = companyNoticeDetailEntity.getNoticeResumeId();
        }
        if (!TextUtils.isEmpty(companyNoticeDetailEntity.getTelephone())) {
            telphone = companyNoticeDetailEntity.getTelephone();
        }


        // The nickname is both shown and used as the chat partner's name in toChat.
        if (!TextUtils.isEmpty(companyNoticeDetailEntity.getNickname())) {
            resumeNameTv.setText(companyNoticeDetailEntity.getNickname());
            chatName = companyNoticeDetailEntity.getNickname();
        }

        // States 1 to 3 show the state icon and hide inviteTv; state 4 is the only branch that
        // hides the icon and shows inviteTv, which opens reinviteWorker; any other value is
        // handled the same way as state 1.
        if(companyNoticeDetailEntity.getNotice().getNoticeState()==1){
            stateImage.setImageResource(R.mipmap.notice_noreduce_icon);
            inviteTv.setVisibility(View.GONE);
            stateImage.setVisibility(View.VISIBLE);
            setActivityTitle("面试函-待确认");
        }else if(companyNoticeDetailEntity.getNotice().getNoticeState()==2){
            stateImage.setImageResource(R.mipmap.notice_other_agree_icon);
            stateImage.setVisibility(View.VISIBLE);
            inviteTv.setVisibility(View.GONE);
            setActivityTitle("面试函-已同意");

        }else if(companyNoticeDetailEntity.getNotice().getNoticeState()==3){
            stateImage.setImageResource(R.mipmap.notice_other_refuse_icon);
            inviteTv.setVisibility(View.GONE);
            stateImage.setVisibility(View.VISIBLE);
            setActivityTitle("面试函-已婉拒");

        }else if(companyNoticeDetailEntity.getNotice().getNoticeState()==4){
            stateImage.setImageResource(R.mipmap.notice_passtime_icon);
            stateImage.setVisibility(View.GONE);
            inviteTv.setVisibility(View.VISIBLE);
            setActivityTitle("面试函-已过期");
        }else{
            stateImage.setVisibility(View.VISIBLE);
            stateImage.setImageResource(R.mipmap.notice_noreduce_icon);
            inviteTv.setVisibility(View.GONE);
            setActivityTitle("面试函-待确认");

        }
    }

    @Override
    public void failNoticeDetail(String msg) {
        // Only a toast is shown; the stored fields keep their defaults, so the call and chat taps
        // fall into their toast branches.
        showToast(msg);

    }



}
