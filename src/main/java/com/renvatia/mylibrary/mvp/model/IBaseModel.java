/*
 * Empty marker interface that model contracts extend.
 */
package com.renvatia.mylibrary.mvp.model;

public interface IBaseModel {
}
