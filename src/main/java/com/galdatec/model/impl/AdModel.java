/*
 * Fetches ad data for a given type through ApiService.getAdData. Each call builds a new Retrofit
 * client with a five-second connect timeout, logging on and no Authorization header, so it does
 * not depend on MyData.USER_KEY.
 */
package com.galdatec.model.impl;

import android.util.Log;

import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.renvatia.mylibrary.retrofit.retrofit.CustomHttpClient;
import com.renvatia.mylibrary.retrofit.retrofit.CustomRetrofit;
import com.galdatec.entity.AdListEntity;
import com.galdatec.model.IAdModel;
import com.galdatec.service.ApiService;

import io.reactivex.Observable;

public class AdModel implements IAdModel {
    @Override
    public Observable<BaseResponse<AdListEntity>> getAdData(int type) {
        // Writes the requested type to the debug log under tag "123"; it has no effect on the
        // request.
        Log.d("123","type111"+type);
        return new CustomRetrofit().
                setBaseUrl("https://api.jobsite.example/").
                setOkHttpClient(
                        new CustomHttpClient().
                                setConnectTimeout(5 * 1000).
                                setShowLog(true).
                                createOkHttpClient()
                ).
                createRetrofit().
                create(ApiService.class).
                getAdData(type);
    }
}
