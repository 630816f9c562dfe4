/*
 * Fetches user information for a chat id from the user-info model and hands it to a
 * RongMessageView. getRongMessage subscribes a single LoadingDialogObserver to the model's stream.
 * That observer adds its Disposable on start and removes it on completion or cancel. In between,
 * it maps the response's status code to successRongUser, a "relogin" EventBus event, or fail with
 * a message.
 */
package com.galdatec.presenter;

import android.support.annotation.NonNull;

import com.renvatia.mylibrary.mvp.presenter.MyBasePresenter;
import com.renvatia.mylibrary.retrofit.LoadingDialogObserver;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.entity.system.RongMessageEntity;
import com.galdatec.model.IUserInfoModel;
import com.galdatec.view.RongMessageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

/**
 * 融云信息Presenter
 */

public class    RongUserPresenter extends MyBasePresenter<RongMessageView,IUserInfoModel>{
    public RongUserPresenter(@NonNull RongMessageView baseView, @NonNull IUserInfoModel baseModel) {
        super(baseView, baseModel);
    }

    /**
     * 获取融云用户信息
     * @param chatId 聊天id
     * @param needLoading 是否需要菊花框
     */
    public void getRongMessage(String chatId,boolean needLoading){
        // The chatId is passed to the model as given. The request runs on IO, and the view
        // callbacks run on the main thread.
        getModel().getRongMessage(chatId)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new LoadingDialogObserver<BaseResponse<RongMessageEntity>>(null,false) {
                      @Override
                      public void onStart(Disposable d) {
                        // The Disposable registered here is the same one that onCompleteOrCancel
                        // later removes.
                        add(d);
                      }

                      @Override
                      public void onResult(BaseResponse<RongMessageEntity> data) {
                          // Nothing happens for a response that arrives after the view detached.
                          if(isViewAttached()){
                              if(data.getStatusCode() == 1){
                                  // For status 1, the RongMessageEntity is taken out of the
                                  // response and passed on.
                                  getView().successRongUser(data.getReturnData());
                              }else if(data.getStatusCode() == -113 || data.getStatusCode() == -103){
                                  // For example, status -113 posts the Integer 1 with the tag
                                  // "relogin" for subscribers to that tag, and the view is not
                                  // called.
                                  EventBus.getDefault().post(1,"relogin");
                              }else{
                                  // Any other status sends the server's status message to fail.
                                  getView().fail(data.getStatusMsg());
                              }
                          }
                      }

                      @Override
                      public void onException(Throwable e) {
                          // Errors, rather than bad status codes, land here and show a fixed
                          // network-error message.
                          getView().fail("网络问题请稍后重试");
                      }

                      @Override
                      public void onCompleteOrCancel(Disposable d) {
                          // Releases the Disposable added in onStart.
                          remove(d);
                      }
                  });
    }
}
