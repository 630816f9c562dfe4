package com.galdatec.model;

import com.renvatia.mylibrary.mvp.model.IBaseModel;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.entity.BindEmailEntity;
import com.galdatec.entity.ChangePswEntity;
import com.galdatec.entity.LoginEntity;

import io.reactivex.Observable;

/**
 * Several calls end with an int type or userType, but forgetPwd takes resetType and userType
 * first. Adjacent String parameters such as password, telephone and verificationCode can be
 * swapped without a compile error. login takes both loginType and userType; its last flag,
 * showLog, only switches client logging. registerPerson, registerCompany, login, forgetPwd and
 * changePhoneNumber all return LoginEntity.
 */
public interface ILoginModel extends IBaseModel {

    //个人版注册
    Observable<BaseResponse<LoginEntity>> registerPerson(String telephone, String password, String verificationCode, int type);

    //企业版注册
    Observable<BaseResponse<LoginEntity>> registerCompany(String username, String password, String verificationCode, String companyName, String contactPerson, String telephone, int type);

    //登录
    Observable<BaseResponse<LoginEntity>> login(String userName, int loginType, String password, String ip, String openId, String verificationCode, String deviceId, int userType, boolean showLog);

    //忘记密码
    Observable<BaseResponse<LoginEntity>> forgetPwd(int resetType, int userType, String telephone, String email, String verificationCode, String password);

    //发送验证码
    Observable<BaseResponse<Object>> sendCode(String phone, int codeType, String sign, String ip, int userType);

    //二维码登录
    Observable<BaseResponse<Object>> zxingLogin(String key);

    //发送邮箱验证码
    Observable<BaseResponse<Object>> sendEmailCode(String userEmail, String sign, String ip, int userType);

    //第三方绑定
    Observable<BaseResponse<Object>> bindAccount(int bindType, String nickname, int gender, String headUrl, String openId);

    //第三方解绑
    Observable<BaseResponse<Object>> cancelBind(int cancelType);

    //修改手机号码
    Observable<BaseResponse<LoginEntity>> changePhoneNumber(String newTelephone, String verificationCode);

    //修改邮箱
    Observable<BaseResponse<BindEmailEntity>> changeEmail(String newEmail, String emailCode);

    //修改密码
    Observable<BaseResponse<ChangePswEntity>> changePwd(String oldPwd, String newPwd);
}
