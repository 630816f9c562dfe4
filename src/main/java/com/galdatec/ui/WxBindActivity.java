/*
 * Shows whether the account is bound to WeChat and binds or unbinds it. initView fetches the
 * account info, and successAccount sets the image, texts and button label from isIsWxAuth.
 * bindClick reads that label to choose between a ShareSDK WeChat authorization and an unbind
 * request. A successful authorization passes the WeChat profile to LoginPresenter.bindAccount,
 * whose callbacks login and fail either refresh the account state or close the screen.
 */
package com.galdatec.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.company.tzzpcompany.popupwindow.LoadingPopupWindow;
import com.galdatec.entity.AccountEntity;
import com.galdatec.entity.LoginEntity;
import com.galdatec.model.impl.LoginModel;
import com.galdatec.model.impl.UserInfoModel;
import com.galdatec.presenter.AccountPresenter;
import com.galdatec.presenter.LoginPresenter;
import com.galdatec.view.AccountView;
import com.galdatec.view.LoginView;

import java.util.HashMap;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_wx_bind)
public class WxBindActivity extends BaseActivity implements LoginView
        , PlatformActionListener
        , AccountView {

    @ViewById(R.id.bind_image)
    ImageView bindImage;
    @ViewById(R.id.bind_state_tv)
    TextView stateTv;
    @ViewById(R.id.bind_desc_tv)
    TextView descTv;
    @ViewById(R.id.save_btn)
    TextView saveBtn;

    private LoginPresenter loginPresenter;
    private AccountPresenter accountPresenter;

    /**
     * Shown only on the bind path, and dismissed by onError, onCancel, login or the non-unbind
     * branch of fail.
     */
    LoadingPopupWindow dialogCustomProgress;

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        ImageView imageView = (ImageView) findViewById(R.id.titlebar_back_image);
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // The back icon always returns RESULT_OK with an empty intent, the same result
                // that fail sends.
                setResult(RESULT_OK,intent);
                finish();

            }
        });
        setActivityTitle("微信绑定");
    }

    @Override
    public void initView() {
        dialogCustomProgress = new LoadingPopupWindow(this, "绑定中");
        accountPresenter = new AccountPresenter(this,new UserInfoModel());
        loginPresenter = new LoginPresenter(this, new LoginModel());
        // Both presenters are registered with the inherited presenter manager; the account fetch
        // then fills the screen through successAccount.
        addToPresenterManager(loginPresenter);
        addToPresenterManager(accountPresenter);
        accountPresenter.getAccountInfo(false);
    }

    @Click(R.id.save_btn)
    void bindClick() {
        // The label decides the action: only the exact not-bound label set in successAccount
        // starts WeChat authorization, and any other label, such as the unbind label, calls
        // cancelBind(1).
        if (saveBtn.getText().equals("立即绑定")) {
            dialogCustomProgress.showPopupWindow();
            Platform weixin = ShareSDK.getPlatform(Wechat.NAME);
            // Clears any stored WeChat authorization so the user is asked again; showUser(null)
            // then requests the profile, which is reported to onComplete, onError or onCancel on
            // this listener.
            weixin.removeAccount(true);
            weixin.SSOSetting(false);
            weixin.setPlatformActionListener(this); // 设置回调监听
            weixin.showUser(null);
        } else {
            loginPresenter.cancelBind(1);//解绑
        }

    }

    @Override
    public void getCode(Object value) {

    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // 8: 获取用户信息
        if (i == 8) {
            // Only action code 8 reaches this point; any other code returns without dismissing the
            // loading popup.
            PlatformDb weixin = platform.getDb();
            weixin.getToken();
            int sex = 1;
            // Gender maps to 1 for "m" and to 2 for anything else, and a user name of "no" is sent
            // as an empty nickname.
            if (weixin.getUserGender().equals("m")) {
                sex = 1;//男
            } else {
                sex = 2;
            }
            String image_headUrl = weixin.getUserIcon(); // 获取用户头像
            String userId = weixin.getUserId(); // 获取用户ID
            String nick_name;
            if (weixin.getUserName().equals("no")) {
                nick_name = "";
            } else {
                nick_name = weixin.getUserName(); // 获取用户账户名
            }
            Log.d("aa", image_headUrl + "------" + userId + "------" + nick_name);
            // Type 1 matches the value used by cancelBind; the server reply arrives in login or
            // fail.
            loginPresenter.bindAccount(1, nick_name, sex, image_headUrl, userId);
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        dialogCustomProgress.dismiss();
        showToast("网络问题请稍后重试");

    }

    @Override
    public void onCancel(Platform platform, int i) {
        dialogCustomProgress.dismiss();
        showToast("取消登录");
    }

    @Override
    public void login(LoginEntity loginEntity) {//绑定成功
        showToast("绑定成功");
        // Fetching the account again switches the screen to the bound state through
        // successAccount.
        accountPresenter.getAccountInfo(false);
        dialogCustomProgress.dismiss();
    }

    @Override
    public void fail(String msg) {
        // Both branches close the screen with RESULT_OK; only the unbind message skips the
        // dismiss, because unbinding never shows the popup.
        if (msg.equals("解绑成功")) {
            showToast(msg);
            setResult(RESULT_OK, new Intent());
            finish();
        } else {
            dialogCustomProgress.dismiss();
            showToast(msg);
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    @Override
    public void successAccount(AccountEntity accountEntity) {
        if (accountEntity.isIsWxAuth()) {
            bindImage.setImageResource(R.mipmap.wx_has_bind);
            stateTv.setText("已绑定");
            descTv.setText("您已绑定微信号，可以用微信号直接登录哦~");
            saveBtn.setText("解绑");
        } else {
            bindImage.setImageResource(R.mipmap.wx_no_bind);
            stateTv.setText("未绑定");
            descTv.setText("绑定微信号，下次可以用微信号直接登录哦~");
            saveBtn.setText("立即绑定");
        }
    }

    @Override
    public void failAccount(String msg) {
        showToast(msg);
    }
}
