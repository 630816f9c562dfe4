package com.galdatec.ui;

import android.Manifest;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvatia.mylibrary.permission.PermissionChecker;
import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.entity.NoticeDetailEntity;
import com.galdatec.model.impl.NoticeDetailModel;
import com.galdatec.model.impl.ObjectModel;
import com.galdatec.popupwindow.PhonePopupWindow;
import com.galdatec.presenter.NoticeDetailPresenter;
import com.galdatec.presenter.ObjectPresenter;
import com.galdatec.service.SystemGet;
import com.galdatec.ui.partwork.PartDetailActivity_;
import com.galdatec.view.NoticeDetailView;
import com.galdatec.view.ObjectView;

import io.rong.imkit.RongIM;

import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * Shows one interview notice, loaded by noticeId, and lets the user accept or refuse it, call the
 * employer, open a chat or view the location on a map.
 */
@EActivity(R.layout.activity_notice_detail)
public class NoticeDetailActivity extends BaseActivity implements NoticeDetailView, ObjectView {
    @ViewById(R.id.notice_work_name_tv)
    TextView workNameTv;
    @ViewById(R.id.notice_work_price_tv)
    TextView priceTv;
    @ViewById(R.id.notice_company_tv)
    TextView companyTv;
    @ViewById(R.id.notice_tel_tv)
    TextView telTv;
    @ViewById(R.id.notice_address_tv)
    TextView addressTv;
    @ViewById(R.id.notice_state_image)
    ImageView stateImage;
    @ViewById(R.id.notice_reduce_ll)
    LinearLayout reduceLl;
    @ViewById(R.id.notice_time_tv)
    TextView noticeTimeTv;


    private NoticeDetailPresenter noticeDetailPresenter;
    private ObjectPresenter objectPresenter;
    /**
     * Filled from the "noticeId" extra before before() runs. It stays 0 when the extra is absent,
     * and that 0 is still sent to the presenters.
     */
    @Extra("noticeId")
    int noticeId;


    /**
     * Empty until the detail loads. changeTime checks it so no chat is opened without an id.
     */
    private String chatId = "";
    private String noticeTime = "";
    private String chatName = "";
    /**
     * Null until a detail with a phone number arrives. callClick then does nothing after
     * permission is granted.
     */
    private PhonePopupWindow phonePopupWindow;   //电话弹窗

    /**
     * Both stay 0 until the detail loads, so an early map tap passes 0, 0.
     */
    private double lat = 0;
    private double lng = 0;
    private int workId;
    /**
     * 2 opens the part-time detail screen. Every other value, including the unloaded 0, opens the
     * general detail screen.
     */
    private int workType;   //工作类型

    /**
     * Blocks accept and refuse. Only a successful detail load clears it, so after a failed load
     * both buttons stay inert.
     */
    private boolean isLoading;  //是否正在获取数据


    @Override
    public void before() {
        super.before();

    }

    @Override
    public void onBackPressedSupport() {
        // Always returns RESULT_OK so the caller can refresh after a possible accept or refuse.
        Intent intent=new Intent();
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void initData() {


        setBackRefresh();
        setActivityTitle("面试通知");
    }

    @Override
    public void initView() {
        noticeDetailPresenter = new NoticeDetailPresenter(this,new NoticeDetailModel());
        objectPresenter = new ObjectPresenter(this,new ObjectModel());

        addToPresenterManager(noticeDetailPresenter);

        noticeDetailPresenter.getNoticeDetail(noticeId,false);
        // Set right after the request. A fast tap before the reply is ignored by the accept and
        // refuse handlers.
        isLoading = true;
    }

    @Click(R.id.notice_work_ll)
    void toWorkDetail(){
        if (workType == 2){  //兼职
            startActivity(PartDetailActivity_.intent(this).extra("workId",workId).get());
        }else {
            startActivity(AllWorkDetailActivity_.intent(this).extra("workId",workId).get());
        }
    }

    @Click(R.id.call_image)
    void callClick(){  //打电话
        // The popup only appears once the permission is granted and a phone number has loaded.
        permissionChecker.checkPermissions(this, new PermissionChecker.OnPermissionCheckListener() {
            @Override
            public void onResult(int requestCode, boolean isAllGranted, @NonNull List<String> granted, @Nullable List<String> deniedPermanent, @Nullable List<String> forceDenied) {

                if (isAllGranted) { //授权成功
                    //电话弹窗在详情加载出电话后才创建
                    if (phonePopupWindow != null) {
                        phonePopupWindow.showPopupWindow();
                    }
                } else {
                    // Lists only the permanently denied permissions, and points the user to the
                    // settings screen.
                    String msg = "当前应用需要以下权限:"
                            + "\n\n" + PermissionChecker.getAllPermissionDes(getBaseContext(), deniedPermanent);
                    showPermissionRationaleDialog("温馨提示", msg, "去设置", "暂不");
                }
            }
        }, Manifest.permission.READ_PHONE_STATE);


    }

    @Click(R.id.notice_refuse_tv)
    void refuseNotice(){
        if (!isLoading){
            // The request sends 2 for refuse and 1 for accept. These are not the display codes in
            // successNoticeDetail, where 2 means agreed and 3 means refused.
            objectPresenter.reduceNotice(noticeId,2,"",false);
        }
    }

    @Click(R.id.notice_agree_tv)
    void agreeNotice(){
        if (!isLoading){
            objectPresenter.reduceNotice(noticeId,1,"",false);
        }
    }

    @Click(R.id.change_image)
    void changeTime(){   //更改时间
        if (!TextUtils.isEmpty(chatId)) {
            new SystemGet().getRongUser(chatId, null);
            RongIM.getInstance().startPrivateChat(this, chatId, chatName);
        } else {
            showToast("网络问题，请刷新重试");
        }
    }

    @Click(R.id.address_image)
    void toAddress(){   //进入地图
        startActivity(MapLocationActivity_.intent(this).extra("lat",lat).extra("lng",lng).get());
    }

    /**
     * 面试通知详情
     */
    @Override
    public void successNoticeDetail(NoticeDetailEntity entity) {
        // Primitive fields are copied as they come. The text fields below are only set when
        // non-null, so a missing field keeps the layout's text.
        lat = entity.getNoticeDetail().getNoticeCompanyLat();
        lng = entity.getNoticeDetail().getNoticeCompanyLng();
        workId = entity.getNoticeDetail().getWorkId();
        workType = entity.getNoticeDetail().getNoticeWorkType();

        if (entity.getNoticeDetail().getNoticeWorkName() != null){
            workNameTv.setText(entity.getNoticeDetail().getNoticeWorkName());
        }
        if (entity.getNoticeDetail().getNoticeWorkPrice() != null){
            priceTv.setText(entity.getNoticeDetail().getNoticeWorkPrice());
        }
        if (entity.getNoticeDetail().getNoticeCompany() != null){
            companyTv.setText(entity.getNoticeDetail().getNoticeCompany());
            chatName = entity.getNoticeDetail().getNoticeCompany();
        }
        if (entity.getNoticeDetail().getNoticeTelphone() != null){  //处理电话
            telTv.setText(entity.getNoticeDetail().getNoticeTelphone());
            // The number is split on single spaces. "a b" gives two numbers, "a" gives one with an
            // empty landline, and "a b c" uses only "a".
            String[] info = entity.getNoticeDetail().getNoticeTelphone().split(" ");
            if (info.length == 2){ //电话和座机都有
                phonePopupWindow = new PhonePopupWindow(this,info[0],info[1]);
            }else {
                phonePopupWindow = new PhonePopupWindow(this,info[0],"");
            }
        }
        if (entity.getNoticeDetail().getNoticeComeTime() != null){
            noticeTimeTv.setText(entity.getNoticeDetail().getNoticeComeTime());
        }
        if (entity.getNoticeDetail().getNoticeDetailAddress() != null){
            addressTv.setText(entity.getNoticeDetail().getNoticeDetailAddress());
        }


        //处理状态
        stateImage.setVisibility(View.VISIBLE);
        // States 2, 3 and 4 show a badge and hide the accept/refuse row. Any other state hides the
        // badge and shows the row.
        reduceLl.setVisibility(View.GONE);
        if (entity.getNoticeDetail().getNoticeState() == 2){ //同意
            stateImage.setImageResource(R.mipmap.notice_agree_icon);
        }else if (entity.getNoticeDetail().getNoticeState() == 3){ //拒绝
            stateImage.setImageResource(R.mipmap.notice_refuse_icon);
        }else if (entity.getNoticeDetail().getNoticeState() == 4){ //逾期结束
            stateImage.setImageResource(R.mipmap.notice_passtime_icon);
        }else {
            stateImage.setVisibility(View.GONE);
            reduceLl.setVisibility(View.VISIBLE);
        }

        // May be null. TextUtils.isEmpty in changeTime treats null the same as empty.
        chatId = entity.getChatId();

        // Cleared last, so accept and refuse only work once every field has been filled.
        isLoading = false;
    }

    @Override
    public void failNotice(String msg) {
        showToast(msg);
    }

    @Override
    public void successPost(Object entity) {
        // Expects the presenter to pass a String message, otherwise the cast throws. The reload
        // then swaps the accept/refuse row for the new state badge.
        showToast((String)entity);
        noticeDetailPresenter.getNoticeDetail(noticeId,false);
    }

    @Override
    public void fail(String msg) {
        showToast(msg);
    }
}
