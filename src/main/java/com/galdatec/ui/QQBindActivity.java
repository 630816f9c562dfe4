package com.galdatec.ui;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.company.tzzpcompany.popupwindow.LoadingPopupWindow;
import com.galdatec.entity.AccountEntity;
import com.galdatec.entity.LoginEntity;
import com.galdatec.model.impl.LoginModel;
import com.galdatec.model.impl.UserInfoModel;
import com.galdatec.presenter.AccountPresenter;
import com.galdatec.presenter.LoginPresenter;
import com.galdatec.service.SystemGet;
import com.galdatec.view.AccountView;
import com.galdatec.view.LoginView;
import com.galdatec.view.ObjectView;

import java.util.HashMap;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * Shows whether QQ is bound to the account, binds through a QQ login with ShareSDK, or unbinds.
 */
@EActivity(R.layout.activity_qqbind)
public class QQBindActivity extends BaseActivity implements LoginView, PlatformActionListener, AccountView, ObjectView {
    @ViewById(R.id.bind_image)
    ImageView bindImage;
    @ViewById(R.id.bind_state_tv)
    TextView stateTv;
    @ViewById(R.id.bind_desc_tv)
    TextView descTv;
    @ViewById(R.id.save_btn)
    TextView saveBtn;
    private AccountPresenter accountPresenter;

     /**
      * Created in initData. It is dismissed on error, on cancel and on successful binding.
      */
     LoadingPopupWindow dialogCustomProgress;  //加载数据的弹窗
    private LoginPresenter loginPresenter;




    @Override
    public void before() {
        super.before();
    }

    /**
     * True only when the top activity of the first running task is the QQ AssistActivity inside
     * this package. An empty task list gives false.
     */
    public boolean isNeedRestart() {
        ActivityManager manager=(ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> info = manager.getRunningTasks(1);
        if(!info.isEmpty()){
            //获取当前界面的包名(全类名)
            ComponentName cName=info.get(0).topActivity;
            ActivityManager.RunningTaskInfo runningTaskInfo = info.get(0);

            if(cName.getPackageName().equals(getPackageName())&&(cName.getClassName().equals("com.tencent.connect.common.AssistActivity"))){
                return true;
            }
        }
        return false;
    }

    @Override
    public void initData() {
        ImageView backImage = (ImageView) findViewById(R.id.titlebar_back_image);  //返回按钮
        backImage.setVisibility(View.VISIBLE);
        backImage.setOnClickListener(new View.OnClickListener() {   //返回
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                setResult(RESULT_OK,intent);
                finish();
            }
        });

        setActivityTitle("QQ绑定");
        dialogCustomProgress = new LoadingPopupWindow(this,"绑定中");
    }

    @Override
    public void initView() {
        accountPresenter = new AccountPresenter(this,new UserInfoModel());
        loginPresenter=new LoginPresenter(this,new LoginModel());
        addToPresenterManager(loginPresenter);
        addToPresenterManager(accountPresenter);

        // The reply sets the button label, and bindClick depends on that label.
        accountPresenter.getAccountInfo(false);
    }


    @Click(R.id.save_btn)
    void bindClick(){   //绑定
        // The button text chooses the action. It must equal the unbound label set in
        // successAccount exactly, and any other text, including the layout's initial text,
        // unbinds.
        if (saveBtn.getText().equals("立即绑定")){
            dialogCustomProgress.showPopupWindow();
            Platform qq = ShareSDK.getPlatform(QQ.NAME);
            qq.isClientValid();

            // Drops any stored authorization so showUser asks for a fresh QQ login.
            if (qq.isAuthValid()){
                qq.removeAccount(true);
            }

            qq.setPlatformActionListener(this);
            qq.SSOSetting(false);
            // The user info arrives in onComplete with ACTION_USER_INFOR. Failure and cancel go to
            // onError and onCancel.
            qq.showUser(null);
        }else {  //解除绑定
            loginPresenter.cancelBind(2);
        }


    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Other actions are ignored, and the loading popup stays shown.
        if (i == Platform.ACTION_USER_INFOR) {
            PlatformDb platDB = platform.getDb();//获取数平台数据DB
            String accessToken=platDB.getToken();
            // "m" maps to 1. Any other gender string maps to 2.
            int sex = platDB.getUserGender().equals("m")?1:2;
            String headImage=platDB.getUserIcon();
            String openId=platDB.getUserId();
            // A name of "no" is sent as empty.
            String nickName=platDB.getUserName().equals("no")?"":platDB.getUserName();

            Log.d("aa",headImage+"------"+openId+"------"+nickName);
            // Account type 2 is the same value cancelBind uses. Success comes back through
            // login(), failure through fail().
            new SystemGet(MyData.USER_KEY).bindAccount(2,nickName,sex,headImage,openId,this);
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
    public void login(LoginEntity entity) {  //绑定成功
        showToast("绑定成功");
        // Reloads the account so the label flips to the unbind state.
        accountPresenter.getAccountInfo(false);
        dialogCustomProgress.dismiss();
    }

    @Override
    public void fail(String msg) {
        dialogCustomProgress.dismiss();
        // Unbind success also arrives here as a message. Either way the message is shown and the
        // screen closes with RESULT_OK.
        if (msg.equals("解绑成功")){
            showToast(msg);
            Intent intent=new Intent();
            setResult(RESULT_OK,intent);
            finish();
        }else {
            showToast(msg);
            Intent intent=new Intent();
            setResult(RESULT_OK,intent);
            finish();
        }

    }

    @Override
    public void onBackPressedSupport() {
        Intent intent=new Intent();
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void successAccount(AccountEntity entity) {
        // The label set here decides whether the next bindClick binds or unbinds.
        if (entity.isIsQQBind()){   //是否qq绑定
            bindImage.setImageResource(R.mipmap.qq_has_bind);
            stateTv.setText("已绑定");
            descTv.setText("您已绑定QQ号，可以用QQ号直接登录哦~");
            saveBtn.setText("解绑");
        }else {
            bindImage.setImageResource(R.mipmap.qq_no_bind);
            stateTv.setText("未绑定");
            descTv.setText("绑定QQ号，下次可以用QQ号直接登录哦~");
            saveBtn.setText("立即绑定");
        }
    }

    @Override
    public void failAccount(String msg) {
        showToast(msg);
    }

    @Override
    public void getCode(Object entity) {

    }

    @Override
    public void successPost(Object entity) {

    }
}
