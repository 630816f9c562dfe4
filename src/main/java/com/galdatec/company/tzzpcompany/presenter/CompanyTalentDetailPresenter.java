/*
 * Loads the detail of one headwork entry by id and forwards it to a TalentDetailView.
 * getTalentDetail subscribes to the model's getHeadworkDetail observable on the io scheduler and
 * observes it on the main thread. The anonymous LoadingDialogObserver adds its disposable on start
 * and removes it on completion or cancel. Status 1 goes to successTalentDetail, -113 and -103 post
 * a relogin event, and any other code goes to failTalentDetail with the server's message.
 */
package com.galdatec.company.tzzpcompany.presenter;

import android.support.annotation.NonNull;

import com.renvatia.mylibrary.mvp.presenter.MyBasePresenter;
import com.renvatia.mylibrary.retrofit.LoadingDialogObserver;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.company.tzzpcompany.entity.HeadWorkDetailEntity;
import com.galdatec.company.tzzpcompany.model.ICompanyInfoModel;
import com.galdatec.company.tzzpcompany.view.TalentDetailView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

public class CompanyTalentDetailPresenter extends MyBasePresenter<TalentDetailView, ICompanyInfoModel>{

    public CompanyTalentDetailPresenter(@NonNull TalentDetailView view, @NonNull ICompanyInfoModel model) {
        super(view, model);
    }

    /**
     * workId goes unchanged to getHeadworkDetail, and every call opens its own subscription.
     */
    public void getTalentDetail(int workId, boolean show) {
        getModel().getHeadworkDetail(workId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<HeadWorkDetailEntity>>(null, false) {
                    @Override
                    public void onStart(Disposable disposable) {
                        // The same disposable is later handed to remove in onCompleteOrCancel.
                        add(disposable);
                    }

                    @Override
                    public void onResult(BaseResponse<HeadWorkDetailEntity> data) {
                        // A reply that arrives after the view detaches is dropped, and no relogin
                        // event is posted for it.
                        if (isViewAttached()) {
                            // The relogin codes are not handled by this view. The default EventBus
                            // carries the value 1 under the tag relogin to whichever subscriber
                            // listens for that tag.
                            if (data.getStatusCode() == 1) {
                                getView().successTalentDetail(data.getReturnData());
                            } else if (data.getStatusCode() == -113 || data.getStatusCode() == -103) {
                                // these status codes require logging in again
                                EventBus.getDefault().post(1, "relogin");
                            } else {
                                getView().failTalentDetail(data.getStatusMsg());
                            }
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        // Exceptions skip the status checks and show a fixed Chinese retry prompt.
                        getView().failTalentDetail("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable disposable) {
                        remove(disposable);
                    }
                });
    }
}
