/*
 * Lets a user reset a password using an email address and an emailed verification code, then logs
 * the user in as a personal (state 1) or company (state 2) account. Clicks send the code or submit
 * the reset through LoginPresenter, which answers through the LoginView callbacks getCode, login
 * or fail. login stores the new session in the static MyData fields and in the "data" preferences,
 * and keeps or clears the other account held in "data2". It then connects to the RongIM server,
 * and a successful connect finishes the host activity and opens the main screen for that account
 * type.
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

@EFragment(R.layout.fragment_emali_find)
public class EmaliFindFragment extends BaseFragment implements LoginView {

    /**
     * Account type passed in as a fragment argument; 1 selects the personal flow and main screen,
     * 2 the company ones, and any other value the company screen.
     */
    @FragmentArg("state")
    int state;
    /**
     * Despite its id, this field holds the email address that sendCode and userLogin send to the
     * presenter.
     */
    @ViewById(R.id.phone_edit)
    EditText phoneEdit;
    @ViewById(R.id.pwd_edit)
    EditText pwdEdit;
    @ViewById(R.id.code_edit)
    EditText codeEdit;
    @ViewById(R.id.pwd_show_image)
    ImageView showImage;
    @ViewById(R.id.send_code_tv)
    TextView codeTv;

    LoadingPopupWindow dialogCustomProgress;
    private LoginPresenter loginPresenter;
    /**
     * Exists only after a code was sent; onDestroy cancels it so it stops updating the view.
     */
    private CountDownTimer countDownTimer;

    /**
     * 1 means the password is masked and 2 means it is shown; toChangePwd flips between the two
     * and swaps the icon to match.
     */
    private int showFlag = 1;


    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initView() {
        loginPresenter = new LoginPresenter(this, new LoginModel());
        addToPresenterManager(loginPresenter);
        dialogCustomProgress = new LoadingPopupWindow(getActivity(), "重置中");

    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Click(R.id.pwd_show_image)
    void toChangePwd() {
        if (showFlag == 2) {
            showFlag = 1;
            showImage.setImageResource(R.mipmap.pwd_show_icon);
            pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // Puts the cursor back at the end of the typed text after the input type changes.
            pwdEdit.setSelection(pwdEdit.getText().length());
        } else {
            showFlag = 2;
            showImage.setImageResource(R.mipmap.pwd_hide_icon);
            pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            pwdEdit.setSelection(pwdEdit.getText().length());
        }
    }

    @Click(R.id.send_code_tv)
    void sendCode() {
        // Only emptiness is checked here, not the address format; the address is sent together
        // with a secret derived from the same string and the device's local IP.
        if (!TextUtils.isEmpty(phoneEdit.getText())) {
            loginPresenter.sendEmailCode(phoneEdit.getText().toString(), SercertUtil.getSercert(phoneEdit.getText().toString()),
                    NetWorkUtils.getLocalIpAddress(getActivity()), state);
        } else {
            showToast("请输入正确的邮箱地址");
        }
    }

    @Click(R.id.login_tv)
    void userLogin() {
        if (TextUtils.isEmpty(phoneEdit.getText())) {
            showToast("请输入邮箱地址");
            return;
        }
        if (TextUtils.isEmpty(pwdEdit.getText())) {
            showToast("请输入密码");
            return;
        }
        // The password needs 6 to 20 letters or digits and may not be all digits or all letters:
        // "abc123" passes, while "123456", "abcdef" and "ab1" fail.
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
        String name = phoneEdit.getText().toString();
        String pwd = pwdEdit.getText().toString();
        dialogCustomProgress.showPopupWindow();
        // A reset for the account type already stored in "data" is refused: stored UserType "2"
        // with state 2 shows the company toast and closes the popup without calling the presenter.
        SharedPreferences data = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
        String userType = data.getString("UserType", "");
        if (userType.equals(state + "")) {
            if (state == 1) {
                showToast("已登录个人账号");
            }
            if (state == 2) {
                showToast("已登录企业账号");
            }
            dialogCustomProgress.dismiss();
            return;
        }
        // Reached only when the stored type differs from state; the result comes back through
        // login or fail.
        loginPresenter.forgetPwd(2, state, "", name, codeEdit.getText().toString(), pwd, true);
    }

    @Override
    public void getCode(Object object) {
        // Counts down 60000 ms with a 1000 ms tick; a tick with 42300 ms left shows 42, because
        // the division is on integers. The send view stays unclickable until onFinish.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The view can be gone by the time the timer ticks, since the fragment's view
                // fields are nulled when its view is destroyed.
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
        // With no session active in memory, this becomes the first session; otherwise loginOther
        // decides between refusing and switching accounts.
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
            // The push alias is the user key, so it changes whenever a different account logs in.
            JPushInterface.setAlias(getActivity(), 1, MyData.token);

            SharedPreferences data2 = getActivity().getSharedPreferences("data2", Context.MODE_PRIVATE);
            String userType2 = data2.getString("UserType", "");

            // If "data2" holds an account of the same type as the new login, every entry there is
            // cleared and LoginOk is set to false.
            if (userType2.equals(MyData.userType)) {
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

            // "data" always receives the new session, which userLogin and loginOther later read as
            // the current account.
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
            this.loginOther(loginEntity, state + "");
        }
    }

    public void loginOther(LoginEntity loginEntity, String loginType) {
        SharedPreferences data = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
        String old_userName = data.getString("UserName", "");
        String old_userType = data.getString("UserType", "");
        String old_userToken = data.getString("UserToken", "");
        String old_UserId = data.getString("UserId", "");
        String old_token = data.getString("rongyun", "");
        String old_qiniu = data.getString("qiniu", "");
        String old_usertoken = data.getString("UserToken", "");
        data.getBoolean("LoginOk", false);

        // Logging in again with the account type already stored in "data" only shows a toast and
        // closes the popup; nothing is saved.
        if (old_userType.equals(loginType)) {
            if (loginType.equals("1")) {
                showToast("已登录个人账号");
                dialogCustomProgress.dismiss();
            }
            if (loginType.equals("2")) {
                showToast("已登录企业账号");
                dialogCustomProgress.dismiss();
            }
        } else {
            // keep the previously logged-in account in "data2"
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("data2", Context.MODE_PRIVATE).edit();
            editor.putBoolean("LoginOk", false);
            editor.putString("UserName", old_userName);
            editor.putString("UserType", old_userType);
            editor.putString("UserToken", old_usertoken);
            editor.putString("UserId", old_UserId);
            editor.putString("userkey", old_userToken);
            editor.putString("qiniu", old_qiniu);
            editor.putString("rongyun", old_token);
            editor.apply();

            // After the old account is copied to "data2", the new session replaces MyData and
            // "data" just as in login.
            MyUtils.saveCookies(getActivity());
            MyData.userName = loginEntity.getUserName();
            MyData.userType = loginType;
            MyData.USER_ID = loginEntity.getId() + "";
            MyData.token = loginEntity.getUserKey();
            MyData.RONG_YUN_TOKEN = loginEntity.getRongYunKey();
            MyData.QINIU_TOKEN = loginEntity.getQiniuKey();
            MyData.USER_KEY = loginEntity.getUserKey();
            MyData.loginOk = true;
            JPushInterface.setAlias(getActivity(), 1, MyData.token);
            SharedPreferences.Editor editor2 = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE).edit();
            editor2.putBoolean("LoginOk", MyData.loginOk);
            editor2.putString("UserName", MyData.userName);
            editor2.putString("UserType", MyData.userType);
            editor2.putString("UserToken", MyData.token);
            editor2.putString("UserId", MyData.USER_ID);
            editor2.putString("userkey", MyData.USER_KEY);
            editor2.putString("qiniu", MyData.QINIU_TOKEN);
            editor2.putString("rongyun", MyData.RONG_YUN_TOKEN);
            editor2.apply();
            connect(MyData.RONG_YUN_TOKEN);
        }
    }

    @Override
    public void fail(String msg) {
        // The popup is dismissed only while the host activity is not finishing, but the message is
        // shown in either case.
        if (!getActivity().isFinishing()) {
            dialogCustomProgress.dismiss();
        }
        showToast(msg);
    }

    private void connect(String token) {

        // Connects only in the app's main process, judged by comparing the package name with the
        // current process name; in any other process nothing happens.
        if (getActivity().getApplicationInfo().packageName.equals(App.getCurProcessName(getActivity().getApplicationContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.d("LoginActivity", "errorCode" + errorCode.getMessage());
                    fail("登录失败");
                }

                @Override
                public void onTokenIncorrect() {
                    fail("登录失败");
                }

                @Override
                public void onSuccess(String userId) {
                    new SystemGet().getRongUser(userId, null);


                    Log.d("LoginActivity", "--onSuccess" + userId);
                    showToast("登录成功");
                    if (!getActivity().isFinishing()) {
                        dialogCustomProgress.dismiss();
                    }
                    // The host activity finishes before the next screen starts; state 1 opens the
                    // personal main screen, and any other value opens the company one.
                    getActivity().finish();
                    if (state == 1) {
                        startActivity(MainActivity_.intent(getActivity()).get());
                    } else {
                        startActivity(CompanyMainActivity_.intent(getActivity()).get());
                    }
                }
            });
        }
    }

    @Click(R.id.call_tv)
    void callUs() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only fills in the number in the dialer; the user must still place the call.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri data = Uri.parse("tel:" + "555-0100");
        intent.setData(data);
        getContext().startActivity(intent);
    }

}
