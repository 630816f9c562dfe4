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
 * Coordinates are always passed longitude first, then latitude. getRecommendWork, getCompanyWorks,
 * getPartRecommendWork and getRecommendAllWork take no pageSize.
 */
public interface IWorkModel extends IBaseModel {

    //全职-推荐招聘列表
    Observable<BaseResponse<RecommendWorkListEntity>> getRecommendWork(int page, int sortType);

    //全职-公司正在招聘职位
    Observable<BaseResponse<CompanyLiveWorkListEntity>> getCompanyWorks(int id, int conditionId, int sortId);

    //全职-全部招聘列表
    Observable<BaseResponse<WorkBaseEntity>> getAllWorkList(String name, int page, int pageSize, double longitude, double latitude, int distance, int source, int order, int salary, int education, int workTime);

    //兼职-推荐招聘列表
    Observable<BaseResponse<PartRecommendListEntity>> getPartRecommendWork(String name, int distance, int type);

    //兼职-两公里内招聘列表
    Observable<BaseResponse<PartJobListEntity>> getPartWorkData(double longitude, double latitude, int type, String name, int sort, int distance, String city,int cityCodeN, String typpecode,int page, int pageSize);

    //全部-推荐招聘列表
    Observable<BaseResponse<MainRecommendWorkListEntity>> getRecommendAllWork(int conditionId, int type, int distance,int timetag, int page);

    /**
     * Same WorkBaseEntity result as getAllWorkList, but the parameters come in a different order
     * and add city, cityCodeN and qzmode. name is third here and first there.
     */
    Observable<BaseResponse<WorkBaseEntity>> getAllWorkList1(String city, int cityCodeN, String name, int order, double longitude, double latitude, int page, int pageSize, int salary, int qzmode, int education, int workTime);


}
