package com.galdatec.model;

import com.renvatia.mylibrary.mvp.model.IBaseModel;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.entity.CompanyLiveWorkListEntity;
import com.galdatec.entity.MainRecommendWorkListEntity;
import com.galdatec.entity.PartJobListEntity;
import com.galdatec.entity.PartRecommendListEntity;
import com.galdatec.entity.RecommendWorkListEntity;
import com.galdatec.entity.WorkBaseEntity;

import io.reactivex.Observable;

/**
 * Coordinates are always passed latitude first, then longitude. Every list here ends with
 * pageIndex and pageSize.
 */
public interface IWorkModel extends IBaseModel {

    //全职-推荐招聘列表
    Observable<BaseResponse<RecommendWorkListEntity>> getRecommendWork(int pageIndex, int pageSize);

    //全职-公司正在招聘职位
    Observable<BaseResponse<CompanyLiveWorkListEntity>> getCompanyWorks(int companyId, int pageIndex, int pageSize);

    //全职-全部招聘列表
    Observable<BaseResponse<WorkBaseEntity>> getAllWorkList(String keyword, int sortOrder, int district, double userLat, double userLng, int workSalary, int experTime, int education, int workType, int pageIndex, int pageSize);

    //兼职-推荐招聘列表
    Observable<BaseResponse<PartRecommendListEntity>> getPartRecommendWork(String deviceId, int pageIndex, int pageSize);

    //兼职-两公里内招聘列表
    Observable<BaseResponse<PartJobListEntity>> getPartWorkData(double userLat, double userLng, int district, String workType, int payType, int gender, String workTime,int sortOrder, String keyword,int pageIndex, int pageSize);

    //全部-推荐招聘列表
    Observable<BaseResponse<MainRecommendWorkListEntity>> getRecommendAllWork(int state, int workId, int district,int pageIndex, int pageSize);

    /**
     * Same WorkBaseEntity result and parameter order as getAllWorkList, plus a String benefit
     * filter third, between sortOrder and district.
     */
    Observable<BaseResponse<WorkBaseEntity>> getAllWorkList1(String keyword, int sortOrder, String benefit, int district, double userLat, double userLng, int workSalary, int experTime, int education, int workType, int pageIndex, int pageSize);


}
