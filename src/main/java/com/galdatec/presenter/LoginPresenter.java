/*
 * Sends account requests to the model and routes each server reply to the view: login, password
 * reset and change, personal and company sign-up, SMS and email codes, account binding and
 * unbinding, phone and email change, and zxingLogin. Every method follows one pattern. It calls
 * the model, subscribes on RxJava's io scheduler, observes on the Android main thread and attaches
 * a LoadingDialogObserver. That observer's onStart and onCompleteOrCancel add and remove the
 * subscription with the base presenter. Replies are sorted by statusCode: 1 is success, a few
 * negative codes reach fail as literal strings, and in several methods -113 or -103 post a relogin
 * event instead of calling the view.
 */
package com.galdatec.presenter;

import android.support.annotation.NonNull;
import android.util.Log;

import com.renvatia.mylibrary.mvp.presenter.MyBasePresenter;
import com.renvatia.mylibrary.retrofit.LoadingDialogObserver;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.entity.BindEmailEntity;
import com.galdatec.entity.ChangePswEntity;
import com.galdatec.entity.LoginEntity;
import com.galdatec.model.ILoginModel;
import com.galdatec.view.LoginView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

/**
 * The view type LoginView and the model type ILoginModel are fixed here, so getView() and
 * getModel() below return those types without casts.
 */
public class LoginPresenter extends MyBasePresenter<LoginView, ILoginModel> {
    private final String TAG = "TestPresenter";

    /**
     * Calls the no-argument base constructor, so no view or model is handed over at this point.
     */
    public LoginPresenter() {
        super();
    }

    /**
     * Hands the view and model to the base class; the request methods reach them only through
     * getView() and getModel().
     */
    public LoginPresenter(@NonNull LoginView view, @NonNull ILoginModel model) {
        super(view, model);
    }

    /**
     * Passes every argument straight through to the model, which uses showLog only to switch client
     * logging. The view receives the LoginEntity only when the status code is 1.
     */
    public void login(String userName, int loginType, String password, String ip, String openId,
                      String verificationCode, String deviceId, int userType, boolean showLog) {
        // The model call is only a description until subscribe runs. subscribeOn moves the network
        // work to the io scheduler, and observeOn puts every observer callback on the main thread,
        // so the view methods below run on the UI thread.
        getModel()
                .login(userName, loginType, password, ip, openId, verificationCode, deviceId, userType, showLog)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<LoginEntity>>(null, false) {
                    // Records the subscription with the base presenter through add; the matching
                    // remove in onCompleteOrCancel undoes it.
                    @Override
                    public void onStart(Disposable disposable) {
                        add(disposable);
                    }

                    @Override
                    public void onResult(BaseResponse<LoginEntity> model) {
                        Log.d("123", model.getStatusMsg());
                        // When the view is no longer attached the reply is dropped and no view
                        // method is called.
                        if (isViewAttached()) {
                            // Status 1 is the only success code here, and returnData goes to the
                            // view's login callback as it is, with no null check in this method.
                            if (model.getStatusCode() == 1) {
                                getView().login(model.getReturnData());
                            } else if (model.getStatusCode() == -104) {
                                // For -104 the view gets the code itself as the string "-104"
                                // rather than the server text, so it can branch on that value. Any
                                // other non-1 status reaches fail as the server's statusMsg.
                                getView().fail("-104");
                            } else {
                                getView().fail(model.getStatusMsg());
                            }
                        }
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        // Transport or parsing errors end here, and the thrown error is not passed
                        // on; the view always receives the same fixed network-error text.
                        getView().fail("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable disposable) {
                        remove(disposable);
                    }
                });
    }

    //忘记密码
    public void forgetPwd(int resetType, int userType, String telephone, String email, String verificationCode, String password, boolean isLoading) {
        // resetType, userType, telephone, email, verificationCode and password go to the model in
        // that order, and isLoading is not passed on.
        getModel()
                .forgetPwd(resetType, userType, telephone, email, verificationCode, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<LoginEntity>>(null, false) {
                    @Override
                    public void onStart(Disposable disposable) {
                        add(disposable);
                    }

                    @Override
                    public void onResult(BaseResponse<LoginEntity> model) {
                        Log.d("123", model.getStatusMsg());
                        if (isViewAttached()) {
                            if (model.getStatusCode() == 1) {
                                // A successful reset also reports through the view's login
                                // callback with the returned LoginEntity, the same callback login
                                // uses.
                                getView().login(model.getReturnData());
                            } else if (model.getStatusCode() == -104) {
                                // -104 is singled out exactly as in login, so a view handling
                                // fail("-104") sees it from both flows.
                                getView().fail("-104");
                            } else {

                                getView().fail(model.getStatusMsg());
                            }
                        }
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        getView().fail("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable disposable) {
                        remove(disposable);
                    }
                });
    }

    public void registerPerson(String telephone, String password, String verificationCode, int type, boolean isLoading) {
        // Signs up with a telephone number and forwards type as the fourth model argument. A
        // successful reply reaches the view through login, like forgetPwd.
        getModel()
                .registerPerson(telephone, password, verificationCode, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<LoginEntity>>(null, false) {
                    @Override
                    public void onStart(Disposable disposable) {
                        add(disposable);
                    }

                    @Override
                    public void onResult(BaseResponse<LoginEntity> model) {
                        Log.d("123", model.getStatusMsg());
                        if (isViewAttached()) {
                            if (model.getStatusCode() == 1) {
                                getView().login(model.getReturnData());
                            } else if (model.getStatusCode() == -105) {
                                getView().fail("-105");
                            } else {
                                getView().fail(model.getStatusMsg());
                            }
                        }
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        getView().fail("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable disposable) {
                        remove(disposable);
                    }
                });
    }

    /**
     * The six String arguments come first, and type is an int passed after telephone. The argument
     * order must match the model's registerCompany signature exactly.
     */
    public void registerCompany(String username, String password, String verificationCode, String companyName,
                                String contactPerson, String telephone, int type, boolean isLoading) {
        // Seven values go to the model in this order, and isLoading is dropped.
        getModel()
                .registerCompany(username, password, verificationCode, companyName, contactPerson, telephone, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<LoginEntity>>(null, false) {
                    @Override
                    public void onStart(Disposable disposable) {
                        add(disposable);
                    }

                    @Override
                    public void onResult(BaseResponse<LoginEntity> model) {
                        Log.d("123", model.getStatusMsg());
                        if (isViewAttached()) {
                            // Three codes, -105, -106 and -107, each reach fail as their literal
                            // string. For example, a reply with statusCode -106 gives
                            // fail("-106"), and its statusMsg is only written to the log above.
                            if (model.getStatusCode() == 1) {
                                getView().login(model.getReturnData());
                            } else if (model.getStatusCode() == -105) {
                                getView().fail("-105");
                            } else if (model.getStatusCode() == -106) {
                                getView().fail("-106");
                            } else if (model.getStatusCode() == -107) {
                                getView().fail("-107");
                            } else {
                                getView().fail(model.getStatusMsg());
                            }
                        }
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        getView().fail("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable disposable) {
                        remove(disposable);
                    }
                });
    }

    /**
     * Unlike login, this method has no showLog parameter. On status 1 the raw returnData goes to
     * getCode(), with no cast and no check on its content.
     */
    public void sendCode(String phone, int codeType, String sign, String ip, int userType) {
        // Concatenates phone, codeType and sign with no separator, then "--" and the ip. For
        // example, phone "123", codeType 2, sign "ab" and ip "x" log as "1232ab--x".
        Log.d("123", phone + codeType + sign + "--" + ip);
        getModel()
                .sendCode(phone, codeType, sign, ip, userType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable disposable) {
                        add(disposable);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> model) {
                        // No statusMsg is logged in this callback, unlike the login and
                        // registration flows.
                        if (isViewAttached()) {
                            if (model.getStatusCode() == 1) {
                                getView().getCode(model.getReturnData());
                            } else {
                                // Every non-1 status, including the negative codes that login and
                                // the registration methods pass through as strings, reaches the
                                // view as the server's statusMsg.
                                getView().fail(model.getStatusMsg());
                            }
                        }
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        getView().fail("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable disposable) {
                        remove(disposable);
                    }
                });
    }

    public void sendEmailCode(String userEmail, String sign, String ip, int userType) {
        // Same reply handling as sendCode: status 1 passes returnData to getCode, and any other
        // status passes statusMsg to fail. The request takes an email address, has no codeType,
        // and nothing is logged before it is sent.
        getModel()
                .sendEmailCode(userEmail, sign, ip, userType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable disposable) {
                        add(disposable);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> model) {
                        if (isViewAttached()) {
                            if (model.getStatusCode() == 1) {
                                getView().getCode(model.getReturnData());
                            } else {
                                getView().fail(model.getStatusMsg());
                            }
                        }
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        getView().fail("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable disposable) {
                        remove(disposable);
                    }
                });
    }

    public void changePwd(String oldPwd, String newPwd) {
        // The old and new passwords go to the model unchanged; neither is checked or compared
        // here.
        getModel()
                .changePwd(oldPwd, newPwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<ChangePswEntity>>(null, false) {
                    @Override
                    public void onStart(Disposable disposable) {
                        add(disposable);
                    }

                    @Override
                    public void onResult(BaseResponse<ChangePswEntity> model) {
                        Log.d("123", model.getStatusMsg());
                        if (isViewAttached()) {
                            if (model.getStatusCode() == 1) {
                                // Only the userKey field of the returned ChangePswEntity reaches
                                // the view, and it arrives through getCode.
                                getView().getCode(model.getReturnData().getUserKey());
                            } else if (model.getStatusCode() == -113 || model.getStatusCode() == -103) {
                                // For -113 and -103 no view method is called. Instead the integer
                                // 1 is posted under the tag "relogin" on the default EventBus, for
                                // whatever subscribers listen on that tag.
                                EventBus.getDefault().post(1, "relogin");
                            } else {
                                getView().fail(model.getStatusMsg());
                            }
                        }
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        // getMessage can return null, and String.valueOf turns that into the text
                        // "null" before logging.
                        Log.d("123", String.valueOf(throwable.getMessage()));
                        // This path sends a shorter fixed error text than the network-error
                        // message used by login and the registration methods.
                        getView().fail("网络错误");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable disposable) {
                        remove(disposable);
                    }
                });
    }

    //账号绑定
    public void bindAccount(int bindType, String nickname, int gender, String headUrl, String openId) {
        // bindType, nickname, gender, headUrl and openId go to the model in that order.
        getModel()
                .bindAccount(bindType, nickname, gender, headUrl, openId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable disposable) {
                        add(disposable);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> model) {
                        Log.d("123", model.getStatusMsg());
                        if (isViewAttached()) {
                            if (model.getStatusCode() == 1) {
                                // Status 1 calls fail with the server's statusMsg, the same call
                                // the last branch makes; only -113 and -103 take a different
                                // route.
                                getView().fail((model.getStatusMsg()));
                            } else if (model.getStatusCode() == -113 || model.getStatusCode() == -103) {
                                EventBus.getDefault().post(1, "relogin");
                            } else {
                                getView().fail(model.getStatusMsg());
                            }
                        }
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        Log.d("123", String.valueOf(throwable.getMessage()));
                        getView().fail("网络错误");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable disposable) {
                        remove(disposable);
                    }
                });
    }

    //取消绑定
    public void cancelBind(int cancelType) {
        // cancelType is the only argument, and the reply type is BaseResponse of Object, so no
        // returned data is read.
        getModel()
                .cancelBind(cancelType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable disposable) {
                        add(disposable);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> model) {
                        Log.d("123", model.getStatusMsg());
                        if (isViewAttached()) {
                            // Every reply status, success included, goes to fail as statusMsg, and
                            // there is no relogin branch here.
                            getView().fail(model.getStatusMsg());
                        }
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        Log.d("123", String.valueOf(throwable.getMessage()));
                        getView().fail("网络错误");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable disposable) {
                        remove(disposable);
                    }
                });
    }

    public void changePhone(String newTelephone, String verificationCode) {
        // The presenter's changePhone calls the model's changePhoneNumber, and the LoginEntity in
        // the reply is never read.
        getModel()
                .changePhoneNumber(newTelephone, verificationCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<LoginEntity>>(null, false) {
                    @Override
                    public void onStart(Disposable disposable) {
                        add(disposable);
                    }

                    @Override
                    public void onResult(BaseResponse<LoginEntity> model) {
                        if (isViewAttached()) {
                            if (model.getStatusCode() == 1) {
                                // Success reaches the view as fail with the literal string "1",
                                // the same convention changeEmail and zxingLogin use.
                                getView().fail("1");
                            } else if (model.getStatusCode() == -113 || model.getStatusCode() == -103) {
                                // A reply with status -113 or -103 posts the relogin event and
                                // leaves the view untouched.
                                EventBus.getDefault().post(1, "relogin");
                            } else {
                                getView().fail(model.getStatusMsg());
                            }
                        }
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        getView().fail("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable disposable) {
                        remove(disposable);
                    }
                });
    }

    public void changeEmail(String newEmail, String emailCode) {
        // newEmail and emailCode go to the model in that order.
        getModel()
                .changeEmail(newEmail, emailCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<BindEmailEntity>>(null, false) {
                    @Override
                    public void onStart(Disposable disposable) {
                        add(disposable);
                    }

                    @Override
                    public void onResult(BaseResponse<BindEmailEntity> model) {
                        if (isViewAttached()) {
                            if (model.getStatusCode() == 1) {
                                // The returned BindEmailEntity is not read, and status 1 again
                                // becomes fail("1").
                                getView().fail("1");
                            } else if (model.getStatusCode() == -113 || model.getStatusCode() == -103) {
                                EventBus.getDefault().post(1, "relogin");
                            } else {
                                getView().fail(model.getStatusMsg());
                            }
                        }
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        getView().fail("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable disposable) {
                        remove(disposable);
                    }
                });
    }

    /**
     * The key is passed to the model unchanged. Success is reported as fail("1"), as with
     * changePhone and changeEmail.
     */
    public void zxingLogin(String key) {
        // The reply is a BaseResponse of Object, so nothing in returnData is used.
        getModel()
                .zxingLogin(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable disposable) {
                        add(disposable);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> model) {
                        Log.d("123", model.getStatusMsg());
                        if (isViewAttached()) {
                            // There is no relogin branch here, so -113 and -103 arrive at the view
                            // as statusMsg like any other non-1 status.
                            if (model.getStatusCode() == 1) {
                                getView().fail("1");
                            } else {
                                getView().fail(model.getStatusMsg());
                            }
                        } else {
                            getView().fail("网络问题请稍后重试");
                        }
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        Log.d("123", String.valueOf(throwable.getMessage()));
                        getView().fail("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable disposable) {
                        remove(disposable);
                    }
                });
    }

}
