/*
 * Requests the detail of a part-time job and delivers it to a PartDetailView. getPartDetail passes
 * no arguments to the IResumeModel, runs the call on IO and observes the result on the main
 * thread. The observer hands its Disposable to add on start and to remove on completion or cancel.
 * It maps status 1 to successGetPartDetail, -113 or -103 to a "relogin" event, and anything else
 * to failGetPartDetail.
 */
package com.galdatec.presenter;

import android.support.annotation.NonNull;

import com.renvatia.mylibrary.mvp.presenter.MyBasePresenter;
import com.renvatia.mylibrary.retrofit.LoadingDialogObserver;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.entity.PartDetailEntity;
import com.galdatec.model.IResumeModel;
import com.galdatec.view.PartDetailView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

/**
 * 兼职工作详情Presenter
 */

public class PartDetailPresenter extends MyBasePresenter<PartDetailView,IResumeModel>{

    public PartDetailPresenter(@NonNull PartDetailView baseView, @NonNull IResumeModel baseModel) {
        super(baseView, baseModel);
    }

    /***
     * 获取兼职工作详情
     * @param needLoading 是否需要菊花框
     */
    public void getPartDetail(boolean needLoading){
        getModel().getPartDetail()
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new LoadingDialogObserver<BaseResponse<PartDetailEntity>>(null,false) {
                      @Override
                      public void onStart(Disposable d) {
                            add(d);
                      }

                      @Override
                      public void onResult(BaseResponse<PartDetailEntity> data) {
                          // A response that arrives after the view has detached is dropped without
                          // any callback or broadcast.
                          if(isViewAttached()){
                              if(data.getStatusCode() == 1){
                                  getView().successGetPartDetail(data.getReturnData());
                              }else if(data.getStatusCode() == -113 || data.getStatusCode() == -103){
                                  // For example, -113 posts the Integer 1 tagged "relogin" and
                                  // calls neither view callback.
                                  EventBus.getDefault().post(1,"relogin");
                              }else{
                                  // Other codes, such as 0, forward the server's status message as
                                  // the failure text.
                                  getView().failGetPartDetail(data.getStatusMsg());
                              }
                          }
                      }

                      @Override
                      public void onException(Throwable e) {
                          // Errors use the same failure callback as a bad status code, but with a
                          // fixed network-error text instead of a server message.
                          getView().failGetPartDetail("网络问题请稍后重试");
                      }

                      @Override
                      public void onCompleteOrCancel(Disposable d) {
                          // Uses the same Disposable that onStart passed to add.
                          remove(d);
                      }
                  });
    }
}
