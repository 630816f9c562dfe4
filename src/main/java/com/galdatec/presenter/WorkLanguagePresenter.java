/*
 * Fetches one language entry by id from IResumeModel and reports it to a LanguageView. The request
 * runs on the IO scheduler with callbacks on the main thread, and the observer's Disposable is
 * passed to the base presenter's add on start and to remove on completion or cancel. Status 1
 * leads to successLanguage, -113 or -103 to a "relogin" event on the default EventBus, and
 * everything else to failLanguage.
 */
package com.galdatec.presenter;

import android.support.annotation.NonNull;
import android.util.Log;

import com.renvatia.mylibrary.mvp.presenter.MyBasePresenter;
import com.renvatia.mylibrary.retrofit.LoadingDialogObserver;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.entity.LanguageListBean;
import com.galdatec.model.IResumeModel;
import com.galdatec.view.LanguageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

public class WorkLanguagePresenter extends MyBasePresenter<LanguageView, IResumeModel> {
    public WorkLanguagePresenter(@NonNull LanguageView view, @NonNull IResumeModel model) {
        super(view, model);
    }

    public void getWorkLanguage(int languageId, boolean isShowDialogLoading) {
        // The languageId goes to the model unchanged; a new request is made on every call.
        getModel().getLanguage(languageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<LanguageListBean>>(null, false) {

                    @Override
                    public void onStart(Disposable disposable) {
                        add(disposable);
                    }

                    @Override
                    public void onResult(BaseResponse<LanguageListBean> baseResponse) {
                        // Logged before the attach check, so the message appears even for replies
                        // the view never sees.
                        Log.d("123", baseResponse.getStatusMsg());
                        if (isViewAttached()) {
                            // A -113 or -103 reply is not shown to the view; it posts 1 under the
                            // "relogin" tag for subscribers elsewhere, while any other non-1 code
                            // shows getStatusMsg.
                            if (baseResponse.getStatusCode() == 1) {
                                getView().successLanguage(baseResponse.getReturnData());
                            } else if (baseResponse.getStatusCode() == -113 || baseResponse.getStatusCode() == -103) {
                                EventBus.getDefault().post(1, "relogin");
                            } else {
                                getView().failLanguage(baseResponse.getStatusMsg());
                            }
                        }
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        // Errors from the observable skip onResult and show a fixed network-retry
                        // message through failLanguage.
                        getView().failLanguage("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable disposable) {
                        // Removes the Disposable that onStart added.
                        remove(disposable);
                    }


                });

    }

}
