/*
 * Fetches the resumes through IResumeModel and reports the outcome to MyResumeView, using the same
 * io-scheduler request, main-thread callbacks and add/remove subscription tracking as the other
 * presenters.
 */
package com.galdatec.presenter;

import android.support.annotation.NonNull;

import com.renvatia.mylibrary.mvp.presenter.MyBasePresenter;
import com.renvatia.mylibrary.retrofit.LoadingDialogObserver;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.entity.MyResumeEntity;
import com.galdatec.model.IResumeModel;
import com.galdatec.view.MyResumeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

/**
 * 我的简历
 */
public class MyResumePresenter extends MyBasePresenter<MyResumeView, IResumeModel> {


    public MyResumePresenter(@NonNull MyResumeView view, @NonNull IResumeModel model) {
        super(view, model);
    }

    public void getResumes(boolean isLoading) {
        // The model call takes no arguments, and isLoading is not passed on.
        getModel()
                .getResumes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<MyResumeEntity>>(null, false) {
                    @Override
                    public void onStart(Disposable disposable) {
                        add(disposable);
                    }

                    @Override
                    public void onResult(BaseResponse<MyResumeEntity> model) {
                        if (isViewAttached()) {
                            if (model.getStatusCode() == 1) {
                                // On status 1 the whole MyResumeEntity goes to successResumes,
                                // with no null check on returnData here.
                                getView().successResumes(model.getReturnData());
                            } else if (model.getStatusCode() == -113 || model.getStatusCode() == -103) {
                                // For -113 or -103 the view is not called; the integer 1 is posted
                                // under the "relogin" tag on the default EventBus.
                                EventBus.getDefault().post(1, "relogin");
                            } else {
                                getView().failResumes(model.getStatusMsg());
                            }
                        }
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        // Errors raised by the request come here and reach failResumes as a fixed
                        // network-error text rather than a server message.
                        getView().failResumes("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable disposable) {
                        remove(disposable);
                    }
                });
    }
}
