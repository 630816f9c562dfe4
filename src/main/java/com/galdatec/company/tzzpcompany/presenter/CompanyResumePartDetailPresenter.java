/*
 * Loads the detail of a part-time resume for a view through one of two requests:
 * getResumePartDetail looks it up by resumeId, and getReceiveResumePartDetail by resumeId and
 * interviewId. Each runs its model call on the io scheduler and reads the BaseResponse on the main
 * thread. Status 1 sends the ResumePartDetailEntity to successPartDetail, -113 or -103 post a
 * "relogin" event on the default EventBus, and other statuses pass the message to failDetail. Each
 * request's Disposable is added to the base presenter on start and removed on completion or
 * cancel.
 */
package com.galdatec.company.tzzpcompany.presenter;

import android.support.annotation.NonNull;

import com.renvatia.mylibrary.mvp.presenter.MyBasePresenter;
import com.renvatia.mylibrary.retrofit.LoadingDialogObserver;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.company.tzzpcompany.entity.ResumePartDetailEntity;
import com.galdatec.company.tzzpcompany.model.ICompanyInfoModel;
import com.galdatec.company.tzzpcompany.view.ResumePartDetailView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

public class CompanyResumePartDetailPresenter extends MyBasePresenter<ResumePartDetailView, ICompanyInfoModel>{
    public CompanyResumePartDetailPresenter(@NonNull ResumePartDetailView view, @NonNull ICompanyInfoModel model) {
        super(view, model);
    }

    public void getResumePartDetail(int resumeId, boolean isShowDialog){
        // Only the resume id reaches the model's getResumePartDetail; it is passed without any
        // check.
        getModel().getResumePartDetail(resumeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<ResumePartDetailEntity>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        // The Disposable is added here and removed in onCompleteOrCancel, so the
                        // base presenter tracks this request only while it is running.
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<ResumePartDetailEntity> resumePartDetailEntityBaseResponse) {
                        // If the view has detached, the response is ignored and no view method
                        // runs.
                        if (isViewAttached()){
                            if (resumePartDetailEntityBaseResponse.getStatusCode() == 1){
                                // A status of 1 passes the entity to the view as returned, null or
                                // not.
                                getView().successPartDetail(resumePartDetailEntityBaseResponse.getReturnData());
                            } else if (resumePartDetailEntityBaseResponse.getStatusCode() == -113 || resumePartDetailEntityBaseResponse.getStatusCode() == -103) {
                                // For -113 and -103 the view gets no callback; 1 is posted under
                                // the "relogin" tag instead.
                                EventBus.getDefault().post(1, "relogin");
                            }else {
                                getView().failDetail(resumePartDetailEntityBaseResponse.getStatusMsg());
                            }
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        // A thrown error reaches failDetail as a fixed message, not as the
                        // exception's text.
                        getView().failDetail("\u7f51\u7edc\u95ee\u9898\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        remove(d);
                    }
                });

    }

    /**
     * Fetches the detail by resumeId and interviewId. It reports through successPartDetail and
     * failDetail, like getResumePartDetail. With both requests running, the last response decides
     * what the view shows.
     */
    public void getReceiveResumePartDetail(int resumeId, int interviewId, boolean isShowDialog){
        // The model's getReceiveResumePartDetail gets both ids unchanged; everything after
        // subscribe mirrors getResumePartDetail.
        getModel().getReceiveResumePartDetail(resumeId,interviewId)
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<ResumePartDetailEntity>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        // Registered with add here and removed in onCompleteOrCancel, as in
                        // getResumePartDetail.
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<ResumePartDetailEntity> resumePartDetailEntityBaseResponse) {
                        // Once the view has detached, the response is discarded without a
                        // callback.
                        if (isViewAttached()){
                            if (resumePartDetailEntityBaseResponse.getStatusCode() == 1){
                                getView().successPartDetail(resumePartDetailEntityBaseResponse.getReturnData());
                            } else if (resumePartDetailEntityBaseResponse.getStatusCode() == -113 || resumePartDetailEntityBaseResponse.getStatusCode() == -103) {
                                // Only the "relogin" event with value 1 is posted for these codes;
                                // neither view method runs.
                                EventBus.getDefault().post(1, "relogin");
                            }else {
                                getView().failDetail(resumePartDetailEntityBaseResponse.getStatusMsg());
                            }
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        // Thrown errors give the same fixed message as the resumeId-only request.
                        getView().failDetail("\u7f51\u7edc\u95ee\u9898\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        remove(d);
                    }
                });
    }
}
