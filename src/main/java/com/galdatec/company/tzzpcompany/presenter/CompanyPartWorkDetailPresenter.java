/*
 * Loads the detail of one part-time job for the view. getWorkDetail asks the model's
 * getPartWorkDetail for the job by id, subscribes on the io scheduler and observes on the main
 * thread. A status code of 1 delivers the PartWorkDetailEntity to successWorkDetail, -113 or -103
 * post a "relogin" event on the default EventBus, and other codes call fail with the status
 * message. The request's Disposable is added to the base presenter on start and removed on
 * completion or cancel.
 */
package com.galdatec.company.tzzpcompany.presenter;

import android.support.annotation.NonNull;

import com.renvatia.mylibrary.mvp.presenter.MyBasePresenter;
import com.renvatia.mylibrary.retrofit.LoadingDialogObserver;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.company.tzzpcompany.entity.PartWorkDetailEntity;
import com.galdatec.company.tzzpcompany.model.ICompanyInfoModel;
import com.galdatec.company.tzzpcompany.view.CompanyPartWorkDetailView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

public class CompanyPartWorkDetailPresenter extends MyBasePresenter<CompanyPartWorkDetailView, ICompanyInfoModel> {

    public CompanyPartWorkDetailPresenter(@NonNull CompanyPartWorkDetailView view, @NonNull ICompanyInfoModel model) {
        super(view, model);
    }

    public void getWorkDetail(int partWorkId, boolean isShowLoading) {
       // Because of observeOn, the onResult and onException callbacks below always run on the
       // Android main thread.
       getModel().getPartWorkDetail(partWorkId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
               .subscribe(new LoadingDialogObserver<BaseResponse<PartWorkDetailEntity>>(null, false) {
                   @Override
                   public void onStart(Disposable d) {
                      // add is matched by remove in onCompleteOrCancel, so the base presenter
                      // holds this Disposable only while the request runs.
                      add(d);
                   }

                   @Override
                   public void onResult(BaseResponse<PartWorkDetailEntity> partWorkDetailEntityBaseResponse) {
                       // A detached view means the response is ignored and nothing is shown.
                       if (isViewAttached()) {
                           if (partWorkDetailEntityBaseResponse.getStatusCode() == 1) {
                               // A status of 1 is the only success case; the return data is passed
                               // on without any null check.
                               getView().successWorkDetail(partWorkDetailEntityBaseResponse.getReturnData());
                           } else if (partWorkDetailEntityBaseResponse.getStatusCode() == -113 || partWorkDetailEntityBaseResponse.getStatusCode() == -103) {
                               // Neither successWorkDetail nor fail runs for these codes; the
                               // default EventBus gets 1 under the "relogin" tag.
                               EventBus.getDefault().post(1, "relogin");
                           } else {
                               getView().fail(partWorkDetailEntityBaseResponse.getStatusMsg());
                           }
                       }
                   }

                   @Override
                   public void onException(Throwable e) {
                       // A thrown error is shown to the user as a fixed message, never as the
                       // exception's text.
                       getView().fail("\u7f51\u7edc\u95ee\u9898\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                   }

                   @Override
                   public void onCompleteOrCancel(Disposable d) {
                       remove(d);
                   }
               });
    }
}
