/*
 * Loads one page of a company's works through IWorkModel and delivers it to CompanyLiveWorkView.
 * getCompanyWorks subscribes on io, observes on the main thread, and tracks the Disposable through
 * the base presenter's add and remove. The response is logged before anything else. Status 1
 * passes the return data to successLiveWork; -113 or -103 posts 1 to EventBus under relogin with
 * no view callback; any other code goes to failWorks with the server message.
 */
package com.galdatec.presenter;

import android.support.annotation.NonNull;
import android.util.Log;

import com.renvatia.mylibrary.mvp.presenter.MyBasePresenter;
import com.renvatia.mylibrary.retrofit.LoadingDialogObserver;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.entity.CompanyLiveWorkListEntity;
import com.galdatec.model.IWorkModel;
import com.galdatec.view.CompanyLiveWorkView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

public class CompanyLiveWorkPresenter extends MyBasePresenter<CompanyLiveWorkView, IWorkModel> {
    public CompanyLiveWorkPresenter(@NonNull CompanyLiveWorkView view, @NonNull IWorkModel model) {
        super(view, model);
    }

    /**
     * companyId, pageIndex and pageSize are passed to the model unchanged. The work runs on io and
     * the callbacks run on the main thread.
     */
    public void getCompanyWorks(int companyId, int pageIndex, int pageSize, boolean isShowDialog){
        getModel().getCompanyWorks(companyId, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<CompanyLiveWorkListEntity>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        // The Disposable is handed to add at subscription time; onCompleteOrCancel
                        // removes it.
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<CompanyLiveWorkListEntity> baseResponse) {
                        // This log runs before the attach check, so the status message is logged
                        // under the tag 123 even when no view is attached.
                        Log.d("123", baseResponse.getStatusMsg());
                        // Anything after this point reaches the view only while it is attached.
                        if (isViewAttached()){
                            if (baseResponse.getStatusCode() == 1){
                                getView().successLiveWork(baseResponse.getReturnData());
                            }else {
                                // The relogin codes replace the failure callback rather than
                                // adding to it: for -113 the view gets neither successLiveWork nor
                                // failWorks.
                                if (baseResponse.getStatusCode()==-113 || baseResponse.getStatusCode()==-103) {
                                    EventBus.getDefault().post(1, "relogin");
                                } else {
                                    getView().failWorks(baseResponse.getStatusMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onException(Throwable t) {
                        // Errors from the request skip the status checks and always report the
                        // same fixed text.
                        getView().failWorks("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        remove(d);
                    }
                });
    }
}
