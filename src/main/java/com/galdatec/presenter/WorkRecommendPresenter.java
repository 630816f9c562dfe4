package com.galdatec.presenter;

import android.support.annotation.NonNull;
import android.util.Log;

import com.renvatia.mylibrary.mvp.presenter.MyBasePresenter;
import com.renvatia.mylibrary.retrofit.LoadingDialogObserver;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.entity.MainRecommendWorkListEntity;
import com.galdatec.model.IWorkModel;
import com.galdatec.view.WorkRecommendView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

/**
 * Loads recommended jobs for WorkRecommendView.
 */
public class WorkRecommendPresenter extends MyBasePresenter<WorkRecommendView, IWorkModel> {
    public WorkRecommendPresenter(@NonNull WorkRecommendView view, @NonNull IWorkModel model) {
        super(view, model);
    }

    /**
     * The area, flag, sort, page and pageSize values go to the model unchanged.
     */
    public void getRecommendAllWork(int areaId, int flag, int sort, int page, int pageSize, boolean showLoading) {
        getModel().getRecommendAllWork(areaId, flag, sort, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<MainRecommendWorkListEntity>>(null, false) {
                    @Override
                    public void onStart(Disposable disposable) {
                        // Paired with remove in onCompleteOrCancel, so the request stays tracked
                        // only while it runs.
                        add(disposable);
                    }

                    @Override
                    public void onResult(BaseResponse<MainRecommendWorkListEntity> workBaseEntityBaseResponse) {
                        // This log runs before the attach check, so the message is logged even
                        // when the result is dropped.
                        Log.d("123", workBaseEntityBaseResponse.getStatusMsg());
                        if (isViewAttached()) {
                            if (workBaseEntityBaseResponse.getStatusCode() == 1) {
                                // Only the work list inside the response reaches the view; other
                                // fields of MainRecommendWorkListEntity stop here. Codes -113 and
                                // -103 post "relogin" instead.
                                getView().successWorkData(workBaseEntityBaseResponse.getReturnData().getWorkList());
                            } else if (workBaseEntityBaseResponse.getStatusCode() == -113 || workBaseEntityBaseResponse.getStatusCode() == -103) {
                                EventBus.getDefault().post(1, "relogin");
                            } else {
                                getView().failWorkData(workBaseEntityBaseResponse.getStatusMsg());
                            }
                        }
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        // Exceptions show one fixed network message through failWorkData.
                        getView().failWorkData("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable disposable) {
                        remove(disposable);
                    }


                });

    }
}
