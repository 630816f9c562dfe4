/*
 * Declares the Retrofit calls that read and write a person's resume. These cover base details,
 * current state, job intent, head image, self-evaluation and extra text, plus work, education,
 * project and language records by id, the part-time resume, a refresh and a senior-talent request.
 * Retrofit builds an implementation from the annotations, so each method becomes a POST to its
 * relative path, resolved against the Retrofit base URL, with a form body made from the @Field
 * parameters. Writes return BaseResponse<Object> and the by-id reads return the matching bean.
 * Each Observable sends its request only when subscribed, and each new subscription sends it
 * again.
 */
package com.galdatec.service;

import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.entity.EduHistoryListBean;
import com.galdatec.entity.LanguageListBean;
import com.galdatec.entity.ProjectListBean;
import com.galdatec.entity.WorkHistoryListBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Several methods share api/person/updateResume but send different key sets, so the server sees
 * only the keys of the method called; changeNowState(2), for example, posts just nowState=2.
 * changeWorkIntent and registerBaseMsg also send nowState, so they write the same key as
 * changeNowState. Keys go out exactly as spelled, capitals included, such as StartWorkTime and
 * WorkFreeTime. Primitive int and boolean parameters are always sent, booleans as true or false,
 * while a null String parameter is left out of the form. The update methods for work, education,
 * project and language records each send the record id and a state before the content fields, and
 * each matching get method fetches one record under the same id key. createPartResume and
 * changePartResume share api/person/updatePartResume and differ only in which keys they send.
 * refreshResume and becomeTalent carry no fields and no form encoding, so Retrofit posts them with
 * an empty body.
 */
public interface ApiResumeMsg {

    //用户个人信息修改
    @FormUrlEncoded
    @POST("api/person/updateResume")
    Observable<BaseResponse<Object>> changeBaseMsg(@Field("realName") String name, @Field("isAnonymous") boolean isAnonymous, @Field("gender") int gender, @Field("birthday") String birth, @Field("StartWorkTime") String workTime, @Field("education") int edu, @Field("address") int address, @Field("birthAddress") int nativeAddress, @Field("maritalStatus") int marrageState, @Field("politicalStatus") int political, @Field("height") int height, @Field("weight") int weight, @Field("idCard")String idCard);

    //用户当前状态修改
    @FormUrlEncoded
    @POST("api/person/updateResume")
    Observable<BaseResponse<Object>> changeNowState(@Field("nowState") int state);

    //用户求职意向修改
    @FormUrlEncoded
    @POST("api/person/updateResume")
    Observable<BaseResponse<Object>> changeWorkIntent(@Field("workState") int workState, @Field("workType") String intentType, @Field("workTypeName") String intentName, @Field("workAddress") String address, @Field("workPrice") int price, @Field("workPriceMode") int workPriceMode, @Field("workBenefits") String benefit, @Field("nowState") int state,@Field("workComeTime") int time);

    //用户修改头像
    @FormUrlEncoded
    @POST("api/person/updateResume")
    Observable<BaseResponse<Object>> changePersonHead(@Field("realHeadUrl") String imgUrl);

    //用户修改自我评价
    @FormUrlEncoded
    @POST("api/person/updateResume")
    Observable<BaseResponse<Object>> changeMyEva(@Field("evaluation") String evaluation);

    //用户选填信息 自填修改
    @FormUrlEncoded
    @POST("api/person/updateResume")
    Observable<BaseResponse<Object>> changeOtherMsg(@Field("addMessage") String otherMsg);

    //用户修改工作经历
    @FormUrlEncoded
    @POST("api/person/updateWorkHistory")
    Observable<BaseResponse<Object>> changeWorkExper(@Field("workHistoryId") int id, @Field("state") int state,@Field("companyName") String name, @Field("historyName") String postName, @Field("historyAddress") String address, @Field("historyStartTime") String startTime, @Field("historyEndTime") String endTime,
                                                     @Field("historyContent") String description, @Field("historyTrade") int trade, @Field("historyNature") int companyType,
                                                     @Field("historyNumber") int companyCount, @Field("historyDepartment") String department,@Field("historyReport") String report, @Field("historyPrice") int historyPrice);

    //用户根据id获取工作经历
    @FormUrlEncoded
    @POST("api/person/getWorkHistory")
    Observable<BaseResponse<WorkHistoryListBean>> getWorkExper(@Field("workHistoryId") int id);

    //用户修改教育经历
    @FormUrlEncoded
    @POST("api/person/updateEduHistory")
    Observable<BaseResponse<Object>> changeEduTrain(@Field("eduHistoryId") int id, @Field("state") int state,@Field("eduType") int eduWay, @Field("eduSchool") String eduSchool, @Field("eduSpecial") String major, @Field("eduStartTime") String startTime, @Field("eduEndTime") String endTime, @Field("eduBackground") int background, @Field("eduState") boolean eduState);

    //用户根据id获取教育经历
    @FormUrlEncoded
    @POST("api/person/getEduHistory")
    Observable<BaseResponse<EduHistoryListBean>> getEduTrain(@Field("eduHistoryId") int id);

    //用户修改项目经历
    @FormUrlEncoded
    @POST("api/person/updateProject")
    Observable<BaseResponse<Object>> changeProjectExper(@Field("projectId") int id, @Field("state") int state,@Field("projectName") String projectName, @Field("companyName") String company, @Field("positionName") String postName, @Field("projectStartTime") String startTime, @Field("projectEndTime") String endTime,
                                                        @Field("projectDescribe") String description);

    //用户根据id获取项目经历
    @FormUrlEncoded
    @POST("api/person/getProject")
    Observable<BaseResponse<ProjectListBean>> getProjectExper(@Field("projectId") int id);

    //用户修改语言信息
    @FormUrlEncoded
    @POST("api/person/updateLanguage")
    Observable<BaseResponse<Object>> changeLanguage(@Field("languageId") int id, @Field("state") int state,@Field("languageType") int type, @Field("languageDegree") String lvl, @Field("languageRank") int rank);

    //用户根据id获取语言信息
    @FormUrlEncoded
    @POST("api/person/getLanguage")
    Observable<BaseResponse<LanguageListBean>> getLanguage(@Field("languageId") int id);

    //创建兼职简历
    @FormUrlEncoded
    @POST("api/person/updatePartResume")
    Observable<BaseResponse<Object>> createPartResume(@Field("type") int type, @Field("deviceId") String deviceId, @Field("realName") String name, @Field("gender") int gender, @Field("birthday") String birth, @Field("address") int address,
                                                @Field("partWorkType") String workType, @Field("partWorkAddress") String workAddress, @Field("WorkFreeTime") String workFreeTime);

    //修改兼职简历
    @FormUrlEncoded
    @POST("api/person/updatePartResume")
    Observable<BaseResponse<Object>> changePartResume(@Field("type") int type, @Field("deviceId") String deviceId, @Field("partWorkType") String workType, @Field("partWorkAddress") String workAddress, @Field("WorkFreeTime") String workFreeTime);

    //简历刷新
    @POST("api/person/updateMyResume")
    Observable<BaseResponse<Object>> refreshResume();

    //用户注册  个人资料填写
    @FormUrlEncoded
    @POST("api/person/updateResume")
    Observable<BaseResponse<Object>> registerBaseMsg(@Field("realName") String realName, @Field("gender") int gender, @Field("birthday") String birthday, @Field("address") int address, @Field("nowState") int nowState, @Field("StartWorkTime") String startTime, @Field("education") int education, @Field("workState") int workState, @Field("workType") String workTypeCode, @Field("workTypeName") String workTypeName, @Field("workAddress") String workAddress, @Field("workPrice") int workPrice, @Field("workPriceMode") int workPriceMode);

    //成为高级人才
    @POST("api/person/becomeSeniorTalent")
    Observable<BaseResponse<Object>> becomeTalent();
}
