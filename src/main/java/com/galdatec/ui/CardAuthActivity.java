/*
 * Lets the user verify their identity with an ID number, a real name and photos of both sides of
 * the ID card. initData loads the account's resume data, which decides whether the verified or the
 * unverified layout shows and pre-fills the name and number; it also asks for a Qiniu upload
 * token. Tapping either card image records the side in flag, checks permissions and opens the
 * image picker. onActivityResult uploads the chosen image, and successUploadQiniu stores the
 * returned key for that side. saveClick submits only when every field and both keys are present,
 * and successPost returns the ID number to the caller.
 */
package com.galdatec.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.renvatia.mylibrary.permission.PermissionChecker;
import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.company.tzzpcompany.popupwindow.LoadingPopupWindow;
import com.galdatec.entity.AllResumeEntity;
import com.galdatec.entity.UserInfoEntity;
import com.galdatec.model.impl.ObjectModel;
import com.galdatec.model.impl.ResumeModel;
import com.galdatec.model.impl.UserInfoModel;
import com.galdatec.presenter.ObjectPresenter;
import com.galdatec.presenter.ResumePresenter;
import com.galdatec.presenter.UserInfoPresenter;
import com.galdatec.util.ExcelCreateUserAction;
import com.galdatec.util.UploadUtil;
import com.galdatec.view.AllResumeView;
import com.galdatec.view.ObjectView;
import com.galdatec.view.UploadQiniuView;
import com.galdatec.view.UserInfoView;

import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * Receives presenter results through the view interfaces it implements; the upload callbacks come
 * from UploadUtil.qiniuUploadImage, which is handed this activity.
 */
@EActivity(R.layout.activity_card_auth) public class CardAuthActivity extends BaseActivity implements AllResumeView, UploadQiniuView, ObjectView, UserInfoView {

    /**
     * Shown when an upload starts in onActivityResult and dismissed by successUploadQiniu or
     * failUploadQiniu.
     */
    LoadingPopupWindow dialogCustomProgress;

    private ResumePresenter resumePresenter;
    private ObjectPresenter objectPresenter;
    private UserInfoPresenter userInfoPresenter;

    @ViewById(R.id.has_auth_ll) LinearLayout hasAuthLl;
    @ViewById(R.id.no_auth_ll) LinearLayout noAuthLl;
    @ViewById(R.id.card_name_tv) TextView cardNameTv;
    @ViewById(R.id.card_id_tv) TextView cardIdTv;
    @ViewById(R.id.card_name_edit) TextView cardNameEdit;
    @ViewById(R.id.card_id_edit) TextView cardIdEdit;
    @ViewById(R.id.card_image1) SimpleDraweeView cardImage1;
    @ViewById(R.id.card_image2) SimpleDraweeView cardImage2;


    /**
     * Request code passed to the picker; onActivityResult ignores results that carry any other
     * code.
     */
    protected static final int REQUEST_SELECT = 0x05;
    // 1: front side of the ID card is being uploaded, 2: back side
    private int flag = 1;
    /**
     * Upload key of the front image. It stays null until successUploadQiniu stores it while flag
     * is 1, and saveClick rejects submission while it is empty.
     */
    private String cardUrl1;
    /**
     * Upload key of the back image. It starts as an empty string rather than null, which
     * TextUtils.isEmpty treats the same way, so saveClick still demands a back upload.
     */
    private String cardUrl2 = "";

    @Override public void before() {
        super.before();
    }

    @Override public void initData() {
        setActivityBack();
        setActivityTitle("身份认证");


        // All three presenters are registered with the presenter manager; the resume request fills
        // in the auth state through successGetAllResume.
        resumePresenter = new ResumePresenter(this, new ResumeModel());
        this.objectPresenter = new ObjectPresenter(this, new ObjectModel());
        this.addToPresenterManager(resumePresenter);
        this.addToPresenterManager(objectPresenter);
        resumePresenter.getAllResumeData(false);

        userInfoPresenter = new UserInfoPresenter(this, new UserInfoModel());
        this.addToPresenterManager(userInfoPresenter);
        userInfoPresenter.getQiniuToken(true);

    }


    @Override public void initView() {
        dialogCustomProgress = new LoadingPopupWindow(this, "上传中");


        // flag is set before the permission check and read only when an upload finishes. If both
        // images are tapped before the first upload returns, the key lands on the side tapped
        // last.
        cardImage1.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                flag = 1;
                permissionChecker.checkPermissions(CardAuthActivity.this,
                        new PermissionChecker.OnPermissionCheckListener() {
                            @Override
                            public void onResult(int requestCode, boolean isAllGranted,
                                                 @NonNull List<String> grantedPermissions, @Nullable List<String> deniedPermissions,
                                                 @Nullable List<String> neverAskPermissions) {
                                if (isAllGranted) {
                                    // All three permissions below must be granted before the
                                    // picker opens, and it allows one image.
                                    openPhoto(CardAuthActivity.this, REQUEST_SELECT, true, 1);
                                } else {
                                    // Denied permissions get a rationale dialog listing their
                                    // descriptions; permissions marked never-ask get a second
                                    // dialog of their own.
                                    String message =
                                            "当前应用需要以下权限:\n\n" + PermissionChecker.getAllPermissionDes(getBaseContext(), deniedPermissions);
                                    showPermissionRationaleDialog("温馨提示", message, "去设置", "暂不");
                                    if (neverAskPermissions != null && neverAskPermissions.size() > 0) {
                                        String neverAskMessage =
                                                "当前应用需要以下权限:\n\n" + PermissionChecker.getAllPermissionDes(getBaseContext(), neverAskPermissions);
                                        showPermissionRationaleDialog("温馨提示", neverAskMessage, "去设置", "暂不");
                                    }
                                }
                            }
                        },
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA);
            }
        });

        // Same flow as the front image, except that flag is set to 2 so the upload result is
        // stored as the back side.
        cardImage2.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                flag = 2;
                permissionChecker.checkPermissions(CardAuthActivity.this,
                        new PermissionChecker.OnPermissionCheckListener() {
                            @Override
                            public void onResult(int requestCode, boolean isAllGranted,
                                                 @NonNull List<String> grantedPermissions, @Nullable List<String> deniedPermissions,
                                                 @Nullable List<String> neverAskPermissions) {
                                if (isAllGranted) {
                                    openPhoto(CardAuthActivity.this, REQUEST_SELECT, true, 1);
                                } else {
                                    String message =
                                            "当前应用需要以下权限:\n\n" + PermissionChecker.getAllPermissionDes(getBaseContext(), deniedPermissions);
                                    showPermissionRationaleDialog("温馨提示", message, "去设置", "暂不");
                                    if (neverAskPermissions != null && neverAskPermissions.size() > 0) {
                                        String neverAskMessage =
                                                "当前应用需要以下权限:\n\n" + PermissionChecker.getAllPermissionDes(getBaseContext(), neverAskPermissions);
                                        showPermissionRationaleDialog("温馨提示", neverAskMessage, "去设置", "暂不");
                                    }
                                }
                            }
                        },
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA);
            }
        });

    }

    /**
     * Opens the image gallery allowing at most requestNum selections, with cropping to a 16:9
     * frame, and returns to onActivityResult with requestCode. The camera tile is turned off and
     * .png is set as the image format.
     */
    public static void openPhoto(Activity context, int requestCode, boolean showCrop, int requestNum) {
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(requestNum)
                .imageSpanCount(3)
                .selectionMode(2)
                .previewImage(true)
                .isCamera(false)
                .imageFormat(".png")
                .isZoomAnim(true)
                .enableCrop(true)
                .withAspectRatio(16, 9)
                .showCropGrid(false)
                .isDragFrame(true)
                .showCropFrame(true)
                .previewEggs(true)
                .forResult(requestCode);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result that carries data is handled; cancelling leaves the
        // stored keys unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_SELECT && data != null) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            dialogCustomProgress.showPopupWindow();
            // Only the first selected image is uploaded. When the picker cropped it, the cropped
            // file is sent instead of the original.
            if (result.get(0).isCut()) {
                UploadUtil.qiniuUploadImage(result.get(0).getCutPath(), this);
            } else {
                UploadUtil.qiniuUploadImage(result.get(0).getPath(), this);
            }
        }
    }

    @Click(R.id.save_btn) void saveClick() {
        // Checks run in screen order and stop at the first failure, each showing its own prompt.
        if (TextUtils.isEmpty(cardIdEdit.getText())) {
            showToast("请输入身份证号码");
        } else if (!ExcelCreateUserAction.IDCardValidate(cardIdEdit.getText().toString().toUpperCase()).equals("该身份证有效")) {
            showToast(ExcelCreateUserAction.IDCardValidate(cardIdEdit.getText().toString().toUpperCase()));
        } else if (TextUtils.isEmpty(cardNameEdit.getText())) {
            showToast("请输入真实姓名");
        } else if (TextUtils.isEmpty(cardUrl1)) {
            showToast("请上传身份证正面");
        } else if (TextUtils.isEmpty(cardUrl2)) {
            showToast("请上传身份证反面");
        } else {
            // The ID number is sent as typed, without the upper-casing used during validation.
            objectPresenter.authAccount(cardIdEdit.getText().toString(), cardNameEdit.getText().toString(), cardUrl1, cardUrl2, true);
        }
    }

    /**
     * isCertification picks which of the two layouts is visible. The name and number are copied
     * into both the display labels and the edit fields only when non-empty, so blank values keep
     * the layout's defaults.
     */
    @Override public void successGetAllResume(AllResumeEntity allData) {
        if (allData.isCertification()) {
            hasAuthLl.setVisibility(View.VISIBLE);
            noAuthLl.setVisibility(View.GONE);
        } else {
            hasAuthLl.setVisibility(View.GONE);
            noAuthLl.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(allData.getAuthName())) {
            cardNameTv.setText("姓名        ：" + allData.getAuthName());
            cardNameEdit.setText(allData.getAuthName());
        }
        if (!TextUtils.isEmpty(allData.getIdCard())) {
            cardIdTv.setText("身份证号：" + allData.getIdCard());
            cardIdEdit.setText(allData.getIdCard());
        }
    }

    /**
     * Shows the failure message as a toast and leaves the screen open.
     */
    @Override public void fail(String msg) {
        showToast(msg);
    }

    /**
     * After a successful submission, the ID number is returned to the caller under the card extra
     * with RESULT_OK, and the screen closes.
     */
    @Override public void successPost(Object result) {
        showToast("提交成功");
        Intent intent = new Intent();
        intent.putExtra("card", cardIdEdit.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void successUploadQiniu(String key) {
        // Any flag other than 1 is treated as the back side. The key is both shown in the image
        // view and kept for saveClick.
        if (flag == 1) {
            cardImage1.setImageURI(key);
            cardUrl1 = key;
        } else {
            cardImage2.setImageURI(key);
            cardUrl2 = key;
        }
        dialogCustomProgress.dismiss();
    }

    /**
     * Dismissing here as well keeps the progress popup from staying up after a failed upload; the
     * key already stored for that side is left unchanged.
     */
    @Override public void failUploadQiniu(String msg) {
        showToast(msg);
        dialogCustomProgress.dismiss();
    }

    @Override public void progressUploadQiniu(double percent) {

    }

    @Override public void successUserInfo(UserInfoEntity userInfo) {

    }
}
