/*
 * Searches part-time jobs using the user's position, filters, sort order, keyword and paging, and
 * reports the results to a PartWorkView. getPartWorkList forwards all eleven query values to
 * IWorkModel.getPartWorkData, runs the request on IO and handles the outcome on the main thread
 * through one observer. The caller's needLoading flag is handed to that observer. The requested
 * pageIndex is returned to the view together with the results.
 */
package com.galdatec.presenter;

import android.support.annotation.NonNull;
import android.util.Log;

import com.renvatia.mylibrary.mvp.presenter.MyBasePresenter;
import com.renvatia.mylibrary.retrofit.LoadingDialogObserver;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.entity.PartJobListEntity;
import com.galdatec.model.IWorkModel;
import com.galdatec.view.PartWorkView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

/**
 * 兼职工作Presenter
 */

public class PartWorkPresenter extends MyBasePresenter<PartWorkView,IWorkModel>{


    public PartWorkPresenter(@NonNull PartWorkView baseView, @NonNull IWorkModel baseModel) {
        super(baseView, baseModel);
    }

    /***
     * 获取兼职工作列表
     * @param userLat 纬度
     * @param userLng 经度
     * @param district 地区ID
     * @param workType 工作类型
     * @param payType 薪资No entity中
     * @param gender 性别
     * @param workTime 工作时间
     * @param sortOrder 排序 No entity中
     * @param keyword 搜索关键字
     * @param pageIndex index
     * @param pageSize size
     * @param needLoading 是否需要菊花框
     */
    public void getPartWorkList(double userLat, double userLng, int district, String workType, int payType, int gender,
                                String workTime, int sortOrder, String keyword, int pageIndex, int pageSize,
                                boolean needLoading){
        // The argument order must match getPartWorkData exactly: userLat, userLng, district,
        // workType, payType, gender, workTime, sortOrder, keyword, pageIndex, pageSize. Several
        // are same-typed ints, so a swap would still compile.
        getModel().getPartWorkData(userLat,userLng,district,workType,payType,gender,workTime,sortOrder,keyword,pageIndex,pageSize)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new LoadingDialogObserver<BaseResponse<PartJobListEntity>>(null,needLoading) {
                      @Override
                      public void onStart(Disposable d) {
                            add(d);
                      }

                      @Override
                      public void onResult(BaseResponse<PartJobListEntity> data) {
                        // The server message is logged under the tag "123" before the attachment
                        // check.
                        Log.d("123",data.getStatusMsg());
                          if(isViewAttached()){
                              if(data.getStatusCode() == 1){
                                  // pageIndex is never reassigned, so the anonymous class can
                                  // capture it. It tells the view which page these results belong
                                  // to, for example 1 for the first request.
                                  getView().successGetPartList(data.getReturnData(),pageIndex);
                              }else if(data.getStatusCode() == -113 || data.getStatusCode() == -103){
                                  // -113 or -103 posts the Integer 1 tagged "relogin", and the
                                  // view gets no callback.
                                  EventBus.getDefault().post(1,"relogin");
                              }else{
                                  getView().failGetPartList(data.getStatusMsg());
                              }
                          }
                      }

                      @Override
                      public void onException(Throwable e) {
                        // Errors go through the same failure callback, with a fixed network-error
                        // text.
                        getView().failGetPartList("网络问题请稍后重试");
                      }

                      @Override
                      public void onCompleteOrCancel(Disposable d) {
                          // Removes the Disposable added in onStart.
                          remove(d);
                      }
                  });
    }
}
