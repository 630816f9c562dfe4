/*
 * Requests one page of followed work entries from ApiService.getFollowWork, under the bearer token
 * taken from MyData.USER_KEY at call time.
 */
package com.galdatec.model.impl;

import android.util.Pair;

import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.renvatia.mylibrary.retrofit.retrofit.CustomHttpClient;
import com.renvatia.mylibrary.retrofit.retrofit.CustomRetrofit;
import com.galdatec.MyData;
import com.galdatec.entity.FollowWorkListEntity;
import com.galdatec.model.IFollowWorkModel;
import com.galdatec.service.ApiService;

import io.reactivex.Observable;

public class FollowWorkModel implements IFollowWorkModel {
    /**
     * Nothing is cached: each call constructs its own Retrofit instance and OkHttp client with
     * logging on and no connect timeout override. It then returns the ApiService Observable
     * unchanged, typed as a FollowWorkListEntity page.
     */
    @Override
    public Observable<BaseResponse<FollowWorkListEntity>> getFollowWork(int type, int pageIndex, int pageSize) {
        // Arguments pass straight through in type, pageIndex, pageSize order; none is checked for
        // zero or negative values.
        return new CustomRetrofit().
                setBaseUrl("https://api.jobsite.example/").
                setOkHttpClient(
                        new CustomHttpClient().
                                addHeader(new Pair<>("Authorization", "Bearer " + MyData.USER_KEY)).
                                setShowLog(true).
                                createOkHttpClient()
                ).
                createRetrofit().
                create(ApiService.class).
                getFollowWork(type, pageIndex, pageSize);
    }
}
