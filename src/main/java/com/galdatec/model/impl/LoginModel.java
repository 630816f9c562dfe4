/*
 * Groups account calls: login, person and company registration, verification codes, password,
 * phone and email changes, account binding and zxingLogin. Each method builds a new Retrofit
 * instance and OkHttp client and forwards its arguments in order to the ApiService method of the
 * same name; registerPerson is the exception and calls registerUser. Five methods (login,
 * registerPerson, registerCompany, sendCode and forgetPwd) send no Authorization header. The other
 * seven send MyData.USER_KEY as a bearer token, read when each method runs, so the key must be set
 * before calling them for the header to carry it.
 */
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
 * Holds no fields, so an instance carries no state between calls; every client build and token
 * read happens inside each method.
 */
public class LoginModel implements ILoginModel {
    /**
     * showLog only switches client logging and is not part of the request; the other eight
     * arguments go through in the same order.
     */
    @Override
    public Observable<BaseResponse<LoginEntity>> login(String userName, int loginType, String password, String ip, String openId, String verificationCode, String deviceId, int userType, boolean showLog) {
        // No Authorization header is added here. The connect timeout is five seconds, the same
        // value used by registerPerson, registerCompany and forgetPwd.
        return new CustomRetrofit().
                setBaseUrl("https://api.jobsite.example/").
                setOkHttpClient(
                        new CustomHttpClient().
                                setConnectTimeout(5 * 1000).
                                setShowLog(showLog).
                                createOkHttpClient()
                ).
                createRetrofit().
                create(ApiService.class).
                login(userName, loginType, password, ip, openId, verificationCode, deviceId, userType);
    }

    /**
     * Forwards to ApiService.registerUser rather than a method named registerPerson, so a search
     * by name on the service side has to use registerUser.
     */
    @Override
    public Observable<BaseResponse<LoginEntity>> registerPerson(String telephone, String password, String verificationCode, int type) {
        // telephone, password, verificationCode and type go through in that order, with no check
        // here for null or empty values.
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
                registerUser(telephone, password, verificationCode, type);
    }

    /**
     * Seven positional arguments, six of them String; username, password, verificationCode,
     * companyName, contactPerson and telephone must stay in this order to match
     * ApiService.registerCompany.
     */
    @Override
    public Observable<BaseResponse<LoginEntity>> registerCompany(String username, String password, String verificationCode, String companyName, String contactPerson, String telephone, int type) {
        // Same client setup as registerPerson: five-second connect timeout, logging on and no
        // Authorization header, so no stored token is needed.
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
                registerCompany(username, password, verificationCode, companyName, contactPerson, telephone, type);
    }

    /**
     * Unlike the other calls without a token, no connect timeout is set here, so the
     * CustomHttpClient default applies. The phone is passed together with codeType, sign, ip and
     * userType.
     */
    @Override
    public Observable<BaseResponse<Object>> sendCode(String phone, int codeType, String sign, String ip, int userType) {
        // codeType and userType pass through as ints; nothing here checks phone for null or format
        // before the request is built.
        return new CustomRetrofit().
                setBaseUrl("https://api.jobsite.example/").
                setOkHttpClient(
                        new CustomHttpClient().
                                setShowLog(true).
                                createOkHttpClient()
                ).
                createRetrofit().
                create(ApiService.class).
                sendCode(phone, codeType, sign, ip, userType);
    }

    /**
     * telephone and email are both forwarded as given; no check happens here on which one is set.
     */
    @Override
    public Observable<BaseResponse<LoginEntity>> forgetPwd(int resetType, int userType, String telephone, String email, String verificationCode, String password) {
        // No bearer header is added, so this reset does not use MyData.USER_KEY. resetType and
        // userType come first, then the four strings in the order given.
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
                forgetPwd(resetType, userType, telephone, email, verificationCode, password);
    }

    /**
     * Needs a token; oldPwd and newPwd are forwarded as given.
     */
    @Override
    public Observable<BaseResponse<ChangePswEntity>> changePwd(String oldPwd, String newPwd) {
        // The bearer value is built from MyData.USER_KEY when this method runs. If the key is
        // still null, Java string concatenation makes the header value read Bearer null.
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
                changePwd(oldPwd, newPwd);
    }

    /**
     * Sends the new telephone with its verification code under the current bearer token.
     */
    @Override
    public Observable<BaseResponse<LoginEntity>> changePhoneNumber(String newTelephone, String verificationCode) {
        // Uses the CustomHttpClient default connect timeout, as every method here that sends a
        // bearer header does; only the five header-free calls differ, and sendCode among them also
        // uses the default.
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
                changePhoneNumber(newTelephone, verificationCode);
    }

    /**
     * sign is a String the caller computes; userType is an int, as in sendCode and login.
     */
    @Override
    public Observable<BaseResponse<Object>> sendEmailCode(String userEmail, String sign, String ip, int userType) {
        // Unlike sendCode, this code request carries the bearer header, and it takes no code type
        // argument.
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
                sendEmailCode(userEmail, sign, ip, userType);
    }

    /**
     * emailCode is sent as a request value, separate from the bearer header.
     */
    @Override
    public Observable<BaseResponse<BindEmailEntity>> changeEmail(String newEmail, String emailCode) {
        // Returns a BindEmailEntity, the only call in this class with that result type. Both
        // strings pass through unchecked.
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
                changeEmail(newEmail, emailCode);
    }

    /**
     * Sends nickname, gender, headUrl and openId for the account behind the bearer token; bindType
     * is passed as given.
     */
    @Override
    public Observable<BaseResponse<Object>> bindAccount(int bindType, String nickname, int gender, String headUrl, String openId) {
        // bindType and gender are ints placed between the strings. nickname, headUrl and openId
        // must therefore keep this order to match ApiService.bindAccount, since a swap among them
        // still compiles.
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
                bindAccount(bindType, nickname, gender, headUrl, openId);
    }

    /**
     * Only cancelType is sent; the account comes from the bearer header.
     */
    @Override
    public Observable<BaseResponse<Object>> cancelBind(int cancelType) {
        // Returns BaseResponse of Object, like sendCode, sendEmailCode, bindAccount and
        // zxingLogin, so callers get no specific entity type for the body.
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
                cancelBind(cancelType);
    }

    /**
     * key is separate from MyData.USER_KEY; both go out with the request.
     */
    @Override
    public Observable<BaseResponse<Object>> zxingLogin(String key) {
        // Builds the same token-bearing client as the other header-sending methods and returns the
        // ApiService Observable unchanged; key is passed on without any check.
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
                zxingLogin(key);
    }
}
