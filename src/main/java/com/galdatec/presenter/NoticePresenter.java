/*
 * Loads a page of notices for a list screen, filtered by a type and a notice category.
 * getNoticeData hands all four query values to the model, subscribes on IO and observes on the
 * main thread. A single anonymous observer turns the response into a view callback. Each request
 * is bracketed by add and remove with the same Disposable. Status codes choose between showing the
 * list, broadcasting "relogin" and showing an error.
 */
package com.galdatec.presenter;

import android.support.annotation.NonNull;
import android.util.Log;

import com.renvatia.mylibrary.mvp.presenter.MyBasePresenter;
import com.renvatia.mylibrary.retrofit.LoadingDialogObserver;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.entity.NoticeListEntity;
import com.galdatec.model.INoticeModel;
import com.galdatec.view.NoticeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

/**
 * 消息管理Presenter
 */

public class NoticePresenter extends MyBasePresenter<NoticeView,INoticeModel>{
    public NoticePresenter(@NonNull NoticeView noticeView, @NonNull INoticeModel iNoticeModel) {
        super(noticeView, iNoticeModel);
    }

    /**
     * 获取消息列表数据
     * @param type 消息类型
     * @param noticeType 通知类别
     * @param pageIndex index
     * @param pageSize size
     * @param needLoading 是否需要菊花框
     */
    public void getNoticeData(int type,int noticeType,int pageIndex,int pageSize,boolean needLoading){
        // pageIndex and pageSize pass through unchanged, and the presenter keeps no paging state,
        // so the caller tracks which page to request next.
        getModel().getNoticeData(type,noticeType,pageIndex,pageSize)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new LoadingDialogObserver<BaseResponse<NoticeListEntity>>(null,false) {
                      @Override
                      public void onStart(Disposable d) {
                            add(d);
                      }

                      @Override
                      public void onResult(BaseResponse<NoticeListEntity> data) {
                          // The status message is logged under the tag "123" before the attachment
                          // check, so it is written even when the view is gone.
                          Log.d("123",data.getStatusMsg());
                          if(isViewAttached()){
                              if(data.getStatusCode() == 1){
                                  // Only status 1 counts as success, and the whole
                                  // NoticeListEntity is passed on without unwrapping.
                                  getView().successNoticeList(data.getReturnData());
                              }else if(data.getStatusCode() == -113 || data.getStatusCode() == -103){
                                  // For -113 or -103, the Integer 1 is posted with the tag
                                  // "relogin", and the view gets neither success nor failure.
                                  EventBus.getDefault().post(1,"relogin");
                              }else{
                                  getView().failNotice(data.getStatusMsg());
                              }
                          }
                      }

                      @Override
                      public void onException(Throwable e) {
                        // Reached on errors rather than on non-1 status codes, and shows a fixed
                        // network-error message.
                        getView().failNotice("网络问题请稍后重试");
                      }

                      @Override
                      public void onCompleteOrCancel(Disposable d) {
                          // Releases the Disposable that onStart added.
                          remove(d);
                      }
                  });
    }
}
