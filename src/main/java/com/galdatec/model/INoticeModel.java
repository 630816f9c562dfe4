package com.galdatec.model;

import com.renvatia.mylibrary.mvp.model.IBaseModel;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.entity.NoticeListEntity;

import io.reactivex.Observable;

public interface INoticeModel extends IBaseModel {

    /**
     * Takes page but no pageSize, unlike the other paged models here.
     */
    Observable<BaseResponse<NoticeListEntity>> getNoticeData(int type, int conditionId, int sortId, int page);

}
