package com.galdatec.company.tzzpcompany.model;

import com.renvatia.mylibrary.mvp.model.IBaseModel;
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
import com.galdatec.company.tzzpcompany.entity.VipTypeEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * Company-side requests. Each call returns an RxJava Observable of BaseResponse; a failed request
 * reaches the subscriber through onError.
 */
public interface ICompanyInfoModel extends IBaseModel {

    /**
     * BaseResponse<Object> results carry no typed payload, so callers only need the response
     * status.
     */
    Observable<BaseResponse<Object>> changeCompanyHead(String headUrl);

    Observable<BaseResponse<Object>> changeCompanyBase(int companyType, int companyTrade, int companyNumberOfPeople,
                                                       int companyAddress, String companyMoney,
                                                       String companyCreateTime, String companyDetail);

    Observable<BaseResponse<Object>> changeCompanyCard(String companyName, String businessCode,
                                                       String companyRepresentative, String businessImageUrl);

    Observable<BaseResponse<Object>> changeCompanyBenifit(String workBenefits);

    /**
     * companyLat and companyLng are passed through as given. The two booleans isShowPhone and
     * isShowEmail are independent flags and are not derived from the contact strings.
     */
    Observable<BaseResponse<Object>> changeCompanyContact(String contactName, String contactPhone,
                                                          boolean isShowPhone, boolean isShowEmail,
                                                          double companyLat,
                                                          double companyLng,
                                                          String companyDetailAddress, boolean isUsePhone,
                                                          String companyFax, String postalCode,
                                                          String companyWeb);

    /**
     * There are exactly twelve fixed photo slots. Each position maps to its own argument, so the
     * order of the arguments matters.
     */
    Observable<BaseResponse<Object>> updateCompanyPhoto(String photoUrl1, String photoUrl2, String photoUrl3,
                                                        String photoUrl4, String photoUrl5, String photoUrl6,
                                                        String photoUrl7, String photoUrl8, String photoUrl9,
                                                        String photoUrl10, String photoUrl11, String photoUrl12);

    Observable<BaseResponse<Object>> addDepartment(String departmentName);

    Observable<BaseResponse<List<DepartmentEntity>>> getCompanyDepartment();

    /**
     * departmentId and workState work as list filters, and pageIndex and pageSize select the page.
     * The same pattern applies to the other paged calls below.
     */
    Observable<BaseResponse<List<ManagerWorkEntity>>> getManagerWork(int departmentId, int workState,
                                                                     int pageIndex, int pageSize);

    Observable<BaseResponse<List<LookMeResumeEntity>>> getLookResumes(int pageIndex,
                                                                      int pageSize);

    Observable<BaseResponse<List<LookMeResumeEntity>>> getCallResumes(int pageIndex,
                                                                      int pageSize);

    Observable<BaseResponse<List<ApplySecretResumeEntity>>> getMyResumes(int type,
                                                                         int pageIndex, int pageSize);

    Observable<BaseResponse<RecommendListEntity>> getRecommendResumes(int pageIndex, int pageSize);

    Observable<BaseResponse<ReceiveResumeListEntity>> getReceiveResumes(int workId, int interviewStatus,
                                                                        int pageIndex, int pageSize);

    /**
     * Paged with pageIndex and pageSize, like getAllResumeData. partJobType is a String here, while
     * address is an int.
     */
    Observable<BaseResponse<ResumePartListEntity>> getPartResumeData(String keyword, int sortOrder,
                                                                     int address, int gender,
                                                                     int ageMin, int ageMax,
                                                                     String partJobType, int pageIndex,
                                                                     int pageSize);

    /**
     * Takes the same filters as getPartResumeData plus education and experience, with an int
     * workType in place of partJobType. userLat and userLng come first, then the filters, then
     * pageIndex and pageSize.
     */
    Observable<BaseResponse<ResumeAllListEntity>> getAllResumeData(double userLat, double userLng,
                                                                   String keyword, int sortOrder,
                                                                   int address, int gender,
                                                                   int ageMin, int ageMax,
                                                                   int education, int experience,
                                                                   int workType, int pageIndex,
                                                                   int pageSize);

    Observable<BaseResponse<CompanyInfoEntity>> getCompanyInfo();

    Observable<BaseResponse<ResumePartDetailEntity>> getResumePartDetail(int resumeId);

    Observable<BaseResponse<ResumeAllDetailEntity>> getResumeAllDetail(int resumeId);

    /**
     * These are the same detail entities as getResumePartDetail and getResumeAllDetail, but looked
     * up together with the interviewId of the received application.
     */
    Observable<BaseResponse<ResumePartDetailEntity>> getReceiveResumePartDetail(int resumeId, int interviewId);

    Observable<BaseResponse<ResumeAllDetailEntity>> getReceiveResumeAllDetail(int resumeId, int interviewId);

    /**
     * The isPartResume flag picks the part-time variant; other calls use isParttimeResume for the
     * same split.
     */
    Observable<BaseResponse<DownloadResumeEntity>> downloadResume(int resumeId, boolean isPartResume);

    Observable<BaseResponse<Object>> reportResume(int resumeId, boolean isParttimeResume, String reportReason, String reportContent,
                                                  String phoneNumber, boolean isAnonymous);

    Observable<BaseResponse<Object>> deleteResume(int id);

    Observable<BaseResponse<Object>> refuseWorker(int resumeId, boolean isParttimeResume, int workId, int status);

    Observable<BaseResponse<Object>> inviteWorker(int resumeId, boolean isParttimeResume, int workId,
                                                  String interviewTime, String interviewAddress, String remark);

    /**
     * One call handles both following and unfollowing, chosen by status (1 follows, 2 unfollows).
     */
    Observable<BaseResponse<Object>> followResume(int resumeId, boolean isParttimeResume, int status);

    Observable<BaseResponse<Object>> applySecretResume(int resumeId, int resumeType);

    Observable<BaseResponse<List<ApplySecretResumeEntity>>> getMyLookResumes(int pageIndex, int pageSize);

    /**
     * interviewAddress and remark are Strings while status is an int. Each is passed as given.
     */
    Observable<BaseResponse<Object>> agreeWorker(int resumeId, boolean isParttimeResume,
                                                 int workId, String interviewTime,
                                                 String interviewAddress, String remark,
                                                 int status);

    /**
     * rongYunId is the chat id of the resume's owner, passed as a String; isPartTime says whether
     * the resume is a part-time one.
     */
    Observable<BaseResponse<Object>> sendResumeMessage(String rongYunId, boolean isPartTime);

    Observable<BaseResponse<Object>> remarkResume(int resumeId, boolean isParttimeResume, String remarkContent);

    Observable<BaseResponse<List<ApplySecretResumeEntity>>> getApplySecretResumes(int pageIndex, int pageSize);

    Observable<BaseResponse<CustomServiceEntity>> getCustomService();

    Observable<BaseResponse<VipDetailEntity>> getVipDetail();

    Observable<BaseResponse<List<VipTypeEntity>>> getVipType();

    Observable<BaseResponse<HeadWorkDetailEntity>> getHeadworkDetail(int workId);

    Observable<BaseResponse<List<CompanyNoticeEntity>>> getNoticeData(int state, int pageIndex,
                                                                      int pageSize);

    Observable<BaseResponse<CompanyNoticeDetailEntity>> getNoticeDetail(int noticeId);

    Observable<BaseResponse<CompanyWorkDetailEntity>> getWorkDetail(int workId);

    Observable<BaseResponse<Object>> refresgWork();

    Observable<BaseResponse<PartWorkDetailEntity>> getPartWorkDetail(int partWorkId);

    Observable<BaseResponse<List<TalentEntity>>> getHeadWorkData(int pageIndex, int pageSize);

    Observable<BaseResponse<Object>> deleteHeadWork(int workId);

    /**
     * workId, contactName and contactTel are passed as given. workAddress is an int (the district
     * id), while workDetailAddress is a String.
     */
    Observable<BaseResponse<Object>> publishHeadWork(int workId, String workName,
                                                     String workPrice, String workDemand,
                                                     int workAddress, String workDetailAddress,
                                                     String contactName, String contactTel);

    /**
     * workId is 0 for a new post, otherwise the post being edited. workType is a String here,
     * while workAddress is an int.
     */
    Observable<BaseResponse<Object>> publishWork(int workId, String workName, String workType, int workAddress,
                                                 String workDetailAddress, String baseWorkPrice, String totalSalary,
                                                 int workNeedNum, int workGender, int workEdu,
                                                 int workExper, int departmentId, String workBenefits,
                                                 String workDemand, String contactName, String contactTel);

    /**
     * partWorkGender, partWorkAgeMin and partWorkAgeMax are passed as three separate ints, while
     * partWorkTime, workEndTime and workPublishTime are Strings.
     */
    Observable<BaseResponse<Object>> publishPartWork(int workId, String partWorkName, String partWorkType,
                                                     int partWorkPrice, int partWorkUnit, String partWorkTime,
                                                     String workEndTime, int partWorkSettleType, String workPublishTime, int partWorkGender,
                                                     int partWorkAgeMin, int partWorkAgeMax, int partWorkNeedNum, int partWorkDepartment,
                                                     String partWorkDemand, int partWorkAddress, String partWorkDetailAddress, String contactPerson,
                                                     String contactTel);

    Observable<BaseResponse<Object>> changeWorkState(int workId, int workShowState);

    Observable<BaseResponse<Object>> delWork(int workId);

    Observable<BaseResponse<Object>> clearMessage(int companyId);

}
