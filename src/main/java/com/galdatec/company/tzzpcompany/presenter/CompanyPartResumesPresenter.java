/*
 * Searches part-time resumes and hands one page of results to the view. getPartResumes passes the
 * keyword, sort order, address, gender, age range, partJobType and paging values to the model's
 * getPartResumeData, runs the request on the io scheduler and reads the BaseResponse on the main
 * thread. Status 1 sends the ResumePartListEntity to successPartResumeData, -113 or -103 posts a
 * "relogin" event on the default EventBus, and any other code goes to failData with the server's
 * message.
 */
package com.galdatec.company.tzzpcompany.presenter;

import android.support.annotation.NonNull;

import com.renvatia.mylibrary.mvp.presenter.MyBasePresenter;
import com.renvatia.mylibrary.retrofit.LoadingDialogObserver;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.company.tzzpcompany.entity.ResumePartListEntity;
import com.galdatec.company.tzzpcompany.model.ICompanyInfoModel;
import com.galdatec.company.tzzpcompany.view.PartResumeListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

public class CompanyPartResumesPresenter extends MyBasePresenter<PartResumeListView, ICompanyInfoModel> {

    public CompanyPartResumesPresenter(@NonNull PartResumeListView view, @NonNull ICompanyInfoModel model) {
        super(view, model);
    }

    /**
     * ageMin and ageMax are sent as two separate values; nothing here checks that ageMin is not
     * above ageMax.
     */
    public void getPartResumes(String keyword, int sortOrder, int address, int gender, int ageMin,
                               int ageMax, String partJobType, int pageIndex, int pageSize){
        // The keyword, sort order, filters, partJobType string and paging values are forwarded as
        // given. Empty or zero values get no special handling here.
        getModel().getPartResumeData(keyword,sortOrder,address,gender,ageMin,ageMax,partJobType,pageIndex,pageSize)
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<ResumePartListEntity>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        // The Disposable is handed to the base presenter here and taken back in
                        // onCompleteOrCancel, so one add is paired with one remove for each
                        // request.
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<ResumePartListEntity> resumePartListEntityBaseResponse) {
                        // Responses that come back after the view has detached are discarded
                        // silently.
                        if (isViewAttached()){
                            if (resumePartListEntityBaseResponse.getStatusCode() == 1){
                                // The entity goes to the view as returned, with no check for null
                                // or an empty page.
                                getView().successPartResumeData(resumePartListEntityBaseResponse.getReturnData());
                            } else if (resumePartListEntityBaseResponse.getStatusCode() == -113 || resumePartListEntityBaseResponse.getStatusCode() == -103) {
                                // These two codes skip both view callbacks and post 1 under the
                                // "relogin" tag instead.
                                EventBus.getDefault().post(1, "relogin");
                            } else {
                                getView().failData(resumePartListEntityBaseResponse.getStatusMsg());
                            }
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        // Errors thrown by the request are reported through failData with a fixed
                        // message rather than the exception text.
                        getView().failData("\u7f51\u7edc\u95ee\u9898\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        remove(d);
                    }
                });
    }

}
