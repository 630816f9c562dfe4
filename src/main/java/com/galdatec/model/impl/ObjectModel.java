package com.galdatec.model.impl;

import android.util.Pair;

import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.renvatia.mylibrary.retrofit.retrofit.CustomHttpClient;
import com.renvatia.mylibrary.retrofit.retrofit.CustomRetrofit;
import com.galdatec.MyData;
import com.galdatec.entity.system.NoticeTimeEntity;
import com.galdatec.model.IObjectModel;
import com.galdatec.service.ApiResumeMsg;
import com.galdatec.service.ApiService;

import io.reactivex.Observable;

/**
 * Implements IObjectModel by forwarding each call to a Retrofit service interface, either
 * ApiService or ApiResumeMsg, always against the same base URL. Every method repeats the whole
 * builder chain, so a change to the base URL, the Authorization header or logging has to be made
 * in each of them, and in ResumeModel as well.
 */
public class ObjectModel implements IObjectModel {

    /**
     * Arguments go to ApiService.changeResumeState by position and unchanged. realName and phone
     * are both Strings, and gender and isOpen are both booleans, so swapping either pair still
     * compiles.
     */
    @Override
    public Observable<BaseResponse<Object>> changeResumeState(String realName, boolean gender, String phone, boolean isOpen) {
        // A new Retrofit and OkHttp client are built on every call, so nothing is shared between
        // requests. MyData.USER_KEY is read when this method runs. A token that changes later
        // reaches the next call but not an Observable already returned. If USER_KEY is null,
        // string concatenation sends the literal header "Bearer null". Nothing here subscribes or
        // picks a scheduler; the caller owns both.
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .changeResumeState(realName,gender,phone,isOpen);

    }

    /**
     * Identifies the resume by a String id, while most other ids in this class are ints.
     */
    @Override
    public Observable<BaseResponse<Object>> changeOneResumeState(String resumeId, boolean isOpen) {

        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .changeOneResumeState(resumeId,isOpen);
    }

    /**
     * Only the fileName String is passed on; no file contents are read in this method.
     */
    @Override
    public Observable<BaseResponse<Object>> changePersonHead(String fileName) {
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiResumeMsg.class)
                .changePersonHead(fileName);
    }

    /**
     * The thirteen values go by position to ApiResumeMsg.changeBaseMsg, not to a method named
     * changeAllBase. provinceId, cityId and areaId are adjacent ints, and so are reverse, saleman
     * and isOnlineCheck. A reordering therefore compiles and silently sends one value as another,
     * so keep the order matching the service signature.
     */
    @Override
    public Observable<BaseResponse<Object>> changeAllBase(String cvid, boolean sex, int age, String idCode, String university, int highestEdu, int provinceId, int cityId, int areaId, int reverse, int saleman, int isOnlineCheck, String file) {
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiResumeMsg.class)
                .changeBaseMsg(cvid,sex,age,idCode,university,highestEdu,provinceId,cityId,areaId,reverse,saleman,isOnlineCheck,file);
    }

    /**
     * Unlike changeAllBase, provinceId, cityId and areaId are Strings here, provinceShi and
     * cityShi are ints, and sex is an int rather than a boolean. Callers must supply these exact
     * types.
     */
    @Override
    public Observable<BaseResponse<Object>> registerBaseMsg(String realName, int age, String idCode, int sex, int highEdu, String university, int provinceShi, int cityShi, String provinceId, String cityId, String areaId, int refreshType, int providentFund) {
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiResumeMsg.class)
                .registerBaseMsg(realName,age,idCode,sex,highEdu,university,provinceShi,cityShi,provinceId,cityId,areaId,refreshType,providentFund);
    }

    /**
     * Location is sent both as int ids and as provinceName and cityName Strings. Nothing here
     * checks that the two agree. logId and cvid are adjacent ints at the front of the list.
     */
    @Override
    public Observable<BaseResponse<Object>> changeWorkExper(int logId, int cvid, String company, String industry, String employer, String reverse, String companyNo, String workIds, int companyScaleType, int provinceId, int cityId, String provinceName, String cityName, int areaId) {
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiResumeMsg.class)
                .changeWorkExper(logId,cvid,company,industry,employer,reverse,companyNo,workIds,companyScaleType,provinceId,cityId,provinceName,cityName,areaId);

    }

    /**
     * salary is a String and salarySelect an int; both are passed through unchanged in this order.
     */
    @Override
    public Observable<BaseResponse<Object>> changeWorkIntent(int logId, String workIds, String provinces, String salary, int salarySelect, int nType, String addr, int status, int cvId) {
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiResumeMsg.class)
                .changeWorkIntent(logId,workIds,provinces,salary,salarySelect,nType,addr,status,cvId);
    }

    /**
     * The whole update is a single int; its meaning is left to the service.
     */
    @Override
    public Observable<BaseResponse<Object>> changeNowState(int state) {
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiResumeMsg.class)
                .changeNowState(state);
    }

    /**
     * cid comes before cvid here. startTime and endTime are plain Strings, so the caller produces
     * whatever date format the service expects.
     */
    @Override
    public Observable<BaseResponse<Object>> changeEduTrain(int cid, int cvid, int educationalId, String university, String specialty, String startTime, String endTime, int isEducateExperience, boolean updatec) {
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiResumeMsg.class)
                .changeEduTrain(cid,cvid,educationalId,university,specialty,startTime,endTime,isEducateExperience,updatec);
    }

    @Override
    public Observable<BaseResponse<Object>> changeMyEva(String content) {
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiResumeMsg.class)
                .changeMyEva(content);
    }

    @Override
    public Observable<BaseResponse<Object>> changeOtherMsg(String otherMobile) {
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiResumeMsg.class)
                .changeOtherMsg(otherMobile);
    }

    /**
     * cvid comes before cid here, the reverse of changeEduTrain, so check the order at each call
     * site.
     */
    @Override
    public Observable<BaseResponse<Object>> changeLanguage(int cvid, int cid, int lanTypeId, String lvCode, int languageLevelId) {
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiResumeMsg.class)
                .changeLanguage(cvid,cid,lanTypeId,lvCode,languageLevelId);
    }

    /**
     * Same cvid-then-cid order as changeLanguage. peData and pdData are adjacent Strings and would
     * swap silently.
     */
    @Override
    public Observable<BaseResponse<Object>> changeProjectExper(int cvid, int cid, String name, String enterprise, String role, String state, String peData, String pdData) {
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiResumeMsg.class)
                .changeProjectExper(cvid,cid,name,enterprise,role,state,peData,pdData);

    }

    /**
     * isAdvise is the only non-String argument and goes last.
     */
    @Override
    public Observable<BaseResponse<Object>> sendFeedback(String feedName, String feedWechat, String feedContent, boolean isAdvise) {
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .sendFeedback(feedName,feedWechat,feedContent,isAdvise);
    }

    /**
     * Same trailing isAdvise flag as sendFeedback, with the reported item's int id placed first.
     */
    @Override
    public Observable<BaseResponse<Object>> reportWork(int id, String reportName, String reportPhone, String reportContent, boolean isAdvise) {
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .reportWork(id,reportName,reportPhone,reportContent,isAdvise);
    }

    @Override
    public Observable<BaseResponse<Object>> addSheildCompany(int shieldCount, String shieldName) {
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .addSheildCompany(shieldCount,shieldName);
    }

    @Override
    public Observable<BaseResponse<Object>> followCompany(int id, int typeId) {
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .followCompany(id,typeId);
    }

    @Override
    public Observable<BaseResponse<Object>> followWork(int pId, int state) {
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .followWork(pId,state);
    }

    /**
     * Forwards to ApiService.setSecret, whose name differs from this method.
     */
    @Override
    public Observable<BaseResponse<Object>> setPersonSecret(boolean cvStatus, boolean isCanLook) {
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .setSecret(cvStatus,isCanLook);
    }

    /**
     * Sends to one target by int id; handAllResume below takes a name String instead.
     */
    @Override
    public Observable<BaseResponse<Object>> handInResume(int id) {
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .handInResume(id);
    }

    @Override
    public Observable<BaseResponse<Object>> handAllResume(String name) {
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .handAllResume(name);
    }

    @Override
    public Observable<BaseResponse<Object>> changePartResume(int id, String jobTime, String workTime, String name, String content) {
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiResumeMsg.class)
                .changePartResume(id,jobTime,workTime,name,content);
    }

    /**
     * maleNum and femaleNum are ints separated by jobTime. Keep their positions matched to
     * createPartResume, because a swap still compiles.
     */
    @Override
    public Observable<BaseResponse<Object>> createPartResume(int logId, String degree, String major, int maleNum, String jobTime, int femaleNum, String workTime, String name, String content) {
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiResumeMsg.class)
                .createPartResume(logId,degree,major,maleNum,jobTime,femaleNum,workTime,name,content);
    }

    /**
     * The int type and int id are adjacent, so swapping them compiles.
     */
    @Override
    public Observable<BaseResponse<Object>> reduceNotice(int type, int id, String content) {
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .reduceNotice(type,id,content);
    }

    @Override
    public Observable<BaseResponse<Object>> reduceApplyOpen(int pid, int type) {
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .reduceApplyOpen(pid,type);
    }

    @Override
    public Observable<BaseResponse<Object>> authAccount(String jobLevel, String jobPos, String jobDuty, String jobRemark) {
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .authAccount(jobLevel,jobPos,jobDuty,jobRemark);
    }

    /**
     * Takes no arguments. The only user data this method adds to the request is the Authorization
     * header.
     */
    @Override
    public Observable<BaseResponse<Object>> refreshResume() {
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiResumeMsg.class)
                .refreshResume();
    }

    /**
     * This is the only method in this class with a typed response body, NoticeTimeEntity. All
     * others return BaseResponse<Object>.
     */
    @Override
    public Observable<BaseResponse<NoticeTimeEntity>> getNoticeTime() {
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .getNoticeTime();
    }

    /**
     * noticeTime goes out as the caller's String unchanged; no format is checked here.
     */
    @Override
    public Observable<BaseResponse<Object>> setNoticeTime(String noticeTime) {
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .setNoticeTime(noticeTime);
    }

    /**
     * Takes no arguments. The only user data this method adds to the request is the Authorization
     * header.
     */
    @Override
    public Observable<BaseResponse<Object>> autoRefresh() {
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .autoRefresh();
    }

    @Override
    public Observable<BaseResponse<Object>> addIncomingCallsRecord(int pid) {
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .addIncomingCallsRecord(pid);
    }

    @Override
    public Observable<BaseResponse<Object>> sendJobMessage(String message, int jobId) {
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .sendJobMessage(message,jobId);
    }

    /**
     * vCode is passed through as given. All three arguments are Strings, so their order matters.
     */
    @Override
    public Observable<BaseResponse<Object>> sendMessage(String realName, String phone, String vCode) {
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .sendMessage(realName,phone,vCode);
    }

    /**
     * Takes no arguments and goes through ApiResumeMsg rather than ApiService.
     */
    @Override
    public Observable<BaseResponse<Object>> becomeTalent() {
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiResumeMsg.class)
                .becomeTalent();
    }


}
