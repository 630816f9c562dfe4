package com.renvatia.mylibrary.mvp.presenter;

/**
 * What a screen's presenter manager holds: release() frees a presenter when the screen goes.
 */
public interface BasePresenter {
    void release();
}
