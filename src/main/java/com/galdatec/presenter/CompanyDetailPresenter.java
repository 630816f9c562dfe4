/*
 * Fetches the details of one company through ICompanyDetailModel and reports them to
 * CompanyDetailView. getCompanyDetial runs the request on io and delivers the callbacks on the
 * main thread. It keeps the subscription's Disposable with the base presenter from onStart until
 * onCompleteOrCancel. Status 1 passes the return data to the view; -113 or -103 only posts 1 to
 * EventBus under relogin; any other code passes the server message to failCompanyDetail.
 */
package com.galdatec.presenter;

import android.support.annotation.NonNull;

import com.renvatia.mylibrary.mvp.presenter.MyBasePresenter;
import com.renvatia.mylibrary.retrofit.LoadingDialogObserver;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.entity.CompanyDetailEntity;
import com.galdatec.model.ICompanyDetailModel;
import com.galdatec.view.CompanyDetailView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

public class CompanyDetailPresenter extends MyBasePresenter<CompanyDetailView, ICompanyDetailModel> {
    public CompanyDetailPresenter(@NonNull CompanyDetailView view, @NonNull ICompanyDetailModel model) {
        super(view, model);
    }

    /**
     * The request runs on the io scheduler and results are delivered on the main thread.
     * companyId is passed to the model unchanged.
     */
    public void getCompanyDetial(int companyId, boolean isShowDialog) {
        getModel().getCompanyDetail(companyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<CompanyDetailEntity>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        // The Disposable is tracked with the base presenter for as long as the
                        // request runs.
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<CompanyDetailEntity> companyDetailListBaseResponse) {
                        // This is checked before any view call, so a response that arrives after
                        // the view detaches is ignored.
                        if (isViewAttached()){
                            if (companyDetailListBaseResponse.getStatusCode() == 1){
                                getView().successCompanyDetail(companyDetailListBaseResponse.getReturnData());
                            }else {
                                // For example, status -103 posts the relogin event and neither
                                // success nor failure reaches the view, while status 0 goes to
                                // failCompanyDetail with the server's message.
                                if (companyDetailListBaseResponse.getStatusCode()==-113 || companyDetailListBaseResponse.getStatusCode()==-103) {
                                    EventBus.getDefault().post(1, "relogin");
                                } else {
                                    getView().failCompanyDetail(companyDetailListBaseResponse.getStatusMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onException(Throwable t) {
                        // Errors skip the status handling and report a fixed message.
                        getView().failCompanyDetail("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        // The Disposable is removed whether the request completed or was
                        // cancelled.
                        remove(d);
                    }
                });
    }
}
