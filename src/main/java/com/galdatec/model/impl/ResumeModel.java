/*
 * Reads resume data, with each method returning one typed BaseResponse as an RxJava Observable.
 * Each method builds its own Retrofit chain: a fixed base URL, a logging CustomHttpClient with an
 * Authorization header of "Bearer " plus MyData.USER_KEY, then a proxy for ApiService or
 * ApiResumeMsg. The three whole-resume reads use ApiService, and the four single-entry reads use
 * ApiResumeMsg, each taking the int id of the entry wanted. Nothing is cached, so every call
 * builds a new client and uses the key held at that moment.
 */
package com.galdatec.model.impl;

import android.util.Pair;

import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.renvatia.mylibrary.retrofit.retrofit.CustomHttpClient;
import com.renvatia.mylibrary.retrofit.retrofit.CustomRetrofit;
import com.galdatec.MyData;
import com.galdatec.entity.AllResumeEntity;
import com.galdatec.entity.EduHistoryListBean;
import com.galdatec.entity.LanguageListBean;
import com.galdatec.entity.MyResumeEntity;
import com.galdatec.entity.PartDetailEntity;
import com.galdatec.entity.ProjectListBean;
import com.galdatec.entity.WorkHistoryListBean;
import com.galdatec.model.IResumeModel;
import com.galdatec.service.ApiResumeMsg;
import com.galdatec.service.ApiService;

import io.reactivex.Observable;

/**
 * Has no fields. Every method returns the Observable without subscribing, leaving threading and
 * error handling to the caller.
 */
public class ResumeModel implements IResumeModel {

    /**
     * The names differ: getAllResumeData forwards to ApiService.getAllResume, and the reply is
     * typed as AllResumeEntity.
     */
    @Override
    public Observable<BaseResponse<AllResumeEntity>> getAllResumeData() {
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .getAllResume();
    }

    /**
     * No argument chooses which PartDetailEntity comes back; the only per-user input is the
     * Authorization header.
     */
    @Override
    public Observable<BaseResponse<PartDetailEntity>> getPartDetail() {
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .getPartDetail();
    }

    /**
     * Passes a languageId, while the three methods below pass a projectId, eduHistoryId or
     * workHistoryId to ApiResumeMsg. All are plain ints, so mixing them up compiles.
     */
    @Override
    public Observable<BaseResponse<LanguageListBean>> getLanguage(int languageId) {
        // The id is forwarded unchanged, and the reply is typed as LanguageListBean.
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiResumeMsg.class)
                .getLanguage(languageId);
    }

    /**
     * projectId goes to ApiResumeMsg.getProjectExper unchanged, and the reply is typed as
     * ProjectListBean.
     */
    @Override
    public Observable<BaseResponse<ProjectListBean>> getProjectExper(int projectId) {
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiResumeMsg.class)
                .getProjectExper(projectId);
    }

    /**
     * eduHistoryId is forwarded unchanged, and the reply is typed as EduHistoryListBean.
     */
    @Override
    public Observable<BaseResponse<EduHistoryListBean>> getEduTrain(int eduHistoryId) {
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiResumeMsg.class)
                .getEduTrain(eduHistoryId);
    }

    /**
     * workHistoryId is forwarded unchanged, and the reply is typed as WorkHistoryListBean.
     */
    @Override
    public Observable<BaseResponse<WorkHistoryListBean>> getWorkExper(int workHistoryId) {
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiResumeMsg.class)
                .getWorkExper(workHistoryId);
    }

    /**
     * Like getAllResumeData it takes no arguments and uses ApiService, but the reply is typed as
     * MyResumeEntity rather than AllResumeEntity.
     */
    @Override
    public Observable<BaseResponse<MyResumeEntity>> getResumes() {
        return new CustomRetrofit()
                .setBaseUrl("https://api.recruit.example/")
                .setOkHttpClient(new CustomHttpClient()
                        .addHeader(new Pair<>("Authorization","Bearer "+ MyData.USER_KEY))
                        .setShowLog(true)
                        .createOkHttpClient())
                .createRetrofit()
                .create(ApiService.class)
                .getResumes();
    }


}
