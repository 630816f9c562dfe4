/*
 * Loads paged lists of ApplySecretResumeEntity for a CompanyApplySecretView from three model
 * calls: getApplySecretResumes, getMyLookResumes and getMyResumes. The three methods follow one
 * pattern and share one view contract, so whichever request finishes reports to successResumes or
 * failResumes, and nothing in the callback tells the lists apart. Each request runs on the IO
 * scheduler and delivers on the main thread. It registers its Disposable with the base presenter
 * on start and removes it on completion or cancel. Status 1 is success, -113 and -103 post a
 * "relogin" event, and other codes or stream errors send a message to failResumes.
 */
package com.galdatec.company.tzzpcompany.presenter;

import android.support.annotation.NonNull;

import com.renvatia.mylibrary.mvp.presenter.MyBasePresenter;
import com.renvatia.mylibrary.retrofit.LoadingDialogObserver;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.company.tzzpcompany.entity.ApplySecretResumeEntity;
import com.galdatec.company.tzzpcompany.model.ICompanyInfoModel;
import com.galdatec.company.tzzpcompany.view.CompanyApplySecretView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Holds no fields of its own; the view and model are handed to MyBasePresenter and read back
 * through getView and getModel.
 */
public class CompanyApplySecretPresenter extends MyBasePresenter<CompanyApplySecretView, ICompanyInfoModel> {

    public CompanyApplySecretPresenter(@NonNull CompanyApplySecretView view, @NonNull ICompanyInfoModel model) {
        super(view, model);
    }

    /**
     * 申请加密的简历
     */
    public void getApplySecretResumes(int pageIndex, int pageSize, boolean showLoading) {
        // pageIndex and pageSize go to the model untouched; no paging arithmetic happens here, so
        // whether pages start at 0 or 1 is settled between the caller and the model.
        Observable<BaseResponse<List<ApplySecretResumeEntity>>> observable =
                getModel().getApplySecretResumes(pageIndex, pageSize);

        // The request runs on the IO scheduler and its callbacks arrive on the Android main
        // thread, so the view methods below are called on the UI thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<List<ApplySecretResumeEntity>>>(null, false) {
                    @Override
                    public void onStart(Disposable disposable) {
                        // Paired with remove in onCompleteOrCancel; between those two calls the
                        // base presenter holds this request's Disposable.
                        add(disposable);
                    }

                    @Override
                    public void onResult(BaseResponse<List<ApplySecretResumeEntity>> baseResponse) {
                        // If the view has detached, the response is dropped entirely, so neither
                        // the view callbacks nor the relogin event bus post happen.
                        if (isViewAttached()) {
                            // Example: status -103 skips both view callbacks and posts the integer
                            // 1 under the tag "relogin" for any subscriber registered to that tag,
                            // while status 0 or 2 hands getStatusMsg() to failResumes.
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

                    // Reached when the stream fails instead of producing a response; the view gets
                    // a fixed message, not the throwable's details.
                    @Override
                    public void onException(Throwable throwable) {
                        //请求失败
                        getView().failResumes("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable disposable) {
                        // Releases the Disposable added in onStart once this request has completed
                        // or been cancelled.
                        remove(disposable);
                    }
                });
    }

    /**
     * 我查看过的简历
     */
    public void getMyLookResumes(int pageIndex, int pageSize, boolean showLoading) {
        // Same flow as getApplySecretResumes, differing only in the model method called; results
        // reach the same successResumes and failResumes callbacks.
        Observable<BaseResponse<List<ApplySecretResumeEntity>>> observable =
                getModel().getMyLookResumes(pageIndex, pageSize);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<List<ApplySecretResumeEntity>>>(null, false) {
                    @Override
                    public void onStart(Disposable disposable) {
                        add(disposable);
                    }

                    @Override
                    public void onResult(BaseResponse<List<ApplySecretResumeEntity>> baseResponse) {
                        // The attachment check and the status routing match the other two methods,
                        // so a detached view again suppresses the relogin post.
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
     * 我的简历
     */
    public void getMyResumes(int type, int pageIndex, int pageSize, boolean showLoading) {
        // type is forwarded to the model unchanged, together with the paging values.
        Observable<BaseResponse<List<ApplySecretResumeEntity>>> observable =
                getModel().getMyResumes(type, pageIndex, pageSize);

        // Scheduling and Disposable handling are identical to the two methods above, so add in
        // onStart and remove in onCompleteOrCancel bracket this request as well.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<List<ApplySecretResumeEntity>>>(null, false) {
                    @Override
                    public void onStart(Disposable disposable) {
                        add(disposable);
                    }

                    @Override
                    public void onResult(BaseResponse<List<ApplySecretResumeEntity>> baseResponse) {
                        // Status 1 delivers the list, -113 and -103 post to the event bus, and any
                        // other code passes the server message to failResumes.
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

                    // A stream error produces the same fixed message as in the other two methods.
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
}
