package com.galdatec.model.impl;

import android.util.Pair;

import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.renvatia.mylibrary.retrofit.retrofit.CustomHttpClient;
import com.renvatia.mylibrary.retrofit.retrofit.CustomRetrofit;
import com.galdatec.MyData;
import com.galdatec.entity.CompanyLiveWorkListEntity;
import com.galdatec.entity.MainRecommendWorkListEntity;
import com.galdatec.entity.PartJobListEntity;
import com.galdatec.entity.PartRecommendListEntity;
import com.galdatec.entity.RecommendWorkListEntity;
import com.galdatec.entity.WorkBaseEntity;
import com.galdatec.model.IWorkModel;
import com.galdatec.service.ApiService;

import io.reactivex.Observable;

/**
 * Each method opens a fresh client with the current MyData.USER_KEY. Arguments are forwarded
 * without checks, so paging and filter values go to the server exactly as given.
 */
public class WorkModel implements IWorkModel {

    @Override
    public Observable<BaseResponse<MainRecommendWorkListEntity>> getRecommendAllWork(int pageNum, int pageSize, int partLabelId, int isBg, int hasCredit) {
        return new CustomRetrofit()
                .setBaseUrl("https://api.jobs.example/")
                .setOkHttpClient(new CustomHttpClient().addHeader(new Pair<>("Authorization", "Bearer " + MyData.USER_KEY)).setShowLog(true).createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .getRecommendAllWork(pageNum, pageSize, partLabelId,  isBg,  hasCredit);
    }

    @Override
    public Observable<BaseResponse<PartRecommendListEntity>> getPartRecommendWork(String area, int pageNum, int pageSize) {
        return new CustomRetrofit()
                .setBaseUrl("https://api.jobs.example/")
                .setOkHttpClient(new CustomHttpClient().addHeader(new Pair<>("Authorization", "Bearer " + MyData.USER_KEY)).setShowLog(true).createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .getPartRecommendWork(area, pageNum, pageSize);
    }

    /**
     * All arguments are positional, and most filters are adjacent ints. A reordering compiles but
     * sends the wrong values, so this order must match ApiService.getAllWorkList.
     */
    @Override
    public Observable<BaseResponse<WorkBaseEntity>> getAllWorkList(String cityCode, int pageNum, int pageSize, double longitude, double latitude, int sortTime, int salaryRangeId, int major, int withExpertWork, int sensitiveWord, int sortType) {
        return new CustomRetrofit()
                .setBaseUrl("https://api.jobs.example/")
                .setOkHttpClient(new CustomHttpClient().addHeader(new Pair<>("Authorization", "Bearer " + MyData.USER_KEY)).setShowLog(true).createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .getAllWorkList(cityCode, pageNum, pageSize, longitude, latitude, sortTime, salaryRangeId, major, withExpertWork, sensitiveWord, sortType);
    }

    /**
     * Same as getAllWorkList, except that keyword sits third, between pageNum and pageSize. The
     * ApiService call expects exactly this order.
     */
    @Override
    public Observable<BaseResponse<WorkBaseEntity>> getAllWorkList1(String cityCode, int pageNum, String keyword, int pageSize, double longitude, double latitude, int sortTime, int salaryRangeId, int major, int withExpertWork, int sensitiveWord, int sortType) {
        return new CustomRetrofit()
                .setBaseUrl("https://api.jobs.example/")
                .setOkHttpClient(new CustomHttpClient().addHeader(new Pair<>("Authorization", "Bearer " + MyData.USER_KEY)).setShowLog(true).createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .getAllWorkList1(cityCode, pageNum, keyword, pageSize, longitude, latitude, sortTime, salaryRangeId, major, withExpertWork, sensitiveWord, sortType);
    }

    /**
     * Eleven positional arguments with mixed int and String filters. salaryRangeId and
     * salaryRangeContent are both sent, and the order must match ApiService.getPartWorkData.
     */
    @Override
    public Observable<BaseResponse<PartJobListEntity>> getPartWorkData(double longitude, double latitude, int salaryRangeId, String salaryRangeContent, int workNatureType, int industryId, String sortField, int sortType, String partfilter, int pageNum, int pageSize) {
        return new CustomRetrofit()
                .setBaseUrl("https://api.jobs.example/")
                .setOkHttpClient(new CustomHttpClient().addHeader(new Pair<>("Authorization", "Bearer " + MyData.USER_KEY)).setShowLog(true).createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .getPartWorkData(longitude,  latitude,  salaryRangeId,  salaryRangeContent,  workNatureType,  industryId,  sortField,  sortType,  partfilter,  pageNum,  pageSize);
    }

    /**
     * companyId comes last here, after the paging values.
     */
    @Override
    public Observable<BaseResponse<CompanyLiveWorkListEntity>> getCompanyWorks(int pageNum,int pageSize,int companyId) {
        return new CustomRetrofit()
                .setBaseUrl("https://api.jobs.example/")
                .setOkHttpClient(new CustomHttpClient().addHeader(new Pair<>("Authorization", "Bearer " + MyData.USER_KEY)).setShowLog(true).createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .getCompanyWorks(pageNum,pageSize,companyId);
    }

    @Override
    public Observable<BaseResponse<RecommendWorkListEntity>> getRecommendWork(int pageNum, int pageSize) {
        return new CustomRetrofit()
                .setBaseUrl("https://api.jobs.example/")
                .setOkHttpClient(new CustomHttpClient().addHeader(new Pair<>("Authorization", "Bearer " + MyData.USER_KEY)).setShowLog(true).createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .getRecommendWork(pageNum,pageSize);
    }
}
