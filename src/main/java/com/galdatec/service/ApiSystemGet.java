/*
 * Declares the app's Retrofit HTTP endpoints, all sent as POST with paths resolved against the
 * client's base URL. Most methods take no arguments and fetch lists of reference data such as
 * sizes, salary ranges, education levels and job types. A few send form-encoded search or lookup
 * fields, and one uploads an image as a multipart request. Each method returns a Call that sends
 * nothing until it is executed or enqueued, and the payload arrives wrapped in BaseResponse.
 */
package com.galdatec.service;

import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.company.tzzpcompany.entity.VipTypeEntity;
import com.galdatec.entity.AbouUsEntity;
import com.galdatec.entity.JobFairEntity;
import com.galdatec.entity.system.AllPriceUnitEntity;
import com.galdatec.entity.system.ComeTimeEntity;
import com.galdatec.entity.system.CompanyMoneyEntity;
import com.galdatec.entity.system.CompanyNumberEntity;
import com.galdatec.entity.system.CompanySearchEntity;
import com.galdatec.entity.system.CompanyTypeEntity;
import com.galdatec.entity.system.EducationEntity;
import com.galdatec.entity.system.ExperEntity;
import com.galdatec.entity.system.HotSearchEntity;
import com.galdatec.entity.system.LanguageLevelEntity;
import com.galdatec.entity.system.LanguageTypeEntity;
import com.galdatec.entity.system.NowStateEntity;
import com.galdatec.entity.system.PartPayTypeEntity;
import com.galdatec.entity.system.PartTypeListEntity;
import com.galdatec.entity.system.PriceRangeEntity;
import com.galdatec.entity.system.PriceUnitEntity;
import com.galdatec.entity.system.RongUserEntity;
import com.galdatec.entity.system.TemplateEntity;
import com.galdatec.entity.system.TradeEntity;
import com.galdatec.entity.system.WorkBenifitEntity;
import com.galdatec.entity.system.WorkTypeEntity;
import com.galdatec.entity.system.WorkTypeEntity3;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Retrofit builds the implementation at runtime from these annotations; a single Call instance can
 * be executed only once, so clone it to retry.
 */
public interface ApiSystemGet {
    /**
     * Methods without parameters send a POST with an empty body, so the server decides everything
     * from the path alone.
     */
    @POST("api/system/getArriveTimeTypeData")
    Call<BaseResponse<List<ComeTimeEntity>>> getComeTimes();

    @POST("api/system/getCompanyTypeData")
    Call<BaseResponse<List<CompanyTypeEntity>>> getCompanyType();

    @POST("api/system/getCurrenctTypeData")
    Call<BaseResponse<List<CompanyMoneyEntity>>> getCompanyMoney();

    @POST("api/system/getCompanySizeData")
    Call<BaseResponse<List<CompanyNumberEntity>>> getCompanyNumber();

    @POST("api/system/getCompanyIndustryData")
    Call<BaseResponse<List<TradeEntity>>> getTrades();

    @POST("api/system/getEducationData")
    Call<BaseResponse<List<EducationEntity>>> getEdus();

    @POST("api/system/getWorkExperienceData")
    Call<BaseResponse<List<ExperEntity>>> getExpers();

    /**
     * Unlike the lookups around it, this returns one JobFairEntity rather than a list.
     */
    @POST("api/fulltime/getJobFairLink")
    Call<BaseResponse<JobFairEntity>> getJobFair();

    @POST("api/system/getJobIntentionData")
    Call<BaseResponse<List<NowStateEntity>>> getNowStates();

    @POST("api/system/getParttimeJobData")
    Call<BaseResponse<List<PartTypeListEntity>>> getPartType();

    @POST("api/system/getSalaryRangeData")
    Call<BaseResponse<List<PriceRangeEntity>>> getPriceRange();

    @POST("api/system/getSalaryTypeData")
    Call<BaseResponse<List<PriceUnitEntity>>> getPriceUnits();

    @POST("api/system/getSalaryExpectShowTypeData")
    Call<BaseResponse<List<AllPriceUnitEntity>>> getAllPriceUnit();

    /**
     * Shares WorkBenifitEntity with getSearchBenifit below, so both endpoints must return the same
     * JSON shape.
     */
    @POST("api/system/getJobBenefitData")
    Call<BaseResponse<List<WorkBenifitEntity>>> getWorkBenifit();

    /**
     * The member-type entity is taken from the company package, so changes to it affect both sides
     * of the app.
     */
    @POST("api/system/GetMemberType")
    Call<BaseResponse<List<VipTypeEntity>>> getVipType();

    @POST("api/system/GetSearchBenefitWillData")
    Call<BaseResponse<List<WorkBenifitEntity>>> getSearchBenifit();

    @POST("api/system/getFulltimeJobData")
    Call<BaseResponse<List<WorkTypeEntity>>> getAllWorkType();

    @FormUrlEncoded
    @POST("api/user/getRongYunUserInfo")
    Call<BaseResponse<RongUserEntity>> getRongUser(@Field("chatId") String chatId);


    /**
     * The int is written as its decimal text, so type 2 is sent as type=2 in the body.
     */
    @FormUrlEncoded
    @POST("api/system/getTemplate")
    Call<BaseResponse<List<TemplateEntity>>> getTemplate(@Field("type") int type);

    @POST("api/system/getLanguageTypeData")
    Call<BaseResponse<List<LanguageTypeEntity>>> getLanguageType();

    @POST("api/system/getLanguageCertTypeData")
    Call<BaseResponse<List<LanguageLevelEntity>>> getLanguageLevel();

    @POST("api/system/getSalarySettleData")
    Call<BaseResponse<List<PartPayTypeEntity>>> getPartPayType();

    @FormUrlEncoded
    @POST("api/system/jobTypeSearch")
    Call<BaseResponse<List<WorkTypeEntity3>>> searchWorkType(@Field("keyword") String keyword, @Field("type") int type);

    /**
     * Paging values are sent as plain text fields, for example pageIndex=1&pageSize=10, and a
     * single HotSearchEntity comes back.
     */
    @FormUrlEncoded
    @POST("api/fulltime/getHotKeyword")
    Call<BaseResponse<HotSearchEntity>> getHotKeyWork(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/person/searchCompany")
    Call<BaseResponse<List<CompanySearchEntity>>> searchCompany(@Field("keyword") String keyword);


    //关于我们
    @POST("api/user/aboutUs")
    Call<BaseResponse<AbouUsEntity>> getAboutUs();

    /**
     * Each map entry becomes a part named by its key, while the Part argument carries its own name
     * and file name; the response data is a single String.
     */
    @Multipart
    @POST("api/user/uploadImage")
    Call<BaseResponse<String>> uploadImage(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part body);

}
