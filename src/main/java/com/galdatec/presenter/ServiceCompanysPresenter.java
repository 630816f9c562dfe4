/*
 * Loads a page of managed companies of a given type and gives the view just the company list.
 * getManagerCompanyList subscribes one observer to ICompanysModel.getManageCompanyList. The
 * observer adds its Disposable on start and removes it on completion or cancel. It dispatches by
 * status code to successGetManagerCompanys, a "relogin" broadcast or failCompanys.
 */
package com.galdatec.presenter;

import android.support.annotation.NonNull;

import com.renvatia.mylibrary.mvp.presenter.MyBasePresenter;
import com.renvatia.mylibrary.retrofit.LoadingDialogObserver;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.entity.service.ServiceCompanyListEntity;
import com.galdatec.model.ICompanysModel;
import com.galdatec.view.ServiceCompanysView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

/**
 * 专员服务Persenter
 */

public class ServiceCompanysPresenter extends MyBasePresenter<ServiceCompanysView,ICompanysModel>{
    public ServiceCompanysPresenter(@NonNull ServiceCompanysView baseView, @NonNull ICompanysModel baseModel) {
        super(baseView, baseModel);
    }

    /**
     * 获取管理公司列表
     * @param type 类型
     */
    public void getManagerCompanyList(int type,int pageIndex,int pageSize,boolean needLoading){
        // Type, page index and page size go to the model unchanged. Work runs on IO, and the
        // callbacks run on the main thread.
        getModel().getManageCompanyList(type,pageIndex,pageSize)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new LoadingDialogObserver<BaseResponse<ServiceCompanyListEntity>>(null,false) {
                      @Override
                      public void onStart(Disposable d) {
                            add(d);
                      }

                      @Override
                      public void onResult(BaseResponse<ServiceCompanyListEntity> data) {
                          // Late responses after the view detaches are dropped, including the
                          // relogin broadcast.
                          if(isViewAttached()){
                              if(data.getStatusCode() == 1){
                                  // The ServiceCompanyListEntity is unwrapped here, and only
                                  // getManageCompanyList() is handed on, so the view sees the list
                                  // rather than the entity around it.
                                  getView().successGetManagerCompanys(data.getReturnData().getManageCompanyList());
                              }else if(data.getStatusCode() == -113 || data.getStatusCode() == -103){
                                  // -113 or -103 posts the Integer 1 with the tag "relogin", and
                                  // the view gets no callback.
                                  EventBus.getDefault().post(1,"relogin");
                              }else{
                                  // Other codes, such as 0, pass the server message to
                                  // failCompanys.
                                  getView().failCompanys(data.getStatusMsg());
                              }
                          }
                      }

                      @Override
                      public void onException(Throwable e) {
                          // Errors show a fixed network-error text through failCompanys.
                          getView().failCompanys("网络问题请稍后重试");
                      }

                      @Override
                      public void onCompleteOrCancel(Disposable d) {
                            // Releases the Disposable added in onStart.
                            remove(d);
                      }
                  });
    }
}
