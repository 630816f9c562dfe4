/*
 * Runs one RongIM chat between a company and a job seeker, and adds the hiring actions around it:
 * sending a resume, inviting to interview, downloading a resume and calling. The target id from
 * the launch Uri decides the side: a "Com" prefix means the user is talking to a company, and a
 * "Per" prefix means a company is talking to a person. Server replies arrive through the view
 * callbacks and fill the shared state: telPhone, datas, companyId and resumeId. The click
 * handlers, EventBus subscribers and popup callbacks then read that state. Taps inside the message
 * list are routed back into this class by EventBus tags.
 */
package com.galdatec.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.company.tzzpcompany.entity.DownloadResumeEntity;
import com.galdatec.company.tzzpcompany.model.impl.CompanyInfoModel;
import com.galdatec.company.tzzpcompany.popupwindow.UpdateCardPopupWindow;
import com.galdatec.company.tzzpcompany.presenter.CompanyDownloadResumePresenter;
import com.galdatec.company.tzzpcompany.presenter.CompanyObjectPresenter;
import com.galdatec.company.tzzpcompany.ui.AgreeResumeActivity_;
import com.galdatec.company.tzzpcompany.ui.ResumeAllDetailActivity_;
import com.galdatec.company.tzzpcompany.view.CompanyObjectView;
import com.galdatec.company.tzzpcompany.view.DownloadResumeView;
import com.galdatec.entity.CompanyLiveWorkEntity;
import com.galdatec.entity.CompanyLiveWorkListEntity;
import com.galdatec.entity.system.RongMessageEntity;
import com.galdatec.model.impl.ObjectModel;
import com.galdatec.model.impl.UserInfoModel;
import com.galdatec.model.impl.WorkModel;
import com.galdatec.popupwindow.AutoRefreshPopupwindow;
import com.galdatec.popupwindow.BaseSurePopupWindow;
import com.galdatec.popupwindow.PhonePopupWindow;
import com.galdatec.presenter.CompanyLiveWorkPresenter;
import com.galdatec.presenter.ObjectPresenter;
import com.galdatec.presenter.RongUserPresenter;
import com.galdatec.ui.partwork.CreatePartActivity_;
import com.galdatec.view.CompanyLiveWorkView;
import com.galdatec.view.ObjectView;
import com.galdatec.view.RongMessageView;
import com.galdatec.widget.WorkPickerDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rongcloud.NoVipMessage;
import rongcloud.ResumeMessage;

@EActivity(R.layout.activity_chat)
public class ChatActivity extends BaseActivity implements RongMessageView, CompanyLiveWorkView, WorkPickerDialog.ChooseWorkListener, ObjectView, CompanyObjectView
        , AutoRefreshPopupwindow.SureFinishListener, BaseSurePopupWindow.BaseSureFinishListener, DownloadResumeView, UpdateCardPopupWindow.UpdateSureFinishListener {

    /**
     * Target id, read from the "targetId" query parameter in initData. Its "Com" or "Per" prefix
     * selects every side-dependent branch below. It is empty until initData runs.
     */
    String userId = "";

    @Override
    public void before() {
        // ChatActivity_ calls this hook from onCreate before super.onCreate. Nothing is added
        // here.
        super.before();
    }

    @Override
    public void onBackPressedSupport() {
        // Posts on the "chatRefresh" tag before finishing, as the title-bar back arrow also does,
        // so both exits notify the same way.
        EventBus.getDefault().post(1, "chatRefresh");
        finish();
    }

    /**
     * initData sets its text to "发简历" or "发邀请". The click listener and chooseWork compare against
     * those exact strings to pick their branch, so the strings must stay identical in all three
     * places.
     */
    @ViewById(R.id.send_resume_tv)
    TextView sendTv;

    private CompanyLiveWorkPresenter companyLiveWorkPresenter;
    private ObjectPresenter objectPresenter;
    private CompanyObjectPresenter companyObjectPresenter;
    private CompanyDownloadResumePresenter downloadResumePresenter;
    private RongUserPresenter rongUserPresenter;

    /**
     * Shown when fail receives "-140". Confirming it calls sureClick.
     */
    private AutoRefreshPopupwindow sendFailPopupWindow;

    //简历电话号码
    private String telPhone = "";

    /**
     * Asks whether to download the partner's resume. Confirming it calls baseSureFinish.
     */
    private BaseSurePopupWindow baseSurePopupWindow;
    /**
     * Tells the user they are not a member. Its "联系客服" button calls updateSureFinish.
     */
    private UpdateCardPopupWindow updateCardPopupWindow;


    @ViewById(R.id.message_top_tv)
    TextView topTv;

    /**
     * Injected by ChatActivity_ from the "workId" extra when present, otherwise 0. The chooseWork
     * parameter of the same name shadows it there.
     */
    @Extra("workId")
    int workId;

    //可选择的在招职位
    private List<CompanyLiveWorkEntity> datas = new ArrayList<>();

    @Override
    public void initData() {
        // The title-bar back arrow behaves like the system back key: it posts "chatRefresh", then
        // finishes.
        ImageView imageView = (ImageView) findViewById(R.id.titlebar_back_image);
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(1, "chatRefresh");
                finish();
            }
        });
        // getData() is the conversation Uri. Its "title" query parameter becomes the title;
        // without one, the fixed "聊天" title is used.
        if (!TextUtils.isEmpty(getIntent().getData().getQueryParameter("title"))) {
            setActivityTitle(getIntent().getData().getQueryParameter("title"));
        } else {
            setActivityTitle("聊天");
        }
        companyLiveWorkPresenter = new CompanyLiveWorkPresenter(this, new WorkModel());
        objectPresenter = new ObjectPresenter(this, new ObjectModel());
        companyObjectPresenter = new CompanyObjectPresenter(this, new CompanyInfoModel());
        downloadResumePresenter = new CompanyDownloadResumePresenter(this, new CompanyInfoModel());
        addToPresenterManager(companyLiveWorkPresenter);
        addToPresenterManager(objectPresenter);
        addToPresenterManager(companyObjectPresenter);
        addToPresenterManager(downloadResumePresenter);

        userId = getIntent().getData().getQueryParameter("targetId");
        // For a company target, the company id is the text after "m". For example,
        // "Com42".split("m") gives ["Co","42"], so the openings of company 42 are loaded (page 1,
        // up to 100). These are the jobs a resume can be sent to.
        if (userId.startsWith("Com")) {
            topTv.setText("聊的很愉快，发份简历吧");
            sendTv.setText("发简历");
            companyLiveWorkPresenter.getCompanyWorks(Integer.parseInt(userId.split("m")[1]), 1, 100, false);
        } else if (userId.startsWith("Per")) {
            // For a person target, the current user is the company. Its own openings are loaded
            // from the current RongIM user id, split the same way, and become the jobs an
            // invitation can name.
            companyLiveWorkPresenter.getCompanyWorks(Integer.parseInt(RongIM.getInstance().getCurrentUserId().split("m")[1]), 1, 100, false);
            topTv.setText("聊的很愉快，发个面试邀请吧");
            sendTv.setText("发邀请");
        }

        rongUserPresenter = new RongUserPresenter(this, new UserInfoModel());
        addToPresenterManager(rongUserPresenter);
        // Fetches the partner's profile. successRongUser stores the phone number and either a
        // resume id or a company id.
        rongUserPresenter.getRongMessage(userId, false);

        // These popups are built once and reused by every handler. Each one gets this activity as
        // its confirm listener.
        sendFailPopupWindow = new AutoRefreshPopupwindow(this, "请先完善简历", this);
        baseSurePopupWindow = new BaseSurePopupWindow(this, "是否下载该简历", this);
        updateCardPopupWindow = new UpdateCardPopupWindow(this, "您还不是正式会员，暂不能使用该功能，请联系客服处理", "联系客服", this);
    }

    /**
     * The chat in front owns the global listeners. A chat that closes removes them only while it
     * still owns them, so a chat below it keeps its own after it resumes.
     */
    private static ChatActivity listening;

    @Override
    protected void onResume() {
        super.onResume();
        // Fresh listener instances are installed on every resume, replacing whatever another chat
        // had set.
        listening = this;
        RongIM.getInstance().setConversationClickListener(new MyConversationClickListener());
        RongIM.getInstance().setSendMessageListener(new MySendMessageListener());
    }

    @Override
    protected void onDestroy() {
        if (listening == this) {
            listening = null;
            RongIM.getInstance().setConversationClickListener(null);
            RongIM.getInstance().setSendMessageListener(null);
        }
        super.onDestroy();
    }

    @Override
    public void updateSureFinish() {
        // Opens the dialer with the fixed customer-service number. ACTION_DIAL only fills in the
        // number; it does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("tel:" + "000-00000000"));
        startActivity(intent);
    }

    /**
     * Installed in onResume. Besides letting messages go out, it reports each sent message to the
     * app's own server.
     */
    private class MySendMessageListener implements RongIM.OnSendMessageListener {
        @Override
        public Message onSend(Message message) {
            // Passes each outgoing message through unchanged.
            return message;
        }

        @Override
        public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
            boolean sendResult = false;
            if (message.getSentStatus() == Message.SentStatus.FAILED) {
                if ((sentMessageErrorCode == RongIM.SentMessageErrorCode.NOT_IN_CHATROOM)) {
                    //不在聊天室
                    sendResult = false;
                } else if ((sentMessageErrorCode == RongIM.SentMessageErrorCode.NOT_IN_DISCUSSION)) {
                    //不在讨论组
                    sendResult = false;
                } else if ((sentMessageErrorCode == RongIM.SentMessageErrorCode.NOT_IN_GROUP)) {
                    //不在群组
                    sendResult = false;
                } else if ((sentMessageErrorCode == RongIM.SentMessageErrorCode.REJECTED_BY_BLACKLIST)) {
                    //你在他的黑名单中
                    sendResult = false;
                }
            }
            // After every send, whether it succeeded or failed, a summary goes to the server
            // through objectPresenter.sendMessage. Text messages send their real text; every other
            // type sends a fixed label (image, voice, rich content or other).
            MessageContent content = message.getContent();
            if (content instanceof TextMessage) {//文本消息
                TextMessage textMessage = (TextMessage) content;
                objectPresenter.sendMessage(RongIM.getInstance().getCurrentUserId(), message.getTargetId(), textMessage.getContent());
                Log.d(TAG, "onSent-TextMessage:" + textMessage.getContent());
            } else if (content instanceof ImageMessage) {//图片消息
                ImageMessage imageMessage = (ImageMessage) content;
                objectPresenter.sendMessage(RongIM.getInstance().getCurrentUserId(), message.getTargetId(), "图片消息");
                Log.d(TAG, "onSent-ImageMessage:" + imageMessage.getRemoteUri());
            } else if (content instanceof VoiceMessage) {//语音消息
                VoiceMessage voiceMessage = (VoiceMessage) content;
                objectPresenter.sendMessage(RongIM.getInstance().getCurrentUserId(), message.getTargetId(), "语音消息");
                Log.d(TAG, "onSent-voiceMessage:" + voiceMessage.getUri().toString());
            } else if (content instanceof RichContentMessage) {
                RichContentMessage richContentMessage = (RichContentMessage) content;
                objectPresenter.sendMessage(RongIM.getInstance().getCurrentUserId(), message.getTargetId(), "图文消息");
                Log.d(TAG, "onSent-RichContentMessage:" + richContentMessage.getContent());
            } else {
                objectPresenter.sendMessage(RongIM.getInstance().getCurrentUserId(), message.getTargetId(), "其他消息");
                Log.d(TAG, "onSent-其他消息，自己来判断处理");
            }
            // Returns false for every message.
            return false;
        }
    }


    /**
     * Installed in onResume. It turns portrait taps, message taps and long presses into app
     * actions.
     */
    private class MyConversationClickListener implements RongIM.ConversationClickListener {
        @Override
        public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
            // Only the partner's portrait opens a page: a company partner opens
            // CompanyDetailActivity_ with companyId, and a person opens the resume with resumeId.
            // Both ids stay 0 until successRongUser has run. True is returned in every case,
            // including for other users' portraits.
            if (userInfo.getUserId().equals(userId)) {
                if (userId.startsWith("Com")) {
                    context.startActivity(CompanyDetailActivity_.intent(ChatActivity.this).extra("companyId", companyId).get());
                } else {
                    context.startActivity(ResumeAllDetailActivity_.intent(ChatActivity.this).extra("resumeId", resumeId).get());
                }
                return true;
            }
            return true;
        }

        @Override
        public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
            return false;
        }

        @Override
        public boolean onMessageClick(Context context, View view, Message message) {
            //消息内点击：简历打电话，客服号码拨号
            if (message.getContent() instanceof ResumeMessage) {
                // Does not act here. It hands the resume message to toCall through the "call"
                // EventBus tag.
                EventBus.getDefault().post(message.getContent(), "call");
                return true;
            } else if (message.getContent() instanceof NoVipMessage) {
                // The non-member message carries its own number, which callUs dials.
                EventBus.getDefault().post(((NoVipMessage) message.getContent()).getPhone(), "phone");
                return true;
            }
            return false;
        }

        @Override
        public boolean onMessageLinkClick(Context context, String s, Message message) {
            return false;
        }

        @Override
        public boolean onMessageLongClick(Context context, View view, Message message) {
            //企业长按简历发送面试邀请
            if (message.getContent() instanceof ResumeMessage && userId.startsWith("Per")) {
                // A long press on a resume is only acted on when the partner is a person, meaning
                // the current user is a company. toInvite then runs through the "invite" tag.
                EventBus.getDefault().post(message.getContent(), "invite");
                return true;
            }
            return false;
        }
    }


    @Override
    public void initListener() {
        sendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Job-seeker side. The picker lists the company openings loaded in initData, and
                // the chosen one lands in chooseWork.
                if (sendTv.getText().toString().equals("发简历")) {
                    if (datas.size() > 0) {
                        WorkPickerDialog workPickerDialog = new WorkPickerDialog(ChatActivity.this, datas, ChatActivity.this);
                        workPickerDialog.showPopupWindow();
                    } else {
                        showToast("企业没有在招职位");
                    }
                } else {
                    //企业发送面试邀请
                    if (MyData.ISVIP) {
                        // Company side. With an empty number nothing happens. A '*' in the number
                        // means the resume is not downloaded yet, so the download prompt replaces
                        // the picker.
                        if (!TextUtils.isEmpty(telPhone) && !TextUtils.isEmpty(telPhone)) {
                            if (telPhone.contains("*")) {
                                //没有下载就显示需要下载进行解析
                                baseSurePopupWindow.showPopupWindow();
                            } else {
                                //下载了代表有了电话号码
                                if (datas.size() > 0) {
                                    WorkPickerDialog workPickerDialog = new WorkPickerDialog(ChatActivity.this, datas, ChatActivity.this);
                                    workPickerDialog.showPopupWindow();
                                } else {
                                    showToast("您没有在招职位");
                                }
                            }
                        }
                    } else {
                        //提示开通会员
                        updateCardPopupWindow.showPopupWindow();
                    }
                }
            }
        });


    }

    //消息内点击拨打电话
    @Subscriber(tag = "call")
    public void toCall(ResumeMessage resumeMessage) {
        //打电话
        if (userId.startsWith("Com")) {
            // Calling a company: an empty number does nothing, and a masked number only shows a
            // "not public" toast.
            if (!TextUtils.isEmpty(telPhone)) {
                if (telPhone.contains("*")) {
                    showToast("企业未公开");
                } else {
                    new PhonePopupWindow(this, telPhone, "").showPopupWindow();
                }
            }
        } else {
            // Calling a person requires membership. A masked number leads to the download prompt,
            // whose confirmation fetches the full number.
            if (MyData.ISVIP) {
                if (!TextUtils.isEmpty(telPhone)) {
                    if (telPhone.contains("*")) {
                        baseSurePopupWindow.showPopupWindow();
                    } else {
                        new PhonePopupWindow(this, telPhone, "").showPopupWindow();
                    }
                }
            } else {
                updateCardPopupWindow.showPopupWindow();
            }
        }

    }

    //企业发送面试邀请
    @Subscriber(tag = "invite")
    public void toInvite(ResumeMessage resumeMessage) {
        //会员才可选择职位发送邀请
        if (MyData.ISVIP) {
            // Unlike the button path, there is no empty check here. An empty number does not
            // contain '*', so it goes straight to the work picker.
            if (telPhone.contains("*")) {
                //没有下载就显示需要下载进行解析
                baseSurePopupWindow.showPopupWindow();
            } else {
                //下载了代表有了电话号码
                if (datas.size() > 0) {
                    WorkPickerDialog workPickerDialog = new WorkPickerDialog(ChatActivity.this, datas, ChatActivity.this);
                    workPickerDialog.showPopupWindow();
                } else {
                    showToast("您没有在招职位");
                }
            }
        } else {
            updateCardPopupWindow.showPopupWindow();
        }
    }


    /**
     * 拨打传入的电话号码
     */
    @Subscriber(tag = "phone")
    public void callUs(String phone) {
        // Dials the number that onMessageClick posted for a non-member message.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    //会话内点击拨打电话
    @Click(R.id.title_call_image)
    void callClick() {
        // Unlike toCall, an empty company number gets its own toast, and the literal text "企业未公开"
        // is treated like a masked number.
        if (userId.startsWith("Com")) {
            if (TextUtils.isEmpty(telPhone)) {
                showToast("该企业暂无联系电话");
            } else {
                if (telPhone.contains("*")) {
                    showToast("企业未公开");
                } else if (telPhone.equals("企业未公开")) {
                    showToast("企业未公开");
                } else {
                    new PhonePopupWindow(this, telPhone, "").showPopupWindow();
                }
            }
        } else {
            if (MyData.ISVIP) {
                if (!TextUtils.isEmpty(telPhone)) {
                    if (telPhone.contains("*")) {
                        baseSurePopupWindow.showPopupWindow();
                    } else {
                        new PhonePopupWindow(this, telPhone, "").showPopupWindow();
                    }
                }
            } else {
                updateCardPopupWindow.showPopupWindow();
            }
        }
    }


    /**
     * Set by successRongUser from the partner's profile and 0 until that reply arrives. Portrait
     * clicks use companyId; chooseWork, portrait clicks and baseSureFinish use resumeId.
     */
    private int companyId;
    private int resumeId;

    @Override
    public void successPost(Object o) {

    }

    @Override
    public void successUpdate(Object object) {
    }

    @Override
    public void successRongUser(RongMessageEntity rongMessageEntity) {
        // A userType of 1 means the partner's id is a resume id. Any other value is stored as a
        // company id.
        telPhone = rongMessageEntity.getTelephone();
        if (rongMessageEntity.getUserType() == 1) {
            resumeId = rongMessageEntity.getUserId();
        } else {
            companyId = rongMessageEntity.getUserId();
        }

    }

    @Override
    public void fail(String s) {
        // Failure strings double as result codes. "1" is reported as a successful delivery, "-140"
        // opens the complete-your-resume popup, and anything else is shown as given.
        if (s.equals("1")) {
            showToast("投递成功");
        } else if (s.equals("-140")) {
            sendFailPopupWindow.showPopupWindow();
        } else {
            showToast(s);
        }
    }

    @Override
    public void successLiveWork(CompanyLiveWorkListEntity companyLiveWorkListEntity) {
        // A null work list keeps the previous openings. A non-null list replaces them completely.
        if (companyLiveWorkListEntity.getWorkList() != null) {
            datas.clear();
            datas.addAll(companyLiveWorkListEntity.getWorkList());
        }
    }

    @Override
    public void failWorks(String msg) {
        showToast(msg);
    }

    /**
     * Remembered from the last chooseWork call, so that sureClick, which runs later from a popup,
     * knows which page to open.
     */
    private int workType;

    @Override
    public void chooseWork(int workId, int workType) {
        //选择要投递的职位id
        this.workType = workType;
        // Job seeker: the chosen opening receives the resume through handInResume. The outcome
        // returns through fail, where "1" means delivered and "-140" means the resume is
        // incomplete.
        if (sendTv.getText().toString().equals("发简历")) {
            objectPresenter.handInResume(workId, false);
        } else {
            // Company: work type 2 opens the invitation page with resumeType true, and any other
            // type with false. Both use request code 44 and the partner's resumeId.
            if (this.workType == 2) {//2是兼职
                Intent intent = AgreeResumeActivity_.intent(this).extra("type", 1).extra("resumeId", resumeId).extra("resumeType", true).extra("workId", workId).get();
                startActivityForResult(intent, 44);
            } else {
                Intent intent = AgreeResumeActivity_.intent(this).extra("type", 1).extra("resumeId", resumeId).extra("resumeType", false).extra("workId", workId).get();
                startActivityForResult(intent, 44);
            }
        }
    }

    @Override
    public void sureClick() {
        // Uses the work type of the last chosen job. A part-time choice (2) opens
        // CreatePartActivity_, and any other value opens AllResumeActivity_.
        if (workType == 2) {
            startActivity(CreatePartActivity_.intent(ChatActivity.this).get());
        } else {
            startActivity(AllResumeActivity_.intent(ChatActivity.this).get());
        }
    }

    //企业点击下载简历
    @Override
    public void baseSureFinish() {
        // Downloads the partner's resume. On success, telPhone is replaced by the returned number,
        // so later '*' checks and the dialer use that number.
        downloadResumePresenter.downloadResume(resumeId, false, true);
    }

    @Override
    public void successDownload(DownloadResumeEntity downloadResumeEntity) {
        telPhone = downloadResumeEntity.getTelephone();
        showToast("已下载该简历");
    }

    @Override
    public void failDownload(String msg) {
        showToast(msg);
    }


}
