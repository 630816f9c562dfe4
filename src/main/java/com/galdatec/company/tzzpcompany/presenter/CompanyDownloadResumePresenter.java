/*
 * Asks the model to download one resume and reports the outcome to a DownloadResumeView.
 * downloadResume passes a resume id and a part-resume flag to the model, runs the request on the
 * IO scheduler and observes it on the main thread. It sends status 1 to successDownload, -113 and
 * -103 to a "relogin" event bus post, and other codes or stream errors to failDownload. The
 * request's Disposable is added to the base presenter on start and removed on completion or
 * cancel.
 */
package com.galdatec.company.tzzpcompany.presenter;

import android.support.annotation.NonNull;

import com.renvatia.mylibrary.mvp.presenter.MyBasePresenter;
import com.renvatia.mylibrary.retrofit.LoadingDialogObserver;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.company.tzzpcompany.entity.DownloadResumeEntity;
import com.galdatec.company.tzzpcompany.model.ICompanyInfoModel;
import com.galdatec.company.tzzpcompany.view.DownloadResumeView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

public class CompanyDownloadResumePresenter extends MyBasePresenter<DownloadResumeView, ICompanyInfoModel> {

    public CompanyDownloadResumePresenter(@NonNull DownloadResumeView view, @NonNull ICompanyInfoModel model) {
        super(view, model);
    }

    /**
     * 下载简历
     */
    public void downloadResume(int resumeId, boolean isPartResume,boolean showLoading) {

        // resumeId and isPartResume are passed to the model unchanged. Their meaning is decided by
        // the model.
        Observable<BaseResponse<DownloadResumeEntity>> observable = getModel().downloadResume(resumeId,isPartResume);

        // subscribeOn(Schedulers.io()) moves the network work off the main thread, and
        // observeOn(AndroidSchedulers.mainThread()) brings the result back to it for the view
        // calls.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<DownloadResumeEntity>>(null, false) {
                    @Override
                    public void onStart(Disposable disposable) {
                        // Hands the Disposable to the base presenter; it is released again in
                        // onCompleteOrCancel.
                        add(disposable);
                    }

                    @Override
                    public void onResult(BaseResponse<DownloadResumeEntity> baseResponse) {
                        // Results that arrive after the view has detached are ignored, including
                        // relogin statuses, so the event bus is not posted to in that case.
                        if (isViewAttached()) {
                            // Example: status 1 gives the DownloadResumeEntity to successDownload,
                            // -113 posts the integer 1 under "relogin", and status 0 sends the
                            // server's message to failDownload.
                            if (baseResponse.getStatusCode() == 1) {
                                //请求成功
                                getView().successDownload(baseResponse.getReturnData());
                            } else {
                                //判断是否是登录失效
                                if (baseResponse.getStatusCode() == -113 ||
                                        baseResponse.getStatusCode() == -103) {
                                    //如果是登录失效，则走到reLogin里去，进行重新登录获取信息
                                    EventBus.getDefault().post(1, "relogin");
                                } else {
                                    //请求失败
                                    getView().failDownload(baseResponse.getStatusMsg());
                                }
                            }
                        }
                    }

                    // Stream errors give the view a fixed message instead of the throwable's
                    // details.
                    @Override
                    public void onException(Throwable throwable) {
                        //请求失败
                        getView().failDownload("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable disposable) {
                        // Releases the Disposable registered in onStart once this request ends or
                        // is cancelled.
                        remove(disposable);
                    }
                });

    }
}
