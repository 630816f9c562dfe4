/*
 * Loads a page of notices and hands it to the view. The model's getNoticeData request runs on the
 * io scheduler and its BaseResponse is read on the main thread. Code 1 passes the returned list to
 * successNotices, codes -113 and -103 post 1 with the tag "relogin" on the default EventBus, and
 * every other code sends the status message to failNotices. The Disposable of each request is
 * added to the base presenter when it starts and removed when it completes or is cancelled.
 */
package com.galdatec.company.tzzpcompany.presenter;

import android.support.annotation.NonNull;

import com.renvatia.mylibrary.mvp.presenter.MyBasePresenter;
import com.renvatia.mylibrary.retrofit.LoadingDialogObserver;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.company.tzzpcompany.entity.CompanyNoticeEntity;
import com.galdatec.company.tzzpcompany.model.ICompanyInfoModel;
import com.galdatec.company.tzzpcompany.view.CompanyNoticeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Loads a page of notices of one state and hands the list to the view.
 */
public class CompanyNoticesPresenter extends MyBasePresenter<CompanyNoticeView, ICompanyInfoModel> {

    public CompanyNoticesPresenter(@NonNull CompanyNoticeView view, @NonNull ICompanyInfoModel model) {
        super(view, model);
    }

    /**
     * state, pageIndex and pageSize go to the model unchanged. Nothing is validated or
     * defaulted here.
     */
    public void getNoticeData(int state, int pageIndex, int pageSize, boolean isShowProgress) {
        // The request is built on the io scheduler and observed on the main thread, so
        // successNotices and failNotices always run on the UI thread.
        getModel().getNoticeData(state, pageIndex, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<List<CompanyNoticeEntity>>>(null, false) {

                    @Override
                    public void onStart(Disposable d) {
                        // add here and remove in onCompleteOrCancel keep the base presenter's
                        // record limited to requests that are still running.
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<List<CompanyNoticeEntity>> noticeListResponse) {
                        // If the view has detached, the response is ignored and no callback fires.
                        if (isViewAttached()) {
                            if (noticeListResponse.getStatusCode() == 1) {
                                // Whatever getReturnData gives, an empty list or null, reaches
                                // successNotices unchecked.
                                getView().successNotices(noticeListResponse.getReturnData());
                            } else if (noticeListResponse.getStatusCode() == -113 || noticeListResponse.getStatusCode() == -103) {
                                // On -113 or -103 the view gets no callback at all; only the
                                // "relogin" event is posted.
                                EventBus.getDefault().post(1, "relogin");
                            } else {
                                getView().failNotices(noticeListResponse.getStatusMsg());
                            }
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        // Any thrown error ends up as this one fixed message, whatever the cause
                        // was.
                        getView().failNotices("\u7f51\u7edc\u95ee\u9898\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        remove(d);
                    }
                });
    }
}
