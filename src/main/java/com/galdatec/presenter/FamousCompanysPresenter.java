/*
 * Loads one page of famous companies of a given type through ICompanysModel and delivers it to
 * FamousCompanyView. getFamousCompanys subscribes on io, observes on the main thread, and tracks
 * its Disposable through the base presenter's add and remove. Status 1 passes the return data to
 * successCompanys; -113 or -103 posts 1 to EventBus under relogin with no view callback; other
 * codes send the server message to failCompanys.
 */
package com.galdatec.presenter;

import android.support.annotation.NonNull;

import com.renvatia.mylibrary.mvp.presenter.MyBasePresenter;
import com.renvatia.mylibrary.retrofit.LoadingDialogObserver;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.entity.FamousCompanyListEntity;
import com.galdatec.model.ICompanysModel;
import com.galdatec.view.FamousCompanyView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

public class FamousCompanysPresenter extends MyBasePresenter<FamousCompanyView, ICompanysModel> {
    public FamousCompanysPresenter(@NonNull FamousCompanyView view, @NonNull ICompanysModel model) {
        super(view, model);
    }

    /**
     * type, pageIndex and pageSize are passed to the model in that order. The request runs on io
     * and the results arrive on the main thread.
     */
    public void getFamousCompanys(int type, int pageIndex, int pageSize, boolean isShowLoading) {
        getModel().getFamousCompanys(type, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<FamousCompanyListEntity>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        // The Disposable goes to add at subscription time and is removed in
                        // onCompleteOrCancel.
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<FamousCompanyListEntity> famousCompanyListResponse) {
                        // This guard stops late responses from reaching a view that has already
                        // detached.
                        if (isViewAttached()){
                            if (famousCompanyListResponse.getStatusCode() == 1){
                                getView().successCompanys(famousCompanyListResponse.getReturnData());
                            }else {
                                // For example, status -113 broadcasts relogin and the view gets
                                // nothing, while status 0 is passed to failCompanys with the
                                // server's message.
                                if (famousCompanyListResponse.getStatusCode()==-113 || famousCompanyListResponse.getStatusCode()==-103) {
                                    EventBus.getDefault().post(1, "relogin");
                                } else {
                                    getView().failCompanys(famousCompanyListResponse.getStatusMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onException(Throwable t) {
                        // Transport errors skip the status checks and always report the same fixed
                        // message.
                        getView().failCompanys("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        // The Disposable is removed on both completion and cancellation.
                        remove(d);
                    }
                });
    }
}
