/*
 * Fetches a page of recommended part-time jobs, keyed by a device id, for a PartRecommendView.
 * getPartWorkList forwards its three query values to IWorkModel.getPartRecommendWork and
 * subscribes one LoadingDialogObserver. That observer's onStart adds the Disposable, and
 * onCompleteOrCancel removes it. onResult and onException report to the view. The status code in
 * each response decides between successRecommendData, a "relogin" broadcast and failRecemmend.
 */
package com.galdatec.presenter;

import android.support.annotation.NonNull;
import android.util.Log;

import com.renvatia.mylibrary.mvp.presenter.MyBasePresenter;
import com.renvatia.mylibrary.retrofit.LoadingDialogObserver;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.entity.PartRecommendListEntity;
import com.galdatec.model.IWorkModel;
import com.galdatec.view.PartRecommendView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

/**
 * 兼职工作详情推荐工作Persenter
 */

public class PartRecommendPresenter extends MyBasePresenter<PartRecommendView,IWorkModel>{

    public PartRecommendPresenter(@NonNull PartRecommendView baseView, @NonNull IWorkModel baseModel) {
        super(baseView, baseModel);
    }

    /**
     * 获取推荐工作
     * @param deviceId 设备id
     * @param pageIndex index
     * @param pageSize size
     * @param needLoading 是否需要菊花框
     */
    public void getPartWorkList(String deviceId, int pageIndex, int pageSize,boolean needLoading){
        // Device id, page index and page size go straight to the model. Work runs on IO, and
        // results are observed on the main thread for the view.
        getModel().getPartRecommendWork(deviceId,pageIndex,pageSize)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new LoadingDialogObserver<BaseResponse<PartRecommendListEntity>>(null,false) {
                      @Override
                      public void onStart(Disposable d) {
                            add(d);
                      }

                      @Override
                      public void onResult(BaseResponse<PartRecommendListEntity> data) {
                        // Logs the server message under the tag "123" for every response, whether
                        // or not the view is still attached.
                        Log.d("123",data.getStatusMsg());
                          // This guard means a late response after the screen detached triggers no
                          // view call and no relogin event.
                          if(isViewAttached()){
                              if(data.getStatusCode() == 1){
                                  // Only status 1 reaches here, and the full list entity is
                                  // delivered as is. pageIndex is not echoed back, so a caller
                                  // that needs the page number keeps it itself.
                                  getView().successRecommendData(data.getReturnData());
                              }else if(data.getStatusCode() == -113 || data.getStatusCode() == -103){
                                  // -113 and -103 both post the Integer 1 with the tag "relogin"
                                  // instead of reporting to the view.
                                  EventBus.getDefault().post(1,"relogin");
                              }else{
                                  // Other codes, such as 0, pass the server's message to
                                  // failRecemmend.
                                  getView().failRecemmend(data.getStatusMsg());
                              }
                          }
                      }

                      @Override
                      public void onException(Throwable e) {
                          // On errors, the view receives a fixed network-error text instead of a
                          // server message.
                          getView().failRecemmend("网络问题请稍后重试");
                      }

                      @Override
                      public void onCompleteOrCancel(Disposable d) {
                          // Removes the Disposable added in onStart.
                          remove(d);
                      }
                  });
    }
}
