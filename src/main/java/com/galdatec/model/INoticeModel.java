package com.galdatec.model;

import com.renvatia.mylibrary.mvp.model.IBaseModel;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.entity.NoticeListEntity;

import io.reactivex.Observable;

public interface INoticeModel extends IBaseModel {

    /**
     * Takes the type and noticeType filters first, then pageIndex and pageSize.
     */
    Observable<BaseResponse<NoticeListEntity>> getNoticeData(int type, int noticeType, int pageIndex, int pageSize);

}
