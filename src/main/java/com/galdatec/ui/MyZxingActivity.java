/*
 * Hosts a QR code scanner. initView places a CaptureFragment with the custom my_camera layout into
 * fl_my_container, and its callback handles a single scan. A login code for the expected site
 * starts ZxingLoginActivity_ with the extracted key, and any other outcome shows a toast. Both
 * paths finish this screen.
 */
package com.galdatec.ui;

import android.graphics.Bitmap;

import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.ui.account.ZxingLoginActivity_;
import com.galdatec.util.MyStatusBarUtil;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_my_zxing)
public class MyZxingActivity extends BaseActivity {

    private CaptureFragment captureFragment;
    public static boolean isOpen = false;

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initView() {
        //初始化 CaptureFragment
        captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
        captureFragment.setAnalyzeCallback(analyzeCallback);

        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
    }

    @Override
    public void initData() {
        setActivityBack();
    }

    /**
     * 二维码解析回调函数
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // Accepts text longer than 20 characters that starts with the site prefix and contains
            // '='. split with limit -1 keeps empty pieces, and index 1 is the text between the
            // first and second '='. For example, text ending in ?k=abc gives abc, and ?k=a=b gives
            // a.
            if (result.length() > 20 && result.startsWith("https://www.jobsite.example") && result.contains("=")) {
                startActivity(ZxingLoginActivity_.intent(MyZxingActivity.this).extra("key", result.split("=", -1)[1]).get());
                finish();
            } else {
                showToast("请扫描示例网站网页登录二维码");
                finish();
            }
        }

        @Override
        public void onAnalyzeFailed() {
            showToast("无效的二维码");
            finish();
        }
    };


    @Override
    protected void setStatusBar() {
        // Dark status-bar mode with a black bar color for the camera screen.
        MyStatusBarUtil.setDarkMode(this);
        MyStatusBarUtil.setColor(this, getResources().getColor(R.color.black));
    }
}
