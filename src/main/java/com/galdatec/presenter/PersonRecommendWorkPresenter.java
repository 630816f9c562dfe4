/*
 * Loads paged job recommendations into a PersonRecommendWorkView. getRecommendWorks sends only
 * pageIndex and pageSize to IWorkModel.getRecommendWork, subscribes on IO and observes on the main
 * thread. One anonymous observer adds its Disposable on start and removes it on completion or
 * cancel. Depending on the status code, it turns each response into successWorkData, failData or a
 * "relogin" event.
 */
package com.galdatec.presenter;

import android.support.annotation.NonNull;
import android.util.Log;

import com.renvatia.mylibrary.mvp.presenter.MyBasePresenter;
import com.renvatia.mylibrary.retrofit.LoadingDialogObserver;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.entity.RecommendWorkListEntity;
import com.galdatec.model.IWorkModel;
import com.galdatec.view.PersonRecommendWorkView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

/**
 * 兼职人员推荐工作Persenter
 */

public class PersonRecommendWorkPresenter extends MyBasePresenter<PersonRecommendWorkView,IWorkModel>{
    public PersonRecommendWorkPresenter(@NonNull PersonRecommendWorkView baseView, @NonNull IWorkModel baseModel) {
        super(baseView, baseModel);
    }

    /**
     * 获取推荐工作列表
     * @param pageIndex index
     * @param pageSize size
     * @param needLoading 是否需要菊花框
     */
    public void getRecommendWorks(int pageIndex,int pageSize,boolean needLoading){
        // Only the two paging values are passed, and the presenter keeps no page counter of its
        // own.
        getModel().getRecommendWork(pageIndex,pageSize)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new LoadingDialogObserver<BaseResponse<RecommendWorkListEntity>>(null,false) {
                      @Override
                      public void onStart(Disposable d) {
                          add(d);
                      }

                      @Override
                      public void onResult(BaseResponse<RecommendWorkListEntity> data) {
                        // The server message is logged under the tag "123" for every response,
                        // before any view check.
                        Log.d("123",data.getStatusMsg());
                          // Responses that land after the view detached are ignored entirely.
                          if(isViewAttached()){
                              if(data.getStatusCode() == 1){
                                  // For status 1, the RecommendWorkListEntity goes to the view
                                  // without unwrapping, and the page index is not returned with
                                  // it.
                                  getView().successWorkData(data.getReturnData());
                              }else if(data.getStatusCode() == -113 || data.getStatusCode() == -103){
                                  // For example, status -103 posts the Integer 1 with the tag
                                  // "relogin", and no view method runs.
                                  EventBus.getDefault().post(1,"relogin");
                              }else{
                                  getView().failData(data.getStatusMsg());
                              }
                          }
                      }

                      @Override
                      public void onException(Throwable e) {
                          // Errors reuse failData with a fixed network-error text.
                          getView().failData("网络问题请稍后重试");
                      }

                      @Override
                      public void onCompleteOrCancel(Disposable d) {
                          // Removes the Disposable that onStart added.
                          remove(d);
                      }
                  });
    }
}
