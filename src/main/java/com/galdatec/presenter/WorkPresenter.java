/*
 * Requests pages of work listings for a WorkListView through IWorkModel, in two forms that differ
 * only by an extra benefit filter. Both build the model observable, run it on the IO scheduler,
 * observe on the main thread and subscribe an observer that registers its Disposable with the base
 * presenter's add on start and releases it with remove on completion or cancel. Both feed the same
 * view methods, successWorkData and failWorkData, so the view cannot tell which form produced a
 * page. A status of -113 or -103 bypasses the view and posts a "relogin" event instead.
 */
package com.galdatec.presenter;

import android.support.annotation.NonNull;
import android.util.Log;

import com.renvatia.mylibrary.mvp.presenter.MyBasePresenter;
import com.renvatia.mylibrary.retrofit.LoadingDialogObserver;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.entity.WorkBaseEntity;
import com.galdatec.model.IWorkModel;
import com.galdatec.view.WorkListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

public class WorkPresenter extends MyBasePresenter<WorkListView, IWorkModel> {
    public WorkPresenter(@NonNull WorkListView view, @NonNull IWorkModel model) {
        super(view, model);
    }

    /**
     * All filters and the paging pair are handed to the model in this order. No defaults or range
     * checks are applied here.
     */
    public void getAllWorkList(String keyword, int sortOrder, int district, double userLat, double userLng, int workSalary, int experTime, int education, int workType, int pageIndex, int pageSize, boolean showLoading) {
        // Argument order must match the model's signature; many neighbouring parameters are ints,
        // so swapping a pair such as workSalary and experTime would still compile and send the
        // wrong filter values.
        getModel().getAllWorkList(keyword, sortOrder, district, userLat, userLng, workSalary, experTime, education, workType, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<WorkBaseEntity>>(null, false) {
                    @Override
                    public void onStart(Disposable disposable) {
                        add(disposable);
                    }

                    @Override
                    public void onResult(BaseResponse<WorkBaseEntity> workBaseEntityBaseResponse) {
                        // The status message is logged before the attach check, so it is logged
                        // even for replies that are then dropped.
                        Log.d("123", workBaseEntityBaseResponse.getStatusMsg());
                        // Results arriving after the view detaches are discarded, including -113
                        // and -103, which then post no "relogin" event.
                        if (isViewAttached()) {
                            if (workBaseEntityBaseResponse.getStatusCode() == 1) {
                                // The whole WorkBaseEntity from getReturnData is passed to the
                                // view unchanged.
                                getView().successWorkData(workBaseEntityBaseResponse.getReturnData());
                            } else if (workBaseEntityBaseResponse.getStatusCode() == -113 || workBaseEntityBaseResponse.getStatusCode() == -103) {
                                // Posts the value 1 under the tag "relogin" on the default
                                // EventBus; the list view gets no callback for these codes.
                                EventBus.getDefault().post(1, "relogin");
                            } else {
                                getView().failWorkData(workBaseEntityBaseResponse.getStatusMsg());
                            }
                        }
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        // Errors from the observable show a fixed network-retry message through
                        // failWorkData instead of a server message.
                        getView().failWorkData("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable disposable) {
                        // Pairs with add in onStart so the finished subscription is released.
                        remove(disposable);
                    }


                });
    }
    /**
     * A variant that adds a String benefit filter between sortOrder and district. Its response
     * handling matches getAllWorkList, so any change to one should be made in both.
     */
    public void getAllWorkList1(String keyword, int sortOrder,String benefit, int district, double userLat, double userLng, int workSalary, int experTime, int education, int workType, int pageIndex, int pageSize, boolean showLoading) {
        // benefit is passed third, between sortOrder and district, matching the model's
        // getAllWorkList1 signature; the remaining arguments keep the same order as in
        // getAllWorkList.
        getModel().getAllWorkList1(keyword, sortOrder,benefit, district, userLat, userLng, workSalary, experTime, education, workType, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<WorkBaseEntity>>(null, false) {
                    @Override
                    public void onStart(Disposable disposable) {
                        add(disposable);
                    }

                    @Override
                    public void onResult(BaseResponse<WorkBaseEntity> workBaseEntityBaseResponse) {
                        Log.d("123", workBaseEntityBaseResponse.getStatusMsg());
                        if (isViewAttached()) {
                            if (workBaseEntityBaseResponse.getStatusCode() == 1) {
                                // Success replies from either method reach the same
                                // successWorkData callback.
                                getView().successWorkData(workBaseEntityBaseResponse.getReturnData());
                            } else if (workBaseEntityBaseResponse.getStatusCode() == -113 || workBaseEntityBaseResponse.getStatusCode() == -103) {
                                EventBus.getDefault().post(1, "relogin");
                            } else {
                                getView().failWorkData(workBaseEntityBaseResponse.getStatusMsg());
                            }
                        }
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        // Observable errors show the same fixed message as in getAllWorkList.
                        getView().failWorkData("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable disposable) {
                        // Releases the Disposable added in onStart.
                        remove(disposable);
                    }


                });
    }

}
