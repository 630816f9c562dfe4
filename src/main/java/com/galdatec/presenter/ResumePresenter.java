/*
 * Loads the full list of resumes and shows it in an AllResumeView. getAllResumeData calls
 * IResumeModel.getAllResumeData with no arguments, runs it on IO and observes the result on the
 * main thread. The observer registers its Disposable with add on start and releases it with remove
 * on completion or cancel. By status code, it shows the AllResumeEntity, broadcasts "relogin" or
 * shows a failure message.
 */
package com.galdatec.presenter;

import android.support.annotation.NonNull;

import com.renvatia.mylibrary.mvp.presenter.MyBasePresenter;
import com.renvatia.mylibrary.retrofit.LoadingDialogObserver;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.entity.AllResumeEntity;
import com.galdatec.model.IResumeModel;
import com.galdatec.view.AllResumeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

/**
 * 简历管理Presneter
 */

public class ResumePresenter extends MyBasePresenter<AllResumeView,IResumeModel>{

    public ResumePresenter(@NonNull AllResumeView baseView, @NonNull IResumeModel baseModel) {
        super(baseView, baseModel);
    }

    /**
     * 获取简历列表数据
     * @param needLoading 是否需要菊花框
     */
    public void getAllResumeData(boolean needLoading){
        getModel().getAllResumeData()
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new LoadingDialogObserver<BaseResponse<AllResumeEntity>>(null,false) {
                      @Override
                      public void onStart(Disposable d) {
                         add(d);
                      }

                      @Override
                      public void onResult(BaseResponse<AllResumeEntity> data) {
                          // Checked first, so a detached view gets neither a callback nor the
                          // relogin broadcast.
                          if(isViewAttached()){
                              if(data.getStatusCode() == 1){
                                  // Only status 1 reaches here, and the whole AllResumeEntity is
                                  // delivered.
                                  getView().successGetAllResume(data.getReturnData());
                              }else if(data.getStatusCode() == -113 || data.getStatusCode() == -103){
                                  // -113 and -103 both post the Integer 1 tagged "relogin" on the
                                  // default EventBus.
                                  EventBus.getDefault().post(1,"relogin");
                              }else{
                                  // Other codes, such as 0, show the server's own message through
                                  // fail.
                                  getView().fail(data.getStatusMsg());
                              }
                          }
                      }

                      @Override
                      public void onException(Throwable e) {
                         // Errors use the same fail callback with a fixed network-error message,
                         // so the callback alone does not tell them apart from server failures.
                         getView().fail("网络问题请稍后重试");
                      }

                      @Override
                      public void onCompleteOrCancel(Disposable d) {
                            remove(d);
                      }
                  });
    }
}
