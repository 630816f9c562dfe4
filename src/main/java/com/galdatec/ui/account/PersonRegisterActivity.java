/*
 * Lets a person register an account by phone number. It checks the phone, password, SMS code and
 * agreement box, then asks LoginPresenter to send a code or register; the results come back
 * through the LoginView callbacks getCode, login and fail. A successful registration stores the
 * returned session in MyData and in the "data" preferences, moving any earlier session of another
 * user type into "data2", and then connects to RongIM. RegisterBaseActivity_ opens only after that
 * connection succeeds. The presenter and the loading popup are created in initView, so the click
 * handlers and callbacks that use them rely on it having run first.
 */
package com.galdatec.ui.account;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.renvatia.mylibrary.utils.NetWorkUtils;
import com.galdatec.App;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.company.tzzpcompany.popupwindow.LoadingPopupWindow;
import com.galdatec.company.tzzpcompany.popupwindow.NoticePopupwindow;
import com.galdatec.entity.LoginEntity;
import com.galdatec.model.impl.LoginModel;
import com.galdatec.presenter.LoginPresenter;
import com.galdatec.service.SystemGet;
import com.galdatec.ui.WebActivity;
import com.galdatec.util.MyUtils;
import com.galdatec.util.SercertUtil;
import com.galdatec.view.LoginView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 个人注册
 */
@EActivity(R.layout.activity_person_register)
public class PersonRegisterActivity extends BaseActivity implements LoginView, NoticePopupwindow.NoticeFinishListener{
    // 显示和隐藏密码标志，默认隐藏
    private int showFlag = 1;
    // 同意服务协议选中标志
    private boolean checkFlag = true;
    @ViewById(R.id.agree_radio_btn)
    RadioButton agreeRadio;
    @ViewById(R.id.phone_edit)
    EditText phoneEdit;
    @ViewById(R.id.pwd_edit)
    EditText pwdEdit;
    @ViewById(R.id.code_edit)
    EditText codeEdit;
    /**
     * The eye icon tapped by toChangePwd; its image is swapped so it always offers the opposite of
     * the current visibility.
     */
    @ViewById(R.id.pwd_show_image)
    ImageView showImage;
    @ViewById(R.id.send_code_tv)
    TextView codeTv;
    /**
     * Created in initView and added to the presenter manager; every network request on this screen
     * goes through it.
     */
    private LoginPresenter loginPresenter;
    /**
     * Holds the most recent resend countdown so that onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Loading popup shown when registration starts; it is dismissed on failure, on each RongIM
     * result, or when an account of the same type is already logged in.
     */
    LoadingPopupWindow dialogCustomProgress;

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("个人注册");
        setRightTitle("登录").setTextColor(getResources().getColor(R.color.main_color));
    }

    @Override
    public void initView() {
        dialogCustomProgress = new LoadingPopupWindow(this,"注册中");
        loginPresenter = new LoginPresenter(this, new LoginModel());
        addToPresenterManager(loginPresenter);
        agreeRadio.setChecked(true);
        // A RadioButton is not unchecked by tapping it again, so checkFlag mirrors its state and
        // each click sets the opposite value by hand; the agreement starts accepted.
        agreeRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkFlag){
                    agreeRadio.setChecked(false);
                    checkFlag = false;
                }else{
                    checkFlag = true;
                    agreeRadio.setChecked(true);
                }
            }
        });
    }

    @Click(R.id.service_tv)
    void lookService(){
        // Opens the service agreement page in WebActivity, passed under the "url" extra.
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url","https://m.recruit.example/Account/xieyi.html");
        startActivity(intent);
    }

    @Click(R.id.titlebar_right_tv)
    void toLogin(){
        startActivity(PersonLoginActivity_.intent(this).get());
    }

    // 改变输入的密码的显示和隐藏
    @Click(R.id.pwd_show_image)
    void toChangePwd(){
        // showFlag 2 means the password is visible and 1 means hidden; each tap swaps the input
        // type and the icon together.
        if (showFlag == 2){
            //隐藏密码
            showFlag = 1;
            showImage.setImageResource(R.mipmap.pwd_show_icon);
            pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // 光标移到末尾
            pwdEdit.setSelection(pwdEdit.getText().length());
        }else{
            //显示密码
            showFlag = 2;
            showImage.setImageResource(R.mipmap.pwd_hide_icon);
            pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            // 光标移到末尾
            pwdEdit.setSelection(pwdEdit.getText().length());
        }
    }

    @Click(R.id.send_code_tv)
    void sendCode(){
        // Only a non-empty field of exactly 11 characters sends a request; the phone number goes
        // both plain and through SercertUtil.getSercert, together with the device's local IP
        // address from NetWorkUtils.
        if (!TextUtils.isEmpty(phoneEdit.getText())&&phoneEdit.getText().length()==11){
            loginPresenter.sendCode(phoneEdit.getText().toString(), 1, SercertUtil.getSercert(phoneEdit.getText().toString()), NetWorkUtils.getLocalIpAddress(this),1);
        }else {
            showToast("请输入正确的手机号");
        }
    }

    @Click(R.id.register_tv)
    void userLogin(){
        // The checks run in order and the first one that fails shows its toast and returns, so the
        // user sees one problem at a time.
        if (TextUtils.isEmpty(phoneEdit.getText())){
            showToast("请输入注册手机号");
            return;
        }else if (phoneEdit.getText().length()!=11){
            showToast("请输入正确的手机号码");
            return;
        }else if(TextUtils.isEmpty(pwdEdit.getText())){
            showToast("请输入密码");
            return;
        }else if(!pwdEdit.getText().toString().matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$")){
            showToast("请输入6-20字母+数字组合密码");
            return;
        }else if(TextUtils.isEmpty(codeEdit.getText())){
            showToast("请输入验证码");
            return;
        }else if (TextUtils.isEmpty(codeEdit.getText())){
            showToast("请输入正确的验证码");
            return;
        }else if (!agreeRadio.isChecked()){
            showToast("请同意示例人才网用户服务协议");
            return;
        }else{
            String userName = phoneEdit.getText().toString();
            String pwdStr = pwdEdit.getText().toString();
            // The popup is shown before the stored user type is checked, so the already-logged-in
            // branch below has to dismiss it itself.
            if(dialogCustomProgress != null && !isFinishing()){
                dialogCustomProgress.showPopupWindow();
            }
            SharedPreferences sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
            String userTypeStr = sharedPreferences.getString("UserType", "");
            // A stored type of "1" is the personal type that login writes, so registration is
            // skipped when a personal account is already active.
            if(userTypeStr.equals("1")){
                showToast("已登录个人账号");
                dialogCustomProgress.dismiss();
            }else {
                // The outcome arrives later through login on success or fail on error.
                loginPresenter.registerPerson(userName, pwdStr, codeEdit.getText().toString(), 1, true);
            }
        }
    }

    // 企业注册页面
    @Click(R.id.company_register_tv)
    void toCompanyRegister(){
        startActivity(CompanyRegisterActivity_.intent(this).get());
    }

    @Override
    public void getCode(Object data) {
        // new Handler() binds to the calling thread's Looper, so getCode has to be called on a
        // thread that has one; the timer starts when the posted runnable runs.
        Handler handler = new Handler();
        handler.post(new Runnable() {

            @Override
            public void run() {
                // 60 秒倒计时后可重新发送
                countDownTimer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Each tick blocks further taps and shows the whole seconds left; for
                        // example, 42300 ms left shows "重新发送42s".
                        codeTv.setClickable(false);
                        codeTv.setText("重新发送"+millisUntilFinished/1000+"s");
                    }

                    @Override
                    public void onFinish() {
                        // Re-enables the button once the 60 seconds have passed, so another code
                        // can be requested.
                        codeTv.setClickable(true);
                        codeTv.setText("重新发送");
                    }
                };
                countDownTimer.start();
            }
        });
        // Runs right away, before the posted runnable has started the countdown.
        showToast("验证码发送成功");
    }

    /**
     * When no session is active in MyData, the new personal session is stored directly; otherwise
     * loginOther decides whether to replace the current session.
     */
    @Override
    public void login(LoginEntity loginEntity) {
        // 登录成功
        if (!MyData.loginOk) {
            // Both token and USER_KEY take the entity's user key; these MyData values are then
            // mirrored into the "data" preferences below.
            MyUtils.saveCookies(this);
            MyData.userName = loginEntity.getUserName();
            MyData.userType = "1";
            MyData.USER_ID = "" + loginEntity.getId();
            MyData.token = loginEntity.getUserKey();
            MyData.RONG_YUN_TOKEN = loginEntity.getRongYunKey();
            MyData.QINIU_TOKEN = loginEntity.getQiniuKey();
            MyData.USER_KEY = loginEntity.getUserKey();
            MyData.loginOk = true;

            JPushInterface.setAlias(PersonRegisterActivity.this, 1, MyData.token);
            SharedPreferences sp2 = getSharedPreferences("data2", Context.MODE_PRIVATE);
            String userType = sp2.getString("UserType", "");   //用户类型
            // If the stashed session in "data2" is also a personal one, it is blanked so that
            // "data2" does not keep a second personal session beside the one written to "data".
            if(userType.equals(MyData.userType)){
                SharedPreferences.Editor editor = getSharedPreferences("data2", Context.MODE_PRIVATE)
                        .edit();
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
            // apply() writes asynchronously, so these values may not be on disk yet when connect
            // runs.
            SharedPreferences.Editor editor = getSharedPreferences("data", Context.MODE_PRIVATE)
                    .edit();
            editor.putBoolean("LoginOk", MyData.loginOk);
            editor.putString("UserName", MyData.userName);
            editor.putString("UserType", MyData.userType);
            editor.putString("UserId", MyData.USER_ID);
            editor.putString("UserToken", MyData.token);
            editor.putString("userkey", MyData.USER_KEY);
            editor.putString("qiniu", MyData.QINIU_TOKEN);
            editor.putString("rongyun", MyData.RONG_YUN_TOKEN);
            editor.apply();

            // Finishing the screen and moving on depend on this connection; until one of its
            // callbacks runs, the popup stays open.
            connect(MyData.RONG_YUN_TOKEN);
        }else{
            loginOther(loginEntity, "1");
        }
    }

    /**
     * Handles a registration result while a session is already active: the same user type is
     * refused with a toast, and a different type is swapped in after the current one is stashed.
     */
    public void loginOther(LoginEntity loginEntity, String userType){
        // 保存之前登陆的信息
        SharedPreferences sp1 = getSharedPreferences("data", Context.MODE_PRIVATE);
        String UserName = sp1.getString("UserName", "");   //用户名
        String UserType = sp1.getString("UserType", "");   //用户类型
        String UserkeyTr = sp1.getString("UserToken", "");
        String userId = sp1.getString("UserId", "");   //用户ID
        String rongYunToken = sp1.getString("rongyun", "");
        String qiniu = sp1.getString("qiniu", "");
        String UserToken = sp1.getString("UserToken", "");
        boolean loginOk = sp1.getBoolean("LoginOk", false);
        // Compares against the type saved in "data", not against MyData, so it reflects the last
        // persisted session.
        if(UserType.equals(userType)){
            if(userType.equals("1")){
                showToast("已登录个人账号");
                dialogCustomProgress.dismiss();
            }
            if(userType.equals("2")){
                showToast("已登录企业账号");
                dialogCustomProgress.dismiss();
            }
        }else {
            // Copies the current "data" session into "data2" with LoginOk false before "data" is
            // overwritten, so the previous account's details are kept.
            SharedPreferences.Editor editor = getSharedPreferences("data2", Context.MODE_PRIVATE)
                    .edit();
            editor.putBoolean("LoginOk", false);
            editor.putString("UserName", UserName);
            editor.putString("UserType", UserType);
            editor.putString("UserToken", UserToken);
            editor.putString("UserId", userId);
            editor.putString("userkey", UserkeyTr);
            editor.putString("qiniu", qiniu);
            editor.putString("rongyun", rongYunToken);
            editor.apply();

            MyUtils.saveCookies(this);
            MyData.userName = loginEntity.getUserName();
            MyData.userType = userType;
            MyData.USER_ID = "" + loginEntity.getId();
            MyData.token = loginEntity.getUserKey();
            MyData.RONG_YUN_TOKEN = loginEntity.getRongYunKey();
            MyData.QINIU_TOKEN = loginEntity.getQiniuKey();
            MyData.USER_KEY = loginEntity.getUserKey();
            MyData.loginOk = true;

            // The push alias is set to the new session token.
            JPushInterface.setAlias(this, 1, MyData.token);
            SharedPreferences.Editor editor1 = getSharedPreferences("data", Context.MODE_PRIVATE)
                    .edit();
            editor1.putBoolean("LoginOk", MyData.loginOk);
            editor1.putString("UserName", MyData.userName);
            editor1.putString("UserType", MyData.userType);
            editor1.putString("UserToken", MyData.token);
            editor1.putString("UserId", MyData.USER_ID);
            editor1.putString("userkey", MyData.USER_KEY);
            editor1.putString("qiniu", MyData.QINIU_TOKEN);
            editor1.putString("rongyun", MyData.RONG_YUN_TOKEN);
            editor1.apply();

            connect(MyData.RONG_YUN_TOKEN);
        }
    }

    /**
     * A "-105" error string opens a notice saying the username is already registered, with this
     * activity as the listener; any other error string is shown as a toast unchanged.
     */
    @Override
    public void fail(String error) {
        if(!isFinishing()){
            dialogCustomProgress.dismiss();
        }
        if (error.equals("-105")){
            new NoticePopupwindow(this, "温馨提示", "该用户名已被注册~", this).showPopupWindow();
        }else {
            showToast(error);
        }
    }

    private void connect(String token) {

        // Connects only in the app's main process, comparing the package name with
        // App.getCurProcessName; in any other process nothing happens and the popup is not
        // dismissed.
        if (getApplicationInfo().packageName.equals(App.getCurProcessName(getApplicationContext()))) {

            RongIM.connect(token, new RongIMClient.ConnectCallback() {

                /**
                 * Token 错误。可以从下面两点检查 1.
                 * Token 是否过期，如果过期您需要向 App Server 重新请求一个新的 Token 2.
                 * token 对应的 appKey 和工程里设置的 appKey 是否一致
                 */
                @Override
                public void onTokenIncorrect() {
                    if(!isFinishing()){
                        dialogCustomProgress.dismiss();
                    }
                    showToast("连接聊天服务器失败，请重新登录");
                }

                /**
                 * 连接融云成功
                 *
                 * @param userid
                 *            当前 token 对应的用户 id
                 */
                @Override
                public void onSuccess(String userid) {
                    // Fetches the RongIM user for the returned id through SystemGet with a null
                    // second argument before leaving the screen.
                    SystemGet systemGet = new SystemGet();
                    systemGet.getRongUser(userid,null);
                    Log.d("LoginActivity", "--onSuccess" + userid);
                    if(!isFinishing()){
                        dialogCustomProgress.dismiss();
                    }
                    showToast("登录成功");
                    // finish() is called before startActivity; the new screen still opens because
                    // the activity is not yet destroyed, and this screen leaves the back stack.
                    finish();
                    startActivity(RegisterBaseActivity_.intent(PersonRegisterActivity.this).get());
                }

                /**
                 * 连接融云失败
                 *
                 * @param errorCode
                 *            错误码，可到官网 查看错误码对应的注释
                 */
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.d("LoginActivity", "errorCode" + errorCode.getMessage());
                    if(!isFinishing()){
                        dialogCustomProgress.dismiss();
                    }
                    showToast("连接聊天服务器失败，请重新登录");
                }
            });
        }
    }

    /**
     * Closing the "-105" notice needs no further action.
     */
    @Override
    public void noticeFinish() {

    }

    /**
     * Cancels the resend countdown so its ticks stop touching codeTv after the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
