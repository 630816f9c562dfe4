/*
 * Collects headers, a logging flag and a connect timeout, then builds an OkHttpClient from them in
 * createOkHttpClient.
 */
package com.renvatia.mylibrary.retrofit.retrofit;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Builds an OkHttpClient that adds the given headers to every request, optionally logs bodies,
 * and uses the given connect timeout (OkHttp's default when unset).
 */
public class CustomHttpClient {
    private final List<Pair<String, String>> headers = new ArrayList<>();
    private boolean showLog;
    /**
     * -1 means unset; any value of 0 or more is passed to OkHttp, where 0 means no timeout.
     */
    private long connectTimeout = -1;

    public CustomHttpClient addHeader(Pair<String, String> header) {
        headers.add(header);
        return this;
    }

    public CustomHttpClient setShowLog(boolean showLog) {
        this.showLog = showLog;
        return this;
    }

    public CustomHttpClient setConnectTimeout(long millis) {
        connectTimeout = millis;
        return this;
    }

    public OkHttpClient createOkHttpClient() {
        OkHttpClient.Builder b = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request.Builder r = chain.request().newBuilder();
            for (Pair<String, String> h : headers) {
                // header() replaces any value of that name, so the listed headers override the
                // request's own; for a name listed twice, the later pair wins.
                r.header(h.first, h.second);
            }
            return chain.proceed(r.build());
        });
        if (connectTimeout >= 0) {
            b.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        }
        if (showLog) {
            // Added after the header interceptor, so the logged request already carries the added
            // headers.
            b.addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY));
        }
        return b.build();
    }
}
