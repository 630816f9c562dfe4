/*
 * Fetches the company's custom-service record from ICompanyInfoModel and sends the outcome to a
 * CustomServiceView. getCustomService runs the model call on the RxJava io scheduler and receives
 * callbacks on the Android main thread. An anonymous LoadingDialogObserver sorts each response by
 * status code into a success, a relogin event or a failure message. Its disposable goes to add
 * when the subscription starts and to remove when it completes or is cancelled.
 */
package com.galdatec.company.tzzpcompany.presenter;

import android.support.annotation.NonNull;

import com.renvatia.mylibrary.mvp.presenter.MyBasePresenter;
import com.renvatia.mylibrary.retrofit.LoadingDialogObserver;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.company.tzzpcompany.entity.CustomServiceEntity;
import com.galdatec.company.tzzpcompany.model.ICompanyInfoModel;
import com.galdatec.company.tzzpcompany.view.CustomServiceView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

public class CompanyServicePresenter extends MyBasePresenter<CustomServiceView, ICompanyInfoModel> {

    public CompanyServicePresenter(@NonNull CustomServiceView view, @NonNull ICompanyInfoModel model) {
        super(view, model);
    }

    /**
     * Each call starts a fresh request. The show flag goes to LoadingDialogObserver as its second
     * argument, with null as the first.
     */
    public void getCustomService(boolean show) {
        getModel().getCustomService()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<CustomServiceEntity>>(null, show) {
                    @Override
                    public void onStart(Disposable disposable) {
                        add(disposable);
                    }

                    @Override
                    public void onResult(BaseResponse<CustomServiceEntity> data) {
                        // If the view has detached before the reply arrives, the response is
                        // ignored entirely, including the relogin branch.
                        if (isViewAttached()) {
                            // Status 1 is the only success case, and the entity from getReturnData
                            // reaches the view as is.
                            if (data.getStatusCode() == 1) {
                                getView().successService(data.getReturnData());
                            } else if (data.getStatusCode() == -113 || data.getStatusCode() == -103) {
                                // these status codes require logging in again
                                EventBus.getDefault().post(1, "relogin");
                            } else {
                                getView().failService(data.getStatusMsg());
                            }
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        // A transport error always gives the view the same fixed Chinese retry
                        // prompt instead of a server message.
                        getView().failService("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable disposable) {
                        remove(disposable);
                    }
                });
    }
}
