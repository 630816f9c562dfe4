/*
 * Loads one work detail record by id from the model's getPartWorkDetail and reports it to a
 * CompanyPartWorkDetailView. getWorkDetail runs the request on the IO scheduler and handles the
 * response on the main thread. Status 1 goes to successWorkDetail, -113 and -103 post a "relogin"
 * event, and other codes or stream errors go to the view's fail method. The Disposable is
 * registered with the base presenter when the request starts and removed when it completes or is
 * cancelled.
 */
package com.galdatec.company.tzzpcompany.presenter;

import android.support.annotation.NonNull;

import com.renvatia.mylibrary.mvp.presenter.MyBasePresenter;
import com.renvatia.mylibrary.retrofit.LoadingDialogObserver;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.company.tzzpcompany.entity.PartWorkDetailEntity;
import com.galdatec.company.tzzpcompany.model.ICompanyInfoModel;
import com.galdatec.company.tzzpcompany.view.CompanyPartWorkDetailView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

public class CompanyHeadWorkPresenter extends MyBasePresenter<CompanyPartWorkDetailView, ICompanyInfoModel> {

    public CompanyHeadWorkPresenter(@NonNull CompanyPartWorkDetailView view, @NonNull ICompanyInfoModel model) {
        super(view, model);
    }

    /**
     * 头条，兼职详情
     */
    public void getWorkDetail(int partWorkId, boolean showLoading) {
        // partWorkId is forwarded unchanged, with no validation here.
        Observable<BaseResponse<PartWorkDetailEntity>> observable = getModel().getPartWorkDetail(partWorkId);
        // The request is executed on RxJava's IO pool and its results are delivered on the Android
        // main thread, so the view can be updated directly.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<PartWorkDetailEntity>>(null, false) {
                    @Override
                    public void onStart(Disposable disposable) {
                        // Registers this request's Disposable with the base presenter; it is
                        // paired with remove in onCompleteOrCancel.
                        add(disposable);
                    }

                    @Override
                    public void onResult(BaseResponse<PartWorkDetailEntity> baseResponse) {
                        // When the view has detached, the response is dropped, so a relogin status
                        // then leads to no event bus post either.
                        if (isViewAttached()) {
                            // Example: status 1 passes the PartWorkDetailEntity to
                            // successWorkDetail, -113 posts the integer 1 under the tag "relogin",
                            // and any other code hands getStatusMsg() to fail.
                            if (baseResponse.getStatusCode() == 1) {
                                //请求成功
                                getView().successWorkDetail(baseResponse.getReturnData());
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

                    // A failed stream produces a fixed message for the view rather than the
                    // throwable's details.
                    @Override
                    public void onException(Throwable throwable) {
                        //请求失败
                        getView().fail("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable disposable) {
                        // Releases the Disposable added in onStart when the request finishes or is
                        // cancelled.
                        remove(disposable);
                    }
                });
    }
}
