/*
 * Shows the assigned customer-service contact: initView asks CompanyServicePresenter for it,
 * successService fills the avatar, name and phone views, and failService shows the message as a
 * toast. Tapping the number opens the dialer with it, and a separate button shows a
 * CallUsPopupWindow prompt.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.company.tzzpcompany.entity.CustomServiceEntity;
import com.galdatec.company.tzzpcompany.model.impl.CompanyInfoModel;
import com.galdatec.company.tzzpcompany.popupwindow.CallUsPopupWindow;
import com.galdatec.company.tzzpcompany.presenter.CompanyServicePresenter;
import com.galdatec.company.tzzpcompany.view.CustomServiceView;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 我的客服
 */
@EActivity(R.layout.activity_my_service)
public class MyServiceActivity extends BaseActivity implements CustomServiceView {
    @ViewById(R.id.service_head_image)
    SimpleDraweeView headImage;
    @ViewById(R.id.service_name_tv)
    TextView nameTv;
    @ViewById(R.id.telphone_tv)
    TextView telTv;

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("我的客服");
    }

    @Override
    public void initView() {
        CompanyServicePresenter presenter = new CompanyServicePresenter(this, new CompanyInfoModel());
        addToPresenterManager(presenter);
        // The result arrives later through successService or failService.
        presenter.getCustomService(true);
    }

    //拨打客服电话
    @Click(R.id.telphone_tv)
    void toCallService() {
        // If the number text is empty the tap does nothing, e.g. before successService has filled
        // it.
        if (!TextUtils.isEmpty(telTv.getText())) {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telTv.getText())));
        }
    }

    @Click(R.id.call_tv)
    void toCallUs() {
        new CallUsPopupWindow(this, "是否拨打客服热线？").showPopupWindow();
    }

    @Override
    public void successService(CustomServiceEntity entity) {
        // An empty avatar URL leaves the view's current image; name and phone are set either way.
        if (!TextUtils.isEmpty(entity.getHeadUrl())) {
            headImage.setImageURI(Uri.parse(entity.getHeadUrl()));
        }
        nameTv.setText(entity.getNickname());
        telTv.setText(entity.getTelephone());
    }

    @Override
    public void failService(String msg) {
        showToast(msg);
    }
}
