/*
 * Requests the resumes received for a job and hands them to the view. getReceiveResumes passes
 * workId, interviewStatus and the paging values to the model's getReceiveResumes, runs the call on
 * the io scheduler and reads the BaseResponse on the main thread. Code 1 sends the
 * ReceiveResumeListEntity to successReceiveData, -113 and -103 post a "relogin" event on the
 * default EventBus, and any other code goes to failReceiveData. Each request's Disposable is added
 * on start and removed on completion or cancel.
 */
package com.galdatec.company.tzzpcompany.presenter;

import android.support.annotation.NonNull;
import android.util.Log;

import com.renvatia.mylibrary.mvp.presenter.MyBasePresenter;
import com.renvatia.mylibrary.retrofit.LoadingDialogObserver;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.company.tzzpcompany.entity.ReceiveResumeListEntity;
import com.galdatec.company.tzzpcompany.model.ICompanyInfoModel;
import com.galdatec.company.tzzpcompany.view.CompanyReceiveView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

/**
 * Loads received resumes for one job, filtered by interviewStatus and paged.
 */
public class CompanyReceivePresenter extends MyBasePresenter<CompanyReceiveView, ICompanyInfoModel>{

    public CompanyReceivePresenter(@NonNull CompanyReceiveView view, @NonNull ICompanyInfoModel model) {
        super(view, model);
    }

    public void getReceiveResumes(final int workId, int interviewStatus, int pageIndex, int pageSize, boolean isShowProgress){
        // All four arguments are forwarded unchanged; interviewStatus and the paging values are
        // not checked here.
        getModel().getReceiveResumes(workId,interviewStatus,pageIndex,pageSize).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe
                (new LoadingDialogObserver<BaseResponse<ReceiveResumeListEntity>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        // The Disposable is registered through add here and released through
                        // remove in onCompleteOrCancel.
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<ReceiveResumeListEntity> receiveResumeListEntityBaseResponse) {
                        // This log line runs before the attach check, so it is written even for
                        // responses the view never receives.
                        Log.d("123", receiveResumeListEntityBaseResponse.getStatusMsg());
                        // After the view has detached, no view method is called for the response.
                        if (isViewAttached()){
                            if (receiveResumeListEntityBaseResponse.getStatusCode() == 1){
                                // The entity is passed on as returned; an empty or null result
                                // reaches the view unchanged.
                                getView().successReceiveData(receiveResumeListEntityBaseResponse.getReturnData());
                            } else if (receiveResumeListEntityBaseResponse.getStatusCode() == -113 || receiveResumeListEntityBaseResponse.getStatusCode() == -103) {
                                // For -113 and -103 the view gets no callback, and only 1 is
                                // posted under the "relogin" tag.
                                EventBus.getDefault().post(1, "relogin");
                            }else {
                                getView().failReceiveData(receiveResumeListEntityBaseResponse.getStatusMsg());
                            }
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        // Any thrown error is turned into the same fixed message instead of the
                        // exception's detail.
                        getView().failReceiveData("\u7f51\u7edc\u95ee\u9898\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        remove(d);
                    }
                });
    }

}
