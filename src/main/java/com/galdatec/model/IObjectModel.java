package com.galdatec.model;

import com.renvatia.mylibrary.mvp.model.IBaseModel;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.entity.system.NoticeTimeEntity;

import io.reactivex.Observable;

/**
 * 其它请求
 */
public interface IObjectModel extends IBaseModel {
    //发送消息接口
    Observable<BaseResponse<Object>> sendMessage(String sender, String receiver, String content);

    //关注或取消关注公司
    Observable<BaseResponse<Object>> followCompany(int followState, int companyId);

    //关注或取消关注职位
    Observable<BaseResponse<Object>> followWork(int followState, int workId);

    //投递简历
    Observable<BaseResponse<Object>> handInResume(int workId);


    //一键投递(批量投递)
    Observable<BaseResponse<Object>> handAllResume(String workIdList);

    //举报职位接口
    Observable<BaseResponse<Object>> reportWork(int workId, String reportReason, String reportContent, String phoneNumber, boolean isAnonymous);

    //发送通告
    Observable<BaseResponse<Object>> sendJobMessage(String rongYunId, int workId);


    //限制Ta看通知
    Observable<BaseResponse<Object>> reduceNotice(int noticeId, int reduceType, String changeTime);

    //屏蔽公司
    Observable<BaseResponse<Object>> addSheildCompany(int shieldState, String companyId);


    //拉黑名单
    Observable<BaseResponse<Object>> reduceApplyOpen(int comId, int type);

    //发送建议反馈
    Observable<BaseResponse<Object>> sendFeedback(String feedbackType, String feedbackContent, String feedbackTel, boolean isSecret);

    //请求身份验证
    Observable<BaseResponse<Object>> authAccount(String idCard, String realName, String cardImageUrl1, String cardImageUrl2);

    //获取开关通知时间
    Observable<BaseResponse<NoticeTimeEntity>> getNoticeTime();

    //修改开关通知时间
    Observable<BaseResponse<Object>> setNoticeTime(String notifyTimeSlot);

    //切换为人才
    Observable<BaseResponse<Object>> becomeTalent();


    //自动刷新简历
    Observable<BaseResponse<Object>> autoRefresh();

    //刷新简历
    Observable<BaseResponse<Object>> refreshResume();

    //接听统计接口
    Observable<BaseResponse<Object>> addIncomingCallsRecord(int workId);

    //修改头像
    Observable<BaseResponse<Object>> changePersonHead(String realHeadUrl);

    //修改基本信息
    Observable<BaseResponse<Object>> changeAllBase(String realName, boolean isAnonymous, int gender, String birthday, String startWorkTime, int education, int address, int birthAddress,
                                                   int maritalStatus, int politicalStatus, int height, int weight, String idCard);


    //保存求职意向
    Observable<BaseResponse<Object>> changeWorkIntent(int workState, String workType, String workTypeName, String workAddress, int workPrice, int workPriceMode, String workBenefits, int nowState, int workComeTime);

    /**
     * Saves work experience. workHistoryId comes before editType. The fourteen positional
     * parameters mix Strings and ints, so the compiler only catches a swap between the two types.
     * Two Strings or two ints in the wrong place still compile and are sent as given.
     */
    Observable<BaseResponse<Object>> changeWorkExper(int workHistoryId, int editType, String companyName, String historyName, String historyAddress, String historyStartTime, String historyEndTime,
                                                     String historyContent, int historyTrade, int historyNature, int historyNumber, String historyDepartment, String historyReport, int historyPrice);


    //保存教育经历
    Observable<BaseResponse<Object>> changeEduTrain(int eduHistoryId, int editType, int eduType, String eduSchool, String eduSpecial, String eduStartTime, String eduEndTime,
                                                    int eduBackground, boolean eduState);


    //保存语言能力
    Observable<BaseResponse<Object>> changeLanguage(int languageId, int editType, int languageType, String languageDegree, int languageRank);

    //设置安全隐私
    Observable<BaseResponse<Object>> setPersonSecret(boolean isAnonymous, boolean isHideHead);

    //保存项目经历
    Observable<BaseResponse<Object>> changeProjectExper(int projectId, int editType, String projectName, String companyName, String positionName, String projectStartTime, String projectEndTime, String projectDescribe);


    //保存自我评价
    Observable<BaseResponse<Object>> changeMyEva(String evaluation);

    //保存其他信息
    Observable<BaseResponse<Object>> changeOtherMsg(String addMessage);

    //是否公开简历
    Observable<BaseResponse<Object>> changeOneResumeState(String workResumeName, boolean workResumeStatus);

    //更新状态
    Observable<BaseResponse<Object>> changeNowState(int nowState);

    /**
     * Unlike changeOneResumeState, this also sends partResumeName and partResumeStatus along with
     * workResumeName and workResumeStatus. Callers switching between the two must supply the extra
     * pair.
     */
    Observable<BaseResponse<Object>> changeResumeState(String workResumeName, boolean workResumeStatus, String partResumeName, boolean partResumeStatus);

    //修改兼职简历信息
    Observable<BaseResponse<Object>> changePartResume(int editType,String deviceId, String partWorkType, String partWorkAddress, String workFreeTime);

    /**
     * Takes gender as an int, as changeAllBase does, but no isAnonymous flag. Thirteen positional
     * parameters, several adjacent ints.
     */
    Observable<BaseResponse<Object>> registerBaseMsg(String realName, int gender, String birthday, int address, int nowState, String startWorkTime, int education, int workState, String workType,  String workTypeName, String workAddress, int workPrice, int workPriceMode);

    /**
     * Creates the part-time resume with nine fields. changePartResume sends only editType,
     * deviceId, partWorkType, partWorkAddress and workFreeTime, so realName, gender, birthday and
     * address are set here.
     */
    Observable<BaseResponse<Object>> createPartResume(int editType, String deviceId, String realName, int gender, String birthday, int address, String partWorkType, String partWorkAddress, String workFreeTime);
}
