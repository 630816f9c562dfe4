/*
 * Drives the test screen. It asks the model for a login response and delivers the result to the
 * attached view. The request runs on the RxJava io scheduler and its result is observed on the
 * Android main thread. Each subscription's Disposable is registered with the presenter while it is
 * active and removed when it completes or is cancelled.
 */
package com.renvatia.mylibrary.mvp.presenter;

import android.support.annotation.NonNull;

import com.renvatia.mylibrary.mvp.User;
import com.renvatia.mylibrary.mvp.model.ITestModel;
import com.renvatia.mylibrary.mvp.view.ITestView;
import com.renvatia.mylibrary.retrofit.LoadingDialogObserver;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TestPresenter extends MyBasePresenter<ITestView, ITestModel> {

    private final String TAG = "TestPresenter";

    public TestPresenter() {
    }

    public TestPresenter(@NonNull ITestView view, @NonNull ITestModel model) {
        super(view, model);
    }

    /**
     * Despite its name, this calls the model's login with a fixed base URL, the literal token
     * string and the given pid, with logging on.
     */
    public void loadVersionInfo(String pid) {
        
        getModel().login("http://www.service.example/","token",pid,true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new LoadingDialogObserver<BaseResponse<List<User>>>(null, false) {
                            @Override
                            public void onStart(Disposable disposable) {
                                // Tracks the subscription through the inherited add so it can be
                                // disposed with the presenter, paired with remove below.
                                add(disposable);
                            }
                            @Override
                            public void onResult(BaseResponse<List<User>> o) {
                                // Skips delivery when no view is attached, so a response arriving
                                // after the view detaches is dropped.
                                if (isViewAttached()) {
                                    getView().onLoadVersionInfo(o);
                                }
                            }

                            @Override
                            public void onCompleteOrCancel(Disposable disposable) {
                                // Stops tracking the disposable once the stream has finished or
                                // been cancelled.
                                remove(disposable);
                            }

                            @Override
                            public void onException(Throwable e) {

                            }

                        }
                );
    }
}
