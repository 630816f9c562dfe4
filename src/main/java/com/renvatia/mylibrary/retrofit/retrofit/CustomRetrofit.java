package com.renvatia.mylibrary.retrofit.retrofit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds a Retrofit with String (scalars) and Gson converters and RxJava2 call adapters.
 */
public class CustomRetrofit {
    private String baseUrl;
    private OkHttpClient client;

    /**
     * With the system property jobsite.api set (e.g. "http://127.0.0.1:8080/"), the URL's scheme,
     * host and port are replaced by the property's and its path is kept; unset, the URL stands.
     */
    public static String url(String url) {
        String api = System.getProperty("jobsite.api");
        if (api == null) {
            return url;
        }
        HttpUrl a = HttpUrl.get(api);
        return HttpUrl.get(url).newBuilder().scheme(a.scheme()).host(a.host()).port(a.port()).build().toString();
    }

    public CustomRetrofit setBaseUrl(String baseUrl) {
        this.baseUrl = url(baseUrl);
        return this;
    }

    public CustomRetrofit setOkHttpClient(OkHttpClient client) {
        this.client = client;
        return this;
    }

    public Retrofit createRetrofit() {
        return new Retrofit.Builder().baseUrl(baseUrl).client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
