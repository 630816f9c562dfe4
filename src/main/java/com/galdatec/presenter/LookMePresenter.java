/*
 * Loads two paged lists of companies through ICompanysModel and passes either result to the same
 * pair of view callbacks. Both methods share one flow: the request runs on the io scheduler, the
 * callbacks run on the main thread, and the subscription is added on start and removed on
 * completion or cancel. Status 1 delivers the LookMeListEntity to successLookMeCompany. Status
 * -113 or -103 posts the integer 1 under the relogin tag on the default EventBus, and any other
 * status or a thrown error goes to failLookMe.
 */
package com.galdatec.presenter;

import android.support.annotation.NonNull;
import android.util.Log;

import com.renvatia.mylibrary.mvp.presenter.MyBasePresenter;
import com.renvatia.mylibrary.retrofit.LoadingDialogObserver;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.entity.LookMeListEntity;
import com.galdatec.model.ICompanysModel;
import com.galdatec.view.LookMeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

/**
 * 看过我的企业Presenter
 */
public class LookMePresenter extends MyBasePresenter<LookMeView, ICompanysModel> {


    /**
     * Both arguments go to the base class; the methods below reach them only through getView() and
     * getModel().
     */
    public LookMePresenter(@NonNull LookMeView view, @NonNull ICompanysModel model) {
        super(view, model);
    }

    /**
     * pageIndex and pageSize go to the model unchanged, with no range checks here. isLoading is
     * not used.
     */
    public void getLookMeCompanys(int pageIndex, int pageSize, boolean isLoading) {
        getModel()
                .getLookMeCompanys(pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<LookMeListEntity>>(null, false) {
                    @Override
                    public void onStart(Disposable disposable) {
                        add(disposable);
                    }

                    @Override
                    public void onResult(BaseResponse<LookMeListEntity> model) {
                        Log.d("123", model.getStatusMsg());
                        // If the view has detached, the reply is discarded with no callback and no
                        // relogin event.
                        if (isViewAttached()) {
                            if (model.getStatusCode() == 1) {
                                getView().successLookMeCompany(model.getReturnData());
                            } else if (model.getStatusCode() == -113 || model.getStatusCode() == -103) {
                                // This posts the same integer 1 under "relogin" that the account
                                // presenter uses, so one subscriber on that tag covers both
                                // presenters.
                                EventBus.getDefault().post(1, "relogin");
                            } else {
                                getView().failLookMe(model.getStatusMsg());
                            }
                        }
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        // The thrown error itself is not forwarded; the view gets a fixed
                        // network-error text through the same failLookMe used for server-side
                        // failures.
                        getView().failLookMe("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable disposable) {
                        remove(disposable);
                    }
                });
    }

    public void getApplyOpenCompanys(int pageIndex, int pageSize, boolean isLoading) {
        // Differs from getLookMeCompanys only in the model call. The same successLookMeCompany and
        // failLookMe callbacks receive the result, so the callback alone does not show which list
        // arrived.
        getModel()
                .getApplyOpenCompanys(pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<LookMeListEntity>>(null, false) {
                    @Override
                    public void onStart(Disposable disposable) {
                        add(disposable);
                    }

                    @Override
                    public void onResult(BaseResponse<LookMeListEntity> model) {
                        Log.d("123", model.getStatusMsg());
                        if (isViewAttached()) {
                            if (model.getStatusCode() == 1) {
                                getView().successLookMeCompany(model.getReturnData());
                            } else if (model.getStatusCode() == -113 || model.getStatusCode() == -103) {
                                EventBus.getDefault().post(1, "relogin");
                            } else {
                                getView().failLookMe(model.getStatusMsg());
                            }
                        }
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        getView().failLookMe("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable disposable) {
                        remove(disposable);
                    }
                });
    }
}
