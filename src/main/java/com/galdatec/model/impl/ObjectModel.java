/*
 * Builds one authenticated HTTP call per method and returns its reply as an RxJava Observable of
 * BaseResponse. Each method builds the same chain from nothing: a CustomRetrofit with a fixed base
 * URL, a CustomHttpClient with logging on and an Authorization header of "Bearer " plus
 * MyData.USER_KEY, a Retrofit instance, and a proxy for either ApiService or ApiResumeMsg. That
 * proxy's method then gets the arguments unchanged. No state is kept between calls, so the only
 * shared input is MyData.USER_KEY, read when each method runs. Nothing here subscribes, changes
 * threads or reads the reply, so the subscriber handles scheduling, errors and the BaseResponse
 * contents.
 */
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
 * Has no fields, and each method works only from its arguments and MyData.USER_KEY, so the methods
 * can be called in any order.
 */
public class ObjectModel implements IObjectModel {

    /**
     * Arguments go to ApiService.changeResumeState by position and unchanged. workResumeName and
     * partResumeName are both Strings, and workResumeStatus and partResumeStatus are both booleans,
     * so swapping either pair still compiles.
     */
    @Override
    public Observable<BaseResponse<Object>> changeResumeState(String workResumeName, boolean workResumeStatus, String partResumeName, boolean partResumeStatus) {
        // A new CustomRetrofit and CustomHttpClient are built for this call alone, and no other
        // method reuses them. The header holds MyData.USER_KEY as it reads at this moment, so a
        // key stored after an earlier call applies here. If USER_KEY is null, Java string
        // concatenation produces the header text "Bearer null".
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .changeResumeState(workResumeName,workResumeStatus,partResumeName,partResumeStatus);

    }

    /**
     * Sends only the full-time resume's name and status; changeResumeState also sends the
     * part-time pair.
     */
    @Override
    public Observable<BaseResponse<Object>> changeOneResumeState(String workResumeName, boolean workResumeStatus) {

        // Uses the same ApiService chain as changeResumeState, so the base URL and Authorization
        // header match; only the service method and its two arguments differ.
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .changeOneResumeState(workResumeName,workResumeStatus);
    }

    /**
     * Only the realHeadUrl String is passed on; no file contents are read in this method.
     */
    @Override
    public Observable<BaseResponse<Object>> changePersonHead(String realHeadUrl) {
        // Goes through ApiResumeMsg rather than ApiService; the base-profile, experience,
        // education, language and project edits below use that interface too.
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiResumeMsg.class)
                .changePersonHead(realHeadUrl);
    }

    /**
     * The thirteen values go by position to ApiResumeMsg.changeBaseMsg, not to a method named
     * changeAllBase. address, birthAddress and maritalStatus are adjacent ints, and so are
     * politicalStatus, height and weight. A reordering therefore compiles and silently sends one
     * value as another, so keep the order matching the service signature.
     */
    @Override
    public Observable<BaseResponse<Object>> changeAllBase(String realName, boolean isAnonymous, int gender, String birthday, String startWorkTime, int education, int address, int birthAddress, int maritalStatus, int politicalStatus, int height, int weight, String idCard) {
        // isAnonymous is the only boolean. Of the rest, realName, birthday, startWorkTime and
        // idCard are Strings and the other eight are ints, and all are forwarded with no range or
        // format check.
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiResumeMsg.class)
                .changeBaseMsg(realName,isAnonymous,gender,birthday,startWorkTime,education,address,birthAddress,maritalStatus,politicalStatus,height,weight,idCard);
    }

    /**
     * Unlike changeAllBase, the work intent is sent here too: workType, workTypeName and
     * workAddress are Strings, and workPrice and workPriceMode are ints. Callers must supply these
     * exact types.
     */
    @Override
    public Observable<BaseResponse<Object>> registerBaseMsg(String realName, int gender, String birthday, int address, int nowState, String startWorkTime, int education, int workState, String workType, String workTypeName, String workAddress, int workPrice, int workPriceMode) {
        // gender, address, nowState, education and workState are ints sent as given. This method
        // does not translate them, so their meaning is settled between the callers and the
        // service.
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiResumeMsg.class)
                .registerBaseMsg(realName,gender,birthday,address,nowState,startWorkTime,education,workState,workType,workTypeName,workAddress,workPrice,workPriceMode);
    }

    /**
     * workHistoryId and editType are adjacent ints at the front of the list, and historyTrade,
     * historyNature and historyNumber are adjacent ints further on, so a swap within either group
     * still compiles.
     */
    @Override
    public Observable<BaseResponse<Object>> changeWorkExper(int workHistoryId, int editType, String companyName, String historyName, String historyAddress, String historyStartTime, String historyEndTime, String historyContent, int historyTrade, int historyNature, int historyNumber, String historyDepartment, String historyReport, int historyPrice) {
        // editType travels with workHistoryId. Any choice between kinds of edit is therefore made
        // from these two ints beyond this method, which only forwards them.
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiResumeMsg.class)
                .changeWorkExper(workHistoryId,editType,companyName,historyName,historyAddress,historyStartTime,historyEndTime,historyContent,historyTrade,historyNature,historyNumber,historyDepartment,historyReport,historyPrice);

    }

    /**
     * workAddress is a String and workPrice an int; both are passed through unchanged in this
     * order.
     */
    @Override
    public Observable<BaseResponse<Object>> changeWorkIntent(int workState, String workType, String workTypeName, String workAddress, int workPrice, int workPriceMode, String workBenefits, int nowState, int workComeTime) {
        // Nine values reach ApiResumeMsg.changeWorkIntent in this order. Besides workPrice, the
        // ints are workState, workPriceMode, nowState and workComeTime, and their positions must
        // match the service signature because a swap among them still compiles.
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiResumeMsg.class)
                .changeWorkIntent(workState,workType,workTypeName,workAddress,workPrice,workPriceMode,workBenefits,nowState,workComeTime);
    }

    /**
     * Sends nowState on its own through ApiResumeMsg; changeWorkIntent and registerBaseMsg also
     * send a nowState among their other values.
     */
    @Override
    public Observable<BaseResponse<Object>> changeNowState(int nowState) {
        // The single int passes through unchanged; zero or negative values are not filtered here.
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiResumeMsg.class)
                .changeNowState(nowState);
    }

    /**
     * eduHistoryId comes before editType here. eduStartTime and eduEndTime are plain Strings, so
     * the caller produces whatever date format the service expects.
     */
    @Override
    public Observable<BaseResponse<Object>> changeEduTrain(int eduHistoryId, int editType, int eduType, String eduSchool, String eduSpecial, String eduStartTime, String eduEndTime, int eduBackground, boolean eduState) {
        // eduHistoryId, editType and eduType are three adjacent ints at the front. They are
        // followed by four Strings, then the int eduBackground, then the boolean eduState last.
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiResumeMsg.class)
                .changeEduTrain(eduHistoryId,editType,eduType,eduSchool,eduSpecial,eduStartTime,eduEndTime,eduBackground,eduState);
    }

    /**
     * Sends one free-text String. changeOtherMsg below has the same shape, so the two differ only
     * in the ApiResumeMsg method they reach.
     */
    @Override
    public Observable<BaseResponse<Object>> changeMyEva(String evaluation) {
        // evaluation is not checked, trimmed or length-limited before it is passed on.
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiResumeMsg.class)
                .changeMyEva(evaluation);
    }

    /**
     * Like changeMyEva, one String goes to ApiResumeMsg, here to its changeOtherMsg method.
     */
    @Override
    public Observable<BaseResponse<Object>> changeOtherMsg(String addMessage) {
        // addMessage is forwarded as given, with no check in this method.
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiResumeMsg.class)
                .changeOtherMsg(addMessage);
    }

    /**
     * languageId comes before editType here, the same order as changeEduTrain; both are ints, so
     * check the order at each call site.
     */
    @Override
    public Observable<BaseResponse<Object>> changeLanguage(int languageId, int editType, int languageType, String languageDegree, int languageRank) {
        // languageDegree is the only String here; languageType and languageRank are ints sent
        // unchanged in the positions shown.
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiResumeMsg.class)
                .changeLanguage(languageId,editType,languageType,languageDegree,languageRank);
    }

    /**
     * Same id-then-editType order as changeLanguage. projectStartTime and projectEndTime are
     * adjacent Strings and would swap silently.
     */
    @Override
    public Observable<BaseResponse<Object>> changeProjectExper(int projectId, int editType, String projectName, String companyName, String positionName, String projectStartTime, String projectEndTime, String projectDescribe) {
        // After the two leading ints every value is a String, six in all, so any reordering among
        // them compiles.
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiResumeMsg.class)
                .changeProjectExper(projectId,editType,projectName,companyName,positionName,projectStartTime,projectEndTime,projectDescribe);

    }

    /**
     * isSecret is the only non-String argument and goes last.
     */
    @Override
    public Observable<BaseResponse<Object>> sendFeedback(String feedbackType, String feedbackContent, String feedbackTel, boolean isSecret) {
        // Goes through ApiService, not ApiResumeMsg. feedbackType, feedbackContent and feedbackTel
        // are three adjacent Strings, and feedbackTel's format is not checked here.
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .sendFeedback(feedbackType,feedbackContent,feedbackTel,isSecret);
    }

    /**
     * Ends with a boolean flag like sendFeedback, here isAnonymous, with the reported work's int
     * workId placed first.
     */
    @Override
    public Observable<BaseResponse<Object>> reportWork(int workId, String reportReason, String reportContent, String phoneNumber, boolean isAnonymous) {
        // reportReason, reportContent and phoneNumber are adjacent Strings sent to
        // ApiService.reportWork in that order, so a swap among them still compiles.
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .reportWork(workId,reportReason,reportContent,phoneNumber,isAnonymous);
    }

    /**
     * Here shieldState is an int and companyId a String, while followCompany takes companyId as an
     * int. Callers must supply the type each method declares.
     */
    @Override
    public Observable<BaseResponse<Object>> addSheildCompany(int shieldState, String companyId) {
        // Both values go unchanged to ApiService.addSheildCompany, with shieldState first.
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .addSheildCompany(shieldState,companyId);
    }

    /**
     * followState comes first and companyId second. Both are ints, so a swap compiles. followWork
     * below uses the same order with a workId.
     */
    @Override
    public Observable<BaseResponse<Object>> followCompany(int followState, int companyId) {
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .followCompany(followState,companyId);
    }

    /**
     * Same shape as followCompany: the int state first, then the int workId.
     */
    @Override
    public Observable<BaseResponse<Object>> followWork(int followState, int workId) {
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .followWork(followState,workId);
    }

    /**
     * The names differ: setPersonSecret forwards to ApiService.setSecret. isAnonymous and
     * isHideHead are adjacent booleans, so their order must match that method.
     */
    @Override
    public Observable<BaseResponse<Object>> setPersonSecret(boolean isAnonymous, boolean isHideHead) {
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .setSecret(isAnonymous,isHideHead);
    }

    /**
     * Applies to one work by int workId; handAllResume below takes a workIdList String instead.
     */
    @Override
    public Observable<BaseResponse<Object>> handInResume(int workId) {
        // Sends only the int workId through ApiService; no list handling takes place.
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .handInResume(workId);
    }

    /**
     * workIdList is one String passed as given. This method neither builds nor splits a list, so
     * the caller forms it in whatever layout ApiService.handAllResume expects.
     */
    @Override
    public Observable<BaseResponse<Object>> handAllResume(String workIdList) {
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .handAllResume(workIdList);
    }

    /**
     * editType and deviceId lead, as in createPartResume below, but this call carries no realName,
     * gender, birthday or address.
     */
    @Override
    public Observable<BaseResponse<Object>> changePartResume(int editType, String deviceId, String partWorkType, String partWorkAddress, String workFreeTime) {
        // partWorkType, partWorkAddress and workFreeTime are three adjacent Strings forwarded in
        // this order.
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiResumeMsg.class)
                .changePartResume(editType,deviceId,partWorkType,partWorkAddress,workFreeTime);
    }

    /**
     * gender and address are ints separated by birthday. Keep their positions matched to
     * ApiResumeMsg.createPartResume, because a swap still compiles.
     */
    @Override
    public Observable<BaseResponse<Object>> createPartResume(int editType, String deviceId, String realName, int gender, String birthday, int address, String partWorkType, String partWorkAddress, String workFreeTime) {
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiResumeMsg.class)
                .createPartResume(editType,deviceId,realName,gender,birthday,address,partWorkType,partWorkAddress,workFreeTime);
    }

    /**
     * The int noticeId and int reduceType are adjacent, so swapping them compiles.
     */
    @Override
    public Observable<BaseResponse<Object>> reduceNotice(int noticeId, int reduceType, String changeTime) {
        // changeTime is a String and is neither parsed nor validated before it is sent.
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .reduceNotice(noticeId,reduceType,changeTime);
    }

    /**
     * comId and type are both ints and go to ApiService.reduceApplyOpen in this order, so a swap
     * compiles.
     */
    @Override
    public Observable<BaseResponse<Object>> reduceApplyOpen(int comId, int type) {
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .reduceApplyOpen(comId,type);
    }

    /**
     * Only Strings are sent, and no image data is read or encoded in this method. idCard comes
     * before realName here, the reverse of changeAllBase, where realName leads and idCard is last.
     */
    @Override
    public Observable<BaseResponse<Object>> authAccount(String idCard, String realName, String cardImageUrl1, String cardImageUrl2) {
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .authAccount(idCard,realName,cardImageUrl1,cardImageUrl2);
    }

    /**
     * Takes no arguments and goes through ApiResumeMsg. The only per-user input this method
     * supplies is the Authorization header built from MyData.USER_KEY.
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
     * The only method in this class whose reply is typed as something other than Object; here it
     * is NoticeTimeEntity. setNoticeTime below sends a notifyTimeSlot String the other way.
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
     * notifyTimeSlot goes out as the caller's String unchanged; no format is checked here.
     */
    @Override
    public Observable<BaseResponse<Object>> setNoticeTime(String notifyTimeSlot) {
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .setNoticeTime(notifyTimeSlot);
    }

    /**
     * Takes no arguments and goes through ApiService, unlike refreshResume, which reaches
     * ApiResumeMsg.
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

    /**
     * workId is the only value sent; it is not checked against zero or negative numbers here.
     */
    @Override
    public Observable<BaseResponse<Object>> addIncomingCallsRecord(int workId) {
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .addIncomingCallsRecord(workId);
    }

    /**
     * rongYunId is a String and workId an int, so swapping them would not compile.
     */
    @Override
    public Observable<BaseResponse<Object>> sendJobMessage(String rongYunId, int workId) {
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .sendJobMessage(rongYunId,workId);
    }

    /**
     * content is passed through as given. All three arguments are Strings, so their order matters.
     */
    @Override
    public Observable<BaseResponse<Object>> sendMessage(String sender, String receiver, String content) {
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .sendMessage(sender,receiver,content);
    }

    /**
     * Like refreshResume, it sends nothing beyond the shared header setup and goes through
     * ApiResumeMsg.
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
