/*
 * Fetches the user's account data through IUserInfoModel and reports the outcome to AccountView.
 * Both overloads build the same RxJava chain: the model's request is subscribed on the io
 * scheduler, observed on the main thread, and handled by an anonymous LoadingDialogObserver. That
 * observer passes its Disposable to the base presenter's add at start and to remove on completion
 * or cancel. A status code of 1 counts as success; -113 and -103 also post 1 to EventBus under the
 * tag relogin before the failure callback runs.
 */
package com.galdatec.presenter;

import android.support.annotation.NonNull;

import com.renvatia.mylibrary.mvp.presenter.MyBasePresenter;
import com.renvatia.mylibrary.retrofit.LoadingDialogObserver;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.entity.AccountEntity;
import com.galdatec.model.IUserInfoModel;
import com.galdatec.view.AccountView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

/**
 * The view and model are kept by MyBasePresenter; the request methods reach them only through
 * getView and getModel.
 */
public class AccountPresenter extends MyBasePresenter<AccountView, IUserInfoModel> {
    public AccountPresenter(@NonNull AccountView view, @NonNull IUserInfoModel model) {
        super(view, model);
    }

    /**
     * Requests account data with no explicit token. The call runs on the io scheduler and its
     * callbacks run on the main thread, so view methods are called on the UI thread.
     */
    public void getAccountInfo(boolean isShowDialog) {
        getModel().getAccountInfo()
        .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<AccountEntity>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        // The Disposable goes to add as soon as the subscription starts, and
                        // remove in onCompleteOrCancel is its counterpart.
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<AccountEntity> accountEntityBaseResponse) {
                        // A response that arrives after the view has detached is dropped here, so
                        // getView is only called while a view is attached.
                        if (isViewAttached()){
                            if (accountEntityBaseResponse.getStatusCode() == 1){
                                getView().successAccount(accountEntityBaseResponse.getReturnData());
                            }else {
                                // The failure callback still runs after the relogin event, so
                                // status -113 sends the broadcast and also calls failAccount with
                                // the server message; status 0 only calls failAccount.
                                if (accountEntityBaseResponse.getStatusCode()==-113 || accountEntityBaseResponse.getStatusCode()==-103) {
                                    EventBus.getDefault().post(1, "relogin");
                                }
                                getView().failAccount(accountEntityBaseResponse.getStatusMsg());
                            }
                        }
                    }

                    @Override
                    public void onException(Throwable t) {
                        // Transport errors bypass the status-code checks and always report the
                        // same fixed message, never t's own message.
                        getView().failAccount("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        remove(d);
                    }
                });
    }


    /**
     * Same flow as the overload above, but the given bearer token is passed to the model.
     */
    public void getAccountInfo(String token, boolean isShowDialog) {
        // Only the model call differs from the first overload; the callbacks below repeat its
        // status handling, so a change to one overload's handling has to be copied into the other.
        getModel().getAccountInfo(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<AccountEntity>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<AccountEntity> accountEntityBaseResponse) {
                        // Same detach guard as the first overload: nothing reaches the view once
                        // it is gone.
                        if (isViewAttached()){
                            if (accountEntityBaseResponse.getStatusCode() == 1){
                                getView().successAccount(accountEntityBaseResponse.getReturnData());
                            }else {
                                if (accountEntityBaseResponse.getStatusCode()==-113 || accountEntityBaseResponse.getStatusCode()==-103) {
                                    EventBus.getDefault().post(1, "relogin");
                                }
                                getView().failAccount(accountEntityBaseResponse.getStatusMsg());
                            }
                        }
                    }

                    @Override
                    public void onException(Throwable t) {
                        getView().failAccount("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        // Completion and cancellation both end here, so the Disposable added in
                        // onStart is removed on either path.
                        remove(d);
                    }
                });
    }
}
