package com.galdatec.model;

import com.renvatia.mylibrary.mvp.model.IBaseModel;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.entity.AllWorkDetailEntity;

import io.reactivex.Observable;

public interface IWorkDetailModel extends IBaseModel {

    /**
     * Longitude comes before latitude. Both are doubles, so swapping them compiles.
     */
    Observable<BaseResponse<AllWorkDetailEntity>> getWorkDetail(int id, double longitude, double latitude);

}
