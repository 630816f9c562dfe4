/*
 * Loads the company's VIP detail from ICompanyInfoModel and reports it to a VipDetailView.
 * getVipDetail subscribes to the model call on the io scheduler and observes it on the main
 * thread. The anonymous LoadingDialogObserver adds its disposable on start and removes it on
 * completion or cancel. Status 1 gives successVipDetail the entity, -113 and -103 post a relogin
 * event, and any other code or an exception goes to failVipDetail.
 */
package com.galdatec.company.tzzpcompany.presenter;

import android.support.annotation.NonNull;

import com.renvatia.mylibrary.mvp.presenter.MyBasePresenter;
import com.renvatia.mylibrary.retrofit.LoadingDialogObserver;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.company.tzzpcompany.entity.VipDetailEntity;
import com.galdatec.company.tzzpcompany.model.ICompanyInfoModel;
import com.galdatec.company.tzzpcompany.view.VipDetailView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

public class CompanyVipPresenter extends MyBasePresenter<VipDetailView, ICompanyInfoModel> {


    public CompanyVipPresenter(@NonNull VipDetailView view, @NonNull ICompanyInfoModel model) {
        super(view, model);
    }

    /**
     * Each call issues a new request with no arguments. Overlapping calls each deliver their own
     * result to the view.
     */
    public void getVipDetail(boolean show) {
        getModel().getVipDetail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<VipDetailEntity>>(null, false) {
                    @Override
                    public void onStart(Disposable disposable) {
                        add(disposable);
                    }

                    @Override
                    public void onResult(BaseResponse<VipDetailEntity> data) {
                        // Once the view has detached, replies are ignored and no relogin event is
                        // posted.
                        if (isViewAttached()) {
                            if (data.getStatusCode() == 1) {
                                getView().successVipDetail(data.getReturnData());
                            } else if (data.getStatusCode() == -113 || data.getStatusCode() == -103) {
                                // these status codes require logging in again
                                EventBus.getDefault().post(1, "relogin");
                            } else {
                                getView().failVipDetail(data.getStatusMsg());
                            }
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        // The view gets a fixed Chinese retry prompt rather than details of the
                        // exception.
                        getView().failVipDetail("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable disposable) {
                        remove(disposable);
                    }
                });
    }
}
