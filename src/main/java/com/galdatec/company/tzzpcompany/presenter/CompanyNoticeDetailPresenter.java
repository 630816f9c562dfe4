/*
 * Fetches the detail of one notice and passes it to the view. getNoticeDetail asks the model for
 * the notice by id, runs the request on RxJava's io scheduler and reads the BaseResponse on the
 * Android main thread. A status code of 1 hands the return data to successNoticeDetail, and -113
 * or -103 posts a "relogin" event on the default EventBus. Any other code sends the status message
 * to failNoticeDetail.
 */
package com.galdatec.company.tzzpcompany.presenter;

import android.support.annotation.NonNull;

import com.renvatia.mylibrary.mvp.presenter.MyBasePresenter;
import com.renvatia.mylibrary.retrofit.LoadingDialogObserver;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.company.tzzpcompany.entity.CompanyNoticeDetailEntity;
import com.galdatec.company.tzzpcompany.model.ICompanyInfoModel;
import com.galdatec.company.tzzpcompany.view.CompanyNoticeDetailView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

public class CompanyNoticeDetailPresenter extends MyBasePresenter<CompanyNoticeDetailView, ICompanyInfoModel> {
    public CompanyNoticeDetailPresenter(@NonNull CompanyNoticeDetailView view, @NonNull ICompanyInfoModel model) {
        super(view, model);
    }

    public void getNoticeDetail(int noticeId, boolean isShowProgress) {
        // subscribeOn moves the model request off the calling thread, and observeOn brings every
        // callback below back to the main thread, so the view methods are called there.
        getModel().getNoticeDetail(noticeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<CompanyNoticeDetailEntity>>(null, false) {

                    @Override
                    public void onStart(Disposable d) {
                        // The Disposable is registered with the base presenter through add, and
                        // onCompleteOrCancel takes it out again with remove once the request ends.
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<CompanyNoticeDetailEntity> noticeDetailResponse) {
                        // A response that arrives after the view has detached is dropped without
                        // calling any view method.
                        if (isViewAttached()) {
                            if (noticeDetailResponse.getStatusCode() == 1) {
                                getView().successNoticeDetail(noticeDetailResponse.getReturnData());
                            } else if (noticeDetailResponse.getStatusCode() == -113 || noticeDetailResponse.getStatusCode() == -103) {
                                // For these two codes neither view callback runs; the value 1 is
                                // posted under the "relogin" tag and left to whatever subscribes
                                // to it.
                                EventBus.getDefault().post(1, "relogin");
                            } else {
                                getView().failNoticeDetail(noticeDetailResponse.getStatusMsg());
                            }
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        // A thrown error reports this fixed message instead of the exception's own
                        // text.
                        getView().failNoticeDetail("\u7f51\u7edc\u95ee\u9898\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        remove(d);
                    }
                });
    }
}
