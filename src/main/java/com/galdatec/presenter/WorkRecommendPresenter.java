/*
 * Loads pages of recommended work listings for a WorkRecommendView through IWorkModel. The request
 * runs on the IO scheduler with callbacks on the main thread, and the observer's Disposable is
 * passed to the base presenter's add on start and to remove on completion or cancel. Status 1
 * delivers only the entity's work list to the view, -113 or -103 post a "relogin" event on the
 * default EventBus, and other codes or errors reach failWorkData.
 */
package com.galdatec.presenter;

import android.support.annotation.NonNull;
import android.util.Log;

import com.renvatia.mylibrary.mvp.presenter.MyBasePresenter;
import com.renvatia.mylibrary.retrofit.LoadingDialogObserver;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.entity.MainRecommendWorkListEntity;
import com.galdatec.model.IWorkModel;
import com.galdatec.view.WorkRecommendView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

public class WorkRecommendPresenter extends MyBasePresenter<WorkRecommendView, IWorkModel> {
    public WorkRecommendPresenter(@NonNull WorkRecommendView view, @NonNull IWorkModel model) {
        super(view, model);
    }

    /**
     * The state, workId, district, pageIndex and pageSize values go to the model unchanged.
     */
    public void getRecommendAllWork(int state, int workId, int district, int pageIndex, int pageSize, boolean showLoading) {
        // Only the threading and subscription are set here; the model builds the request from the
        // five values.
        getModel().getRecommendAllWork(state, workId, district, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<MainRecommendWorkListEntity>>(null, false) {
                    @Override
                    public void onStart(Disposable disposable) {
                        add(disposable);
                    }

                    @Override
                    public void onResult(BaseResponse<MainRecommendWorkListEntity> recommendWorkListResponse) {
                        // The log runs before the attach check, so it fires even when the reply is
                        // then dropped.
                        Log.d("123", recommendWorkListResponse.getStatusMsg());
                        if (isViewAttached()) {
                            if (recommendWorkListResponse.getStatusCode() == 1) {
                                // Unlike the WorkPresenter calls, only getWorkList of the returned
                                // entity reaches successWorkData; the rest of
                                // MainRecommendWorkListEntity is not passed on.
                                getView().successWorkData(recommendWorkListResponse.getReturnData().getWorkList());
                            } else if (recommendWorkListResponse.getStatusCode() == -113 || recommendWorkListResponse.getStatusCode() == -103) {
                                // For -113 or -103 the view is not called; the value 1 is posted
                                // under the "relogin" tag for its subscribers.
                                EventBus.getDefault().post(1, "relogin");
                            } else {
                                getView().failWorkData(recommendWorkListResponse.getStatusMsg());
                            }
                        }
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        // Errors from the observable show a fixed network-retry message through
                        // failWorkData.
                        getView().failWorkData("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable disposable) {
                        // Pairs with add in onStart so the tracked subscription is released.
                        remove(disposable);
                    }


                });

    }
}
