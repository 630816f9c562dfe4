/*
 * Loads the full detail of a resume for a view through one of two requests: getResumeAllDetail
 * looks it up by resumeId alone, and getReceiveResumeAllDetail looks it up by resumeId together
 * with interviewId. Both methods run the model call on the io scheduler, read the BaseResponse on
 * the main thread and map its status the same way. Code 1 sends the ResumeAllDetailEntity to
 * successResumeDetail, -113 or -103 post a "relogin" event on the default EventBus, and other
 * codes pass the message to failResume. Each request's Disposable is added to the base presenter
 * on start and removed when it completes or is cancelled.
 */
package com.galdatec.company.tzzpcompany.presenter;

import android.support.annotation.NonNull;

import com.renvatia.mylibrary.mvp.presenter.MyBasePresenter;
import com.renvatia.mylibrary.retrofit.LoadingDialogObserver;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.company.tzzpcompany.entity.ResumeAllDetailEntity;
import com.galdatec.company.tzzpcompany.model.ICompanyInfoModel;
import com.galdatec.company.tzzpcompany.view.ResumeAllDetailView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

public class CompanyResumeAllDetailPresenter extends MyBasePresenter<ResumeAllDetailView, ICompanyInfoModel> {

    public CompanyResumeAllDetailPresenter(@NonNull ResumeAllDetailView view, @NonNull ICompanyInfoModel model) {
        super(view, model);
    }

    public void getResumeAllDetail(int resumeId, boolean isShowDialog){
        // The model's getResumeAllDetail takes only the resume id; the observer below reports
        // through the same two callbacks as the interview-based request.
        getModel().getResumeAllDetail(resumeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<ResumeAllDetailEntity>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        // add registers this request's Disposable, and onCompleteOrCancel removes
                        // it with remove.
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<ResumeAllDetailEntity> resumeAllDetailEntityBaseResponse) {
                        // A response that arrives after the view has detached is ignored.
                        if (isViewAttached()){
                            if (resumeAllDetailEntityBaseResponse.getStatusCode() == 1){
                                // Only status 1 counts as success, and the entity reaches the view
                                // without a null check.
                                getView().successResumeDetail(resumeAllDetailEntityBaseResponse.getReturnData());
                            } else if (resumeAllDetailEntityBaseResponse.getStatusCode() == -113 || resumeAllDetailEntityBaseResponse.getStatusCode() == -103) {
                                // On -113 or -103 neither successResumeDetail nor failResume runs;
                                // only 1 is posted under the "relogin" tag.
                                EventBus.getDefault().post(1, "relogin");
                            }else {
                                getView().failResume(resumeAllDetailEntityBaseResponse.getStatusMsg());
                            }
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        // Thrown errors surface as a fixed message rather than the exception text.
                        getView().failResume("\u7f51\u7edc\u95ee\u9898\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        remove(d);
                    }
                });

    }

    /**
     * Looks the resume up by resumeId together with interviewId. Results go to
     * successResumeDetail and failResume, the same callbacks getResumeAllDetail uses. If both
     * requests are in flight, the view cannot tell which one answered, and whichever arrives last
     * wins.
     */
    public void getReceiveResumeAllDetail(int resumeId, int interviewId, boolean isShowDialog){
        // Both ids go to the model's getReceiveResumeAllDetail unchanged, and the response is
        // handled exactly as in getResumeAllDetail.
        getModel().getReceiveResumeAllDetail(resumeId,interviewId)
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<ResumeAllDetailEntity>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        // The Disposable is registered here and removed in onCompleteOrCancel, the
                        // same pairing the other request uses.
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<ResumeAllDetailEntity> resumeAllDetailEntityBaseResponse) {
                        // Responses for a detached view are dropped with no callback.
                        if (isViewAttached()){
                            if (resumeAllDetailEntityBaseResponse.getStatusCode() == 1){
                                getView().successResumeDetail(resumeAllDetailEntityBaseResponse.getReturnData());
                            } else if (resumeAllDetailEntityBaseResponse.getStatusCode() == -113 || resumeAllDetailEntityBaseResponse.getStatusCode() == -103) {
                                // These codes trigger only the "relogin" post with value 1; the
                                // view is not told.
                                EventBus.getDefault().post(1, "relogin");
                            }else {
                                getView().failResume(resumeAllDetailEntityBaseResponse.getStatusMsg());
                            }
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        // Any thrown error becomes the same fixed message that getResumeAllDetail
                        // uses.
                        getView().failResume("\u7f51\u7edc\u95ee\u9898\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        remove(d);
                    }
                });
    }

}
