/*
 * Loads one page of delivery records through IDeliverModel and shows them in DeliverView.
 * getDeliverData runs the request on io, handles the callbacks on the main thread, and keeps the
 * subscription's Disposable with the base presenter from onStart to onCompleteOrCancel. Status 1
 * passes the return data to successDeliverData; -113 or -103 only posts 1 to EventBus under
 * relogin; any other code sends the server message to failDeliverData.
 */
package com.galdatec.presenter;

import android.support.annotation.NonNull;

import com.renvatia.mylibrary.mvp.presenter.MyBasePresenter;
import com.renvatia.mylibrary.retrofit.LoadingDialogObserver;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.entity.DeliverListEntity;
import com.galdatec.model.IDeliverModel;
import com.galdatec.view.DeliverView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

public class DeliverPresenter extends MyBasePresenter<DeliverView, IDeliverModel> {
    public DeliverPresenter(@NonNull DeliverView view, @NonNull IDeliverModel model) {
        super(view, model);
    }

    /**
     * type, status, pageIndex and pageSize are passed to the model in that order. The work runs on
     * io and the callbacks run on the main thread.
     */
    public void getDeliverData(int type, int status, int pageIndex, int pageSize, boolean isShowDialog) {
        getModel().getDeliverData(type, status, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<DeliverListEntity>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        // The Disposable is registered with the base presenter so the running
                        // request is tracked.
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<DeliverListEntity> deliverListEntityBaseResponse) {
                        // The view is touched only while it is attached, so late responses are
                        // dropped.
                        if (isViewAttached()){
                            if (deliverListEntityBaseResponse.getStatusCode() == 1){
                                getView().successDeliverData(deliverListEntityBaseResponse.getReturnData());
                            }else {
                                // For example, status -103 posts the relogin event and leaves the
                                // view without a callback, while status 0 reaches failDeliverData
                                // with the message.
                                if (deliverListEntityBaseResponse.getStatusCode()==-113 || deliverListEntityBaseResponse.getStatusCode()==-103) {
                                    EventBus.getDefault().post(1, "relogin");
                                } else {
                                    getView().failDeliverData(deliverListEntityBaseResponse.getStatusMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onException(Throwable t) {
                        // Errors bypass the status handling and report one fixed message.
                        getView().failDeliverData("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        // Completion and cancellation both remove the Disposable that onStart
                        // added.
                        remove(d);
                    }
                });
    }
}
