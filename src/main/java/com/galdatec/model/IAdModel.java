/*
 * Model contract returning an Observable of wrapped ad list data, selected by an int type.
 */
package com.galdatec.model;

import com.renvatia.mylibrary.mvp.model.IBaseModel;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.entity.AdListEntity;

import io.reactivex.Observable;

public interface IAdModel extends IBaseModel {

    Observable<BaseResponse<AdListEntity>> getAdData(int type);

}
