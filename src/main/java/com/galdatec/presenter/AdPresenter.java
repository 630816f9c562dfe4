/*
 * Loads advertisement list data for a given type through IAdModel and hands it to AdView.
 * getAdData subscribes on io, observes on the main thread, and registers the subscription with the
 * base presenter through add and remove.
 */
package com.galdatec.presenter;

import android.support.annotation.NonNull;

import com.renvatia.mylibrary.mvp.presenter.MyBasePresenter;
import com.renvatia.mylibrary.retrofit.LoadingDialogObserver;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.entity.AdListEntity;
import com.galdatec.model.IAdModel;
import com.galdatec.view.AdView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AdPresenter extends MyBasePresenter<AdView, IAdModel> {
    /**
     * Because TAG is final, every constructor has to assign it; both set the same literal.
     */
    private final String TAG;

    /**
     * This constructor calls the implicit super() instead of passing a view and model.
     */
    public AdPresenter() {
        TAG = "AdPresenter";
    }

    public AdPresenter(@NonNull AdView view, @NonNull IAdModel Model) {
        super(view, Model);
        TAG = "AdPresenter";
    }

    public void getAdData(int type){
        getModel().getAdData(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<AdListEntity>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<AdListEntity> adListResponse) {
                        // No status code is checked, so the return data of any response that
                        // reaches onResult goes to the view.
                        if (isViewAttached()){
                            getView().getAdData(adListResponse.getReturnData());
                        }
                    }

                    @Override
                    public void onException(Throwable t) {
                        // The throwable's own message is forwarded, and Throwable.getMessage can
                        // return null.
                        getView().fail(t.getMessage());
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        remove(d);
                    }
                });
    }
}
