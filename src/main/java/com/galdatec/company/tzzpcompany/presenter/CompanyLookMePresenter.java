/*
 * Loads paged lists of LookMeResumeEntity for a LookMeView from two model calls, getLookResumes
 * and getCallResumes. Both methods report to the same successResumes and failResumes callbacks, so
 * nothing in a callback tells which of the two lists it carries. Each request runs on the IO
 * scheduler and is observed on the main thread. It logs the status message, then routes status 1
 * to success, -113 and -103 to a "relogin" event bus post, and other codes or stream errors to
 * failResumes. The Disposable is added to the base presenter on start and removed on completion or
 * cancel.
 */
package com.galdatec.company.tzzpcompany.presenter;

import android.support.annotation.NonNull;
import android.util.Log;

import com.renvatia.mylibrary.mvp.presenter.MyBasePresenter;
import com.renvatia.mylibrary.retrofit.LoadingDialogObserver;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.company.tzzpcompany.entity.LookMeResumeEntity;
import com.galdatec.company.tzzpcompany.model.ICompanyInfoModel;
import com.galdatec.company.tzzpcompany.view.LookMeView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.simple.eventbus.EventBus;

public class CompanyLookMePresenter extends MyBasePresenter<LookMeView, ICompanyInfoModel> {

    public CompanyLookMePresenter(@NonNull LookMeView view, @NonNull ICompanyInfoModel model) {
        super(view, model);
    }

    /**
     * 获取查看过我的简历
     */
    public void getLookMeResumes(int pageIndex, int pageSize, boolean showLoading) {
        // pageIndex and pageSize are passed through unchanged; any paging rules live in the model
        // and its backend.
        Observable<BaseResponse<List<LookMeResumeEntity>>> observable =
                getModel().getLookResumes(pageIndex, pageSize);

        // subscribeOn(Schedulers.io()) keeps the request off the main thread, and
        // observeOn(AndroidSchedulers.mainThread()) returns the result to it for the view calls.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<List<LookMeResumeEntity>>>(null, false) {
                    @Override
                    public void onStart(Disposable disposable) {
                        // Gives the base presenter this request's Disposable; onCompleteOrCancel
                        // removes it again.
                        add(disposable);
                    }

                    @Override
                    public void onResult(BaseResponse<List<LookMeResumeEntity>> baseResponse) {
                        // The debug log runs before the attachment check, so the status message is
                        // logged even when the view has detached.
                        Log.d("123",baseResponse.getStatusMsg());
                        // If the view has detached, the response is dropped and a relogin status
                        // posts nothing.
                        if (isViewAttached()) {
                            // Example: status 1 passes the list to successResumes, -113 posts the
                            // integer 1 under "relogin", and status 2 sends getStatusMsg() to
                            // failResumes.
                            if (baseResponse.getStatusCode() == 1) {
                                //请求成功
                                getView().successResumes(baseResponse.getReturnData());
                            } else {
                                //判断是否是登录失效
                                if (baseResponse.getStatusCode() == -113 ||
                                        baseResponse.getStatusCode() == -103) {
                                    //如果是登录失效，则走到reLogin里去，进行重新登录获取信息
                                    EventBus.getDefault().post(1, "relogin");
                                } else {
                                    //请求失败
                                    getView().failResumes(baseResponse.getStatusMsg());
                                }
                            }
                        }
                    }

                    // A stream error gives the view a fixed message instead of the throwable's
                    // details.
                    @Override
                    public void onException(Throwable throwable) {
                        //请求失败
                        getView().failResumes("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable disposable) {
                        remove(disposable);
                    }
                });
    }

    /**
     * 获取打电话给我的简历
     */
    public void getCallMeResumes(int pageIndex, int pageSize, boolean showLoading) {
        // Same flow as getLookMeResumes, with only the model call differing; results reach the
        // same view callbacks.
        Observable<BaseResponse<List<LookMeResumeEntity>>> observable = getModel().getCallResumes(pageIndex, pageSize);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<List<LookMeResumeEntity>>>(null, false) {
                    @Override
                    public void onStart(Disposable disposable) {
                        add(disposable);
                    }

                    @Override
                    public void onResult(BaseResponse<List<LookMeResumeEntity>> baseResponse) {
                        // As in getLookMeResumes, this log is written before the attachment check.
                        Log.d("123",baseResponse.getStatusMsg());

                        // Status routing matches getLookMeResumes: 1 for success, -113 or -103 for
                        // the relogin post, and anything else for failResumes, all skipped once
                        // the view has detached.
                        if (isViewAttached()) {
                            if (baseResponse.getStatusCode() == 1) {
                                //请求成功
                                getView().successResumes(baseResponse.getReturnData());
                            } else {
                                //判断是否是登录失效
                                if (baseResponse.getStatusCode() == -113 ||
                                        baseResponse.getStatusCode() == -103) {
                                    //如果是登录失效，则走到reLogin里去，进行重新登录获取信息
                                    EventBus.getDefault().post(1, "relogin");
                                } else {
                                    //请求失败
                                    getView().failResumes(baseResponse.getStatusMsg());
                                }
                            }
                        }
                    }

                    // Stream errors produce the same fixed message as in getLookMeResumes.
                    @Override
                    public void onException(Throwable throwable) {
                        //请求失败
                        getView().failResumes("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable disposable) {
                        // Releases the Disposable registered in onStart once this request has
                        // completed or been cancelled.
                        remove(disposable);
                    }
                });
    }
}
