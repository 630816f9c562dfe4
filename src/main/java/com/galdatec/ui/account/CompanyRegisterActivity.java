/*
 * Company sign-up screen. It validates the form, asks LoginPresenter for an SMS code or a company
 * registration, and receives the outcome through the LoginView callbacks getCode, login and fail.
 * A successful login copies the entity's keys into the static MyData fields and the "data"
 * preferences. A second account type is handled by moving the stored session into "data2". It then
 * connects to RongIM and, on success, opens the company main screen and closes this one.
 * Preferences are always written with apply, so the writes are asynchronous. The countdown timer
 * is the only resource released in onDestroy.
 */
package com.galdatec.ui.account;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.Handler;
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
import com.galdatec.company.tzzpcompany.ui.CompanyMainActivity_;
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

@EActivity(R.layout.activity_company_register)
public class CompanyRegisterActivity extends BaseActivity implements LoginView, NoticePopupwindow.NoticeFinishListener {


    LoadingPopupWindow dialogCustomProgress;
    /**
     * 1 means the password is masked and 2 means it is shown. toChangePwd flips between the two.
     */
    private int showFlag=1;
    @ViewById(R.id.pwd_show_image)
    ImageView showImage;
    private LoginPresenter loginPresenter;
    private CountDownTimer timer;
    @ViewById(R.id.agree_radio_btn)
    RadioButton agreeRadio;
    /**
     * Mirrors agreeRadio's checked state. A radio button cannot be unchecked by tapping it, so the
     * click listener in initView toggles the button by hand against this flag.
     */
    private boolean checkFlag=true;

    @ViewById(R.id.send_code_tv)
    TextView sendCodeTv;

    @ViewById(R.id.username_edit)
    EditText userNameEdit;

    @ViewById(R.id.password_edit)
    EditText pwdEdit;

    @ViewById(R.id.company_name_edit)
    EditText companyNameEdit;

    @ViewById(R.id.contact_name_edit)
    EditText contactNameEdit;

    @ViewById(R.id.phone_edit)
    EditText phoneEdit;

    @ViewById(R.id.code_edit)
    EditText codeEdit;


    @Override
    public void before() {
        super.before();

    }

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("企业注册");
        final TextView textView = setRightTitle("登录");
        textView.setTextColor(getResources().getColor(R.color.main_color));

    }

    @Override
    public void initView() {

        dialogCustomProgress = new LoadingPopupWindow(CompanyRegisterActivity.this, "注册中");


        // The presenter reports back through this activity's LoginView methods. It is handed to
        // the base class's presenter manager.
        loginPresenter=new LoginPresenter(CompanyRegisterActivity.this,new LoginModel());
        addToPresenterManager(loginPresenter);

        agreeRadio.setChecked(true);
        agreeRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkFlag){
                    agreeRadio.setChecked(false);
                    checkFlag=false;
                }else{
                    checkFlag=true;
                    agreeRadio.setChecked(true);
                }
            }
        });

    }

    @Click(R.id.look_service_tv)
    void lookService(){
        Intent intent=new Intent(CompanyRegisterActivity.this, WebActivity.class);
        intent.putExtra("url","https://m.jobsite.example/Account/xieyi.html");
        startActivity(intent);
    }

    @Click(R.id.to_login_tv)
    void toCompanyLogin(){
        CompanyRegisterActivity.this.finish();
        startActivity(CompanyLoginActivity_.intent(CompanyRegisterActivity.this).get());
    }

    @Click(R.id.pwd_show_cl)
    void toChangePwd(){
        if(showFlag==2){
            showFlag=1;
            showImage.setImageResource(R.mipmap.pwd_show_icon);
            // 129 is the text class plus the password variation, which masks the input, and 145
            // below shows it. Changing the input type moves the cursor, so it is put back at the
            // end.
            pwdEdit.setInputType(129);
            pwdEdit.setSelection(pwdEdit.getText().length());
        }else{
            showFlag=2;
            showImage.setImageResource(R.mipmap.pwd_hide_icon);
            pwdEdit.setInputType(145);
            pwdEdit.setSelection(pwdEdit.getText().length());
        }
    }


    @Click(R.id.send_code_tv)
    void sendCode(){
        // The phone number must be exactly 11 characters. For example, a 10-digit entry gets the
        // toast and nothing is sent. The presenter receives the number, a secret derived from it
        // by SercertUtil, and the device's local IP, plus the constants 1 and 2 as given.
        if(TextUtils.isEmpty(phoneEdit.getText())||phoneEdit.getText().length()!=11){
            showToast("请输入正确的手机号");
            return;
        }

        loginPresenter.sendCode(phoneEdit.getText().toString()
                , 1, SercertUtil.getSercert(phoneEdit.getText().toString()), NetWorkUtils.getLocalIpAddress(CompanyRegisterActivity.this),2);
    }

    @Click(R.id.btn_login)
    void userLogin(){
        // Checks run in form order, and the first one that fails shows its toast and returns, so
        // the user sees one message at a time.
        if(TextUtils.isEmpty(userNameEdit.getText())){
            showToast("请输入注册用户名");
            return;
        }

        // Only the lower bound of 6 characters is checked here.
        if(userNameEdit.getText().length()<6){
            showToast("请输入6-18位注册用户名");
            return;
        }


        if(TextUtils.isEmpty(pwdEdit.getText())){
            showToast("请输入密码");
            return;
        }

        // The two lookaheads reject strings made only of digits or only of letters, and the body
        // allows 6 to 20 ASCII letters and digits. For example, "abc123" passes, while "123456",
        // "abcdef" and "abc_12" fail.
        if(!pwdEdit.getText().toString().matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$")){
            showToast("请输入6-20字母+数字组合密码");
            return;
        }

        if(TextUtils.isEmpty(companyNameEdit.getText())){
            showToast("请输入公司名");
            return;
        }

        if(TextUtils.isEmpty(contactNameEdit.getText())){
            showToast("请输入联系人名字");
            return;
        }

        if(TextUtils.isEmpty(phoneEdit.getText())){
            showToast("请输入联系手机号");
            return;
        }

        if(phoneEdit.getText().length()!=11){
            showToast("请输入正确的手机号码");
            return;
        }

        if(TextUtils.isEmpty(codeEdit.getText())){
            showToast("请输入验证码");
            return;
        }

        if(TextUtils.isEmpty(codeEdit.getText())){
            showToast("请输入正确的验证码");
            return;
        }

        if(!agreeRadio.isChecked()){
            showToast("请同意台州招聘网用户服务协议");
            return;
        }

        String username=userNameEdit.getText().toString();
        String password=pwdEdit.getText().toString();

        // The popup is shown before the stored-type check, which is why that check has to dismiss
        // it again.
        if (null != dialogCustomProgress && !isFinishing()) {
            dialogCustomProgress.showPopupWindow();
        }

        SharedPreferences setPreferences = getSharedPreferences("data", MODE_PRIVATE);
        // An empty default means no stored session. A stored company session ("2") blocks
        // registration.
        String userType = setPreferences.getString("UserType", "");
        if (userType.equals("2")) {
            showToast("已登录企业账号");
            dialogCustomProgress.dismiss();
            return;
        }

        loginPresenter.registerCompany(username,password,codeEdit.getText().toString(),companyNameEdit.getText().toString()
        ,contactNameEdit.getText().toString(),phoneEdit.getText().toString(),1,true);
    }

    @Click(R.id.to_person_register_tv)
    void toPersonRegister(){
        startActivity(PersonRegisterActivity_.intent(CompanyRegisterActivity.this).get());
    }

    @Override
    public void getCode(Object o) {
        // new Handler() binds to the calling thread's looper. The timer is therefore created on
        // the thread that delivered this callback.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {

                // 60 s with a 1 s tick. A tick at 59000 ms leaves 59 and shows "重新发送59s". The
                // label stays unclickable until onFinish restores it. Each send replaces the timer
                // field, so onDestroy cancels only the latest timer.
                timer=new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long l) {
                        sendCodeTv.setClickable(false);
                        sendCodeTv.setText("重新发送"+l/1000+"s");

                    }

                    @Override
                    public void onFinish() {
                        sendCodeTv.setClickable(true);
                        sendCodeTv.setText("重新发送");

                    }
                }.start();
            }
        };
        handler.post(runnable);
        showToast("验证码发送成功");
    }

    @Override
    public void login(LoginEntity loginEntity) {
        // If no session is active in memory, this becomes the primary company session. Otherwise
        // loginOther decides whether to switch accounts.
        if(!MyData.loginOk) {
            MyUtils.saveCookies(this);
            MyData.userName = loginEntity.getUserName();
            MyData.userType = "2";
            MyData.USER_ID = "" + loginEntity.getId();
            MyData.token = loginEntity.getUserKey();
            MyData.RONG_YUN_TOKEN = loginEntity.getRongYunKey();
            MyData.QINIU_TOKEN = loginEntity.getQiniuKey();
            MyData.USER_KEY = loginEntity.getUserKey();
            MyData.loginOk = true;
            JPushInterface.setAlias(this, 1, MyData.token);

            SharedPreferences setPreferences2 = getSharedPreferences("data2", MODE_PRIVATE);
            String userType = setPreferences2.getString("UserType", "");
            // "data2" holds the session parked by loginOther. If it is also a company session, it
            // is blanked so the same type is not stored twice.
            if (userType.equals(MyData.userType)) {

                SharedPreferences.Editor editor = getSharedPreferences("data2", MODE_PRIVATE).edit();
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

            SharedPreferences.Editor editor = getSharedPreferences("data", MODE_PRIVATE).edit();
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
        }else{
            loginOther(loginEntity, "2");
        }
    }

    public void loginOther(LoginEntity loginEntity,String userType){
        SharedPreferences getPreferences = getSharedPreferences("data", MODE_PRIVATE);
        String userNames = getPreferences.getString("UserName", "");
        String userTypes = getPreferences.getString("UserType", "");
        String userTokens = getPreferences.getString("UserToken", "");
        String userIds = getPreferences.getString("UserId", "");
        String rongyun = getPreferences.getString("rongyun", "");
        String qiniu = getPreferences.getString("qiniu", "");
        String useronclicklogin = getPreferences.getString("UserToken", "");
        boolean loginOks = getPreferences.getBoolean("LoginOk", false);

        // If the active stored session already has the requested type, nothing is changed. Only
        // types "1" and "2" get a toast and a dismissed popup, and any other match returns
        // silently.
        if (userTypes.equals(userType)) {
            if ("1".equals(userType)) {
                showToast("已登录个人账号");
                dialogCustomProgress.dismiss();
            }

            if ("2".equals(userType)) {
                showToast("已登录企业账号");
                dialogCustomProgress.dismiss();
            }

            return;
        }


        // Parks the current "data" session in "data2" with LoginOk false before it is overwritten.
        // For example, an active person session ("1") moves to "data2" and the new company session
        // ("2") becomes the active one.
        SharedPreferences.Editor editors = getSharedPreferences("data2", MODE_PRIVATE).edit();
        editors.putBoolean("LoginOk", false);
        editors.putString("UserName", userNames);
        editors.putString("UserType", userTypes);
        editors.putString("UserToken", useronclicklogin);
        editors.putString("UserId", userIds);
        editors.putString("userkey", userTokens);
        editors.putString("qiniu", qiniu);
        editors.putString("rongyun", rongyun);
        editors.apply();
        MyUtils.saveCookies(this);
        MyData.userName = loginEntity.getUserName();
        MyData.userType = userType;
        MyData.USER_ID = "" + loginEntity.getId();
        MyData.token = loginEntity.getUserKey();
        MyData.RONG_YUN_TOKEN = loginEntity.getRongYunKey();
        MyData.QINIU_TOKEN = loginEntity.getQiniuKey();
        MyData.USER_KEY = loginEntity.getUserKey();
        MyData.loginOk = true;
        JPushInterface.setAlias(this, 1, MyData.token);

        SharedPreferences.Editor editor = getSharedPreferences("data", MODE_PRIVATE).edit();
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

    @Override
    public void fail(String errorCode) {
        // The popup is dismissed first for every outcome. The three server codes each get a
        // NoticePopupwindow with this activity as the finish listener. Any other string, including
        // the text that connect passes in, is shown as a toast.
        dialogCustomProgress.dismiss();
        if(errorCode.equals("-106")){
            NoticePopupwindow noticePopupwindow=new NoticePopupwindow(CompanyRegisterActivity.this, "温馨提示", "该公司名已被注册~",CompanyRegisterActivity.this);
            noticePopupwindow.showPopupWindow();

        }else if(errorCode.equals("-107")){
            NoticePopupwindow noticePopupwindow=new NoticePopupwindow(CompanyRegisterActivity.this, "温馨提示", "该手机号已被注册~",CompanyRegisterActivity.this);
            noticePopupwindow.showPopupWindow();

        }else if(errorCode.equals("-105")){
            NoticePopupwindow noticePopupwindow=new NoticePopupwindow(CompanyRegisterActivity.this, "温馨提示", "该用户名已被注册~",CompanyRegisterActivity.this);
            noticePopupwindow.showPopupWindow();

        }else{
            showToast(errorCode);
        }

    }

    @Override
    public void noticeFinish() {

    }


    /**
     * 在主进程中用融云令牌连接 IM 服务器，成功后进入企业主页。
     *
     * @param token 融云用户令牌。
     */
    private void connect(String token) {

        // The connection is made only when the current process name equals the package name. In
        // any other process the method does nothing.
        if (getApplicationInfo().packageName.equals(App.getCurProcessName(getApplicationContext()))) {

            RongIM.connect(token, new RongIMClient.ConnectCallback() {

                /**
                 * Token 错误。
                 */
                @Override
                public void onTokenIncorrect() {
                    fail("登录失败");
                }

                @Override
                public void onSuccess(String userid) {
                    // Looks up the IM user through SystemGet with a null second argument.
                    // Dismissing the popup only while the activity is not finishing avoids
                    // touching a window that is going away. Finishing after starting the main
                    // screen keeps this form off the back stack.
                    SystemGet systemGet=new SystemGet();
                    systemGet.getRongUser(userid,null);
                    Log.d("LoginActivity", "--onSuccess" + userid);
                    showToast("登录成功");
                    if (!CompanyRegisterActivity.this.isFinishing()) {
                        dialogCustomProgress.dismiss();
                    }
                    startActivity(CompanyMainActivity_.intent(CompanyRegisterActivity.this).get());
                    CompanyRegisterActivity.this.finish();

                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                    Log.d("LoginActivity", "errorCode"+errorCode.getMessage());
                    fail("登录失败");
                }
            });
        }


    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from updating sendCodeTv after the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
