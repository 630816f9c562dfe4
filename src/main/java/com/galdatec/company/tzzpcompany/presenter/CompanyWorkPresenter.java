/*
 * Loads one page of ManagerWorkEntity records, filtered by department and work state, and passes
 * it to a CompanyWorkView. getCompanyWork subscribes to the model's getManagerWork observable on
 * the io scheduler and observes it on the main thread. The anonymous LoadingDialogObserver adds
 * its disposable on start and removes it on completion or cancel. Status 1 calls successWorkData,
 * -113 and -103 post a relogin event, and other codes or exceptions call failWorkData.
 */
package com.galdatec.company.tzzpcompany.presenter;

import android.support.annotation.NonNull;

import com.renvatia.mylibrary.mvp.presenter.MyBasePresenter;
import com.renvatia.mylibrary.retrofit.LoadingDialogObserver;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.company.tzzpcompany.entity.ManagerWorkEntity;
import com.galdatec.company.tzzpcompany.model.ICompanyInfoModel;
import com.galdatec.company.tzzpcompany.view.CompanyWorkView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.simple.eventbus.EventBus;

public class CompanyWorkPresenter extends MyBasePresenter<CompanyWorkView, ICompanyInfoModel> {

    public CompanyWorkPresenter(@NonNull CompanyWorkView view, @NonNull ICompanyInfoModel model) {
        super(view, model);
    }


    /**
     * The model receives departmentId, workState, pageIndex and pageSize in that order, and none
     * of them is checked or changed here.
     */
    public void getCompanyWork(int departmentId, int workState, int pageIndex, int pageSize, boolean showDialog) {
        getModel().getManagerWork(departmentId, workState, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<List<ManagerWorkEntity>>>(null, false) {
                    @Override
                    public void onStart(Disposable disposable) {
                        add(disposable);
                    }

                    @Override
                    public void onResult(BaseResponse<List<ManagerWorkEntity>> data) {
                        if (isViewAttached()) {
                            if (data.getStatusCode() == 1) {
                                // The page list is handed over as returned, so any merging with
                                // earlier pages happens in the view.
                                getView().successWorkData(data.getReturnData());
                            } else if (data.getStatusCode() == -113 || data.getStatusCode() == -103) {
                                // these status codes require logging in again
                                EventBus.getDefault().post(1, "relogin");
                            } else {
                                // For an unrecognised code, for example 0, the server's status
                                // message is shown as the failure text.
                                getView().failWorkData(data.getStatusMsg());
                            }
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        // Transport failures give a fixed Chinese retry prompt instead of a server
                        // message.
                        getView().failWorkData("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable disposable) {
                        // Releases the disposable registered in onStart, whether the request
                        // completed or was cancelled.
                        remove(disposable);
                    }
                });
    }
}
