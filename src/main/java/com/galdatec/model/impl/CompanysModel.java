/*
 * Wraps five company-list endpoints of ApiService, each paged by pageIndex and pageSize, and each
 * sending MyData.USER_KEY as a bearer token. Every method builds its own Retrofit instance and
 * OkHttp client from scratch, with logging on and no explicit connect timeout. It then forwards
 * its arguments in the same order to the ApiService method of the same name and returns that
 * Observable unchanged. The class keeps no state between calls, so the methods can be called in
 * any order.
 */
package com.galdatec.model.impl;

import android.util.Pair;

import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.renvatia.mylibrary.retrofit.retrofit.CustomHttpClient;
import com.renvatia.mylibrary.retrofit.retrofit.CustomRetrofit;
import com.galdatec.MyData;
import com.galdatec.entity.FamousCompanyListEntity;
import com.galdatec.entity.FollowCompanyListEntity;
import com.galdatec.entity.LookMeListEntity;
import com.galdatec.entity.service.ServiceCompanyListEntity;
import com.galdatec.model.ICompanysModel;
import com.galdatec.service.ApiService;

import io.reactivex.Observable;

public class CompanysModel implements ICompanysModel {
    @Override
    public Observable<BaseResponse<FollowCompanyListEntity>> getFollowCompanys(int state, int pageIndex, int pageSize) {
        // state, pageIndex and pageSize go to the server unchecked; zero or negative values are not
        // rejected here.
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
                getFollowCompanys(state, pageIndex, pageSize);
    }

    /**
     * Same paging pair as above, but with no state filter.
     */
    @Override
    public Observable<BaseResponse<LookMeListEntity>> getLookMeCompanys(int pageIndex, int pageSize) {
        // Same client setup as getFollowCompanys. The result is a LookMeListEntity, the same type
        // getApplyOpenCompanys returns.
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
                getLookMeCompanys(pageIndex, pageSize);
    }

    /**
     * Reuses LookMeListEntity as its result type, so callers can handle it like getLookMeCompanys;
     * only the ApiService endpoint differs.
     */
    @Override
    public Observable<BaseResponse<LookMeListEntity>> getApplyOpenCompanys(int pageIndex, int pageSize) {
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
                getApplyOpenCompanys(pageIndex, pageSize);
    }

    /**
     * Keeps the filter, pageIndex, pageSize order of getFollowCompanys; all three are int, so a
     * swap still compiles.
     */
    @Override
    public Observable<BaseResponse<FamousCompanyListEntity>> getFamousCompanys(int type, int pageIndex, int pageSize) {
        // type goes first, then the paging pair, exactly as received, and none of the three is
        // checked. The result is a FamousCompanyListEntity.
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
                getFamousCompanys(type, pageIndex, pageSize);
    }

    /**
     * Same argument order as getFamousCompanys, but the result is a ServiceCompanyListEntity from
     * the service entity package.
     */
    @Override
    public Observable<BaseResponse<ServiceCompanyListEntity>> getManageCompanyList(int type, int pageIndex, int pageSize) {
        // Like the other four methods, this builds a new client on every call, so the bearer token
        // is read from MyData.USER_KEY at the moment this method runs.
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
                getManageCompanyList(type, pageIndex, pageSize);
    }
}
