package com.galdatec.model;

import com.renvatia.mylibrary.mvp.model.IBaseModel;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.entity.AccountEntity;
import com.galdatec.entity.UserInfoEntity;
import com.galdatec.entity.system.QiniuTokenEntity;
import com.galdatec.entity.system.RongMessageEntity;

import io.reactivex.Observable;

public interface IUserInfoModel extends IBaseModel {
    Observable<BaseResponse<UserInfoEntity>> getUserInfo();
    /**
     * The spelling getQiniuuToken is part of the interface, so implementers must match it exactly.
     */
    Observable<BaseResponse<QiniuTokenEntity>> getQiniuuToken();
    Observable<BaseResponse<RongMessageEntity>> getRongMessage(String chatId);
    Observable<BaseResponse<AccountEntity>> getAccountInfo();
    /**
     * Overloaded with and without a bearer token. Both return AccountEntity, so the argument is the
     * only difference callers see.
     */
    Observable<BaseResponse<AccountEntity>> getAccountInfo(String token);

}
