/*
 * Fetches one page of delivery list data through ApiService.getDeliverData. It forwards type,
 * status, pageIndex and pageSize unchanged, with MyData.USER_KEY as a bearer token.
 */
package com.galdatec.model.impl;

import android.util.Pair;

import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.renvatia.mylibrary.retrofit.retrofit.CustomHttpClient;
import com.renvatia.mylibrary.retrofit.retrofit.CustomRetrofit;
import com.galdatec.MyData;
import com.galdatec.entity.DeliverListEntity;
import com.galdatec.model.IDeliverModel;
import com.galdatec.service.ApiService;

import io.reactivex.Observable;

public class DeliverModel implements IDeliverModel {
    /**
     * A new Retrofit instance and OkHttp client are built on every call, with logging on and the
     * CustomHttpClient default connect timeout. The ApiService Observable is returned as is.
     */
    @Override
    public Observable<BaseResponse<DeliverListEntity>> getDeliverData(int type, int status, int pageIndex, int pageSize) {
        // Argument order is type, status, pageIndex, pageSize; all are int, so a swap compiles and
        // goes unnoticed.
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
                getDeliverData(type, status, pageIndex, pageSize);
    }
}
