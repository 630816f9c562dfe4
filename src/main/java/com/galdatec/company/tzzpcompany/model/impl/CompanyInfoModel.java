/*
 * Apart from getVipType, each method here fulfils one ICompanyInfoModel call in the same way. It
 * builds a fresh CustomHttpClient carrying an Authorization header of "Bearer " followed by
 * MyData.USER_KEY, and hands that client's OkHttp client to a Retrofit instance for a fixed base
 * URL. It then creates the ApiCompany proxy and returns the Observable that the same-named
 * ApiCompany method gives back. Arguments pass through untouched and in the order received, so
 * ApiCompany alone decides how they are sent. The class keeps no state, and MyData.USER_KEY is the
 * only shared value; it is read anew on every call, so it must be set before a request is built.
 */
package com.galdatec.company.tzzpcompany.model.impl;

import android.util.Pair;

import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.renvatia.mylibrary.retrofit.retrofit.CustomHttpClient;
import com.renvatia.mylibrary.retrofit.retrofit.CustomRetrofit;
import com.galdatec.MyData;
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
import com.galdatec.company.tzzpcompany.model.ICompanyInfoModel;
import com.galdatec.company.tzzpcompany.service.ApiCompany;

import io.reactivex.Observable;
import retrofit2.Retrofit;

import java.util.List;

/**
 * No fields are held, so one instance can be shared or recreated freely. Every client, Retrofit
 * instance and proxy is built inside a single method call and dropped once the Observable is
 * returned.
 */
public class CompanyInfoModel implements ICompanyInfoModel {
    @Override
    public Observable<BaseResponse<List<VipTypeEntity>>> getVipType() {
        return null;
    }

    /**
     * The sequence here (client, then Retrofit, then proxy) is repeated verbatim by the methods
     * below. A change to the header, base URL or logging flag has to be made in each of them,
     * since no helper or field is shared.
     */
    @Override
    public Observable<BaseResponse<CompanyInfoEntity>> getCompanyInfo() {
        // The header text is built when this line runs, so a key stored in MyData.USER_KEY after
        // this model was created is still used. If the field is null, Java string concatenation
        // yields the literal text "Bearer null" rather than throwing.
        CustomHttpClient client = new CustomHttpClient()
                .addHeader(new Pair<String, String>("Authorization", "Bearer " + MyData.USER_KEY))
                .setShowLog(true);
        // setOkHttpClient(client.createOkHttpClient()) is the only link between the header
        // configured above and this Retrofit instance.
        Retrofit retrofit = new CustomRetrofit()
                .setBaseUrl("https://api.jobs-platform.example/")
                .setOkHttpClient(client.createOkHttpClient())
                .createRetrofit();
        // The proxy's Observable is returned as is. No scheduler, mapping, retry or error handling
        // is added here, so a failure reaches the subscriber exactly as the proxy reports it.
        return retrofit.create(ApiCompany.class).getCompanyInfo();
    }

    /**
     * companyType, companyTrade, companyNumberOfPeople and companyAddress are four consecutive ints,
     * and companyMoney, companyCreateTime and companyDetail three consecutive Strings. Their order
     * must match ApiCompany.changeCompanyBase.
     */
    @Override
    public Observable<BaseResponse<Object>> changeCompanyBase(int companyType, int companyTrade, int companyNumberOfPeople,
                                                              int companyAddress, String companyMoney, String companyCreateTime, String companyDetail) {
        // The diamond in new Pair<>(...) infers Pair<String, String> from the two String
        // arguments, the same type that getCompanyInfo spells out explicitly.
        CustomHttpClient client = new CustomHttpClient()
                .addHeader(new Pair<>("Authorization", "Bearer " + MyData.USER_KEY))
                .setShowLog(true);
        Retrofit retrofit = new CustomRetrofit()
                .setBaseUrl("https://api.jobs-platform.example/")
                .setOkHttpClient(client.createOkHttpClient())
                .createRetrofit();
        // Example: with companyType 3 and companyTrade 7, the value 3 fills the first int slot of
        // ApiCompany.changeCompanyBase and 7 the second. Calling this method as (7, 3, ...) would
        // still compile and would send each value under the other's name.
        return retrofit.create(ApiCompany.class)
                .changeCompanyBase(companyType, companyTrade, companyNumberOfPeople, companyAddress, companyMoney, companyCreateTime, companyDetail);
    }

    /**
     * The eleven values are matched to ApiCompany.changeCompanyContact by position only. Several
     * neighbours share a type: isShowPhone and isShowEmail, companyLat and companyLng, and
     * companyDetailAddress, companyFax, postalCode and companyWeb. Swapping two of them here or in
     * ApiCompany still compiles and sends each value under the other's field. companyLat and
     * companyLng are forwarded as doubles without rounding.
     */
    @Override
    public Observable<BaseResponse<Object>> changeCompanyContact(String contactName, String contactPhone,
                                                                 boolean isShowPhone, boolean isShowEmail, double companyLat,
                                                                 double companyLng, String companyDetailAddress, boolean isUsePhone,
                                                                 String companyFax, String postalCode, String companyWeb) {
        // The three flags are passed as Java booleans. Nothing here converts isShowPhone,
        // isShowEmail or isUsePhone to numbers or text, so their wire form is whatever ApiCompany
        // declares.
        CustomHttpClient client = new CustomHttpClient()
                .addHeader(new Pair<>("Authorization", "Bearer " + MyData.USER_KEY))
                .setShowLog(true);
        Retrofit retrofit = new CustomRetrofit()
                .setBaseUrl("https://api.jobs-platform.example/")
                .setOkHttpClient(client.createOkHttpClient())
                .createRetrofit();
        // isUsePhone sits between companyDetailAddress and companyFax, apart from the other two
        // booleans. A tidy-up that moves it next to isShowEmail must be repeated in
        // ApiCompany.changeCompanyContact in the same step.
        return retrofit.create(ApiCompany.class)
                .changeCompanyContact(contactName, contactPhone, isShowPhone, isShowEmail, companyLat, companyLng, companyDetailAddress, isUsePhone, companyFax, postalCode, companyWeb);
    }

    /**
     * workBenefits is the only value sent, as one String. This method does not split, trim or
     * check it, so null or empty text reaches ApiCompany as given.
     */
    @Override
    public Observable<BaseResponse<Object>> changeCompanyBenifit(String workBenefits) {
        CustomHttpClient client = new CustomHttpClient()
                .addHeader(new Pair<>("Authorization", "Bearer " + MyData.USER_KEY))
                .setShowLog(true);
        Retrofit retrofit = new CustomRetrofit()
                .setBaseUrl("https://api.jobs-platform.example/")
                .setOkHttpClient(client.createOkHttpClient())
                .createRetrofit();
        return retrofit.create(ApiCompany.class)
                .changeCompanyBenifit(workBenefits);
    }

    /**
     * companyName and businessCode are both Strings, as are companyRepresentative and
     * businessImageUrl, so the order of each pair decides which field receives which value.
     */
    @Override
    public Observable<BaseResponse<Object>> changeCompanyCard(String companyName, String businessCode, String companyRepresentative, String businessImageUrl) {
        CustomHttpClient client = new CustomHttpClient()
                .addHeader(new Pair<>("Authorization", "Bearer " + MyData.USER_KEY))
                .setShowLog(true);
        Retrofit retrofit = new CustomRetrofit()
                .setBaseUrl("https://api.jobs-platform.example/")
                .setOkHttpClient(client.createOkHttpClient())
                .createRetrofit();
        // Example: a call with ("N", "C", "R", "U") puts "N" in companyName, "C" in businessCode,
        // "R" in companyRepresentative and "U" in businessImageUrl. A call with ("C", "N", ...)
        // compiles and sends each of the first two under the other's field.
        return retrofit.create(ApiCompany.class)
                .changeCompanyCard(companyName, businessCode, companyRepresentative, businessImageUrl);
    }

    /**
     * No argument is sent besides the Authorization header, so MyData.USER_KEY is the only
     * caller-specific input to this request.
     */
    @Override
    public Observable<BaseResponse<List<DepartmentEntity>>> getCompanyDepartment() {
        CustomHttpClient client = new CustomHttpClient()
                .addHeader(new Pair<>("Authorization", "Bearer " + MyData.USER_KEY))
                .setShowLog(true);
        Retrofit retrofit = new CustomRetrofit()
                .setBaseUrl("https://api.jobs-platform.example/")
                .setOkHttpClient(client.createOkHttpClient())
                .createRetrofit();
        return retrofit.create(ApiCompany.class)
                .getCompanyDepartment();
    }

    /**
     * The four ints are forwarded in this fixed order: the departmentId and workState filters,
     * then pageIndex and pageSize.
     */
    @Override
    public Observable<BaseResponse<List<ManagerWorkEntity>>> getManagerWork(int departmentId, int workState,
                                                                            int pageIndex, int pageSize) {
        CustomHttpClient client = new CustomHttpClient()
                .addHeader(new Pair<>("Authorization", "Bearer " + MyData.USER_KEY))
                .setShowLog(true);
        Retrofit retrofit = new CustomRetrofit()
                .setBaseUrl("https://api.jobs-platform.example/")
                .setOkHttpClient(client.createOkHttpClient())
                .createRetrofit();
        // Example: getManagerWork(4, 1, 2, 20) forwards departmentId 4, workState 1, pageIndex 2
        // and pageSize 20. None of them is range-checked here, so zero or negative values are
        // passed on as well.
        return retrofit.create(ApiCompany.class)
                .getManagerWork(departmentId, workState, pageIndex, pageSize);
    }

    /**
     * departmentName is forwarded without trimming or an empty check, and duplicate names are not
     * detected in this method.
     */
    @Override
    public Observable<BaseResponse<Object>> addDepartment(String departmentName) {
        CustomHttpClient client = new CustomHttpClient()
                .addHeader(new Pair<>("Authorization", "Bearer " + MyData.USER_KEY))
                .setShowLog(true);
        Retrofit retrofit = new CustomRetrofit()
                .setBaseUrl("https://api.jobs-platform.example/")
                .setOkHttpClient(client.createOkHttpClient())
                .createRetrofit();
        return retrofit.create(ApiCompany.class)
                .addDepartment(departmentName);
    }

    /**
     * workId is forwarded unchecked, so a zero or negative id is not rejected here. The outcome
     * arrives only through the BaseResponse<Object> emitted by the returned Observable.
     */
    @Override
    public Observable<BaseResponse<Object>> delWork(int workId) {
        CustomHttpClient client = new CustomHttpClient()
                .addHeader(new Pair<>("Authorization", "Bearer " + MyData.USER_KEY))
                .setShowLog(true);
        Retrofit retrofit = new CustomRetrofit()
                .setBaseUrl("https://api.jobs-platform.example/")
                .setOkHttpClient(client.createOkHttpClient())
                .createRetrofit();
        return retrofit.create(ApiCompany.class)
                .delWork(workId);
    }

    /**
     * workId comes first and workShowState second. Both are ints, so a call written as
     * changeWorkState(state, id) compiles and sends the values under each other's names.
     */
    @Override
    public Observable<BaseResponse<Object>> changeWorkState(int workId, int workShowState) {
        CustomHttpClient client = new CustomHttpClient()
                .addHeader(new Pair<>("Authorization", "Bearer " + MyData.USER_KEY))
                .setShowLog(true);
        Retrofit retrofit = new CustomRetrofit()
                .setBaseUrl("https://api.jobs-platform.example/")
                .setOkHttpClient(client.createOkHttpClient())
                .createRetrofit();
        return retrofit.create(ApiCompany.class)
                .changeWorkState(workId, workShowState);
    }

    /**
     * headUrl is forwarded as a String. This method does not upload or read a file; it only passes
     * on the text it is given.
     */
    @Override
    public Observable<BaseResponse<Object>> changeCompanyHead(String headUrl) {
        CustomHttpClient client = new CustomHttpClient()
                .addHeader(new Pair<>("Authorization", "Bearer " + MyData.USER_KEY))
                .setShowLog(true);
        Retrofit retrofit = new CustomRetrofit()
                .setBaseUrl("https://api.jobs-platform.example/")
                .setOkHttpClient(client.createOkHttpClient())
                .createRetrofit();
        return retrofit.create(ApiCompany.class)
                .changeCompanyHead(headUrl);
    }

    /**
     * getWorkDetail, getPartWorkDetail and getHeadworkDetail each take a single int id and return
     * different entity types. Passing a part-time or head work id through this method still
     * compiles, so the caller must pick the method that matches the id.
     */
    @Override
    public Observable<BaseResponse<CompanyWorkDetailEntity>> getWorkDetail(int workId) {
        CustomHttpClient client = new CustomHttpClient()
                .addHeader(new Pair<>("Authorization", "Bearer " + MyData.USER_KEY))
                .setShowLog(true);
        Retrofit retrofit = new CustomRetrofit()
                .setBaseUrl("https://api.jobs-platform.example/")
                .setOkHttpClient(client.createOkHttpClient())
                .createRetrofit();
        return retrofit.create(ApiCompany.class)
                .getWorkDetail(workId);
    }

    /**
     * workId, interviewStatus, pageIndex and pageSize are all ints, so only their position tells
     * them apart when they are forwarded.
     */
    @Override
    public Observable<BaseResponse<ReceiveResumeListEntity>> getReceiveResumes(int workId, int interviewStatus,
                                                                                int pageIndex,
                                                                               int pageSize) {
        CustomHttpClient client = new CustomHttpClient()
                .addHeader(new Pair<>("Authorization", "Bearer " + MyData.USER_KEY))
                .setShowLog(true);
        Retrofit retrofit = new CustomRetrofit()
                .setBaseUrl("https://api.jobs-platform.example/")
                .setOkHttpClient(client.createOkHttpClient())
                .createRetrofit();
        // Example: getReceiveResumes(12, 0, 1, 10) forwards workId 12, interviewStatus 0,
        // pageIndex 1 and pageSize 10. The result is one ReceiveResumeListEntity wrapper, not a
        // List like most paged methods here.
        return retrofit.create(ApiCompany.class)
                .getReceiveResumes(workId, interviewStatus, pageIndex, pageSize);
    }

    /**
     * Sixteen values are forwarded by position. baseWorkPrice/totalSalary and contactName/contactTel
     * are neighbours of the same type, so a reorder in ApiCompany.publishWork must be mirrored here
     * or the compiler will not catch it. baseWorkPrice and totalSalary are Strings and are not
     * parsed or compared, so they are forwarded as is.
     */
    @Override
    public Observable<BaseResponse<Object>> publishWork(int workId, String workName,
                                                        String workType, int workAddress, String workDetailAddress,
                                                        String baseWorkPrice, String totalSalary, int workNeedNum,
                                                        int workGender, int workEdu, int workExper, int departmentId,
                                                        String workBenefits, String workDemand, String contactName, String contactTel) {
        // Nothing is validated here. workNeedNum may be zero or negative, and workGender, workEdu
        // and workExper are passed as whatever ints the caller holds.
        CustomHttpClient client = new CustomHttpClient()
                .addHeader(new Pair<>("Authorization", "Bearer " + MyData.USER_KEY))
                .setShowLog(true);
        Retrofit retrofit = new CustomRetrofit()
                .setBaseUrl("https://api.jobs-platform.example/")
                .setOkHttpClient(client.createOkHttpClient())
                .createRetrofit();
        // Besides the pairs noted above, there are two more same-typed runs. workNeedNum,
        // workGender, workEdu, workExper and departmentId form a run of five ints, and
        // workBenefits, workDemand, contactName and contactTel a run of four Strings, so a
        // reordering inside either run compiles silently.
        return retrofit.create(ApiCompany.class)
                .publishWork(workId, workName, workType, workAddress, workDetailAddress, baseWorkPrice,
                        totalSalary, workNeedNum, workGender, workEdu, workExper, departmentId, workBenefits, workDemand, contactName, contactTel);
    }

    /**
     * Nineteen positional values, in a different order from publishWork. Here the address pair
     * (partWorkAddress, partWorkDetailAddress) comes near the end instead of after the type, and
     * partWorkNeedNum follows the age bounds instead of preceding the gender. Copying an argument
     * list between the two methods would misplace same-typed fields without a compile error.
     * partWorkTime, workEndTime and workPublishTime are Strings, and
     * partWorkAgeMin/partWorkAgeMax are forwarded without comparison.
     */
    @Override
    public Observable<BaseResponse<Object>> publishPartWork(int workId, String partWorkName,
                                                            String partWorkType, int partWorkPrice,
                                                            int partWorkUnit, String partWorkTime, String workEndTime, int partWorkSettleType,
                                                            String workPublishTime, int partWorkGender, int partWorkAgeMin, int partWorkAgeMax,
                                                            int partWorkNeedNum, int partWorkDepartment, String partWorkDemand,
                                                            int partWorkAddress, String partWorkDetailAddress,
                                                            String contactPerson, String contactTel) {
        // partWorkPrice is an int here, while publishWork takes its prices as Strings. Any
        // fractional price must therefore be rounded or scaled by the caller before this call,
        // because an int cannot carry it.
        CustomHttpClient client = new CustomHttpClient()
                .addHeader(new Pair<>("Authorization", "Bearer " + MyData.USER_KEY))
                .setShowLog(true);
        Retrofit retrofit = new CustomRetrofit()
                .setBaseUrl("https://api.jobs-platform.example/")
                .setOkHttpClient(client.createOkHttpClient())
                .createRetrofit();
        // Other same-typed runs in this list: partWorkPrice and partWorkUnit; partWorkTime and
        // workEndTime; the five ints from partWorkGender to partWorkDepartment; and the three
        // Strings partWorkDetailAddress, contactPerson and contactTel. A shift inside any run
        // still compiles.
        return retrofit.create(ApiCompany.class)
                .publishPartWork(workId, partWorkName, partWorkType, partWorkPrice, partWorkUnit, partWorkTime, workEndTime, partWorkSettleType,
                        workPublishTime, partWorkGender, partWorkAgeMin, partWorkAgeMax, partWorkNeedNum, partWorkDepartment, partWorkDemand, partWorkAddress, partWorkDetailAddress, contactPerson, contactTel);
    }

    /**
     * The parameter is named partWorkId rather than workId, but it is still a plain int forwarded
     * unchecked. See getWorkDetail on choosing among the three detail lookups.
     */
    @Override
    public Observable<BaseResponse<PartWorkDetailEntity>> getPartWorkDetail(int partWorkId) {
        CustomHttpClient client = new CustomHttpClient()
                .addHeader(new Pair<>("Authorization", "Bearer " + MyData.USER_KEY))
                .setShowLog(true);
        Retrofit retrofit = new CustomRetrofit()
                .setBaseUrl("https://api.jobs-platform.example/")
                .setOkHttpClient(client.createOkHttpClient())
                .createRetrofit();
        return retrofit.create(ApiCompany.class)
                .getPartWorkDetail(partWorkId);
    }

    /**
     * The twelve image slots go out in the order photoUrl1 to photoUrl12. All of them are Strings, so
     * the slot a value lands in depends only on its position in this call. Every slot is forwarded
     * on each call with whatever the caller passes, including null or empty values.
     */
    @Override
    public Observable<BaseResponse<Object>> updateCompanyPhoto(String photoUrl1, String photoUrl2, String photoUrl3,
                                                               String photoUrl4, String photoUrl5, String photoUrl6,
                                                               String photoUrl7, String photoUrl8, String photoUrl9, String photoUrl10,
                                                               String photoUrl11, String photoUrl12) {
        CustomHttpClient client = new CustomHttpClient()
                .addHeader(new Pair<>("Authorization", "Bearer " + MyData.USER_KEY))
                .setShowLog(true);
        Retrofit retrofit = new CustomRetrofit()
                .setBaseUrl("https://api.jobs-platform.example/")
                .setOkHttpClient(client.createOkHttpClient())
                .createRetrofit();
        // There is no array or list form. A caller holding a collection of images must spread it
        // into the twelve parameters itself, padding a short list, and anything beyond the twelfth
        // has no slot.
        return retrofit.create(ApiCompany.class)
                .updateCompanyPhoto(photoUrl1, photoUrl2, photoUrl3, photoUrl4, photoUrl5, photoUrl6,
                        photoUrl7, photoUrl8, photoUrl9, photoUrl10, photoUrl11, photoUrl12);
    }

    /**
     * This is the full-time counterpart of getResumePartDetail. Both take one int resumeId, so a
     * part-time id passed here compiles and is sent to ApiCompany.getResumeAllDetail.
     */
    @Override
    public Observable<BaseResponse<ResumeAllDetailEntity>> getResumeAllDetail(int resumeId) {
        CustomHttpClient client = new CustomHttpClient()
                .addHeader(new Pair<String, String>("Authorization", "Bearer " + MyData.USER_KEY))
                .setShowLog(true);
        Retrofit retrofit = new CustomRetrofit()
                .setBaseUrl("https://api.jobs-platform.example/")
                .setOkHttpClient(client.createOkHttpClient())
                .createRetrofit();
        return retrofit.create(ApiCompany.class).getResumeAllDetail(resumeId);
    }

    /**
     * The received-resume variant is addressed by resumeId together with interviewId. It still
     * returns the same ResumeAllDetailEntity as getResumeAllDetail.
     */
    @Override
    public Observable<BaseResponse<ResumeAllDetailEntity>> getReceiveResumeAllDetail(int resumeId, int interviewId) {
        // resumeId comes before interviewId. Both are ints, so a swapped call compiles and sends
        // each value under the other's name.
        CustomHttpClient client = new CustomHttpClient()
                .addHeader(new Pair<String, String>("Authorization", "Bearer " + MyData.USER_KEY))
                .setShowLog(true);
        Retrofit retrofit = new CustomRetrofit()
                .setBaseUrl("https://api.jobs-platform.example/")
                .setOkHttpClient(client.createOkHttpClient())
                .createRetrofit();
        return retrofit.create(ApiCompany.class).getReceiveResumeAllDetail(resumeId, interviewId);
    }

    /**
     * This is the part-time counterpart of getResumeAllDetail and returns a ResumePartDetailEntity
     * for the given resumeId.
     */
    @Override
    public Observable<BaseResponse<ResumePartDetailEntity>> getResumePartDetail(int resumeId) {
        CustomHttpClient client = new CustomHttpClient()
                .addHeader(new Pair<String, String>("Authorization", "Bearer " + MyData.USER_KEY))
                .setShowLog(true);
        Retrofit retrofit = new CustomRetrofit()
                .setBaseUrl("https://api.jobs-platform.example/")
                .setOkHttpClient(client.createOkHttpClient())
                .createRetrofit();
        return retrofit.create(ApiCompany.class).getResumePartDetail(resumeId);
    }

    /**
     * This follows the same addressing as getReceiveResumeAllDetail, by resumeId and interviewId,
     * but returns the part-time ResumePartDetailEntity.
     */
    @Override
    public Observable<BaseResponse<ResumePartDetailEntity>> getReceiveResumePartDetail(int resumeId, int interviewId) {
        CustomHttpClient client = new CustomHttpClient()
                .addHeader(new Pair<String, String>("Authorization", "Bearer " + MyData.USER_KEY))
                .setShowLog(true);
        Retrofit retrofit = new CustomRetrofit()
                .setBaseUrl("https://api.jobs-platform.example/")
                .setOkHttpClient(client.createOkHttpClient())
                .createRetrofit();
        // Unlike inviteWorker and the other resume actions below, none of the four detail lookups
        // takes an isParttimeResume flag. The full-time or part-time choice is made only by
        // picking the method.
        return retrofit.create(ApiCompany.class).getReceiveResumePartDetail(resumeId, interviewId);
    }

    /**
     * isParttimeResume is sent next to resumeId, and nothing here checks that it agrees with the
     * resume the id refers to. interviewTime is a String that is neither parsed nor compared with
     * the current time.
     */
    @Override
    public Observable<BaseResponse<Object>> inviteWorker(int resumeId, boolean isParttimeResume, int workId,
                                                         String interviewTime, String interviewAddress, String remark) {
        CustomHttpClient client = new CustomHttpClient()
                .addHeader(new Pair<String, String>("Authorization", "Bearer " + MyData.USER_KEY))
                .setShowLog(true);
        Retrofit retrofit = new CustomRetrofit()
                .setBaseUrl("https://api.jobs-platform.example/")
                .setOkHttpClient(client.createOkHttpClient())
                .createRetrofit();
        // interviewTime, interviewAddress and remark are three adjacent Strings. Swapping any two
        // at a call site compiles and sends text under the wrong field.
        return retrofit.create(ApiCompany.class).inviteWorker(resumeId, isParttimeResume, workId, interviewTime, interviewAddress, remark);
    }

    /**
     * This takes the same six values, in the same order, as inviteWorker, with status
     * appended last. Keep the shared prefix aligned when either signature changes.
     */
    @Override
    public Observable<BaseResponse<Object>> agreeWorker(int resumeId, boolean isParttimeResume, int workId,
                                                        String interviewTime, String interviewAddress, String remark, int status) {
        CustomHttpClient client = new CustomHttpClient()
                .addHeader(new Pair<String, String>("Authorization", "Bearer " + MyData.USER_KEY))
                .setShowLog(true);
        Retrofit retrofit = new CustomRetrofit()
                .setBaseUrl("https://api.jobs-platform.example/")
                .setOkHttpClient(client.createOkHttpClient())
                .createRetrofit();
        // status is the only value this method adds to inviteWorker's list, and refuseWorker also
        // ends with an int status. Nothing in this class fixes which values status may take.
        return retrofit.create(ApiCompany.class).agreeWorker(resumeId, isParttimeResume, workId, interviewTime, interviewAddress, remark, status);
    }

    /**
     * status is the last of three positional ints, after resumeId and workId, and follows the
     * isParttimeResume flag.
     */
    @Override
    public Observable<BaseResponse<Object>> refuseWorker(int resumeId, boolean isParttimeResume, int workId, int status) {
        CustomHttpClient client = new CustomHttpClient()
                .addHeader(new Pair<String, String>("Authorization", "Bearer " + MyData.USER_KEY))
                .setShowLog(true);
        Retrofit retrofit = new CustomRetrofit()
                .setBaseUrl("https://api.jobs-platform.example/")
                .setOkHttpClient(client.createOkHttpClient())
                .createRetrofit();
        // Unlike inviteWorker and agreeWorker, this call carries no interview time, address or
        // remark. Only resumeId, isParttimeResume, workId and status are sent.
        return retrofit.create(ApiCompany.class).refuseWorker(resumeId, isParttimeResume, workId, status);
    }

    /**
     * remarkContent is forwarded as given, without a length or empty check. The resume is
     * identified by resumeId together with isParttimeResume, as in the invite, agree and refuse
     * calls.
     */
    @Override
    public Observable<BaseResponse<Object>> remarkResume(int resumeId, boolean isParttimeResume, String remarkContent) {
        CustomHttpClient client = new CustomHttpClient()
                .addHeader(new Pair<String, String>("Authorization", "Bearer " + MyData.USER_KEY))
                .setShowLog(true);
        Retrofit retrofit = new CustomRetrofit()
                .setBaseUrl("https://api.jobs-platform.example/")
                .setOkHttpClient(client.createOkHttpClient())
                .createRetrofit();
        return retrofit.create(ApiCompany.class).remarkResume(resumeId, isParttimeResume, remarkContent);
    }

    /**
     * Thirteen filters are forwarded by position. The ten ints from sortOrder to pageSize all
     * share a type, so their order must match ApiCompany.getAllResumeData exactly. ageMin and
     * ageMax are not compared, and userLat and userLng are passed as given.
     */
    @Override
    public Observable<BaseResponse<ResumeAllListEntity>> getAllResumeData(double userLat, double userLng,
                                                                          String keyword, int sortOrder,
                                                                          int address, int gender, int ageMin,
                                                                          int ageMax, int education, int experience,
                                                                          int workType, int pageIndex, int pageSize) {
        CustomHttpClient client = new CustomHttpClient()
                .addHeader(new Pair<String, String>("Authorization", "Bearer " + MyData.USER_KEY))
                .setShowLog(true);
        Retrofit retrofit = new CustomRetrofit()
                .setBaseUrl("https://api.jobs-platform.example/")
                .setOkHttpClient(client.createOkHttpClient())
                .createRetrofit();
        // Example: a search at (10.5, 20.25) for keyword "k" with pageIndex 1 and pageSize 20
        // forwards userLat 10.5 and userLng 20.25 first, then the keyword and the eight filter
        // ints, and the two paging ints last. Exchanging userLat and userLng would also compile,
        // since both are doubles.
        return retrofit.create(ApiCompany.class)
                .getAllResumeData(userLat, userLng, keyword, sortOrder, address,
                        gender, ageMin, ageMax, education, experience, workType, pageIndex, pageSize);
    }

    /**
     * As in getAllResumeData, ageMin and ageMax are not checked against each other. Unlike there,
     * partJobType is a String. The nine values keep the order of ApiCompany.getPartResumeData.
     */
    @Override
    public Observable<BaseResponse<ResumePartListEntity>> getPartResumeData(String keyword, int sortOrder,
                                             int address, int gender, int ageMin, int ageMax,
                                             String partJobType, int pageIndex, int pageSize) {
        CustomHttpClient client = new CustomHttpClient()
                .addHeader(new Pair<String, String>("Authorization", "Bearer " + MyData.USER_KEY))
                .setShowLog(true);
        Retrofit retrofit = new CustomRetrofit()
                .setBaseUrl("https://api.jobs-platform.example/")
                .setOkHttpClient(client.createOkHttpClient())
                .createRetrofit();
        // Example: getPartResumeData("k", 0, 0, 0, 18, 30, "t", 1, 10) forwards an age range of 18
        // to 30. A call with ageMin 30 and ageMax 18 is forwarded just the same. sortOrder,
        // address, gender, ageMin and ageMax form a run of five ints before partJobType.
        return retrofit.create(ApiCompany.class)
                .getPartResumeData(keyword, sortOrder, address, gender,
                        ageMin, ageMax, partJobType, pageIndex, pageSize);
    }

    /**
     * The flag is named isPartResume here and isParttimeResume in the invite, remark and follow
     * methods. In each case it is the boolean that directly follows resumeId.
     */
    @Override
    public Observable<BaseResponse<DownloadResumeEntity>> downloadResume(int resumeId, boolean isPartResume) {
        CustomHttpClient client = new CustomHttpClient()
                .addHeader(new Pair<String, String>("Authorization", "Bearer " + MyData.USER_KEY))
                .setShowLog(true);
        Retrofit retrofit = new CustomRetrofit()
                .setBaseUrl("https://api.jobs-platform.example/")
                .setOkHttpClient(client.createOkHttpClient())
                .createRetrofit();
        return retrofit.create(ApiCompany.class).downloadResume(resumeId, isPartResume);
    }

    /**
     * This takes a plain id with no part-time flag, unlike the other resume actions, and forwards
     * it unchecked.
     */
    @Override
    public Observable<BaseResponse<Object>> deleteResume(int id) {
        CustomHttpClient client = new CustomHttpClient()
                .addHeader(new Pair<String, String>("Authorization", "Bearer " + MyData.USER_KEY))
                .setShowLog(true);
        Retrofit retrofit = new CustomRetrofit()
                .setBaseUrl("https://api.jobs-platform.example/")
                .setOkHttpClient(client.createOkHttpClient())
                .createRetrofit();
        return retrofit.create(ApiCompany.class).deleteResume(id);
    }

    /**
     * resumeId and resumeType are both ints and are forwarded in this order.
     */
    @Override
    public Observable<BaseResponse<Object>> applySecretResume(int resumeId, int resumeType) {
        CustomHttpClient client = new CustomHttpClient()
                .addHeader(new Pair<String, String>("Authorization", "Bearer " + MyData.USER_KEY))
                .setShowLog(true);
        Retrofit retrofit = new CustomRetrofit()
                .setBaseUrl("https://api.jobs-platform.example/")
                .setOkHttpClient(client.createOkHttpClient())
                .createRetrofit();
        // resumeType is an int, not the isParttimeResume boolean the other resume actions take, so
        // a value from one of those calls cannot be passed here without a conversion by the
        // caller.
        return retrofit.create(ApiCompany.class).applySecretResume(resumeId, resumeType);
    }

    /**
     * resumeId and status are both ints, separated by isParttimeResume, and are forwarded
     * unchanged.
     */
    @Override
    public Observable<BaseResponse<Object>> followResume(int resumeId, boolean isParttimeResume, int status) {
        CustomHttpClient client = new CustomHttpClient()
                .addHeader(new Pair<String, String>("Authorization", "Bearer " + MyData.USER_KEY))
                .setShowLog(true);
        Retrofit retrofit = new CustomRetrofit()
                .setBaseUrl("https://api.jobs-platform.example/")
                .setOkHttpClient(client.createOkHttpClient())
                .createRetrofit();
        // The request has the same shape for every status value. Whether a given status follows or
        // unfollows is not decided in this class.
        return retrofit.create(ApiCompany.class).followResume(resumeId, isParttimeResume, status);
    }

    /**
     * Three Strings (reportReason, reportContent, phoneNumber) sit between two booleans. Positions
     * must match ApiCompany.reportResume or values land under the wrong field.
     */
    @Override
    public Observable<BaseResponse<Object>> reportResume(int resumeId, boolean isParttimeResume, String reportReason, String reportContent, String phoneNumber, boolean isAnonymous) {
        CustomHttpClient client = new CustomHttpClient()
                .addHeader(new Pair<String, String>("Authorization", "Bearer " + MyData.USER_KEY))
                .setShowLog(true);
        Retrofit retrofit = new CustomRetrofit()
                .setBaseUrl("https://api.jobs-platform.example/")
                .setOkHttpClient(client.createOkHttpClient())
                .createRetrofit();
        // isAnonymous is forwarded independently of phoneNumber. Nothing here clears the phone
        // number when isAnonymous is true, so the caller decides what is sent.
        return retrofit.create(ApiCompany.class).reportResume(resumeId, isParttimeResume, reportReason, reportContent, phoneNumber, isAnonymous);
    }

    /**
     * pageIndex and pageSize are forwarded unchanged. Both are ints, so swapping them at a call
     * site compiles and silently changes the request.
     */
    @Override
    public Observable<BaseResponse<List<LookMeResumeEntity>>> getLookResumes(int pageIndex, int pageSize) {
        CustomHttpClient client = new CustomHttpClient()
                .addHeader(new Pair<String, String>("Authorization", "Bearer " + MyData.USER_KEY))
                .setShowLog(true);
        Retrofit retrofit = new CustomRetrofit()
                .setBaseUrl("https://api.jobs-platform.example/")
                .setOkHttpClient(client.createOkHttpClient())
                .createRetrofit();
        return retrofit.create(ApiCompany.class).getLookResumes(pageIndex, pageSize);
    }

    /**
     * This shares its parameters and its List<LookMeResumeEntity> return type with getLookResumes.
     * Only the ApiCompany method called differs, so list code written for one can consume the
     * other.
     */
    @Override
    public Observable<BaseResponse<List<LookMeResumeEntity>>> getCallResumes(int pageIndex, int pageSize) {
        CustomHttpClient client = new CustomHttpClient()
                .addHeader(new Pair<String, String>("Authorization", "Bearer " + MyData.USER_KEY))
                .setShowLog(true);
        Retrofit retrofit = new CustomRetrofit()
                .setBaseUrl("https://api.jobs-platform.example/")
                .setOkHttpClient(client.createOkHttpClient())
                .createRetrofit();
        return retrofit.create(ApiCompany.class).getCallResumes(pageIndex, pageSize);
    }

    /**
     * getApplySecretResumes and getMyLookResumes both return List<ApplySecretResumeEntity> and
     * take only pageIndex and pageSize. They are told apart only by which ApiCompany method they
     * call.
     */
    @Override
    public Observable<BaseResponse<List<ApplySecretResumeEntity>>> getApplySecretResumes(int pageIndex, int pageSize) {
        CustomHttpClient client = new CustomHttpClient()
                .addHeader(new Pair<String, String>("Authorization", "Bearer " + MyData.USER_KEY))
                .setShowLog(true);
        Retrofit retrofit = new CustomRetrofit()
                .setBaseUrl("https://api.jobs-platform.example/")
                .setOkHttpClient(client.createOkHttpClient())
                .createRetrofit();
        return retrofit.create(ApiCompany.class).getApplySecretResumes(pageIndex, pageSize);
    }

    /**
     * This returns ApplySecretResumeEntity items, the type shared with getApplySecretResumes and
     * getMyResumes, not the LookMeResumeEntity type of getLookResumes.
     */
    @Override
    public Observable<BaseResponse<List<ApplySecretResumeEntity>>> getMyLookResumes(int pageIndex, int pageSize) {
        CustomHttpClient client = new CustomHttpClient()
                .addHeader(new Pair<String, String>("Authorization", "Bearer " + MyData.USER_KEY))
                .setShowLog(true);
        Retrofit retrofit = new CustomRetrofit()
                .setBaseUrl("https://api.jobs-platform.example/")
                .setOkHttpClient(client.createOkHttpClient())
                .createRetrofit();
        return retrofit.create(ApiCompany.class).getMyLookResumes(pageIndex, pageSize);
    }

    /**
     * type is the first positional int, before pageIndex and pageSize.
     */
    @Override
    public Observable<BaseResponse<List<ApplySecretResumeEntity>>> getMyResumes(int type, int pageIndex, int pageSize) {
        CustomHttpClient client = new CustomHttpClient()
                .addHeader(new Pair<String, String>("Authorization", "Bearer " + MyData.USER_KEY))
                .setShowLog(true);
        Retrofit retrofit = new CustomRetrofit()
                .setBaseUrl("https://api.jobs-platform.example/")
                .setOkHttpClient(client.createOkHttpClient())
                .createRetrofit();
        // Example: getMyResumes(2, 1, 15) sends type 2, pageIndex 1 and pageSize 15. A call
        // written as getMyResumes(1, 15, 2) also compiles, but asks for type 1 with page 15 of
        // size 2.
        return retrofit.create(ApiCompany.class).getMyResumes(type, pageIndex, pageSize);
    }

    /**
     * Like getMyResumes, a filter int comes before pageIndex and pageSize, and the three ints are
     * forwarded unchanged.
     */
    @Override
    public Observable<BaseResponse<List<CompanyNoticeEntity>>> getNoticeData(int state, int pageIndex, int pageSize) {
        CustomHttpClient client = new CustomHttpClient()
                .addHeader(new Pair<String, String>("Authorization", "Bearer " + MyData.USER_KEY))
                .setShowLog(true);
        Retrofit retrofit = new CustomRetrofit()
                .setBaseUrl("https://api.jobs-platform.example/")
                .setOkHttpClient(client.createOkHttpClient())
                .createRetrofit();
        // state is not checked against any set of values here, so an unknown state is forwarded
        // exactly like a known one.
        return retrofit.create(ApiCompany.class).getNoticeData(state, pageIndex, pageSize);
    }

    /**
     * Like getCompanyInfo and getCustomService, this sends no arguments. The Authorization header
     * is the only caller-dependent part of the request.
     */
    @Override
    public Observable<BaseResponse<VipDetailEntity>> getVipDetail() {
        CustomHttpClient client = new CustomHttpClient()
                .addHeader(new Pair<String, String>("Authorization", "Bearer " + MyData.USER_KEY))
                .setShowLog(true);
        Retrofit retrofit = new CustomRetrofit()
                .setBaseUrl("https://api.jobs-platform.example/")
                .setOkHttpClient(client.createOkHttpClient())
                .createRetrofit();
        return retrofit.create(ApiCompany.class).getVipDetail();
    }

    /**
     * noticeId is forwarded unchecked, and nothing here ties it to a notice previously returned by
     * getNoticeData.
     */
    @Override
    public Observable<BaseResponse<CompanyNoticeDetailEntity>> getNoticeDetail(int noticeId) {
        CustomHttpClient client = new CustomHttpClient()
                .addHeader(new Pair<String, String>("Authorization", "Bearer " + MyData.USER_KEY))
                .setShowLog(true);
        Retrofit retrofit = new CustomRetrofit()
                .setBaseUrl("https://api.jobs-platform.example/")
                .setOkHttpClient(client.createOkHttpClient())
                .createRetrofit();
        return retrofit.create(ApiCompany.class).getNoticeDetail(noticeId);
    }

    /**
     * This takes the same pageIndex/pageSize pair as the other list methods. Both are forwarded
     * unchanged.
     */
    @Override
    public Observable<BaseResponse<RecommendListEntity>> getRecommendResumes(int pageIndex, int pageSize) {
        CustomHttpClient client = new CustomHttpClient()
                .addHeader(new Pair<String, String>("Authorization", "Bearer " + MyData.USER_KEY))
                .setShowLog(true);
        Retrofit retrofit = new CustomRetrofit()
                .setBaseUrl("https://api.jobs-platform.example/")
                .setOkHttpClient(client.createOkHttpClient())
                .createRetrofit();
        // The result is a single RecommendListEntity rather than a List, so callers receive one
        // wrapper object per page instead of a List of items.
        return retrofit.create(ApiCompany.class).getRecommendResumes(pageIndex, pageSize);
    }

    /**
     * This takes no arguments, so repeated calls build identical requests apart from the current
     * value of MyData.USER_KEY.
     */
    @Override
    public Observable<BaseResponse<CustomServiceEntity>> getCustomService() {
        CustomHttpClient client = new CustomHttpClient()
                .addHeader(new Pair<String, String>("Authorization", "Bearer " + MyData.USER_KEY))
                .setShowLog(true);
        Retrofit retrofit = new CustomRetrofit()
                .setBaseUrl("https://api.jobs-platform.example/")
                .setOkHttpClient(client.createOkHttpClient())
                .createRetrofit();
        return retrofit.create(ApiCompany.class).getCustomService();

    }

    /**
     * No work id or other argument is passed. The request is identified only by the ApiCompany
     * method it calls and the Authorization header.
     */
    @Override
    public Observable<BaseResponse<Object>> refresgWork() {
        CustomHttpClient client = new CustomHttpClient()
                .addHeader(new Pair<String, String>("Authorization", "Bearer " + MyData.USER_KEY))
                .setShowLog(true);
        Retrofit retrofit = new CustomRetrofit()
                .setBaseUrl("https://api.jobs-platform.example/")
                .setOkHttpClient(client.createOkHttpClient())
                .createRetrofit();
        return retrofit.create(ApiCompany.class).refresgWork();
    }

    /**
     * The String id and the isPartTime flag are forwarded in this order. The id is not checked for
     * null or emptiness here.
     */
    @Override
    public Observable<BaseResponse<Object>> sendResumeMessage(String rongYunId, boolean isPartTime) {
        CustomHttpClient client = new CustomHttpClient()
                .addHeader(new Pair<String, String>("Authorization", "Bearer " + MyData.USER_KEY))
                .setShowLog(true);
        Retrofit retrofit = new CustomRetrofit()
                .setBaseUrl("https://api.jobs-platform.example/")
                .setOkHttpClient(client.createOkHttpClient())
                .createRetrofit();
        return retrofit.create(ApiCompany.class).sendResumeMessage(rongYunId, isPartTime);
    }

    /**
     * companyId is sent explicitly even though every request also carries MyData.USER_KEY, and
     * this method does not compare the two.
     */
    @Override
    public Observable<BaseResponse<Object>> clearMessage(int companyId) {
        CustomHttpClient client = new CustomHttpClient()
                .addHeader(new Pair<String, String>("Authorization", "Bearer " + MyData.USER_KEY))
                .setShowLog(true);
        Retrofit retrofit = new CustomRetrofit()
                .setBaseUrl("https://api.jobs-platform.example/")
                .setOkHttpClient(client.createOkHttpClient())
                .createRetrofit();
        return retrofit.create(ApiCompany.class).clearMessage(companyId);
    }

    /**
     * workPrice is a String and is not parsed, so a non-numeric value is forwarded unchanged.
     * workId and workAddress are both ints and must stay in these positions.
     */
    @Override
    public Observable<BaseResponse<Object>> publishHeadWork(int workId, String workName, String workPrice,
                                                            String workDemand, int workAddress, String workDetailAddress, String contactName, String contactTel) {
        CustomHttpClient client = new CustomHttpClient()
                .addHeader(new Pair<String, String>("Authorization", "Bearer " + MyData.USER_KEY))
                .setShowLog(true);
        Retrofit retrofit = new CustomRetrofit()
                .setBaseUrl("https://api.jobs-platform.example/")
                .setOkHttpClient(client.createOkHttpClient())
                .createRetrofit();
        // Unlike publishWork, this list has no department, counts or benefits. workAddress here
        // follows workDemand, while in publishWork it follows workType, so copying argument lists
        // between the two publish methods would misplace values. contactName and contactTel are
        // adjacent Strings here too.
        return retrofit.create(ApiCompany.class).publishHeadWork(workId, workName, workPrice, workDemand, workAddress,
                workDetailAddress, contactName, contactTel);
    }

    /**
     * The lower-case w in getHeadworkDetail differs from publishHeadWork and deleteHeadWork. Java
     * names are case-sensitive, so the spelling must match both ICompanyInfoModel and ApiCompany
     * exactly.
     */
    @Override
    public Observable<BaseResponse<HeadWorkDetailEntity>> getHeadworkDetail(int workId) {
        CustomHttpClient client = new CustomHttpClient()
                .addHeader(new Pair<String, String>("Authorization", "Bearer " + MyData.USER_KEY))
                .setShowLog(true);
        Retrofit retrofit = new CustomRetrofit()
                .setBaseUrl("https://api.jobs-platform.example/")
                .setOkHttpClient(client.createOkHttpClient())
                .createRetrofit();
        return retrofit.create(ApiCompany.class).getHeadworkDetail(workId);
    }

    /**
     * This is separate from delWork, yet both take one int workId. A head work id passed to
     * delWork, or the reverse, still compiles.
     */
    @Override
    public Observable<BaseResponse<Object>> deleteHeadWork(int workId) {
        CustomHttpClient client = new CustomHttpClient()
                .addHeader(new Pair<String, String>("Authorization", "Bearer " + MyData.USER_KEY))
                .setShowLog(true);
        Retrofit retrofit = new CustomRetrofit()
                .setBaseUrl("https://api.jobs-platform.example/")
                .setOkHttpClient(client.createOkHttpClient())
                .createRetrofit();
        return retrofit.create(ApiCompany.class).deleteHeadWork(workId);
    }

    /**
     * This is paged by pageIndex and pageSize like the other lists, but the items come back as
     * TalentEntity rather than a work or resume entity.
     */
    @Override
    public Observable<BaseResponse<List<TalentEntity>>> getHeadWorkData(int pageIndex, int pageSize) {
        CustomHttpClient client = new CustomHttpClient()
                .addHeader(new Pair<String, String>("Authorization", "Bearer " + MyData.USER_KEY))
                .setShowLog(true);
        Retrofit retrofit = new CustomRetrofit()
                .setBaseUrl("https://api.jobs-platform.example/")
                .setOkHttpClient(client.createOkHttpClient())
                .createRetrofit();
        return retrofit.create(ApiCompany.class).getHeadWorkData(pageIndex, pageSize);
    }
}
