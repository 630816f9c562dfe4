/*
 * Fetches one notice's detail and delivers it to a NoticeDetailView. getNoticeDetail asks the
 * model for a response stream, runs the request on the IO scheduler and handles the outcome on the
 * main thread. One anonymous observer passes its Disposable to add on start and to remove on
 * completion or cancel. In between, it sorts each response by status code into a success callback,
 * a "relogin" event broadcast or a failure message.
 */
package com.galdatec.presenter;

import android.support.annotation.NonNull;

import com.renvatia.mylibrary.mvp.presenter.MyBasePresenter;
import com.renvatia.mylibrary.retrofit.LoadingDialogObserver;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.entity.NoticeDetailEntity;
import com.galdatec.model.INoticeDetailModel;
import com.galdatec.view.NoticeDetailView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

/**
 * 消息详情Presenter
 */

public class NoticeDetailPresenter extends MyBasePresenter<NoticeDetailView,INoticeDetailModel>{
    public NoticeDetailPresenter(@NonNull NoticeDetailView noticeDetailView, @NonNull INoticeDetailModel noticeDetailModel) {
        super(noticeDetailView, noticeDetailModel);
    }

    /**
     * 获取消息详情
     * @param noticeId 消息id
     * @param needLoading 是否需要菊花框
     */
    public void getNoticeDetail(int noticeId,boolean needLoading){
        // The noticeId goes to the model unchanged. The observer is constructed with null and
        // false on every call.
        getModel().getNoticeDetail(noticeId)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new LoadingDialogObserver<BaseResponse<NoticeDetailEntity>>(null,false) {
                      @Override
                      public void onStart(Disposable d) {
                          add(d);
                      }

                      @Override
                      public void onResult(BaseResponse<NoticeDetailEntity> data) {
                          // The view may have detached while the request was in flight, so nothing
                          // happens unless it is still attached, not even the relogin broadcast.
                          if(isViewAttached()){
                              if(data.getStatusCode() == 1){
                                  getView().successNoticeDetail(data.getReturnData());
                              }else if(data.getStatusCode() == -113 || data.getStatusCode() == -103){
                                  // Status -113 or -103 bypasses the view: the Integer 1 is posted
                                  // on the default EventBus under the tag "relogin". For example,
                                  // status -103 posts the event and makes no view call.
                                  EventBus.getDefault().post(1,"relogin");
                              }else{
                                  // Any other non-1 code, such as 0 or 500, passes the server's
                                  // own status message to failNotice.
                                  getView().failNotice(data.getStatusMsg());
                              }
                          }
                      }

                      @Override
                      public void onException(Throwable e) {
                        // Errors arrive here instead of in onResult and show a fixed network-error
                        // message rather than the exception text.
                        getView().failNotice("网络问题请稍后重试");
                      }

                      @Override
                      public void onCompleteOrCancel(Disposable d) {
                          // Balances the add in onStart with the same Disposable.
                          remove(d);
                      }
                  });
    }
}
