package com.galdatec.model;

import com.renvatia.mylibrary.mvp.model.IBaseModel;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.entity.AllWorkDetailEntity;

import io.reactivex.Observable;

public interface IWorkDetailModel extends IBaseModel {

    /**
     * Latitude comes before longitude. Both are doubles, so swapping them compiles.
     */
    Observable<BaseResponse<AllWorkDetailEntity>> getWorkDetail(int workId, double myLat, double myLng);

}
