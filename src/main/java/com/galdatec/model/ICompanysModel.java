package com.galdatec.model;

import com.renvatia.mylibrary.mvp.model.IBaseModel;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.entity.FamousCompanyListEntity;
import com.galdatec.entity.FollowCompanyListEntity;
import com.galdatec.entity.LookMeListEntity;
import com.galdatec.entity.service.ServiceCompanyListEntity;

import io.reactivex.Observable;

public interface ICompanysModel extends IBaseModel {

    /**
     * Paged lists here take conditionId first, then page and pageSize. IFollowWorkModel puts
     * conditionId last, so swapped int arguments still compile.
     */
    Observable<BaseResponse<FamousCompanyListEntity>> getFamousCompanys(int conditionId, int page, int pageSize);

    /**
     * The apply-open and look-me lists share LookMeListEntity and take no conditionId.
     */
    Observable<BaseResponse<LookMeListEntity>> getApplyOpenCompanys(int page, int pageSize);

    Observable<BaseResponse<LookMeListEntity>> getLookMeCompanys(int page, int pageSize);

    Observable<BaseResponse<ServiceCompanyListEntity>> getManageCompanyList(int conditionId, int page, int pageSize);

    Observable<BaseResponse<FollowCompanyListEntity>> getFollowCompanys(int conditionId, int page, int pageSize);

}
