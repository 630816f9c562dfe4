package com.galdatec.model;

import com.renvatia.mylibrary.mvp.model.IBaseModel;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.entity.BindEmailEntity;
import com.galdatec.entity.ChangePswEntity;
import com.galdatec.entity.LoginEntity;

import io.reactivex.Observable;

/**
 * Most calls end with areaCode, but forgetPwd takes it first. Adjacent String parameters such as
 * psw, phone and code can be swapped without a compile error. login takes both loginType and
 * isCompany. registerPerson, registerCompany, login, forgetPwd and changePhoneNumber all return
 * LoginEntity.
 */
public interface ILoginModel extends IBaseModel {

    //个人版注册
    Observable<BaseResponse<LoginEntity>> registerPerson(String psw, String phone, String code, int areaCode);

    //企业版注册
    Observable<BaseResponse<LoginEntity>> registerCompany(String psw, String phone, String code, String companyName, String regNum, String captcha, int areaCode);

    //登录
    Observable<BaseResponse<LoginEntity>> login(String psw, int loginType, String openId, String nickName, String avatar, String phone, String code, int sex, boolean isCompany);

    //忘记密码
    Observable<BaseResponse<LoginEntity>> forgetPwd(int areaCode, int type, String password, String newPass, String phone, String code);

    //发送验证码
    Observable<BaseResponse<Object>> sendCode(String phone, int type, String username, String image, int areaCode);

    //二维码登录
    Observable<BaseResponse<Object>> zxingLogin(String token);

    //发送邮箱验证码
    Observable<BaseResponse<Object>> sendEmailCode(String username, String pwd, String code, int type);

    //第三方绑定
    Observable<BaseResponse<Object>> bindAccount(int bindType, String openId, int sex, String nickname, String avatar);

    //第三方解绑
    Observable<BaseResponse<Object>> cancelBind(int bindType);

    //修改手机号码
    Observable<BaseResponse<LoginEntity>> changePhoneNumber(String phone, String code);

    //修改邮箱
    Observable<BaseResponse<BindEmailEntity>> changeEmail(String email, String code);

    //修改密码
    Observable<BaseResponse<ChangePswEntity>> changePwd(String oldPwd, String newPwd);
}
