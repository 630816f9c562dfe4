/*
 * Shows a company's licence record and lets the user submit one for certification. On start, the
 * info presenter fetches the company data, and successCompanyInfo picks one of three panels by
 * certification status: verified, pending, or an editable form. In the form, tapping the image
 * checks permissions, opens the gallery for one picture and uploads it; the upload callbacks store
 * the returned URL in imageUrl. saveClick then validates the fields and hands them, with imageUrl,
 * to the object presenter, whose success closes the screen with RESULT_OK.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.renvatia.mylibrary.permission.PermissionChecker;
import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.company.tzzpcompany.entity.CompanyInfoEntity;
import com.galdatec.company.tzzpcompany.model.impl.CompanyInfoModel;
import com.galdatec.company.tzzpcompany.popupwindow.LoadingPopupWindow;
import com.galdatec.company.tzzpcompany.presenter.CompanyInfoPresenter;
import com.galdatec.company.tzzpcompany.presenter.CompanyObjectPresenter;
import com.galdatec.company.tzzpcompany.view.CompanyInfoView;
import com.galdatec.company.tzzpcompany.view.CompanyObjectView;
import com.galdatec.util.UploadUtil;
import com.galdatec.view.UploadQiniuView;

import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * Layout inflation and field binding are done by the CompanyCardActivity_ subclass, so that
 * subclass is the class to launch.
 */
@EActivity(R.layout.activity_company_card)
public class CompanyCardActivity extends BaseActivity implements CompanyInfoView,CompanyObjectView, UploadQiniuView {
    /**
     * The same code is passed to openPhoto and checked in onActivityResult, which ties the gallery
     * result to this screen's request.
     */
    protected static final int REQUEST_SELECT = 5;
    /**
     * Only this presenter is given to addToPresenterManager; companyObjectPresenter is kept solely
     * by this field.
     */
    private CompanyInfoPresenter companyInfoPresenter;
    private CompanyObjectPresenter companyObjectPresenter;
    @ViewById(R.id.has_auth_ll)
    LinearLayout hasAuthLl;
    @ViewById(R.id.no_auth_ll)
    LinearLayout noAuthLl;
    @ViewById(R.id.authing_rl)
    RelativeLayout authingRl;
    /**
     * Declared as TextView rather than EditText, yet its text is still sent as the company name on
     * save.
     */
    @ViewById(R.id.company_name_edit)
    TextView nameEdit;
    @ViewById(R.id.company_card_edit)
    EditText cardEdit;
    @ViewById(R.id.company_represent_edit)
    EditText representEdit;
    @ViewById(R.id.company_card_image)
    SimpleDraweeView cardImage;
    @ViewById(R.id.company_name_tv)
    TextView nameTv;
    @ViewById(R.id.company_card_tv)
    TextView cardTv;
    @ViewById(R.id.company_represent_tv)
    TextView representTv;
    @ViewById(R.id.auth_state_image)
    ImageView authStateImage;
    /**
     * Shown when an upload starts and dismissed by either upload callback.
     */
    LoadingPopupWindow dialogCustomProgress;
    /**
     * Stays empty until an upload succeeds; an image prefilled from company info does not set it,
     * so saveClick still needs a fresh upload.
     */
    private String imageUrl = "";
    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("营业执照");
        cardImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for three permissions at once; a true result opens the gallery, anything
                // else shows explanation dialogs instead.
                permissionChecker.checkPermissions(CompanyCardActivity.this, new PermissionChecker.OnPermissionCheckListener() {
                    @Override
                    public void onResult(int requestCode, boolean result, @NonNull List<String> grantList, @Nullable List<String> rationaleList, @Nullable List<String> deniedList) {
                        if (result) {
                            openPhoto(CompanyCardActivity.this, REQUEST_SELECT, true, 1);
                        } else {
                            // The rationale list is shown first; template is rebuilt at the second
                            // dialog so that it lists only the denied permissions.
                            String template = "当前应用需要以下权限:\n\n";
                            template += PermissionChecker.getAllPermissionDes(getBaseContext(), rationaleList);
                            showPermissionRationaleDialog("温馨提示", template, "去设置", "暂不");
                            if (deniedList != null && deniedList.size() > 0) {
                                template = "当前应用需要以下权限:\n\n";
                                template += PermissionChecker.getAllPermissionDes(getBaseContext(), deniedList);
                                showPermissionRationaleDialog("温馨提示", template, "去设置", "暂不");
                            }
                        }
                    }
                }, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
            }
        });
    }

    @Override
    public void initView() {
        // Each presenter gets its own CompanyInfoModel instance; the fetch started here reports
        // back through successCompanyInfo or fail.
        dialogCustomProgress = new LoadingPopupWindow(this,"上传中");
        companyInfoPresenter = new CompanyInfoPresenter(this,new CompanyInfoModel());
        companyObjectPresenter = new CompanyObjectPresenter(this,new CompanyInfoModel());
        addToPresenterManager(companyInfoPresenter);
        companyInfoPresenter.getCompanyInfo(true);
    }

    /**
     * Gallery only, since the camera entry is turned off; num caps the selection and requestCode
     * comes back in onActivityResult.
     */
    public static void openPhoto(Activity context, int requestCode, boolean crop, int num) {
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(num)
                .imageSpanCount(3)
                .selectionMode(2)
                .previewImage(true)
                .isCamera(false)
                .imageFormat(".png")
                .isZoomAnim(true)
                .previewEggs(true)
                .forResult(requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks fall through to the super call only.
        if (resultCode == RESULT_OK && requestCode == REQUEST_SELECT) {
            if (data != null) {
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                dialogCustomProgress.showPopupWindow();
                // Uploads the path of the first picked image; with openPhoto capped at one, that
                // is the only pick. The result arrives in successUploadQiniu or failUploadQiniu.
                UploadUtil.qiniuUploadImage(images.get(0).getPath(), this);
            }
        }
    }

    @Override
    public void successUploadQiniu(String url) {
        cardImage.setImageURI(url);
        imageUrl = url;
        dialogCustomProgress.dismiss();
    }

    @Override
    public void failUploadQiniu(String msg) {
        showToast(msg);
        dialogCustomProgress.dismiss();
    }

    @Override
    public void progressUploadQiniu(double progress) {

    }

    @Click(R.id.save_btn)
    void saveClick(){
        if (TextUtils.isEmpty(cardEdit.getText())){
            showToast("请填写企业营业执照");
        }else if ( cardEdit.getText().length() < 13){
            showToast("请填写正确的营业执照");
        }else if (TextUtils.isEmpty(representEdit.getText())){
            showToast("请填写企业法人代表");
        } else if (TextUtils.isEmpty(imageUrl)){
            showToast("请上传营业执照照片");
        }else {
            companyObjectPresenter.changeCompanyCard(nameEdit.getText().toString(),cardEdit.getText().toString()
                    ,representEdit.getText().toString(),imageUrl,true);
        }
    }

    @Override
    public void successCompanyInfo(CompanyInfoEntity data) {
        if (data.getLicenceCertifyStatus() == 2){
            hasAuthLl.setVisibility(View.VISIBLE);
            noAuthLl.setVisibility(View.GONE);
            authingRl.setVisibility(View.GONE);
            authStateImage.setImageResource(R.mipmap.company_card_auth_icon);
            if (!TextUtils.isEmpty(data.getCompanyName())){
                nameTv.setText("企业名称："+data.getCompanyName());
            }
            if (!TextUtils.isEmpty(data.getBusinessCode())){
                cardTv.setText("注册号："+data.getBusinessCode());
            }
            if (!TextUtils.isEmpty(data.getCompanyRepresentative())){
                representTv.setText("法人代表："+data.getCompanyRepresentative());
            }
        }else if (data.getLicenceCertifyStatus() == 1){
            hasAuthLl.setVisibility(View.GONE);
            noAuthLl.setVisibility(View.GONE);
            authingRl.setVisibility(View.VISIBLE);
            authStateImage.setImageResource(R.mipmap.company_ing_auth_icon);
            if (!TextUtils.isEmpty(data.getCompanyName())){
                nameTv.setText("企业名称："+data.getCompanyName());
            }
            if (!TextUtils.isEmpty(data.getBusinessCode())){
                cardTv.setText("注册号："+data.getBusinessCode());
            }
            if (!TextUtils.isEmpty(data.getCompanyRepresentative())){
                representTv.setText("法人代表："+data.getCompanyRepresentative());
            }
        }else {
            hasAuthLl.setVisibility(View.GONE);
            noAuthLl.setVisibility(View.VISIBLE);
            authingRl.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(data.getCompanyName())){
                nameEdit.setText(data.getCompanyName());
            }
            if (!TextUtils.isEmpty(data.getBusinessCode())){
                cardEdit.setText(data.getBusinessCode());
            }
            if (!TextUtils.isEmpty(data.getCompanyRepresentative())){
                representEdit.setText(data.getCompanyRepresentative());
            }
            if (!TextUtils.isEmpty(data.getBusinessImageUrl())){
                // relative image paths are resolved against the site host
                if (data.getBusinessImageUrl().startsWith("h")){
                    cardImage.setImageURI(Uri.parse(data.getBusinessImageUrl()));
                }else {
                    cardImage.setImageURI(Uri.parse("https://m.jobsite.example" + data.getBusinessImageUrl()));
                }
            }
        }
    }

    @Override
    public void successUpdate(Object response) {
        showToast("提交成功等待认证");
        setResult(RESULT_OK,new Intent());
        finish();
    }

    @Override
    public void fail(String msg) {
        showToast(msg);
    }

    @Click(R.id.phone_tv)
    void toCallUs(){
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("tel:0000-00000000"));
        startActivity(intent);
    }
}
