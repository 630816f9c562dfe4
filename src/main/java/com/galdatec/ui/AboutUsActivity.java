/*
 * Shows the about-us screen: it sets the back control and title, asks SystemGet for the about-us
 * record with itself as the callback, and fills the image, website and phone views in
 * successAboutUs. Tapping the share row opens a share popup built from the four fixed strings
 * below. Tapping the phone text opens the dialer with that text.
 */
package com.galdatec.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.entity.AbouUsEntity;
import com.galdatec.popupwindow.SharePopupWindow;
import com.galdatec.service.SystemGet;
import com.galdatec.view.AboutUsView;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 关于我们
 */
@EActivity(R.layout.activity_about_us)
public class AboutUsActivity extends BaseActivity implements AboutUsView {

    @ViewById(R.id.about_us_image)
    SimpleDraweeView aboutUsImage;
    @ViewById(R.id.tel_tv)
    TextView telTv;
    @ViewById(R.id.web_tv)
    TextView webTv;
    String title = "示例人才网-能者有其岗 工者有其位";
    String content = "工作是这里找的，人才是这里招的。椒江黄岩路桥 温岭玉环临海 三门仙居天台优势行业全覆盖";
    String imageUrl = "https://site.example/app/download/icon_app.png";
    String url = "https://a.app.qq.com/o/simple.jsp?pkgname=com.galdatec";

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("关于我们");
    }

    @Override
    public void initView() {
        // Passing this as the AboutUsView is how the result reaches successAboutUs or fail.
        new SystemGet().getAboutUs(this);
    }

    @Click(R.id.share_ll)
    void shareApp() {
        new SharePopupWindow(AboutUsActivity.this, title, content, imageUrl, url).showPopupWindow();
    }

    @Override
    public void successAboutUs(AbouUsEntity abouUsEntity) {
        // Each field is applied only when non-empty, so a null or blank value keeps whatever the
        // layout already shows.
        if (!TextUtils.isEmpty(abouUsEntity.getWechatPublicNumImg())) {
            aboutUsImage.setImageURI(Uri.parse(abouUsEntity.getWechatPublicNumImg()));
        }
        if (!TextUtils.isEmpty(abouUsEntity.getWebsite())) {
            webTv.setText(abouUsEntity.getWebsite());
        }
        if (!TextUtils.isEmpty(abouUsEntity.getServicePhone())) {
            telTv.setText(abouUsEntity.getServicePhone());
        }

    }

    @Override
    public void fail(String error) {

    }

    @Click(R.id.tel_tv)
    void callUs() {
        // ACTION_DIAL only opens the dialer with the number filled in and places no call. The
        // number is read from telTv at tap time, so before successAboutUs sets it, the layout's
        // own text is dialled.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("tel:" + telTv.getText().toString()));
        startActivity(intent);
    }
}
