/*
 * Requests one page of TalentEntity records from ICompanyInfoModel and hands it to a TalentView.
 * getHeadWorkData runs the model call on the io scheduler and delivers results on the main thread.
 * The anonymous LoadingDialogObserver registers its disposable with add on start and releases it
 * with remove on completion or cancel. Status 1 passes the list to successTalent, -113 and -103
 * post a relogin event, and other codes or exceptions end in failTalent.
 */
package com.galdatec.company.tzzpcompany.presenter;

import android.support.annotation.NonNull;
import android.util.Log;

import com.renvatia.mylibrary.mvp.presenter.MyBasePresenter;
import com.renvatia.mylibrary.retrofit.LoadingDialogObserver;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.company.tzzpcompany.entity.TalentEntity;
import com.galdatec.company.tzzpcompany.model.ICompanyInfoModel;
import com.galdatec.company.tzzpcompany.view.TalentView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.simple.eventbus.EventBus;

public class CompanyTalentPresenter extends MyBasePresenter<TalentView, ICompanyInfoModel> {

    public CompanyTalentPresenter(@NonNull TalentView view, @NonNull ICompanyInfoModel model) {
        super(view, model);
    }

    /**
     * pageIndex and pageSize go straight to the model. This presenter keeps no record of the last
     * page loaded, so the caller owns the paging state.
     */
    public void getHeadWorkData(int pageIndex, int pageSize, boolean showDialog) {
        getModel().getHeadWorkData(pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<List<TalentEntity>>>(null, false) {
                    @Override
                    public void onStart(Disposable disposable) {
                        add(disposable);
                    }

                    @Override
                    public void onResult(BaseResponse<List<TalentEntity>> data) {
                        // This debug log runs before the attachment check, so it is written even
                        // when the view has gone.
                        Log.d("123", data.getStatusMsg());
                        if (isViewAttached()) {
                            if (data.getStatusCode() == 1) {
                                // The returned list is passed through without filtering or merging
                                // with earlier pages.
                                getView().successTalent(data.getReturnData());
                            } else if (data.getStatusCode() == -113 || data.getStatusCode() == -103) {
                                // these status codes require logging in again
                                EventBus.getDefault().post(1, "relogin");
                            } else {
                                getView().failTalent(data.getStatusMsg());
                            }
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        // Network or parsing failures replace the server message with a fixed
                        // Chinese retry prompt.
                        getView().failTalent("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable disposable) {
                        remove(disposable);
                    }
                });
    }
}
