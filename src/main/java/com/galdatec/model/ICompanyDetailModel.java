package com.galdatec.model;

import com.renvatia.mylibrary.mvp.model.IBaseModel;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.entity.CompanyDetailEntity;

import io.reactivex.Observable;

public interface ICompanyDetailModel extends IBaseModel {

    /**
     * Company detail is requested by the company's id.
     */
    Observable<BaseResponse<CompanyDetailEntity>> getCompanyDetail(int companyId);

}
