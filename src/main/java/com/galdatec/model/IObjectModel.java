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
    Observable<BaseResponse<Object>> sendMessage(String targetId, String content, String imgUrl);

    //关注或取消关注公司
    Observable<BaseResponse<Object>> followCompany(int id, int type);

    //关注或取消关注职位
    Observable<BaseResponse<Object>> followWork(int id, int type);

    //投递简历
    Observable<BaseResponse<Object>> handInResume(int id);


    //一键投递(批量投递)
    Observable<BaseResponse<Object>> handAllResume(String ids);

    //举报职位接口
    Observable<BaseResponse<Object>> reportWork(int id, String phone, String content, String image, boolean isAnonymous);

    //发送通告
    Observable<BaseResponse<Object>> sendJobMessage(String ids, int id);


    //限制Ta看通知
    Observable<BaseResponse<Object>> reduceNotice(int day, int ids, String companyIds);

    //屏蔽公司
    Observable<BaseResponse<Object>> addSheildCompany(int ids, String type);


    //拉黑名单
    Observable<BaseResponse<Object>> reduceApplyOpen(int companyId, int day);

    //发送建议反馈
    Observable<BaseResponse<Object>> sendFeedback(String body, String content, String images, boolean isLike);

    //请求身份验证
    Observable<BaseResponse<Object>> authAccount(String company, String name, String email, String phone);

    //获取开关通知时间
    Observable<BaseResponse<NoticeTimeEntity>> getNoticeTime();

    //修改开关通知时间
    Observable<BaseResponse<Object>> setNoticeTime(String placeNotice);

    //切换为人才
    Observable<BaseResponse<Object>> becomeTalent();


    //自动刷新简历
    Observable<BaseResponse<Object>> autoRefresh();

    //刷新简历
    Observable<BaseResponse<Object>> refreshResume();

    //接听统计接口
    Observable<BaseResponse<Object>> addIncomingCallsRecord(int companyId);

    //修改头像
    Observable<BaseResponse<Object>> changePersonHead(String fileId);

    //修改基本信息
    Observable<BaseResponse<Object>> changeAllBase(String name, boolean gender, int age, String date, String city, int education, int workTime, int maritalStatus,
                                                   int hukou, int politicalStatus, int nationality, int hukouNature, String idCard);


    //保存求职意向
    Observable<BaseResponse<Object>> changeWorkIntent(int id, String name, String salary, String addressId, int industry, int type, String addressName, int status, int positionId);

    /**
     * Saves work experience. editType comes before id. The fourteen positional parameters mix
     * Strings and ints, so the compiler only catches a swap between the two types. Two Strings or
     * two ints in the wrong place still compile and are sent as given.
     */
    Observable<BaseResponse<Object>> changeWorkExper(int editType, int id, String company, String positionName, String startTime, String endTime, String workDescription,
                                                     String companyAddressId, int salaryId, int companyIdustry, int companyTypeId, String idCard, String companyAddress, int status);


    //保存教育经历
    Observable<BaseResponse<Object>> changeEduTrain(int editType, int id, int positionId, String school, String major, String startTime, String endTime,
                                                    int mainExpr, boolean is_unnistu);


    //保存语言能力
    Observable<BaseResponse<Object>> changeLanguage(int editType, int id, int language, String idCard, int status);

    //设置安全隐私
    Observable<BaseResponse<Object>> setPersonSecret(boolean isHiddenName, boolean isHiddenPhone);

    //保存项目经历
    Observable<BaseResponse<Object>> changeProjectExper(int editType, int id, String idCard, String fromTime, String endTime, String company, String projectDescription, String jobDescription);


    //保存自我评价
    Observable<BaseResponse<Object>> changeMyEva(String selfEvaluation);

    //保存其他信息
    Observable<BaseResponse<Object>> changeOtherMsg(String idCard);

    //是否公开简历
    Observable<BaseResponse<Object>> changeOneResumeState(String resumeId, boolean status);

    //更新状态
    Observable<BaseResponse<Object>> changeNowState(int state);

    /**
     * Unlike changeOneResumeState, this also sends moreContacts and isEmailOneResume along with
     * resumeId and status. Callers switching between the two must supply the extra pair.
     */
    Observable<BaseResponse<Object>> changeResumeState(String resumeId, boolean status, String moreContacts, boolean isEmailOneResume);

    //修改兼职简历信息
    Observable<BaseResponse<Object>> changePartResume(int id,String name, String phone, String birthday, String city);

    /**
     * Takes sex as an int, whereas changeAllBase takes gender as a boolean, so values cannot be
     * passed straight from one to the other. Thirteen positional parameters, several adjacent
     * ints.
     */
    Observable<BaseResponse<Object>> registerBaseMsg(String trueName, int sex, String birthDay, int educationId, int workTime, String nowCity, int industry, int isMarriage, String workInfo,  String personalTags, String slogan, int nation, int politicalStatus);

    /**
     * Creates the part-time resume with nine fields. changePartResume edits only id, name, phone,
     * birthday and city, so hukou, education, date, file and headImage are set here.
     */
    Observable<BaseResponse<Object>> createPartResume(int id, String name, String phone, int hukou, String city, int educationId, String date, String file, String headImage);
}
