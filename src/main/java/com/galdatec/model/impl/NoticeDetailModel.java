/*
 * Requests a single notice by noticeId through ApiService.getNoticeDetail. Each call builds a new
 * client that sends MyData.USER_KEY as a bearer token, with logging on.
 */
package com.galdatec.model.impl;

import android.util.Pair;

import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.renvatia.mylibrary.retrofit.retrofit.CustomHttpClient;
import com.renvatia.mylibrary.retrofit.retrofit.CustomRetrofit;
import com.galdatec.MyData;
import com.galdatec.entity.NoticeDetailEntity;
import com.galdatec.model.INoticeDetailModel;
import com.galdatec.service.ApiService;

import io.reactivex.Observable;

/**
 * Loads one notice detail by noticeId under the user's bearer token.
 */
public class NoticeDetailModel implements INoticeDetailModel {
    @Override
    public Observable<BaseResponse<NoticeDetailEntity>> getNoticeDetail(int noticeId) {
        // noticeId goes through unchecked, so zero or negative ids reach the server. The token is
        // read when this method runs, not when the returned Observable is used.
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
                getNoticeDetail(noticeId);
    }
}
