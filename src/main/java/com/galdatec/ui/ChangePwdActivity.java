/*
 * Lets the user change the password by entering the old password and the new one twice. A
 * background thread re-checks the three fields once a second on the UI thread and makes save_btn
 * clickable only when none is empty. saveChange confirms that the two new entries match before
 * calling LoginPresenter.changePwd. The presenter replies through getCode or login on success and
 * through fail otherwise. The destroyed flag is the only link between onDestroy and the polling
 * thread.
 */
package com.galdatec.ui;

import android.text.TextUtils;
import android.widget.TextView;

import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.entity.LoginEntity;
import com.galdatec.model.impl.LoginModel;
import com.galdatec.presenter.LoginPresenter;
import com.galdatec.view.LoginView;
import com.galdatec.widget.DeleteEditText;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_change_pwd)
public class ChangePwdActivity extends BaseActivity implements LoginView {


    @ViewById(R.id.old_pwd_edit)
    DeleteEditText oldEdid;

    @ViewById(R.id.new_pwd_edit)
    DeleteEditText newEdit;

    @ViewById(R.id.new_sure_edit)
    DeleteEditText sureEdit;

    @ViewById(R.id.save_btn)
    TextView saveBtn;


    private LoginPresenter loginPresenter;

    /**
     * volatile so that the write in onDestroy is seen by the polling thread, which tests it before
     * each one-second sleep.
     */
    private volatile boolean destroyed;


    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("修改密码");
    }

    @Override
    public void initView() {
        loginPresenter = new LoginPresenter(this, new LoginModel());
        addToPresenterManager(loginPresenter);
        // Re-check the inputs every second to enable or disable the save button
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (!destroyed){
                    try {
                        Thread.sleep(1000);
                        // Views may only be touched on the UI thread, so the check is posted there
                        // instead of running on the polling thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                isOk();
                            }
                        });
                    } catch (InterruptedException e) {
                        // An interrupt is printed and the loop continues. The loop ends once the
                        // screen is destroyed.
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }


    @Click(R.id.save_btn)
    void saveChange() {
        // Only equality of the two new entries is checked here. Empty fields are handled by isOk
        // keeping the button unclickable.
        if (newEdit.getText().toString().equals(sureEdit.getText().toString())) {
            loginPresenter.changePwd(oldEdid.getText().toString(), newEdit.getText().toString());
        } else {
            showToast("两次输入的密码不一样");
        }
    }

    public void isOk(){
        // If any one field is empty, the button is unclickable and gets the publish_btn_color
        // background. With all three filled, it gets ripple_blue_bg and becomes clickable.
        if(TextUtils.isEmpty(oldEdid.getText())||TextUtils.isEmpty(newEdit.getText())||TextUtils.isEmpty(sureEdit.getText())){
            saveBtn.setClickable(false);
            saveBtn.setBackground(getResources().getDrawable(R.color.publish_btn_color));
        }else{
            saveBtn.setBackground(getResources().getDrawable(R.drawable.ripple_blue_bg));
            saveBtn.setClickable(true);
        }
    }

    @Override
    public void getCode(Object s) {
        // Both success callbacks show the same toast and close the screen.
        showToast("修改成功");
        finish();
    }

    @Override
    public void login(LoginEntity loginEntity) {
        showToast("修改成功");
        finish();
    }

    @Override
    public void fail(String str) {
        // The presenter's message is shown as is, and the screen stays open for another try.
        showToast(str);
    }

    @Override
    protected void onDestroy() {
        // Once the flag is set, the polling loop exits at its next check.
        destroyed = true;
        super.onDestroy();
    }
}
