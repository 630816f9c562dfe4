/*
 * Fetches the company's department list from the model and reports it to a CompanyDepartmentView.
 * getCompanyDepartment takes no request values, runs the call on the IO scheduler and handles
 * results on the main thread. It routes status 1 to successGetDepartment, -113 and -103 to a
 * "relogin" event bus post, and other codes or stream errors to failGetDepartment. The Disposable
 * is registered with the base presenter on start and removed on completion or cancel.
 */
package com.galdatec.company.tzzpcompany.presenter;

import android.support.annotation.NonNull;
import android.util.Log;

import com.renvatia.mylibrary.mvp.presenter.MyBasePresenter;
import com.renvatia.mylibrary.retrofit.LoadingDialogObserver;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.company.tzzpcompany.entity.DepartmentEntity;
import com.galdatec.company.tzzpcompany.model.ICompanyInfoModel;
import com.galdatec.company.tzzpcompany.view.CompanyDepartmentView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.simple.eventbus.EventBus;

public class CompanyDepartmentPresenter extends MyBasePresenter<CompanyDepartmentView, ICompanyInfoModel> {

    public CompanyDepartmentPresenter(@NonNull CompanyDepartmentView view, @NonNull ICompanyInfoModel model) {
        super(view, model);
    }

    /**
     * 获取部门信息
     */
    public void getCompanyDepartment(boolean showLoading) {
        // The model call takes no arguments, so each invocation asks for the whole department list
        // rather than a page.
        Observable<BaseResponse<List<DepartmentEntity>>> observable = getModel().getCompanyDepartment();

        // Work is done on RxJava's IO pool and results are observed on the Android main thread,
        // which lets the view callbacks update UI directly.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<List<DepartmentEntity>>>(null, false) {
                    @Override
                    public void onStart(Disposable disposable) {
                        // Registers the request's Disposable with the base presenter; remove in
                        // onCompleteOrCancel undoes it.
                        add(disposable);
                    }

                    @Override
                    public void onResult(BaseResponse<List<DepartmentEntity>> baseResponse) {
                        // This debug log runs before the attachment check, so the status message
                        // is written even when the view has already detached.
                        Log.d("123",baseResponse.getStatusMsg());
                        if (isViewAttached()) {
                            // Example: status 1 passes the returned list to successGetDepartment,
                            // -113 posts the integer 1 under the "relogin" tag, and any other code
                            // sends getStatusMsg() to failGetDepartment.
                            if (baseResponse.getStatusCode() == 1) {
                                //请求成功
                                getView().successGetDepartment(baseResponse.getReturnData());
                            } else {
                                //判断是否是登录失效
                                if (baseResponse.getStatusCode() == -113 ||
                                        baseResponse.getStatusCode() == -103) {
                                    //如果是登录失效，则走到reLogin里去，进行重新登录获取信息
                                    EventBus.getDefault().post(1, "relogin");
                                } else {
                                    //请求失败
                                    getView().failGetDepartment(baseResponse.getStatusMsg());
                                }
                            }
                        }
                    }

                    // Used when the stream errors instead of yielding a response; the view gets a
                    // fixed message in place of the throwable's text.
                    @Override
                    public void onException(Throwable throwable) {
                        //请求失败
                        getView().failGetDepartment("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable disposable) {
                        remove(disposable);
                    }
                });

    }
}
