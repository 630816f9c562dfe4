/*
 * Empty view contract that adds nothing beyond IBaseView.
 */
package com.renvatia.mylibrary.mvp.view;

public interface CommonView extends IBaseView {
}
