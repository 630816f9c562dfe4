/*
 * Fetches one page of the full resume list from the model using location, keyword, sort, filter
 * and paging values, and reports the result to an AllResumeListView. getAllResumes builds the
 * request Observable, runs it off the main thread and routes the response by status code. Status 1
 * goes to successAllResumeData, -113 and -103 trigger a "relogin" event bus post, and any other
 * code or a thrown error goes to failData. The subscription's Disposable is handed to the base
 * presenter with add when the request starts and withdrawn with remove when it completes or is
 * cancelled.
 */
package com.galdatec.company.tzzpcompany.presenter;

import android.support.annotation.NonNull;
import android.util.Log;

import com.renvatia.mylibrary.mvp.presenter.MyBasePresenter;
import com.renvatia.mylibrary.retrofit.LoadingDialogObserver;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.company.tzzpcompany.entity.ResumeAllListEntity;
import com.galdatec.company.tzzpcompany.model.ICompanyInfoModel;
import com.galdatec.company.tzzpcompany.view.AllResumeListView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

public class CompanyAllResumesPresenter extends MyBasePresenter<AllResumeListView, ICompanyInfoModel> {

    public CompanyAllResumesPresenter(@NonNull AllResumeListView view, @NonNull ICompanyInfoModel model) {
        super(view, model);
    }

    /**
     * 获取全部简历
     */
    public void getAllResumes(double userLat, double userLng, String keyword,
                              int sortOrder, int address,
                              int gender, int ageMin, int ageMax, int education,
                              int experience, int workType, int pageIndex,
                              int pageSize, boolean showLoading) {

        // All thirteen request values reach the model in the order received, with no range checks
        // here, so an ageMin larger than ageMax is sent exactly as given.
        Observable<BaseResponse<ResumeAllListEntity>> observable = getModel().getAllResumeData(userLat, userLng, keyword,
                sortOrder, address, gender, ageMin, ageMax, education, experience, workType,
                pageIndex, pageSize);

        // subscribeOn(Schedulers.io()) runs the request on RxJava's IO thread pool, and
        // observeOn(AndroidSchedulers.mainThread()) delivers results and errors on the Android
        // main thread, where the view may be touched.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<ResumeAllListEntity>>(null, false) {
                    @Override
                    public void onStart(Disposable disposable) {
                        // Gives the base presenter this request's Disposable; it is paired with
                        // remove in onCompleteOrCancel.
                        add(disposable);
                    }

                    @Override
                    public void onResult(BaseResponse<ResumeAllListEntity> baseResponse) {
                        Log.d("123",baseResponse.getStatusMsg());
                        // A response that arrives after the view has detached is discarded, and
                        // that includes a relogin status, so no event is posted in that case.
                        if (isViewAttached()) {
                            // Example: status 1 passes getReturnData() to the view, -103 skips the
                            // view and posts the integer 1 under the tag "relogin", and 0 or 2
                            // sends getStatusMsg() to failData.
                            if (baseResponse.getStatusCode() == 1) {
                                //请求成功
                                getView().successAllResumeData(baseResponse.getReturnData());
                            } else {
                                //判断是否是登录失效
                                if (baseResponse.getStatusCode() == -113 ||
                                        baseResponse.getStatusCode() == -103) {
                                    //如果是登录失效，则走到reLogin里去，进行重新登录获取信息
                                    EventBus.getDefault().post(1, "relogin");
                                } else {
                                    //请求失败
                                    getView().failData(baseResponse.getStatusMsg());
                                }
                            }
                        }
                    }

                    // Reached when the stream fails instead of producing a BaseResponse; the view
                    // receives a fixed message rather than the throwable's details.
                    @Override
                    public void onException(Throwable throwable) {
                        //请求失败
                        getView().failData("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable disposable) {
                        // Withdraws the Disposable registered in onStart once the stream has
                        // finished or been cancelled.
                        remove(disposable);
                    }
                });

    }
}
