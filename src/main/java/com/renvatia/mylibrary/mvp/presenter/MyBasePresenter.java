package com.renvatia.mylibrary.mvp.presenter;

import android.support.annotation.NonNull;

import com.renvatia.mylibrary.mvp.model.IBaseModel;
import com.renvatia.mylibrary.mvp.view.IBaseView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the view and model and the subscriptions in flight; release() disposes them and detaches
 * the view, so late responses are dropped by isViewAttached().
 */
public class MyBasePresenter<V extends IBaseView, M extends IBaseModel> implements BasePresenter {
    private V view;
    private M model;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public MyBasePresenter() {
    }

    public MyBasePresenter(@NonNull V view, @NonNull M model) {
        this.view = view;
        this.model = model;
    }

    public V getView() {
        return view;
    }

    public M getModel() {
        return model;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public void add(Disposable d) {
        disposables.add(d);
    }

    public void remove(Disposable d) {
        disposables.delete(d);
    }

    @Override
    public void release() {
        disposables.clear();
        view = null;
    }
}
