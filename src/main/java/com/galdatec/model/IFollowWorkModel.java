package com.galdatec.model;

import com.renvatia.mylibrary.mvp.model.IBaseModel;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.entity.FollowWorkListEntity;

import io.reactivex.Observable;

public interface IFollowWorkModel extends IBaseModel {

    /**
     * conditionId comes last here, after page and pageSize, unlike ICompanysModel.
     */
    Observable<BaseResponse<FollowWorkListEntity>> getFollowWork(int page, int pageSize, int conditionId);

}
