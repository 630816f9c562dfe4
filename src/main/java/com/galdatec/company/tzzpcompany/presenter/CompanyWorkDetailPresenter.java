/*
 * Fetches the detail of one work entry by id from ICompanyInfoModel and shows it in a
 * CompanyWorkDetailView. getWorkDetail runs the request on the io scheduler and handles results on
 * the main thread. The anonymous LoadingDialogObserver adds its disposable when it starts and
 * removes it on completion or cancel. Status 1 goes to successWorkDetail, -113 and -103 post a
 * relogin event, and anything else goes to the view's fail method.
 */
package com.galdatec.company.tzzpcompany.presenter;

import android.support.annotation.NonNull;

import com.renvatia.mylibrary.mvp.presenter.MyBasePresenter;
import com.renvatia.mylibrary.retrofit.LoadingDialogObserver;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.company.tzzpcompany.entity.CompanyWorkDetailEntity;
import com.galdatec.company.tzzpcompany.model.ICompanyInfoModel;
import com.galdatec.company.tzzpcompany.view.CompanyWorkDetailView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

public class CompanyWorkDetailPresenter extends MyBasePresenter<CompanyWorkDetailView, ICompanyInfoModel> {

    public CompanyWorkDetailPresenter(@NonNull CompanyWorkDetailView view, @NonNull ICompanyInfoModel model) {
        super(view, model);
    }

    /**
     * workId is passed unchanged to getWorkDetail.
     */
    public void getWorkDetail(int workId, boolean show) {
        getModel().getWorkDetail(workId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<CompanyWorkDetailEntity>>(null, false) {
                    @Override
                    public void onStart(Disposable disposable) {
                        // Paired with remove in onCompleteOrCancel for the same disposable.
                        add(disposable);
                    }

                    @Override
                    public void onResult(BaseResponse<CompanyWorkDetailEntity> data) {
                        // Replies that arrive after the view detaches are dropped without any
                        // callback or relogin event.
                        if (isViewAttached()) {
                            if (data.getStatusCode() == 1) {
                                getView().successWorkDetail(data.getReturnData());
                            } else if (data.getStatusCode() == -113 || data.getStatusCode() == -103) {
                                // these status codes require logging in again
                                EventBus.getDefault().post(1, "relogin");
                            } else {
                                // Server failures and exceptions both end in the same fail method,
                                // so the view cannot tell them apart by callback alone.
                                getView().fail(data.getStatusMsg());
                            }
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        // Exceptions bypass the status code checks and pass a fixed Chinese retry
                        // prompt.
                        getView().fail("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable disposable) {
                        remove(disposable);
                    }
                });
    }
}
