/*
 * Resets an account password by phone and then logs the user in with the new password. The user
 * first requests an SMS code through LoginPresenter, which reports back through getCode to start a
 * 60-second resend countdown. userLogin checks the phone, password and code, then calls forgetPwd,
 * whose success arrives in login. login stores the returned session in MyData and in the "data"
 * preferences, using the "data2" preferences to hold a second session of the other user type.
 * connect then opens the RongIM connection and, on success or failure, finishes the activity and
 * opens the main screen chosen by state.
 */
package com.galdatec.ui.account;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.renvatia.mylibrary.utils.NetWorkUtils;
import com.galdatec.App;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.base.BaseFragment;
import com.galdatec.company.tzzpcompany.popupwindow.LoadingPopupWindow;
import com.galdatec.company.tzzpcompany.ui.CompanyMainActivity_;
import com.galdatec.entity.LoginEntity;
import com.galdatec.model.impl.LoginModel;
import com.galdatec.presenter.LoginPresenter;
import com.galdatec.service.SystemGet;
import com.galdatec.ui.MainActivity_;
import com.galdatec.util.MyUtils;
import com.galdatec.util.SercertUtil;
import com.galdatec.view.LoginView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_phone_find)
public class PhoneFindFragment extends BaseFragment implements LoginView {


    @ViewById(R.id.send_code_tv)
    TextView codeTv;
    /**
     * User type from the "state" fragment argument. It is sent with sendCode and forgetPwd and
     * compared, as a string, with the stored UserType. Value 1 opens MainActivity_, and any other
     * value opens CompanyMainActivity_.
     */
    @FragmentArg("state")
    int state;
    /**
     * Loading popup created in initView and shown by userLogin. It is dismissed on the
     * already-logged-in path, in fail, and once the chat connection succeeds or fails.
     */
    LoadingPopupWindow dialogCustomProgress;

    private LoginPresenter loginPresenter;
    private CountDownTimer countDownTimer;
    @ViewById(R.id.phone_edit)
    EditText phoneEdit;
    @ViewById(R.id.pwd_edit)
    EditText pwdEdit;
    @ViewById(R.id.code_edit)
    EditText codeEdit;
    @ViewById(R.id.pwd_show_image)
    ImageView showImage;
    /**
     * 1 means the password is masked and 2 means it is visible; toChangePwd flips it, starting
     * from masked.
     */
    private int showFlag = 1;

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initView() {
        // The presenter gets this fragment as its LoginView, so its results come back through
        // getCode, login and fail. It is also registered with the base fragment's presenter
        // manager.
        loginPresenter = new LoginPresenter(this, new LoginModel());
        addToPresenterManager(loginPresenter);
        dialogCustomProgress = new LoadingPopupWindow(getActivity(), "重置中");
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so it no longer updates the resend label after the fragment is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Click(R.id.pwd_show_image)
    void toChangePwd() {
        // setInputType replaces the whole type, so TYPE_CLASS_TEXT is ORed in on both branches
        // along with the password variation.
        if (showFlag == 2) {
            showFlag = 1;
            showImage.setImageResource(R.mipmap.pwd_show_icon);
            pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            showFlag = 2;
            showImage.setImageResource(R.mipmap.pwd_hide_icon);
            pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
    }

    @Click(R.id.send_code_tv)
    void sendCode() {
        // Only the length is checked: any 11-character entry passes, and anything shorter or
        // longer is rejected.
        if (TextUtils.isEmpty(phoneEdit.getText()) || phoneEdit.getText().length() != 11) {
            showToast("请输入正确的手机号");
            return;
        }
        // Passes the phone, the constant 5, a value SercertUtil derives from the phone, the
        // device's local IP address and state; success comes back in getCode.
        loginPresenter.sendCode(phoneEdit.getText().toString(), 5, SercertUtil.getSercert(phoneEdit.getText().toString()), NetWorkUtils.getLocalIpAddress(getActivity()), state);

    }

    @Click(R.id.login_tv)
    void userLogin() {
        if (TextUtils.isEmpty(phoneEdit.getText())) {
            showToast("请输入注册手机号");
            return;
        }

        if (phoneEdit.getText().length() != 11) {
            showToast("请输入正确的手机号码");
            return;
        }

        if (TextUtils.isEmpty(pwdEdit.getText())) {
            showToast("请输入密码");
            return;
        }

        // Accepts 6 to 20 letters or digits, and the two lookaheads reject all-digit or all-letter
        // input. For example, "123456" and "abcdef" fail, while "abc123" passes.
        if (!pwdEdit.getText().toString().matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$")) {
            showToast("请输入6-20字母+数字组合密码");
            return;
        }


        if (TextUtils.isEmpty(codeEdit.getText())) {
            showToast("请输入验证码");
            return;
        }

        if (TextUtils.isEmpty(codeEdit.getText())) {
            showToast("请输入正确的验证码");
            return;
        }

        String phone = phoneEdit.getText().toString();
        String pwd = pwdEdit.getText().toString();
        // The popup is shown before the type check, so the same-type branch below has to dismiss
        // it itself.
        dialogCustomProgress.showPopupWindow();

        // If the stored active session already has this type (for example state 2 with a stored
        // "2"), no request is sent and only a toast is shown.
        if (getActivity().getSharedPreferences("data", Context.MODE_PRIVATE).
                getString("UserType", "").equals(state + "")) {
            if (state == 1) {
                showToast("已登录个人账号");
            }
            if (state == 2) {
                showToast("已登录企业账号");
            }
            dialogCustomProgress.dismiss();
        } else {
            // Sends the reset request with the code and the new password; on success the presenter
            // calls login, and on error it calls fail.
            loginPresenter.forgetPwd(1, state, phone, "", codeEdit.getText().toString(), pwd, true);
        }
    }

    @Override
    public void getCode(Object code) {
        // Runs for 60000 ms with a 1000 ms tick, and the label shows whole seconds left (59999 ms
        // shows 59s). The label stays unclickable until onFinish makes it clickable again.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (codeTv != null) {
                    codeTv.setClickable(false);
                    codeTv.setText("重新发送" + millisUntilFinished / 1000 + "s");
                }
            }

            @Override
            public void onFinish() {
                if (codeTv != null) {
                    codeTv.setClickable(true);
                    codeTv.setText("重新发送");
                }
            }

        }.start();
        showToast("验证码发送成功");
    }

    @Override
    public void login(LoginEntity loginEntity) {
        // With no session in memory, the new login becomes the active one. Otherwise loginOther
        // decides whether to keep the current session as the second account.
        if (!MyData.loginOk) {

            MyUtils.saveCookies(getActivity());
            MyData.userName = loginEntity.getUserName();
            MyData.userType = state + "";
            MyData.USER_ID = loginEntity.getId() + "";
            MyData.token = loginEntity.getUserKey();
            MyData.RONG_YUN_TOKEN = loginEntity.getRongYunKey();
            MyData.QINIU_TOKEN = loginEntity.getQiniuKey();
            MyData.USER_KEY = loginEntity.getUserKey();
            MyData.loginOk = true;


            // The push alias is the user key, so pushes follow the logged-in account.
            JPushInterface.setAlias(getActivity(), 1, MyData.token);
            ///保存账户信息

            SharedPreferences sp6 = getActivity().getSharedPreferences("data2", Context.MODE_PRIVATE);
            String companyUserName = sp6.getString("UserType", "");
            // "data2" holds a second saved session. If it has the same type as the new login,
            // every one of its fields is blanked.
            if (companyUserName.equals(MyData.userType)) {
                // 备用账户与当前登录类型相同时清空备用账户
                SharedPreferences.Editor editor = getActivity().getSharedPreferences("data2", Context.MODE_PRIVATE).edit();
                editor.putBoolean("LoginOk", false);
                editor.putString("UserName", "");
                editor.putString("UserType", "");
                editor.putString("UserToken", "");
                editor.putString("UserId", "");
                editor.putString("userkey", "");
                editor.putString("qiniu", "");
                editor.putString("rongyun", "");
                editor.apply();
            }
            // The active session is written to "data" with the same keys that loginOther and
            // userLogin read.
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE).edit();
            editor.putBoolean("LoginOk", MyData.loginOk);
            editor.putString("UserName", MyData.userName);
            editor.putString("UserType", MyData.userType);
            editor.putString("UserId", MyData.USER_ID);
            editor.putString("UserToken", MyData.token);
            editor.putString("userkey", MyData.USER_KEY);
            editor.putString("qiniu", MyData.QINIU_TOKEN);
            editor.putString("rongyun", MyData.RONG_YUN_TOKEN);
            editor.apply();
            connect(MyData.RONG_YUN_TOKEN);
        } else {
            loginOther(loginEntity, state + "");
        }

    }

    /**
     * Handles a reset while a session is already in memory. If the active "data" session has the
     * requested type, it only shows a toast and dismisses the popup. Otherwise the active session
     * is copied into "data2" with LoginOk false, and the new one replaces it. For example, with a
     * company session active ("2") and type "1", the company session moves to "data2" and the
     * personal one becomes active.
     */
    public void loginOther(LoginEntity loginEntity, String type) {
        SharedPreferences sp6 = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
        String userName = sp6.getString("UserName", "");
        String userType = sp6.getString("UserType", "");
        String userKey = sp6.getString("UserToken", "");
        String userId = sp6.getString("UserId", "");
        String rongyun = sp6.getString("rongyun", "");
        String qiniu = sp6.getString("qiniu", "");
        String userToken = sp6.getString("UserToken", "");
        sp6.getBoolean("LoginOk", false);
        ///保存账户信息
        if (userType.equals(type)) {
            if (type.equals("1")) {
                showToast("已登录个人账号");
                dialogCustomProgress.dismiss();
            }
            if (type.equals("2")) {
                showToast("已登录企业账号");
                dialogCustomProgress.dismiss();
            }
        } else {
            SharedPreferences.Editor company = getActivity().getSharedPreferences("data2", Context.MODE_PRIVATE).edit();
            company.putBoolean("LoginOk", false);
            company.putString("UserName", userName);
            company.putString("UserType", userType);
            company.putString("UserToken", userToken);
            company.putString("UserId", userId);
            company.putString("userkey", userKey);
            company.putString("qiniu", qiniu);
            company.putString("rongyun", rongyun);
            company.apply();
            ///保存账户信息
            MyUtils.saveCookies(getActivity());
            MyData.userName = loginEntity.getUserName();
            MyData.userType = type;
            MyData.USER_ID = loginEntity.getId() + "";
            MyData.token = loginEntity.getUserKey();
            MyData.RONG_YUN_TOKEN = loginEntity.getRongYunKey();
            MyData.QINIU_TOKEN = loginEntity.getQiniuKey();
            MyData.USER_KEY = loginEntity.getUserKey();
            MyData.loginOk = true;
            JPushInterface.setAlias(getActivity(), 1, MyData.token);
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE).edit();

            editor.putBoolean("LoginOk", MyData.loginOk);
            editor.putString("UserName", MyData.userName);
            editor.putString("UserType", MyData.userType);
            editor.putString("UserToken", MyData.token);
            editor.putString("UserId", MyData.USER_ID);
            editor.putString("userkey", MyData.USER_KEY);
            editor.putString("qiniu", MyData.QINIU_TOKEN);
            editor.putString("rongyun", MyData.RONG_YUN_TOKEN);
            editor.apply();
            connect(MyData.RONG_YUN_TOKEN);
        }
    }

    @Override
    public void fail(String msg) {
        // The popup is dismissed only while the activity is not finishing, but the error message
        // is always shown.
        if (!getActivity().isFinishing())
            dialogCustomProgress.dismiss();
        showToast(msg);
    }

    @Override
    public void initData() {
    }

    private void connect(String token) {

        // Connects only in the main process, whose name equals the package name; in any other
        // process this method does nothing.
        if (getActivity().getApplicationInfo().packageName.equals(App.getCurProcessName(getActivity().getApplicationContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {

                @Override
                public void onTokenIncorrect() {
                    Log.d("LoginActivity", "onTokenIncorrect");
                    connectFailed();
                }

                /**
                 * 连接融云成功
                 * @param userid 当前 token 对应的用户 id
                 */
                @Override
                public void onSuccess(String userid) {
                    // Passes the connected user id to SystemGet.getRongUser before navigating.
                    new SystemGet().getRongUser(userid, null);
                    Log.d("LoginActivity", "--onSuccess" + userid);
                    showToast("登录成功");
                    if (!getActivity().isFinishing()) {
                        dialogCustomProgress.dismiss();
                    }
                    // getActivity still returns the finishing activity, so the next line can build
                    // its intent after finish.
                    getActivity().finish();
                    if (state == 1) {
                        startActivity(MainActivity_.intent(getActivity()).get());
                    } else {
                        startActivity(CompanyMainActivity_.intent(getActivity()).get());
                    }
                }

                /**
                 * 连接融云失败
                 * @param errorCode 错误码
                 */
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.d("LoginActivity", "errorCode" + errorCode.getMessage());
                    connectFailed();
                }
            });
        }

    }

    /**
     * Reached from onTokenIncorrect and onError. It shows an error toast but navigates exactly
     * like onSuccess, choosing the screen by state.
     */
    private void connectFailed() {
        // The login is already saved, so the matching main screen still opens.
        if (!getActivity().isFinishing()) {
            dialogCustomProgress.dismiss();
        }
        showToast("聊天服务连接失败");
        getActivity().finish();
        if (state == 1) {
            startActivity(MainActivity_.intent(getActivity()).get());
        } else {
            startActivity(CompanyMainActivity_.intent(getActivity()).get());
        }
    }

    @Click(R.id.call_tv)
    void callUs() {
        // ACTION_DIAL only opens the dialer with the number filled in. FLAG_ACTIVITY_NEW_TASK is
        // set because the intent is started from getContext().
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri data = Uri.parse("tel:000-0000-0000");
        intent.setData(data);
        getContext().startActivity(intent);
    }
}
