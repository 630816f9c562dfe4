package com.galdatec.model;

import com.renvatia.mylibrary.mvp.model.IBaseModel;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.entity.DeliverListEntity;

import io.reactivex.Observable;

public interface IDeliverModel extends IBaseModel {

    /**
     * Four int parameters in a fixed order; a swapped type and status still compiles.
     */
    Observable<BaseResponse<DeliverListEntity>> getDeliverData(int type, int status, int pageIndex, int pageSize);

}
