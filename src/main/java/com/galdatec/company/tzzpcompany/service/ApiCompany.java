/*
 * Declares the company-side HTTP endpoints of a recruitment client as a Retrofit service, covering
 * the company profile, membership and customer-service info, resume search, detail and handling,
 * job postings (full-time, part-time and headhunt), departments, notices and received resumes.
 * Retrofit generates the implementation, and each method becomes a POST to its relative path.
 * Methods marked @FormUrlEncoded send their arguments as form fields named by @Field, while
 * parameterless methods send no body. Each call yields an RxJava Observable of BaseResponse<T>,
 * and the request runs only when that Observable is subscribed. Paged lists take pageIndex and
 * pageSize.
 */
package com.galdatec.company.tzzpcompany.service;

import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.company.tzzpcompany.entity.ApplySecretResumeEntity;
import com.galdatec.company.tzzpcompany.entity.CompanyInfoEntity;
import com.galdatec.company.tzzpcompany.entity.CompanyNoticeDetailEntity;
import com.galdatec.company.tzzpcompany.entity.CompanyNoticeEntity;
import com.galdatec.company.tzzpcompany.entity.CompanyWorkDetailEntity;
import com.galdatec.company.tzzpcompany.entity.CustomServiceEntity;
import com.galdatec.company.tzzpcompany.entity.DepartmentEntity;
import com.galdatec.company.tzzpcompany.entity.DownloadResumeEntity;
import com.galdatec.company.tzzpcompany.entity.HeadWorkDetailEntity;
import com.galdatec.company.tzzpcompany.entity.LookMeResumeEntity;
import com.galdatec.company.tzzpcompany.entity.ManagerWorkEntity;
import com.galdatec.company.tzzpcompany.entity.PartWorkDetailEntity;
import com.galdatec.company.tzzpcompany.entity.ReceiveResumeListEntity;
import com.galdatec.company.tzzpcompany.entity.RecommendListEntity;
import com.galdatec.company.tzzpcompany.entity.ResumeAllDetailEntity;
import com.galdatec.company.tzzpcompany.entity.ResumeAllListEntity;
import com.galdatec.company.tzzpcompany.entity.ResumePartDetailEntity;
import com.galdatec.company.tzzpcompany.entity.ResumePartListEntity;
import com.galdatec.company.tzzpcompany.entity.TalentEntity;
import com.galdatec.company.tzzpcompany.entity.VipDetailEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Several paths are shared, so a method's field set decides what the server receives. Five methods
 * post to updateCompanyInfo, each with a different subset of profile fields. Both agreeWorker and
 * refuseWorker post to handleResume with differing status values. getResumeDetail and
 * lookPartResumeDetail each serve two methods, one of which adds interviewId. Field keys are sent
 * verbatim and mix cases (WorkId beside workId), so renaming a key changes the request. Retrofit
 * writes ints, doubles and booleans with String.valueOf, and it omits a null String argument's key
 * entirely.
 */
public interface ApiCompany {

    //获取公司信息
    @POST("api/company/getCompanyInfo")
    Observable<BaseResponse<CompanyInfoEntity>> getCompanyInfo();

    //修改公司基础信息
    @FormUrlEncoded
    @POST("api/company/updateCompanyInfo")
    Observable<BaseResponse<Object>> changeCompanyBase(@Field("companyType") int companyType ,
                                                       @Field("companyTrade") int companyTrade ,
                                                       @Field("companyNumberOfPeople") int companyNumberOfPeople,
                                                       @Field("companyAddress") int companyAddress,
                                                       @Field("companyMoney") String companyMoney,
                                                       @Field("companyCreateTime") String companyCreateTime,
                                                       @Field("companyDetail") String companyDetail);

    //修改公司福利
    @FormUrlEncoded
    @POST("api/company/updateCompanyInfo")
    Observable<BaseResponse<Object>> changeCompanyBenifit(@Field("workBenefits") String workBenefits);

    //修改公司营业执照
    @FormUrlEncoded
    @POST("api/company/updateCompanyInfo")
    Observable<BaseResponse<Object>> changeCompanyCard(@Field("companyName") String companyName,
                                                       @Field("businessCode") String businessCode,
                                                       @Field("companyRepressentative") String companyRepressentative,
                                                       @Field("businessImageUrl") String businessImageUrl);

    //修改公司联系方式
    @FormUrlEncoded
    @POST("api/company/updateCompanyInfo")
    Observable<BaseResponse<Object>> changeCompanyContact(@Field("contactName") String contactName,
                                                          @Field("contactPhone") String contactPhone,
                                                          @Field("isShowPhone") boolean isShowPhone,
                                                          @Field("isShowEmail") boolean isShowEmail,
                                                          @Field("companyLat") double companyLat,
                                                          @Field("companyLng") double companyLng,
                                                          @Field("companyDetailAddress") String companyDetailAddress,
                                                          @Field("isUsePhone") boolean isUsePhone,
                                                          @Field("companyFax") String companyFax,
                                                          @Field("postalCode") String postalCode,
                                                          @Field("companyWeb") String companyWeb);

    //更换头像
    @FormUrlEncoded
    @POST("api/company/updateCompanyInfo")
    Observable<BaseResponse<Object>> changeCompanyHead(@Field("headUrl") String headUrl);

    //在线客服
    @POST("api/company/getCustomerInfo")
    Observable<BaseResponse<CustomServiceEntity>> getCustomService();

    //获取公司VIP详情
    @POST("api/company/getCompanyMember")
    Observable<BaseResponse<VipDetailEntity>> getVipDetail();

    //来电记录
    @FormUrlEncoded
    @POST("api/company/getIncomingCallsRecord")
    Observable<BaseResponse<List<LookMeResumeEntity>>> getCallResumes(@Field("pageIndex") int pageIndex,
                                                                      @Field("pageSize") int pageSize);

    //查看谁看过我
    @FormUrlEncoded
    @POST("api/company/getSeeMeData")
    Observable<BaseResponse<List<LookMeResumeEntity>>> getLookResumes(@Field("pageIndex") int pageIndex,
                                                                      @Field("pageSize") int pageSize);
    //查看简历浏览记录
    @FormUrlEncoded
    @POST("api/company/getResumeBrowseHistory")
    Observable<BaseResponse<List<ApplySecretResumeEntity>>> getMyLookResumes(@Field("pageIndex") int pageIndex,
                                                                             @Field("pageSize") int pageSize);

    //获取公司我的人才简历
    @FormUrlEncoded
    @POST(" api/company/getTalentData")
    Observable<BaseResponse<List<ApplySecretResumeEntity>>> getMyResumes(@Field("type") int type ,
                                                                         @Field("pageIndex") int pageIndex,
                                                                         @Field("pageSize") int pageSize);

    //从人才库删除简历
    @FormUrlEncoded
    @POST("api/company/deleteFromTalent")
    Observable<BaseResponse<Object>> deleteResume(@Field("id") int id);

    //公司端清空消息
    @FormUrlEncoded
    @POST("api/company/ClearMessage")
    Observable<BaseResponse<Object>> clearMessage(@Field("companyId") int companyId);

    //申请公开隐藏的简历
    @FormUrlEncoded
    @POST("api/company/resumePublicRequest")
    Observable<BaseResponse<Object>> applySecretResume(@Field("resumeId") int resumeId,
                                                       @Field("resumeType") int resumeType);

    //获取申请公开隐藏简历的记录
    @FormUrlEncoded
    @POST("api/company/getSecretResumeApplyRecord")
    Observable<BaseResponse<List<ApplySecretResumeEntity>>> getApplySecretResumes(@Field("pageIndex") int pageIndex,
                                                                                  @Field("pageSize") int pageSize);

    //全职简历
    @FormUrlEncoded
    @POST("api/company/getResumeData")
    Observable<BaseResponse<ResumeAllListEntity>> getAllResumeData(@Field("UserLat") double UserLat,
                                                                                @Field("UserLng") double UserLng,
                                                                                @Field("keyword") String keyword,
                                                                                @Field("sortOrder") int sortOrder,
                                                                                @Field("address") int address,
                                                                                @Field("gender") int gender,
                                                                                @Field("ageMin") int ageMin,
                                                                                @Field("ageMax") int ageMax,
                                                                                @Field("education") int education,
                                                                                @Field("experience") int experience,
                                                                                @Field("workType") int workType,
                                                                                @Field("pageIndex") int pageIndex,
                                                                                @Field("pageSize") int pageSize);

    //兼职简历
    @FormUrlEncoded
    @POST("api/company/getPartResumeData")
    Observable<BaseResponse<ResumePartListEntity>> getPartResumeData(@Field("keyword") String keyword,
                                                                     @Field("sortOrder") int sortOrder,
                                                                     @Field("address") int address,
                                                                     @Field("gender") int gender,
                                                                     @Field("ageMin") int ageMin,
                                                                     @Field("ageMax") int ageMax,
                                                                     @Field("partJobType") String partJobType,
                                                                     @Field("pageIndex") int pageIndex,
                                                                     @Field("pageSize") int pageSize);


    //推荐简历
    @FormUrlEncoded
    @POST("api/company/getRecommendResumeData")
    Observable<BaseResponse<RecommendListEntity>> getRecommendResumes(@Field("pageIndex") int pageIndex,
                                                                      @Field("pageSize") int pageSize);

    //查看全职简历详情
    @FormUrlEncoded
    @POST("api/company/getResumeDetail")
    Observable<BaseResponse<ResumeAllDetailEntity>> getResumeAllDetail(@Field("resumeId") int resumeId);

    //查看兼职简历详情
    @FormUrlEncoded
    @POST("api/company/lookPartResumeDetail")
    Observable<BaseResponse<ResumePartDetailEntity>> getResumePartDetail(@Field("resumeId") int resumeId);

    //下载简历
    @FormUrlEncoded
    @POST("api/company/addInTalent")
    Observable<BaseResponse<DownloadResumeEntity>> downloadResume(@Field("resumeId") int resumeId,
                                                                  @Field("IsPartResume") boolean IsPartResume);

    //收藏简历
    @FormUrlEncoded
    @POST("api/company/followResume")
    Observable<BaseResponse<Object>> followResume(@Field("resumeId") int resumeId,
                                                  @Field("isParttimeResume") boolean isParttimeResume,
                                                  @Field("status") int status);

    //举报简历
    @FormUrlEncoded
    @POST("api/company/reportResume")
    Observable<BaseResponse<Object>> reportResume(@Field("resumeId") int resumeId,
                                                  @Field("isParttimeResume") boolean isParttimeResume,
                                                  @Field("reportReason") String reportReason,
                                                  @Field("reportContent") String reportContent,
                                                  @Field("phoneNumber") String phoneNumber,
                                                  @Field("isAnonymous") boolean isAnonymous);

    //备注简历
    @FormUrlEncoded
    @POST("api/company/remarkResume")
    Observable<BaseResponse<Object>> remarkResume(@Field("resumeId") int resumeId,
                                                  @Field("isParttimeResume") boolean isParttimeResume,
                                                  @Field("RemarkContent") String RemarkContent);

    //邀请牛人
    @FormUrlEncoded
    @POST("api/company/inviteResume")
    Observable<BaseResponse<Object>> inviteWorker(@Field("resumeId") int resumeId,
                                                  @Field("isParttimeResume") boolean isParttimeResume,
                                                  @Field("workId") int workId,
                                                  @Field("interviewTime") String interviewTime,
                                                  @Field("interviewAddress") String interviewAddress,
                                                  @Field("remark") String remark);

    //通过牛人
    @FormUrlEncoded
    @POST("api/company/handleResume")
    Observable<BaseResponse<Object>> agreeWorker(@Field("resumeId") int resumeId,
                                                  @Field("isParttimeResume") boolean isParttimeResume,
                                                  @Field("workId") int workId,
                                                  @Field("interviewTime") String interviewTime,
                                                  @Field("interviewAddress") String interviewAddress,
                                                  @Field("remark") String remark,
                                                  @Field("status") int status);

    //拒绝牛人
    @FormUrlEncoded
    @POST("api/company/handleResume")
    Observable<BaseResponse<Object>> refuseWorker(@Field("resumeId") int resumeId,
                                                  @Field("isParttimeResume") boolean isParttimeResume,
                                                  @Field("workId") int workId,
                                                  @Field("status") int status);

    //向简历发送消息
    @FormUrlEncoded
    @POST("api/company/sendResumeMessage")
    Observable<BaseResponse<Object>> sendResumeMessage(@Field("RongYunId") String RongYunId,
                                                       @Field("IsPartTime") boolean isPartTime);

    //获取已发布岗位
    @FormUrlEncoded
    @POST("api/company/getpublishedData")
    Observable<BaseResponse<List<ManagerWorkEntity>>> getManagerWork(@Field("departmentId") int departmentId,
                                                                     @Field("workState") int workState,
                                                                     @Field("pageIndex") int pageIndex,
                                                                     @Field("pageSize") int pageSize);

    //获取公司自定义部门
    @POST("api/company/getPublishedDepartment")
    Observable<BaseResponse<List<DepartmentEntity>>> getCompanyDepartment();

    //新增部门
    @FormUrlEncoded
    @POST("api/company/publishDepartment")
    Observable<BaseResponse<Object>> addDepartment(@Field("departmentName") String departmentName);

    //修改工作状态
    @FormUrlEncoded
    @POST("api/company/changeWorkState")
    Observable<BaseResponse<Object>> changeWorkState(@Field("workId") int workId,
                                                     @Field("workShowState") int workShowState);

    //删除职位
    @FormUrlEncoded
    @POST("api/company/deleteRecruit")
    Observable<BaseResponse<Object>> delWork(@Field("workId") int workId);

    //兼职招工发布
    @FormUrlEncoded
    @POST("api/company/publishPartWork")
    Observable<BaseResponse<Object>> publishPartWork(@Field("workId") int workId,
                                                     @Field("partWorkName") String partWorkName,
                                                     @Field("partWorkType") String partWorkType,
                                                     @Field("partWorkPrice") int partWorkPrice,
                                                     @Field("partWorkUnit") int partWorkUnit,
                                                     @Field("partWorkTime") String partWorkTime,
                                                     @Field("workEndTime") String workEndTime,
                                                     @Field("partWorkSettleType") int partWorkSettleType,
                                                     @Field("workPublishTime") String workPublishTime,
                                                     @Field("partWorkGender") int partWorkGender,
                                                     @Field("partWorkAgeMin") int partWorkAgeMin,
                                                     @Field("partWorkAgeMax") int partWorkAgeMax,
                                                     @Field("partWorkNeedNum") int partWorkNeedNum,
                                                     @Field("partWorkDepartment") int partWorkDepartment,
                                                     @Field("partWorkDemand") String partWorkDemand,
                                                     @Field("partWorkAddress") int partWorkAddress,
                                                     @Field("partWorkDetailAddress") String partWorkDetailAddress,
                                                     @Field("contactPerson") String contactPerson,
                                                     @Field("contactTel") String contactTel);

    //全职职位发布
    @FormUrlEncoded
    @POST("api/company/publishWork")
    Observable<BaseResponse<Object>> publishWork(@Field("WorkId") int WorkId,
                                                 @Field("WorkName") String WorkName,
                                                 @Field("WorkType") String WorkType,
                                                 @Field("WorkAddress") int WorkAddress,
                                                 @Field("WorkDetailAddress") String WorkDetailAddress,
                                                 @Field("BaseWorkPrice") String BaseWorkPrice,
                                                 @Field("TotalSalary") String TotalSalary,
                                                 @Field("WorkNeedNum") int WorkNeedNum,
                                                 @Field("WorkGender") int WorkGender,
                                                 @Field("WorkEdu") int WorkEdu,
                                                 @Field("WorkExper") int WorkExper,
                                                 @Field("DepartmentId") int DepartmentId,
                                                 @Field("WorkBenefits") String WorkBenefits,
                                                 @Field("WorkDemand") String WorkDemand,
                                                 @Field("ContactName") String ContactName,
                                                 @Field("ContactTel") String ContactTel);


    //公司公告
    @FormUrlEncoded
    @POST("api/company/manageNoticeData")
    Observable<BaseResponse<List<CompanyNoticeEntity>>> getNoticeData(@Field("state") int state,
                                                                      @Field("pageIndex") int pageIndex,
                                                                      @Field("pageSize") int pageSize);

    //获取公告详情
    @FormUrlEncoded
    @POST("api/company/getNoticeData")
    Observable<BaseResponse<CompanyNoticeDetailEntity>> getNoticeDetail(@Field("noticeId") int noticeId);

    //获取收到的简历列表
    @FormUrlEncoded
    @POST("api/company/getReceivedData")
    Observable<BaseResponse<ReceiveResumeListEntity>> getReceiveResumes(@Field("workId") int workId,
                                                                        @Field("interviewStatus") int interviewStatus,
                                                                        @Field("pageIndex") int pageIndex,
                                                                        @Field("pageSize") int pageSize);

    //获取全职收到简历详情
    @FormUrlEncoded
    @POST("api/company/getResumeDetail")
    Observable<BaseResponse<ResumeAllDetailEntity>> getReceiveResumeAllDetail(@Field("resumeId") int resumeId,
                                                                              @Field("interviewId") int interviewId);

    //获取兼职收到简历详情
    @FormUrlEncoded
    @POST("api/company/lookPartResumeDetail")
    Observable<BaseResponse<ResumePartDetailEntity>> getReceiveResumePartDetail(@Field("resumeId") int resumeId,
                                                                                @Field("interviewId") int interviewId);

    //获取招工详情
    @FormUrlEncoded
    @POST("api/company/getWorkDetail")
    Observable<BaseResponse<CompanyWorkDetailEntity>> getWorkDetail(@Field("workId") int workId);

    //获取兼职招工详情
    @FormUrlEncoded
    @POST("api/parttime/getPartWorkDetail")
    Observable<BaseResponse<PartWorkDetailEntity>> getPartWorkDetail(@Field("partWorkId") int partWorkId);

    //公司相册修改
    @FormUrlEncoded
    @POST("api/company/updateCompanyAlbum")
    Observable<BaseResponse<Object>> updateCompanyPhoto(@Field("photoUrl1") String photoUrl1,
                                                        @Field("photoUrl2") String photoUrl2,
                                                        @Field("photoUrl3") String photoUrl3,
                                                        @Field("photoUrl4") String photoUrl4,
                                                        @Field("photoUrl5") String photoUrl5,
                                                        @Field("photoUrl6") String photoUrl6,
                                                        @Field("photoUrl7") String photoUrl7,
                                                        @Field("photoUrl8") String photoUrl8,
                                                        @Field("photoUrl9") String photoUrl9,
                                                        @Field("photoUrl10") String photoUrl10,
                                                        @Field("photoUrl11") String photoUrl11,
                                                        @Field("photoUrl12") String photoUrl12);


    //公司招工一键刷新
    @POST("api/company/JobOneClickRefresh")
    Observable<BaseResponse<Object>> refresgWork();

    //猎头招工发布
    @FormUrlEncoded
    @POST("api/company/PublishHeadhuntWork")
    Observable<BaseResponse<Object>> publishHeadWork(@Field("WorkId") int workId ,
                                                     @Field("WorkName") String workName,
                                                     @Field("WorkPrice") String workPrice,
                                                     @Field("WorkDemand") String workDemand,
                                                     @Field("WorkAddress") int workAddress,
                                                     @Field("WorkDetailAddress") String workDetailAddress,
                                                     @Field("ContactName") String contactName,
                                                     @Field("ContactTel") String contactTel);

    //获取猎头招工详情
    @FormUrlEncoded
    @POST("api/company/GetHeadhuntWorkDetail")
    Observable<BaseResponse<HeadWorkDetailEntity>> getHeadworkDetail(@Field("workId") int workId);


    //人才服务招工数据
    @FormUrlEncoded
    @POST("api/company/GetPublishedHeadhuntData")
    Observable<BaseResponse<List<TalentEntity>>> getHeadWorkData(@Field("pageIndex") int pageIndex,
                                                                 @Field("pageSize") int pageSize);

    //人才服务招工删除服务
    @FormUrlEncoded
    @POST("api/company/DeleteHeadhuntRecruit")
    Observable<BaseResponse<Object>> deleteHeadWork(@Field("workId") int workId);

}
