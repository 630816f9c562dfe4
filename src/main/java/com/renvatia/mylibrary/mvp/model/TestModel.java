/*
 * Implements each model call by building a fresh OkHttp client and Retrofit instance and then
 * invoking the matching ApiService method. Nothing is shared between calls, so every request gets
 * its own client with the given base URL, a connect timeout value of 5000 and logging switched by
 * showLog. The returned Observable is cold: no request is made until someone subscribes, and the
 * caller picks the threads.
 */
package com.renvatia.mylibrary.mvp.model;

import com.renvatia.mylibrary.mvp.ApiService;
import com.renvatia.mylibrary.mvp.User;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.renvatia.mylibrary.retrofit.retrofit.CustomHttpClient;
import com.renvatia.mylibrary.retrofit.retrofit.CustomRetrofit;

import io.reactivex.Observable;

import java.util.List;

public class TestModel implements ITestModel {
    @Override
    public Observable<String> loadVersionInfo(String baseUrl,String cacheDir, String netCacheDir, boolean showLog) {
        // The cacheDir and netCacheDir arguments are not passed into the client built here.
        return new CustomRetrofit()
                .setBaseUrl(baseUrl)
                .setOkHttpClient(
                        new CustomHttpClient()
                                .setConnectTimeout(5000)
                                .setShowLog(showLog)
                                .createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .getVersionInfo();
    }


    @Override
    public Observable<BaseResponse<List<User>>> login(String baseUrl, String token, String pid, boolean showLog) {
        // Same chain as loadVersionInfo; only pid reaches the request, as the pid query parameter.
        return new CustomRetrofit()
                .setBaseUrl(baseUrl)
                .setOkHttpClient(
                        new CustomHttpClient()
                                .setConnectTimeout(5000)
                                .setShowLog(showLog)
                                .createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .login(pid);
    }

}
