/*
 * Requests a page of notices through ApiService.getNoticeData, with the current MyData.USER_KEY as
 * a bearer token.
 */
package com.galdatec.model.impl;

import android.util.Pair;

import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.renvatia.mylibrary.retrofit.retrofit.CustomHttpClient;
import com.renvatia.mylibrary.retrofit.retrofit.CustomRetrofit;
import com.galdatec.MyData;
import com.galdatec.entity.NoticeListEntity;
import com.galdatec.model.INoticeModel;
import com.galdatec.service.ApiService;

import io.reactivex.Observable;

/**
 * Paged notice list; two int filters, then pageIndex and pageSize, in the same order as
 * DeliverModel.getDeliverData.
 */
public class NoticeModel implements INoticeModel {
    @Override
    public Observable<BaseResponse<NoticeListEntity>> getNoticeData(int type, int noticeType, int pageIndex, int pageSize) {
        // All four ints are passed on unchecked, so zero or negative paging values are not
        // rejected here. A new Retrofit instance and OkHttp client, with logging on and the
        // default connect timeout, are built on every call, and the ApiService Observable is
        // returned unchanged.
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
                getNoticeData(type, noticeType, pageIndex, pageSize);
    }
}
