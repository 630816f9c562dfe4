/*
 * Loads the full detail of one job for a position given as latitude and longitude. It builds a new
 * Retrofit client that sends MyData.USER_KEY as the bearer token and delegates to
 * ApiService.getAllWorkDetail. The model method and the service method have different names, so
 * searching for getWorkDetail alone will not find the request definition.
 */
package com.galdatec.model.impl;

import android.util.Pair;

import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.renvatia.mylibrary.retrofit.retrofit.CustomHttpClient;
import com.renvatia.mylibrary.retrofit.retrofit.CustomRetrofit;
import com.galdatec.MyData;
import com.galdatec.entity.AllWorkDetailEntity;
import com.galdatec.model.IWorkDetailModel;
import com.galdatec.service.ApiService;

import io.reactivex.Observable;

public class WorkDetailModel implements IWorkDetailModel {
    @Override
    public Observable<BaseResponse<AllWorkDetailEntity>> getWorkDetail(int workId, double myLat, double myLng) {
        // Both coordinates are doubles, so swapping myLat and myLng still compiles. The
        // order must match getAllWorkDetail.
        return new CustomRetrofit()
                .setBaseUrl("https://api.jobs.example/")
                .setOkHttpClient(new CustomHttpClient().addHeader(new Pair<>("Authorization", "Bearer " + MyData.USER_KEY)).setShowLog(true).createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .getAllWorkDetail(workId, myLat,  myLng);
    }
}
