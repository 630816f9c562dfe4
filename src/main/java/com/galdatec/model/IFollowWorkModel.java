package com.galdatec.model;

import com.renvatia.mylibrary.mvp.model.IBaseModel;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.entity.FollowWorkListEntity;

import io.reactivex.Observable;

public interface IFollowWorkModel extends IBaseModel {

    /**
     * type comes first here, before pageIndex and pageSize, as in ICompanysModel.
     */
    Observable<BaseResponse<FollowWorkListEntity>> getFollowWork(int type, int pageIndex, int pageSize);

}
