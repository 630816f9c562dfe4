package com.galdatec.model;

import com.renvatia.mylibrary.mvp.model.IBaseModel;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.entity.NoticeDetailEntity;

import io.reactivex.Observable;

public interface INoticeDetailModel extends IBaseModel {
    /**
     * Detail is fetched by noticeId alone, with no paging or filters.
     */
    Observable<BaseResponse<NoticeDetailEntity>> getNoticeDetail(int noticeId);

}
