/*
 * Loads job listings for list screens: recommended jobs, part-time jobs, filtered full searches
 * and one company's jobs. Each method builds its own Retrofit client with the bearer header from
 * MyData.USER_KEY, creates ApiService and forwards its arguments positionally, returning that
 * Observable. Every method passes pageIndex and pageSize straight through. No method checks or
 * defaults a filter, so zero, negative or null values reach the service exactly as given.
 */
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

public class WorkModel implements IWorkModel {

    @Override
    public Observable<BaseResponse<MainRecommendWorkListEntity>> getRecommendAllWork(int state, int workId, int district, int pageIndex, int pageSize) {
        // Five ints in a row give the compiler no way to catch a swap. Exchanging state, workId or
        // district still compiles but silently changes the query, so keep the order identical to
        // ApiService.getRecommendAllWork.
        return new CustomRetrofit()
                .setBaseUrl("https://api.jobs.example/")
                .setOkHttpClient(new CustomHttpClient().addHeader(new Pair<>("Authorization", "Bearer " + MyData.USER_KEY)).setShowLog(true).createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .getRecommendAllWork(state, workId, district,  pageIndex,  pageSize);
    }

    @Override
    public Observable<BaseResponse<PartRecommendListEntity>> getPartRecommendWork(String deviceId, int pageIndex, int pageSize) {
        // This is the only call in this class that sends a device identifier. deviceId is
        // forwarded without a null or empty check.
        return new CustomRetrofit()
                .setBaseUrl("https://api.jobs.example/")
                .setOkHttpClient(new CustomHttpClient().addHeader(new Pair<>("Authorization", "Bearer " + MyData.USER_KEY)).setShowLog(true).createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .getPartRecommendWork(deviceId, pageIndex, pageSize);
    }

    @Override
    public Observable<BaseResponse<WorkBaseEntity>> getAllWorkList(String keyword, int sortOrder, int district, double userLat, double userLng, int workSalary, int experTime, int education, int workType, int pageIndex, int pageSize) {
        // The arguments are keyword, then nine filters, then paging. userLat and userLng are the
        // only doubles, so they cannot be confused with the int filters at compile time.
        // workSalary, experTime, education and workType are all ints, though, and can be swapped
        // with each other unnoticed.
        return new CustomRetrofit()
                .setBaseUrl("https://api.jobs.example/")
                .setOkHttpClient(new CustomHttpClient().addHeader(new Pair<>("Authorization", "Bearer " + MyData.USER_KEY)).setShowLog(true).createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .getAllWorkList(keyword, sortOrder, district, userLat, userLng, workSalary, experTime, education, workType, pageIndex, pageSize);
    }

    /**
     * Same as getAllWorkList, except that benefit sits third, between sortOrder and district. The
     * ApiService call expects exactly this order.
     */
    @Override
    public Observable<BaseResponse<WorkBaseEntity>> getAllWorkList1(String keyword, int sortOrder, String benefit, int district, double userLat, double userLng, int workSalary, int experTime, int education, int workType, int pageIndex, int pageSize) {
        return new CustomRetrofit()
                .setBaseUrl("https://api.jobs.example/")
                .setOkHttpClient(new CustomHttpClient().addHeader(new Pair<>("Authorization", "Bearer " + MyData.USER_KEY)).setShowLog(true).createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .getAllWorkList1(keyword, sortOrder, benefit, district, userLat, userLng, workSalary, experTime, education, workType, pageIndex, pageSize);
    }

    /**
     * Eleven positional arguments with mixed int and String filters. workType, workTime and
     * keyword are Strings between int filters, and the order must match ApiService.getPartWorkData.
     */
    @Override
    public Observable<BaseResponse<PartJobListEntity>> getPartWorkData(double userLat, double userLng, int district, String workType, int payType, int gender, String workTime, int sortOrder, String keyword, int pageIndex, int pageSize) {
        return new CustomRetrofit()
                .setBaseUrl("https://api.jobs.example/")
                .setOkHttpClient(new CustomHttpClient().addHeader(new Pair<>("Authorization", "Bearer " + MyData.USER_KEY)).setShowLog(true).createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .getPartWorkData(userLat,  userLng,  district,  workType,  payType,  gender,  workTime,  sortOrder,  keyword,  pageIndex,  pageSize);
    }

    /**
     * companyId comes first here, before the paging values.
     */
    @Override
    public Observable<BaseResponse<CompanyLiveWorkListEntity>> getCompanyWorks(int companyId,int pageIndex,int pageSize) {
        return new CustomRetrofit()
                .setBaseUrl("https://api.jobs.example/")
                .setOkHttpClient(new CustomHttpClient().addHeader(new Pair<>("Authorization", "Bearer " + MyData.USER_KEY)).setShowLog(true).createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .getCompanyWorks(companyId,pageIndex,pageSize);
    }

    @Override
    public Observable<BaseResponse<RecommendWorkListEntity>> getRecommendWork(int pageIndex, int pageSize) {
        // Sends paging only, with no filters. It returns RecommendWorkListEntity, not the
        // MainRecommendWorkListEntity of getRecommendAllWork, so callers cannot use the two
        // results interchangeably. A call with (1, 10) forwards exactly (1, 10).
        return new CustomRetrofit()
                .setBaseUrl("https://api.jobs.example/")
                .setOkHttpClient(new CustomHttpClient().addHeader(new Pair<>("Authorization", "Bearer " + MyData.USER_KEY)).setShowLog(true).createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .getRecommendWork(pageIndex,pageSize);
    }
}
