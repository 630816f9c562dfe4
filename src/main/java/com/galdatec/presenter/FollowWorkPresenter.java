/*
 * Loads one page of followed works through IFollowWorkModel and delivers it to FollowWorkView.
 * getFollowWorkData subscribes on io, observes on the main thread, and keeps the Disposable with
 * the base presenter between onStart and onCompleteOrCancel. Each response is logged first. Status
 * 1 then passes the return data to successGetFollowWork, -113 or -103 posts 1 to EventBus under
 * relogin with no view callback, and other codes send the server message to failGetFollowWork.
 */
package com.galdatec.presenter;

import android.support.annotation.NonNull;
import android.util.Log;

import com.renvatia.mylibrary.mvp.presenter.MyBasePresenter;
import com.renvatia.mylibrary.retrofit.LoadingDialogObserver;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.entity.FollowWorkListEntity;
import com.galdatec.model.IFollowWorkModel;
import com.galdatec.view.FollowWorkView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

public class FollowWorkPresenter extends MyBasePresenter<FollowWorkView, IFollowWorkModel> {
    public FollowWorkPresenter(@NonNull FollowWorkView view, @NonNull IFollowWorkModel model) {
        super(view, model);
    }

    /**
     * type, pageIndex and pageSize are passed to the model in that order. The work runs on io and
     * the callbacks run on the main thread.
     */
    public void getFollowWorkData(int type, int pageIndex, int pageSize, boolean isShowDialog){
        getModel().getFollowWork(type, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<FollowWorkListEntity>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        // The subscription is registered with the base presenter so the running
                        // request is tracked.
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<FollowWorkListEntity> baseResponse) {
                        // The status message is logged under the tag 123 before the attach check,
                        // so it is logged even when no view is attached.
                        Log.d("123", baseResponse.getStatusMsg());
                        // View calls happen only while the view is attached.
                        if (isViewAttached()){
                            if (baseResponse.getStatusCode() == 1){
                                getView().successGetFollowWork(baseResponse.getReturnData());
                            }else {
                                // For example, status -103 broadcasts relogin and neither view
                                // callback runs, while status 0 reaches failGetFollowWork with the
                                // message.
                                if (baseResponse.getStatusCode()==-113 || baseResponse.getStatusCode()==-103) {
                                    EventBus.getDefault().post(1, "relogin");
                                } else {
                                    getView().failGetFollowWork(baseResponse.getStatusMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onException(Throwable t) {
                        // Errors report one fixed message through the same failure callback used
                        // for server-side failures.
                        getView().failGetFollowWork("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        remove(d);
                    }
                });
    }
}
