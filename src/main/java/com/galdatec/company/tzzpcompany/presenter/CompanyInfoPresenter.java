/*
 * Fetches the company's information record from the model and hands it to a CompanyInfoView.
 * getCompanyInfo takes no request values, runs the call on the IO scheduler and observes the
 * response on the main thread. It sends status 1 to successCompanyInfo, -113 and -103 to a
 * "relogin" event bus post, and other codes or stream errors to fail. The Disposable is tracked by
 * the base presenter from start until completion or cancel.
 */
package com.galdatec.company.tzzpcompany.presenter;

import android.support.annotation.NonNull;

import com.renvatia.mylibrary.mvp.presenter.MyBasePresenter;
import com.renvatia.mylibrary.retrofit.LoadingDialogObserver;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.company.tzzpcompany.entity.CompanyInfoEntity;
import com.galdatec.company.tzzpcompany.model.ICompanyInfoModel;
import com.galdatec.company.tzzpcompany.view.CompanyInfoView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

public class CompanyInfoPresenter extends MyBasePresenter<CompanyInfoView, ICompanyInfoModel> {

    public CompanyInfoPresenter(@NonNull CompanyInfoView view, @NonNull ICompanyInfoModel model) {
        super(view, model);
    }

    /**
     * 获取企业信息
     */
    public void getCompanyInfo(boolean showLoading) {

        // The model call takes no arguments, so every call requests the same single
        // CompanyInfoEntity.
        Observable<BaseResponse<CompanyInfoEntity>> observable = getModel().getCompanyInfo();

        // Network work happens on the IO scheduler and the callbacks below run on the Android main
        // thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<CompanyInfoEntity>>(null, false) {
                    @Override
                    public void onStart(Disposable disposable) {
                        // Registers the Disposable with the base presenter; remove in
                        // onCompleteOrCancel releases it.
                        add(disposable);
                    }

                    @Override
                    public void onResult(BaseResponse<CompanyInfoEntity> baseResponse) {
                        // A response arriving after the view has detached is discarded, and a
                        // relogin status then triggers no post.
                        if (isViewAttached()) {
                            // Example: status 1 gives the entity to successCompanyInfo, -103 posts
                            // the integer 1 under "relogin", and status 0 passes the server
                            // message to fail.
                            if (baseResponse.getStatusCode() == 1) {
                                //请求成功
                                getView().successCompanyInfo(baseResponse.getReturnData());
                            } else {
                                //判断是否是登录失效
                                if (baseResponse.getStatusCode() == -113 ||
                                        baseResponse.getStatusCode() == -103) {
                                    //如果是登录失效，则走到reLogin里去，进行重新登录获取信息
                                    EventBus.getDefault().post(1, "relogin");
                                } else {
                                    //请求失败
                                    getView().fail(baseResponse.getStatusMsg());
                                }
                            }
                        }
                    }

                    // Stream errors reach the view as a fixed message rather than the throwable's
                    // text.
                    @Override
                    public void onException(Throwable throwable) {
                        //请求失败
                        getView().fail("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable disposable) {
                        remove(disposable);
                    }
                });
    }
}
