/*
 * Adapts RxJava's Observer to four callbacks. onSubscribe wraps the upstream Disposable so that
 * disposing it also runs finish, shows the dialog and hands the wrapper to onStart. Items go to
 * onResult, and errors to onException followed by finish. finish runs at most once, guarded by
 * finished: it dismisses the dialog and calls onCompleteOrCancel.
 */
package com.renvatia.mylibrary.retrofit;

import android.app.ProgressDialog;
import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer with the four callbacks the presenters implement. With showDialog and a context, a
 * loading dialog is shown from subscribe until completion, error or dispose.
 */
public abstract class LoadingDialogObserver<T> implements Observer<T> {
    private final ProgressDialog dialog;
    private Disposable disposable;
    private boolean finished;

    public LoadingDialogObserver(Context context, boolean showDialog) {
        dialog = showDialog && context != null ? new ProgressDialog(context) : null;
    }

    public abstract void onStart(Disposable d);

    public abstract void onResult(T t);

    public abstract void onException(Throwable e);

    public abstract void onCompleteOrCancel(Disposable d);

    @Override
    public final void onSubscribe(Disposable d) {
        final Disposable upstream = d;
        // Whoever disposes this wrapper, e.g. through a CompositeDisposable, also closes the
        // dialog and triggers onCompleteOrCancel.
        disposable = new Disposable() {
            @Override
            public void dispose() {
                upstream.dispose();
                finish();
            }

            @Override
            public boolean isDisposed() {
                return upstream.isDisposed();
            }
        };
        if (dialog != null) {
            dialog.setMessage("加载中...");
            dialog.show();
        }
        onStart(disposable);
    }

    @Override
    public final void onNext(T t) {
        onResult(t);
    }

    @Override
    public final void onError(Throwable e) {
        onException(e);
        finish();
    }

    @Override
    public final void onComplete() {
        finish();
    }

    private void finish() {
        // A dispose after completion or error would otherwise report a second time.
        if (finished) {
            return;
        }
        finished = true;
        if (dialog != null) {
            dialog.dismiss();
        }
        onCompleteOrCancel(disposable);
    }
}
