/*
 * Contract for the two network calls a test presenter asks of its model.
 */
package com.renvatia.mylibrary.mvp.model;

import com.renvatia.mylibrary.mvp.User;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface ITestModel extends IBaseModel {
    /**
     * Emits the raw version-info body as a String.
     */
    Observable<String> loadVersionInfo(String baseUrl,String cacheDir, String netCacheDir, boolean showLog);

    /**
     * Emits the parsed response for the given pid.
     */
    Observable<BaseResponse<List<User>>> login(String baseUrl,String token, String pid, boolean showLog);
}
