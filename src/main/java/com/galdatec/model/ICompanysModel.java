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
     * Paged lists here take their list filter (type or state) first, then pageIndex and pageSize.
     * All three are int, so swapped arguments still compile.
     */
    Observable<BaseResponse<FamousCompanyListEntity>> getFamousCompanys(int type, int pageIndex, int pageSize);

    /**
     * The apply-open and look-me lists share LookMeListEntity and take no list filter.
     */
    Observable<BaseResponse<LookMeListEntity>> getApplyOpenCompanys(int pageIndex, int pageSize);

    Observable<BaseResponse<LookMeListEntity>> getLookMeCompanys(int pageIndex, int pageSize);

    Observable<BaseResponse<ServiceCompanyListEntity>> getManageCompanyList(int type, int pageIndex, int pageSize);

    Observable<BaseResponse<FollowCompanyListEntity>> getFollowCompanys(int state, int pageIndex, int pageSize);

}
