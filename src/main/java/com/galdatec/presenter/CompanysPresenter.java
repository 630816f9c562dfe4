/*
 * Loads one page of followed companies through ICompanysModel and shows them in CompanysView.
 * getFollowCompanys subscribes on io, observes on the main thread, and registers its Disposable
 * with the base presenter between onStart and onCompleteOrCancel. On status 1 the company list is
 * unwrapped from the return data before it is passed on. -113 and -103 only post 1 to EventBus
 * under relogin, and any other code sends the server message to fail.
 */
package com.galdatec.presenter;

import android.support.annotation.NonNull;

import com.renvatia.mylibrary.mvp.presenter.MyBasePresenter;
import com.renvatia.mylibrary.retrofit.LoadingDialogObserver;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.entity.FollowCompanyListEntity;
import com.galdatec.model.ICompanysModel;
import com.galdatec.view.CompanysView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

public class CompanysPresenter extends MyBasePresenter<CompanysView, ICompanysModel> {
    public CompanysPresenter(@NonNull CompanysView view, @NonNull ICompanysModel model) {
        super(view, model);
    }

    /**
     * state, pageIndex and pageSize are passed to the model in that order. The request runs on io
     * and the results arrive on the main thread.
     */
    public void getFollowCompanys(int state, int pageIndex, int pageSize, boolean isShowLoading) {
        getModel().getFollowCompanys(state, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<FollowCompanyListEntity>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        // The Disposable is tracked with the base presenter until
                        // onCompleteOrCancel removes it.
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<FollowCompanyListEntity> followCompanyListEntityBaseResponse) {
                        // Responses that arrive after the view has detached are discarded.
                        if (isViewAttached()){
                            if (followCompanyListEntityBaseResponse.getStatusCode() == 1) {
                                // Unlike the other presenters, this one passes the view only
                                // getCompanyList from the return data, not the whole entity.
                                getView().successGetCompanys(followCompanyListEntityBaseResponse.getReturnData().getCompanyList());
                            } else {
                                // For example, status -113 posts the relogin event and the view
                                // gets no callback, while status 2 goes to fail with the server
                                // message.
                                if (followCompanyListEntityBaseResponse.getStatusCode()==-113 || followCompanyListEntityBaseResponse.getStatusCode()==-103) {
                                    EventBus.getDefault().post(1, "relogin");
                                } else {
                                    getView().fail(followCompanyListEntityBaseResponse.getStatusMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onException(Throwable t) {
                        // Errors report a fixed message through the same fail callback used for
                        // non-success codes.
                        getView().fail("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        remove(d);
                    }
                });
    }
}
