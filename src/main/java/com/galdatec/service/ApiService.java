/*
 * Declares the Retrofit calls for accounts and for job search. The account side covers login,
 * registration, verification codes, social binding, password, phone and email changes, settings
 * and notices. The job side covers full-time search, detail, follow, apply and report, company
 * pages, part-time lists, resume status and chat tokens. Retrofit turns each annotated method into
 * an HTTP request on a path relative to its base URL; most post a form built from @Field
 * parameters and wrap the parsed BaseResponse in an RxJava Observable, which sends the request on
 * subscription. getAd is a GET with a query string, and bindWxQQ returns a plain Call instead.
 * Some paths are reached by more than one method with different key sets, such as bindUser,
 * updateResumeStatus, searchWorkData and getPartData.
 */
package com.galdatec.service;

import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.entity.AccountEntity;
import com.galdatec.entity.AdListEntity;
import com.galdatec.entity.AllResumeEntity;
import com.galdatec.entity.AllWorkDetailEntity;
import com.galdatec.entity.BindEmailEntity;
import com.galdatec.entity.ChangePswEntity;
import com.galdatec.entity.CompanyDetailEntity;
import com.galdatec.entity.CompanyLiveWorkListEntity;
import com.galdatec.entity.DeliverListEntity;
import com.galdatec.entity.FamousCompanyListEntity;
import com.galdatec.entity.FollowCompanyListEntity;
import com.galdatec.entity.FollowWorkListEntity;
import com.galdatec.entity.LoginEntity;
import com.galdatec.entity.LookMeListEntity;
import com.galdatec.entity.MainRecommendWorkListEntity;
import com.galdatec.entity.MyResumeEntity;
import com.galdatec.entity.NoticeDetailEntity;
import com.galdatec.entity.NoticeListEntity;
import com.galdatec.entity.PartDetailEntity;
import com.galdatec.entity.PartJobListEntity;
import com.galdatec.entity.PartRecommendListEntity;
import com.galdatec.entity.RecommendWorkListEntity;
import com.galdatec.entity.UserInfoEntity;
import com.galdatec.entity.WorkBaseEntity;
import com.galdatec.entity.service.ServiceCompanyListEntity;
import com.galdatec.entity.system.NoticeTimeEntity;
import com.galdatec.entity.system.QiniuTokenEntity;
import com.galdatec.entity.system.RongMessageEntity;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

    //用户 登录 注册接口
    @FormUrlEncoded
    @POST("api/user/loginUser")
    Observable<BaseResponse<LoginEntity>> login(@Field("userName") String username, @Field("type") int loginType, @Field("password") String password, @Field("ip") String ip, @Field("openId") String openId, @Field("verificationCode") String verificationCode, @Field("deviceId") String deviceId, @Field("state") int state);

    /**
     * Sends userName, type, sign, ip and state; the int keys are always present, while a null sign
     * or ip is left out of the form.
     */
    @FormUrlEncoded
    @POST("api/user/SendMessageCode")
    Observable<BaseResponse<Object>> sendCode(@Field("userName") String userName, @Field("type") int type, @Field("sign") String sign, @Field("ip") String ip, @Field("state") int state);

    /**
     * Takes the same sign, ip and state keys as sendCode, but the address goes under userEmail and
     * there is no type key.
     */
    @FormUrlEncoded
    @POST("api/user/sendEmailCode")
    Observable<BaseResponse<Object>> sendEmailCode(@Field("userEmail") String userEmail, @Field("sign") String sign, @Field("ip") String ip, @Field("state") int state);

    /**
     * The Java parameter telePhone is sent under the lower-case key telephone; like login, the
     * result is parsed into a LoginEntity.
     */
    @FormUrlEncoded
    @POST("api/user/personRegister")
    Observable<BaseResponse<LoginEntity>> registerUser(@Field("telephone") String telePhone, @Field("password") String password, @Field("verificationCode") String code, @Field("type") int type);

    /**
     * Uses the lower-case key username, unlike the userName used by login and sendCode; the server
     * matches keys exactly, so keep each spelling as written.
     */
    @FormUrlEncoded
    @POST("api/user/companyRegister")
    Observable<BaseResponse<LoginEntity>> registerCompany(@Field("username") String userName, @Field("password") String password, @Field("verificationCode") String code, @Field("companyName") String companyName, @Field("contactPerson") String contact, @Field("telephone") String telephone, @Field("type") int type);

    /**
     * Posts the same path and the same five keys as bindWxQQ, but returns an Observable that sends
     * the request on subscription.
     */
    @FormUrlEncoded
    @POST("api/user/bindUser")
    Observable<BaseResponse<Object>> bindAccount(@Field("bindType") int bindType, @Field("nickname") String nickName, @Field("gender") int gender, @Field("headUrl") String headUrl, @Field("openId") String openId);

    /**
     * Returns a Retrofit Call, which runs only on execute(), which blocks, or on
     * enqueue(callback). A Call instance runs once, so use clone() to send it again.
     */
    @FormUrlEncoded
    @POST("api/user/bindUser")
    Call<BaseResponse<Object>> bindWxQQ(@Field("bindType") int bindType, @Field("nickname") String nickName, @Field("gender") int gender, @Field("headUrl") String headUrl, @Field("openId") String openId);

    /**
     * A single int, cancelType, makes up the whole form body.
     */
    @FormUrlEncoded
    @POST("api/user/cancelBindUser")
    Observable<BaseResponse<Object>> cancelBind(@Field("cancelType") int cancelType);

    /**
     * The front image URL goes under cardImageUrl1 and the back image URL under cardImageUrl2,
     * next to idCard and realName.
     */
    @FormUrlEncoded
    @POST("api/user/authAccountInfo")
    Observable<BaseResponse<Object>> authAccount(@Field("idCard") String idCode, @Field("realName") String name, @Field("cardImageUrl1") String imgUrlFront, @Field("cardImageUrl2") String imgUrlBack);

    /**
     * Neither parameters nor form encoding, so Retrofit posts an empty body and parses the reply
     * into QiniuTokenEntity.
     */
    @POST("api/user/GetQiniuToken")
    Observable<BaseResponse<QiniuTokenEntity>> getQiniuuToken();

    /**
     * Takes both telephone and email. Passing null for one of them drops its key, while type and
     * state are always sent; the result is parsed into a LoginEntity.
     */
    @FormUrlEncoded
    @POST("api/user/resetPassword")
    Observable<BaseResponse<LoginEntity>> forgetPwd(@Field("type") int type, @Field("state") int state, @Field("telephone") String telephone, @Field("email") String email, @Field("verificationCode") String code, @Field("password") String psw);

    /**
     * Sends the new number under newTelephone together with verificationCode, and returns a
     * LoginEntity like login.
     */
    @FormUrlEncoded
    @POST("api/user/changeTelephone")
    Observable<BaseResponse<LoginEntity>> changePhoneNumber(@Field("newTelephone") String newTel, @Field("verificationCode") String verifyCode);

    /**
     * The old and new passwords go under oldPwd and newPwd, and the reply is parsed into
     * ChangePswEntity.
     */
    @FormUrlEncoded
    @POST("api/user/changePassword")
    Observable<BaseResponse<ChangePswEntity>> changePwd(@Field("oldPwd") String oldPwd, @Field("newPwd") String newPwd);

    /**
     * The code here is keyed emailCode, not the verificationCode used by the other code-checking
     * calls.
     */
    @FormUrlEncoded
    @POST("api/user/changeEmail")
    Observable<BaseResponse<BindEmailEntity>> changeEmail(@Field("newEmail") String newEmail,@Field("emailCode") String emailCode);

    /**
     * Posts to api/person with an empty body and parses the reply into UserInfoEntity.
     */
    @POST("api/person/getUserinfo")
    Observable<BaseResponse<UserInfoEntity>> getUserInfo();

    /**
     * The only form field is the string under key.
     */
    @FormUrlEncoded
    @POST("api/user/zxingLogin")
    Observable<BaseResponse<Object>> zxingLogin(@Field("key")String key);

    /**
     * isSecret is encoded as true or false; a null feedbackTel is left out while the other keys
     * stay.
     */
    @FormUrlEncoded
    @POST("api/user/sendFeedback")
    Observable<BaseResponse<Object>> sendFeedback(@Field("feedbackType") String feedbackType, @Field("feedbackContent") String feedbackContent, @Field("feedbackTel") String feedbackTel, @Field("isSecret") boolean isSecret);

    @GET("index.php?s=/service/Common/ad")
    Observable<BaseResponse<LoginEntity>> getAd(@Query("pid") String pid);

    /**
     * Both booleans are always sent, so each call sets isAnonymous and isHideHead together.
     */
    @FormUrlEncoded
    @POST("api/person/setPersonSecret")
    Observable<BaseResponse<Object>> setSecret(@Field("isAnonymous") boolean isAnonymous, @Field("isHideHead") boolean isHideHead);

    /**
     * Fetches one notice's detail by its int noticeId.
     */
    @FormUrlEncoded
    @POST("api/person/getNoticeData")
    Observable<BaseResponse<NoticeDetailEntity>> getNoticeDetail(@Field("noticeId") int noticeId);

    //获取消息通知时间段
    @POST("api/user/getNotifyTimeSlot")
    Observable<BaseResponse<NoticeTimeEntity>> getNoticeTime();

    /**
     * Writes the slot string under notifyTimeSlot; getNoticeTime above reads the slot back as a
     * NoticeTimeEntity.
     */
    @FormUrlEncoded
    @POST("api/user/setMessageNotification")
    Observable<BaseResponse<Object>> setNoticeTime(@Field("notifyTimeSlot") String notifyTimeSlot);

    /**
     * Reads api/person/getResumeDetail into AllResumeEntity, a different path and type from
     * getResumes, which reads getResumeData.
     */
    @POST("api/person/getResumeDetail")
    Observable<BaseResponse<AllResumeEntity>> getAllResume();

    //获取简历信息
    @POST("api/person/getResumeData")
    Observable<BaseResponse<MyResumeEntity>> getResumes();

    //聊天发送消息
    @FormUrlEncoded
    @POST("api/user/SendMessage")
    Observable<BaseResponse<Object>> sendMessage(@Field("sender") String sender, @Field("receiver") String receiver, @Field("content") String content);

    //根据聊天id 获取融云token
    @FormUrlEncoded
    @POST("api/user/rongYunUserVerify")
    Observable<BaseResponse<RongMessageEntity>> getRongMessage(@Field("chatId") String chatId);

    /**
     * A null phoneNumber or reportContent is dropped from the form, while workId and isAnonymous
     * are always sent.
     */
    @FormUrlEncoded
    @POST("api/fulltime/reportWork")
    Observable<BaseResponse<Object>> reportWork(@Field("workId") int workId, @Field("reportReason") String reportReason, @Field("reportContent") String reportContent, @Field("phoneNumber") String phoneNumber, @Field("isAnonymous") boolean isAnonymous);

    //全职模块
    @FormUrlEncoded
    @POST("api/fulltime/getWorkDetail")
    Observable<BaseResponse<AllWorkDetailEntity>> getAllWorkDetail(@Field("workId") int workId, @Field("myLat") double myLat, @Field("myLng") double myLng);

    /**
     * Posts a form with an int type and returns an AdListEntity, unlike getAd, which uses GET with
     * a query string.
     */
    @FormUrlEncoded
    @POST("api/fulltime/getAdData")
    Observable<BaseResponse<AdListEntity>> getAdData(@Field("type") int type);

    /**
     * Sends state before workId, the same shape followCompany uses with companyId.
     */
    @FormUrlEncoded
    @POST("api/fulltime/followWork")
    Observable<BaseResponse<Object>> followWork(@Field("state") int state, @Field("workId") int workId);

    /**
     * Records a call against the given workId and returns no typed data.
     */
    @FormUrlEncoded
    @POST("api/person/addIncomingCallsRecord")
    Observable<BaseResponse<Object>> addIncomingCallsRecord(@Field("workId") int workId);

    /**
     * The list filter is sent under the key "type" and the list tab under "status".
     */
    @FormUrlEncoded
    @POST("api/person/getMyApplyData")
    Observable<BaseResponse<DeliverListEntity>> getDeliverData(@Field("type") int type, @Field("status") int status, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    /**
     * Shares api/person/updateResumeStatus with changeOneResumeState, which sends only the
     * workResume pair. Here both status booleans are always sent, while a null name drops just its
     * own key; changeOneResumeState("a", true), for example, posts
     * workResumeName=a&workResumeStatus=true.
     */
    @FormUrlEncoded
    @POST("api/person/updateResumeStatus")
    Observable<BaseResponse<Object>> changeResumeState(@Field("workResumeName") String workResumeName, @Field("workResumeStatus") boolean workResumeStatus, @Field("partResumeName") String partResumeName, @Field("partResumeStatus") boolean partResumeStatus);

    //投递简历
    @FormUrlEncoded
    @POST("api/fulltime/handInResume")
    Observable<BaseResponse<Object>> handInResume(@Field("workId") int workId);

    //关注公司
    @FormUrlEncoded
    @POST("api/fulltime/followCompany")
    Observable<BaseResponse<Object>> followCompany(@Field("state") int state, @Field("companyId") int companyId);

    //屏蔽公司
    @FormUrlEncoded
    @POST("api/fulltime/defriendCompany")
    Observable<BaseResponse<Object>> addSheildCompany(@Field("state") int state, @Field("companyId") String companyId);

    //全职推荐
    @FormUrlEncoded
    @POST("api/fulltime/getRecommendWorkData")
    Observable<BaseResponse<MainRecommendWorkListEntity>> getRecommendAllWork(@Field("state") int state, @Field("workId") int workId, @Field("district") int district, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    //全部职位
    @FormUrlEncoded
    @POST("api/fulltime/searchWorkData")
    Observable<BaseResponse<WorkBaseEntity>> getAllWorkList(@Field("keyword") String keyword, @Field("sortOrder") int sortOrder, @Field("district") int district, @Field("userLat") double userLat, @Field("userLng") double userLng, @Field("workSalary") int workSalary, @Field("experTime") int experTime, @Field("education") int education, @Field("workType") int workType, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    //全部职位
    @FormUrlEncoded
    @POST("api/fulltime/searchWorkData")
    Observable<BaseResponse<WorkBaseEntity>> getAllWorkList1(@Field("keyword") String keyword, @Field("sortOrder") int sortOrder, @Field("benefit") String benefit,@Field("district") int district, @Field("userLat") double userLat, @Field("userLng") double userLng, @Field("workSalary") int workSalary, @Field("experTime") int experTime, @Field("education") int education, @Field("workType") int workType, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);


    //公司信息
    @FormUrlEncoded
    @POST("api/fulltime/getCompanyDetail")
    Observable<BaseResponse<CompanyDetailEntity>> getCompanyDetail(@Field("companyId") int companyId);


    //公司正在招聘职位
    @FormUrlEncoded
    @POST("api/fulltime/getCompanyJobData")
    Observable<BaseResponse<CompanyLiveWorkListEntity>> getCompanyWorks(@Field("companyId") int companyId, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    //批量投递简历
    @FormUrlEncoded
    @POST("api/fulltime/HandAllResume")
    Observable<BaseResponse<Object>> handAllResume(@Field("workIdList") String workIdList);

    /**
     * Sends a state filter followed by the pageIndex and pageSize paging pair.
     */
    @FormUrlEncoded
    @POST("api/person/getMyCompanyData")
    Observable<BaseResponse<FollowCompanyListEntity>> getFollowCompanys(@Field("state") int state, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    //查看谁看过我的简历
    @FormUrlEncoded
    @POST("api/person/getVisitMeList")
    Observable<BaseResponse<LookMeListEntity>> getLookMeCompanys(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    //用户分享他的简历给公司 获取他曾经分享过简历的公司信息
    @FormUrlEncoded
    @POST("api/person/getResumePublicRequestData")
    Observable<BaseResponse<LookMeListEntity>> getApplyOpenCompanys(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    /**
     * Two int filters, type and noticeType, come before the paging pair.
     */
    @FormUrlEncoded
    @POST("api/fulltime/getNewNoticeData")
    Observable<BaseResponse<NoticeListEntity>> getNoticeData(@Field("type") int type, @Field("noticeType") int noticeType, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    /**
     * type picks which of the two famous-company tabs (1 or 2) is listed.
     */
    @FormUrlEncoded
    @POST("api/person/GetFamousCompanyList")
    Observable<BaseResponse<FamousCompanyListEntity>> getFamousCompanys(@Field("type") int type, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    /**
     * The list filter is sent under the key "type".
     */
    @FormUrlEncoded
    @POST("api/person/getFollowWorkData")
    Observable<BaseResponse<FollowWorkListEntity>> getFollowWork(@Field("type") int type, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    //兼职模块
    //兼职简历详情
    @POST("api/person/getPartResumeDetail")
    Observable<BaseResponse<PartDetailEntity>> getPartDetail();

    //兼职推荐列表
    @FormUrlEncoded
    @POST("api/parttime/getIntentPartData")
    Observable<BaseResponse<PartRecommendListEntity>> getPartRecommendWork(@Field("deviceId") String deviceId, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    //兼职全部列表
    @FormUrlEncoded
    @POST("api/parttime/getPartData")
    Observable<BaseResponse<PartJobListEntity>> getPartWorkData(@Field("userLat") double userLat, @Field("userLng") double userLng, @Field("district") int district, @Field("workType") String workType, @Field("payType") int payType, @Field("gender") int gender, @Field("workTime") String workTime, @Field("sortOrder") int sortOrder, @Field("keyword") String keyword, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    //全部兼职
    @FormUrlEncoded
    @POST("api/parttime/getPartData")
    Observable<BaseResponse<WorkBaseEntity>> getPartWorkList(@Field("keyword") String keyword, @Field("sortOrder") int sortOrder, @Field("district") int district, @Field("userLat") double userLat, @Field("userLng") double userLng, @Field("payType") int payType, @Field("gender") int gender, @Field("workTime") int workTime, @Field("workType") int workType, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    //获取管理的公司列表
    @FormUrlEncoded
    @POST("api/person/GetManageCompanyList")
    Observable<BaseResponse<ServiceCompanyListEntity>> getManageCompanyList(@Field("type") int type, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    //简历自动刷新
    @POST("api/person/ResumeAutoRefresh")
    Observable<BaseResponse<Object>> autoRefresh();

    //账户设置  账户设置
    @POST("api/user/getUserBaseInfo")
    Observable<BaseResponse<AccountEntity>> getAccountInfo();

    //账户设置 修改单个简历状态
    @FormUrlEncoded
    @POST("api/person/updateResumeStatus")
    Observable<BaseResponse<Object>> changeOneResumeState(@Field("workResumeName") String workResumeName,@Field("workResumeStatus") boolean workResumeStatus);

    /**
     * A null changeTime is left out of the form, while noticeId and reduceType are always sent.
     */
    @FormUrlEncoded
    @POST("api/person/reduceNotice")
    Observable<BaseResponse<Object>> reduceNotice(@Field("noticeId") int noticeId, @Field("reduceType") int reduceType, @Field("changeTime") String changeTime);

    //用户推荐公司给别的公司 用户关闭推荐
    @FormUrlEncoded
    @POST("api/person/handleResumeRequest")
    Observable<BaseResponse<Object>> reduceApplyOpen(@Field("comId") int comId, @Field("type") int type);

    //获取推荐职位列表
    @FormUrlEncoded
    @POST("api/person/getJobRecommendList")
    Observable<BaseResponse<RecommendWorkListEntity>> getRecommendWork(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    //发送职位消息
    @FormUrlEncoded
    @POST("api/person/sendJobMessage")
    Observable<BaseResponse<Object>> sendJobMessage(@Field("RongYunId")String rongYunId,@Field("workId")int workId);

}
