/*
 * Fetches the current user's profile, account, upload-token and chat-message data from the jobs
 * API. Every method builds a new CustomRetrofit with the same base URL and a new CustomHttpClient
 * that carries an Authorization bearer header. It then creates the ApiService proxy and returns
 * that call's Observable unchanged. Nothing is cached between calls, so the token is read each
 * time a method runs. Every method except the getAccountInfo(String) overload reads it from
 * MyData.USER_KEY.
 */
package com.galdatec.model.impl;

import android.util.Pair;

import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.renvatia.mylibrary.retrofit.retrofit.CustomHttpClient;
import com.renvatia.mylibrary.retrofit.retrofit.CustomRetrofit;
import com.galdatec.MyData;
import com.galdatec.entity.AccountEntity;
import com.galdatec.entity.UserInfoEntity;
import com.galdatec.entity.system.QiniuTokenEntity;
import com.galdatec.entity.system.RongMessageEntity;
import com.galdatec.model.IUserInfoModel;
import com.galdatec.service.ApiService;

import io.reactivex.Observable;

public class UserInfoModel implements IUserInfoModel {
    @Override
    public Observable<BaseResponse<UserInfoEntity>> getUserInfo() {
        // The header value is concatenated when this method runs. A USER_KEY set later is
        // therefore used by the next call, but an Observable already returned keeps the client
        // built with the old value.
        return new CustomRetrofit()
                .setBaseUrl("https://api.jobs.example/")
                .setOkHttpClient(new CustomHttpClient().addHeader(new Pair<>("Authorization", "Bearer " + MyData.USER_KEY)).setShowLog(true).createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .getUserInfo();
    }

    @Override
    public Observable<BaseResponse<AccountEntity>> getAccountInfo() {
        return new CustomRetrofit()
                .setBaseUrl("https://api.jobs.example/")
                .setOkHttpClient(new CustomHttpClient().addHeader(new Pair<>("Authorization", "Bearer " + MyData.USER_KEY)).setShowLog(true).createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .getAccountInfo();
    }

    @Override
    public Observable<BaseResponse<AccountEntity>> getAccountInfo(String token) {
        // Unlike the no-argument overload, the bearer value comes from the token argument. With
        // token "abc" the header is "Bearer abc". A null token becomes "Bearer null" through
        // string concatenation rather than failing here.
        return new CustomRetrofit()
                .setBaseUrl("https://api.jobs.example/")
                .setOkHttpClient(new CustomHttpClient().addHeader(new Pair<>("Authorization", "Bearer " + token)).setShowLog(true).createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .getAccountInfo();
    }

    @Override
    public Observable<BaseResponse<QiniuTokenEntity>> getQiniuuToken() {
        // Uses the same stored-key header as the profile and account calls. The shape of the
        // returned token entity is decided by ApiService.getQiniuuToken, not by this method.
        return new CustomRetrofit()
                .setBaseUrl("https://api.jobs.example/")
                .setOkHttpClient(new CustomHttpClient().addHeader(new Pair<>("Authorization", "Bearer " + MyData.USER_KEY)).setShowLog(true).createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .getQiniuuToken();
    }

    /**
     * chatId is forwarded unchanged; no null or empty check is made here.
     */
    @Override
    public Observable<BaseResponse<RongMessageEntity>> getRongMessage(String chatId) {
        return new CustomRetrofit()
                .setBaseUrl("https://api.jobs.example/")
                .setOkHttpClient(new CustomHttpClient().addHeader(new Pair<>("Authorization", "Bearer " + MyData.USER_KEY)).setShowLog(true).createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .getRongMessage(chatId);
    }

}
