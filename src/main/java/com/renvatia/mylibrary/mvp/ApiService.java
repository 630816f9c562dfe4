/*
 * Declares the Retrofit GET endpoints, each returning an RxJava Observable of the parsed response.
 */
package com.renvatia.mylibrary.mvp;

import com.renvatia.mylibrary.retrofit.response.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiService {
    /**
     * Sends pid as a query parameter and parses the reply as a BaseResponse wrapping a list of
     * User.
     */
    @GET("index.php?s=/service/Common/ad")
    Observable<BaseResponse<List<User>>> login(@Query("pid") String pid);

    @GET("example-user/JSCKit/master/capture/output.json")
    Observable<String> getVersionInfo();
}
