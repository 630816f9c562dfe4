/*
 * Empty root interface that every view contract extends.
 */
package com.renvatia.mylibrary.mvp.view;

public interface IBaseView {
}
