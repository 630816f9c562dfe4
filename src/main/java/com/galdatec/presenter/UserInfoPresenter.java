/*
 * Fetches the user's profile and an upload token through IUserInfoModel, running each request on
 * the RxJava IO scheduler and handling the reply on the Android main thread. Each call subscribes
 * an anonymous LoadingDialogObserver whose onStart and onCompleteOrCancel pass its Disposable to
 * the base presenter's add and remove, so the subscription is tracked while it is live. Profile
 * replies are routed by status code to the view, to a "relogin" event, or to the view's fail
 * method, while token replies only update the shared static MyData.QINIU_TOKEN field.
 */
package com.galdatec.presenter;

import android.support.annotation.NonNull;

import com.renvatia.mylibrary.mvp.presenter.MyBasePresenter;
import com.renvatia.mylibrary.retrofit.LoadingDialogObserver;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.MyData;
import com.galdatec.entity.UserInfoEntity;
import com.galdatec.entity.system.QiniuTokenEntity;
import com.galdatec.model.IUserInfoModel;
import com.galdatec.view.UserInfoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

public class UserInfoPresenter extends MyBasePresenter<UserInfoView, IUserInfoModel> {
    public UserInfoPresenter(@NonNull UserInfoView view, @NonNull IUserInfoModel model) {
        super(view, model);
    }

    public void getUserInfo(boolean isShowDialogLoading) {
        // The chain is built and subscribed on each call, so every call issues a fresh request;
        // subscribeOn(io) keeps the request off the UI thread and observeOn(mainThread) lets the
        // callbacks below touch the view.
        getModel().getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<UserInfoEntity>>(null, false) {

                    @Override
                    public void onStart(Disposable disposable) {
                        add(disposable);
                    }

                    @Override
                    public void onResult(BaseResponse<UserInfoEntity> userInfoResponse) {
                        // A reply that arrives after the view has detached is dropped, so a screen
                        // closed mid-request gets no callback.
                        if (isViewAttached()) {
                            // Status 1 passes getReturnData to successUserInfo; -113 or -103 skip
                            // the view and post the value 1 with tag "relogin" on the default
                            // EventBus, where subscribers to that tag react; any other code shows
                            // getStatusMsg through fail.
                            if (userInfoResponse.getStatusCode() == 1) {
                                getView().successUserInfo(userInfoResponse.getReturnData());
                            } else if (userInfoResponse.getStatusCode() == -113 || userInfoResponse.getStatusCode() == -103) {
                                EventBus.getDefault().post(1, "relogin");
                            } else {
                                getView().fail(userInfoResponse.getStatusMsg());
                            }
                        }
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        // Errors raised by the observable arrive here instead of onResult and show
                        // a fixed network-retry message rather than a server message.
                        getView().fail("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable disposable) {
                        remove(disposable);
                    }


                });

    }

    public void getQiniuToken(boolean isShowDialogLoading) {
        // Uses the same threading and Disposable tracking as getUserInfo, but the reply has no
        // view callback.
        getModel().getQiniuuToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<QiniuTokenEntity>>(null, false) {

                    @Override
                    public void onStart(Disposable disposable) {
                        add(disposable);
                    }

                    @Override
                    public void onResult(BaseResponse<QiniuTokenEntity> qiniuResponse) {
                        if (isViewAttached()) {
                            if (qiniuResponse.getStatusCode() == 1) {
                                // Only status 1 writes the key into the static MyData.QINIU_TOKEN,
                                // where other code can read it; any other status, or an exception,
                                // leaves the previous value in place.
                                MyData.QINIU_TOKEN = qiniuResponse.getReturnData().getQiniuKey();
                            }
                        }
                    }

                    @Override
                    public void onException(Throwable throwable) {
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable disposable) {
                        remove(disposable);
                    }


                });

    }

}
