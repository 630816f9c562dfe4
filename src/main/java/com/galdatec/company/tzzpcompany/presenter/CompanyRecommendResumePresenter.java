/*
 * Loads a page of recommended resumes for the view. getRecommendResumes passes pageIndex and
 * pageSize to the model, subscribes on the io scheduler and handles the BaseResponse on the main
 * thread. Status 1 sends the RecommendListEntity to successRecommendResumes, -113 or -103 post a
 * "relogin" event on the default EventBus, and any other status sends the message to
 * failRecommend. The Disposable is added when the request starts and removed when it completes or
 * is cancelled.
 */
package com.galdatec.company.tzzpcompany.presenter;

import android.support.annotation.NonNull;

import com.renvatia.mylibrary.mvp.presenter.MyBasePresenter;
import com.renvatia.mylibrary.retrofit.LoadingDialogObserver;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.company.tzzpcompany.entity.RecommendListEntity;
import com.galdatec.company.tzzpcompany.model.ICompanyInfoModel;
import com.galdatec.company.tzzpcompany.view.CompanyRecommendResumeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

public class CompanyRecommendResumePresenter extends MyBasePresenter<CompanyRecommendResumeView, ICompanyInfoModel> {

    public CompanyRecommendResumePresenter(@NonNull CompanyRecommendResumeView view, @NonNull ICompanyInfoModel model) {
        super(view, model);
    }

    public void getRecommendResumes(int pageIndex, int pageSize,boolean isShowProgress){
        // Only the paging values reach the model, and they are forwarded without checks.
        getModel().getRecommendResumes( pageIndex, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new LoadingDialogObserver<BaseResponse<RecommendListEntity>>(null, false) {
            @Override
            public void onStart(Disposable d) {
                // add here pairs with remove in onCompleteOrCancel, so each request is tracked
                // only while it is active.
                add(d);
            }

            @Override
            public void onResult(BaseResponse<RecommendListEntity> recommendListEntityBaseResponse) {
                // A response for a detached view is dropped with no callback.
                if (isViewAttached()){
                    if (recommendListEntityBaseResponse.getStatusCode() == 1){
                        // The returned entity is handed over as is, whether or not it holds any
                        // resumes.
                        getView().successRecommendResumes(recommendListEntityBaseResponse.getReturnData());
                    } else if (recommendListEntityBaseResponse.getStatusCode() == -113 || recommendListEntityBaseResponse.getStatusCode() == -103) {
                        // Neither view callback runs for these two codes; 1 is posted under the
                        // "relogin" tag instead.
                        EventBus.getDefault().post(1, "relogin");
                    }else {
                        getView().failRecommend(recommendListEntityBaseResponse.getStatusMsg());
                    }
                }
            }

            @Override
            public void onException(Throwable e) {
                // Thrown errors show one fixed message, whatever the cause.
                getView().failRecommend("\u7f51\u7edc\u95ee\u9898\u8bf7\u7a0d\u540e\u91cd\u8bd5");
            }

            @Override
            public void onCompleteOrCancel(Disposable d) {
                remove(d);
            }
        });
    }
}
