/*
 * Loads the full detail of one work item for a WorkDetailView, passing the id and the caller's
 * coordinates to IWorkDetailModel. The request runs on the IO scheduler and its callbacks run on
 * the main thread, and the observer hands its Disposable to the base presenter's add at start and
 * to remove at completion or cancel. A reply with status 1 reaches successGetDetail, -113 or -103
 * posts a "relogin" event, and any other status reaches fail with the server message.
 */
package com.galdatec.presenter;

import android.support.annotation.NonNull;

import com.renvatia.mylibrary.mvp.presenter.MyBasePresenter;
import com.renvatia.mylibrary.retrofit.LoadingDialogObserver;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.entity.AllWorkDetailEntity;
import com.galdatec.model.IWorkDetailModel;
import com.galdatec.view.WorkDetailView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

public class WorkDetailPresenter extends MyBasePresenter<WorkDetailView, IWorkDetailModel> {
    public WorkDetailPresenter(@NonNull WorkDetailView view, @NonNull IWorkDetailModel model) {
        super(view, model);
    }

    /**
     * The workId and coordinates go to the model exactly as given; nothing here checks them.
     */
    public void getWorkDetail(int workId, double myLat, double myLng, boolean showLoading) {
        getModel().getWorkDetail(workId, myLat, myLng)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<AllWorkDetailEntity>>(null, false) {
                    @Override
                    public void onStart(Disposable disposable) {
                        add(disposable);
                    }

                    @Override
                    public void onResult(BaseResponse<AllWorkDetailEntity> workDetailResponse) {
                        // Checking the attach state first keeps a late reply from reaching a
                        // destroyed screen; such replies are discarded whatever their status.
                        if (isViewAttached()) {
                            if (workDetailResponse.getStatusCode() == 1) {
                                getView().successGetDetail(workDetailResponse.getReturnData());
                            } else if (workDetailResponse.getStatusCode() == -113 || workDetailResponse.getStatusCode() == -103) {
                                // The view gets no callback in this branch; only subscribers to
                                // the "relogin" tag react to the posted value 1.
                                EventBus.getDefault().post(1, "relogin");
                            } else {
                                getView().fail(workDetailResponse.getStatusMsg());
                            }
                        }
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        // Errors raised by the observable come here instead of onResult and show a
                        // fixed network-retry message rather than a server message.
                        getView().fail("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable disposable) {
                        // Pairs with add in onStart, so the base presenter no longer holds this
                        // finished subscription.
                        remove(disposable);
                    }


                });

    }

}
