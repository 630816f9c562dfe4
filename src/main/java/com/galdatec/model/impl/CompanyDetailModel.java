/*
 * Requests the detail of one company by companyId from ApiService.getCompanyDetail. It sends the
 * current MyData.USER_KEY as a bearer token on a freshly built client with logging on and no
 * explicit connect timeout.
 */
package com.galdatec.model.impl;

import android.util.Pair;

import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.renvatia.mylibrary.retrofit.retrofit.CustomHttpClient;
import com.renvatia.mylibrary.retrofit.retrofit.CustomRetrofit;
import com.galdatec.MyData;
import com.galdatec.entity.CompanyDetailEntity;
import com.galdatec.model.ICompanyDetailModel;
import com.galdatec.service.ApiService;

import io.reactivex.Observable;

public class CompanyDetailModel implements ICompanyDetailModel {
    @Override
    public Observable<BaseResponse<CompanyDetailEntity>> getCompanyDetail(int companyId) {
        // The header string is built here, when the method runs, so a later change to
        // MyData.USER_KEY does not reach an Observable already returned. companyId is passed on
        // unchecked.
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
                getCompanyDetail(companyId);
    }
}
