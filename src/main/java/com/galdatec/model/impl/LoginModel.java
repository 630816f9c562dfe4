package com.galdatec.model.impl;

import android.util.Pair;

import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.renvatia.mylibrary.retrofit.retrofit.CustomHttpClient;
import com.renvatia.mylibrary.retrofit.retrofit.CustomRetrofit;
import com.galdatec.MyData;
import com.galdatec.entity.BindEmailEntity;
import com.galdatec.entity.ChangePswEntity;
import com.galdatec.entity.LoginEntity;
import com.galdatec.model.ILoginModel;
import com.galdatec.service.ApiService;

import io.reactivex.Observable;

/**
 * login, the register calls, sendCode and forgetPwd send no Authorization header, so they can run
 * before MyData.USER_KEY is set; every other call here sends the current key as a bearer token.
 */
public class LoginModel implements ILoginModel {
    /**
     * isShow only switches client logging and is not part of the request; the other eight
     * arguments go through in the same order.
     */
    @Override
    public Observable<BaseResponse<LoginEntity>> login(String phone, int region, String pwd, String captcha, String openid, String nickname, String avatar, int sex, boolean isShow) {
        // Connect timeout 5 * 1000 = 5000, the same as register and forgetPwd use.
        return new CustomRetrofit().
                setBaseUrl("https://api.jobsite.example/").
                setOkHttpClient(
                        new CustomHttpClient().
                                setConnectTimeout(5 * 1000).
                                setShowLog(isShow).
                                createOkHttpClient()
                ).
                createRetrofit().
                create(ApiService.class).
                login(phone, region, pwd, captcha, openid, nickname, avatar, sex);
    }

    /**
     * Delegates to ApiService.registerUser; the four arguments pass through unchanged.
     */
    @Override
    public Observable<BaseResponse<LoginEntity>> registerPerson(String phone, String password, String captcha, int type) {
        return new CustomRetrofit().
                setBaseUrl("https://api.jobsite.example/").
                setOkHttpClient(
                        new CustomHttpClient().
                                setConnectTimeout(5 * 1000).
                                setShowLog(true).
                                createOkHttpClient()
                ).
                createRetrofit().
                create(ApiService.class).
                registerUser(phone, password, captcha, type);
    }

    /**
     * Seven positional arguments, six of them String; name, phone, pwd, captcha, contract and
     * address must stay in this order to match ApiService.registerCompany.
     */
    @Override
    public Observable<BaseResponse<LoginEntity>> registerCompany(String name, String phone, String pwd, String captcha, String contract, String address, int type) {
        return new CustomRetrofit().
                setBaseUrl("https://api.jobsite.example/").
                setOkHttpClient(
                        new CustomHttpClient().
                                setConnectTimeout(5 * 1000).
                                setShowLog(true).
                                createOkHttpClient()
                ).
                createRetrofit().
                create(ApiService.class).
                registerCompany(name, phone, pwd, captcha, contract, address, type);
    }

    /**
     * Unlike the other calls without a token, no connect timeout is set here, so the
     * CustomHttpClient default applies. Phone and email are both passed, together with areaCode
     * and isapp.
     */
    @Override
    public Observable<BaseResponse<Object>> sendCode(String phone, int isExist, String areaCode, String email, int isapp) {
        return new CustomRetrofit().
                setBaseUrl("https://api.jobsite.example/").
                setOkHttpClient(
                        new CustomHttpClient().
                                setShowLog(true).
                                createOkHttpClient()
                ).
                createRetrofit().
                create(ApiService.class).
                sendCode(phone, isExist, areaCode, email, isapp);
    }

    /**
     * pwd and repeat are forwarded separately; no match check happens here.
     */
    @Override
    public Observable<BaseResponse<LoginEntity>> forgetPwd(int type, int regionId, String phone, String code, String pwd, String repeat) {
        return new CustomRetrofit().
                setBaseUrl("https://api.jobsite.example/").
                setOkHttpClient(
                        new CustomHttpClient().
                                setConnectTimeout(5 * 1000).
                                setShowLog(true).
                                createOkHttpClient()
                ).
                createRetrofit().
                create(ApiService.class).
                forgetPwd(type, regionId, phone, code, pwd, repeat);
    }

    /**
     * Needs a token; old and pwd are forwarded as given.
     */
    @Override
    public Observable<BaseResponse<ChangePswEntity>> changePwd(String old, String pwd) {
        return new CustomRetrofit().
                setBaseUrl("https://api.jobsite.example/").
                setOkHttpClient(
                        new CustomHttpClient().
                                addHeader(new Pair<>("Authorization", "Bearer " + MyData.USER_KEY)).
                                setShowLog(true).
                                createOkHttpClient()
                ).
                createRetrofit().
                create(ApiService.class).
                changePwd(old, pwd);
    }

    /**
     * Sends the new phone with its captcha under the current bearer token.
     */
    @Override
    public Observable<BaseResponse<LoginEntity>> changePhoneNumber(String phone, String captcha) {
        return new CustomRetrofit().
                setBaseUrl("https://api.jobsite.example/").
                setOkHttpClient(
                        new CustomHttpClient().
                                addHeader(new Pair<>("Authorization", "Bearer " + MyData.USER_KEY)).
                                setShowLog(true).
                                createOkHttpClient()
                ).
                createRetrofit().
                create(ApiService.class).
                changePhoneNumber(phone, captcha);
    }

    /**
     * region is a String here, while login and bindAccount take an int region.
     */
    @Override
    public Observable<BaseResponse<Object>> sendEmailCode(String email, String region, String phone, int type) {
        return new CustomRetrofit().
                setBaseUrl("https://api.jobsite.example/").
                setOkHttpClient(
                        new CustomHttpClient().
                                addHeader(new Pair<>("Authorization", "Bearer " + MyData.USER_KEY)).
                                setShowLog(true).
                                createOkHttpClient()
                ).
                createRetrofit().
                create(ApiService.class).
                sendEmailCode(email, region, phone, type);
    }

    /**
     * The token argument is sent as a request value, separate from the bearer header.
     */
    @Override
    public Observable<BaseResponse<BindEmailEntity>> changeEmail(String email, String token) {
        return new CustomRetrofit().
                setBaseUrl("https://api.jobsite.example/").
                setOkHttpClient(
                        new CustomHttpClient().
                                addHeader(new Pair<>("Authorization", "Bearer " + MyData.USER_KEY)).
                                setShowLog(true).
                                createOkHttpClient()
                ).
                createRetrofit().
                create(ApiService.class).
                changeEmail(email, token);
    }

    /**
     * Sends openId, nickname and avatar for the account behind the bearer token; type is passed as
     * given.
     */
    @Override
    public Observable<BaseResponse<Object>> bindAccount(int regionId, String openId, int type, String nickname, String avatar) {
        return new CustomRetrofit().
                setBaseUrl("https://api.jobsite.example/").
                setOkHttpClient(
                        new CustomHttpClient().
                                addHeader(new Pair<>("Authorization", "Bearer " + MyData.USER_KEY)).
                                setShowLog(true).
                                createOkHttpClient()
                ).
                createRetrofit().
                create(ApiService.class).
                bindAccount(regionId, openId, type, nickname, avatar);
    }

    /**
     * Only type is sent; the account comes from the bearer header.
     */
    @Override
    public Observable<BaseResponse<Object>> cancelBind(int type) {
        return new CustomRetrofit().
                setBaseUrl("https://api.jobsite.example/").
                setOkHttpClient(
                        new CustomHttpClient().
                                addHeader(new Pair<>("Authorization", "Bearer " + MyData.USER_KEY)).
                                setShowLog(true).
                                createOkHttpClient()
                ).
                createRetrofit().
                create(ApiService.class).
                cancelBind(type);
    }

    /**
     * The token argument is separate from MyData.USER_KEY; both go out with the request.
     */
    @Override
    public Observable<BaseResponse<Object>> zxingLogin(String token) {
        return new CustomRetrofit().
                setBaseUrl("https://api.jobsite.example/").
                setOkHttpClient(
                        new CustomHttpClient().
                                addHeader(new Pair<>("Authorization", "Bearer " + MyData.USER_KEY)).
                                setShowLog(true).
                                createOkHttpClient()
                ).
                createRetrofit().
                create(ApiService.class).
                zxingLogin(token);
    }
}
