/*
 * Lets the user change the avatar. On start it asks the user presenter for the profile, whose head
 * URL fills the image, and for an upload token. The button checks storage and camera permissions
 * and opens a single-image picker with square cropping. The picked file is uploaded through
 * UploadUtil while a loading popup is shown. On upload success the returned key is displayed and
 * passed to changePersonHead, whose success sets RESULT_OK and closes the screen; each failure
 * path shows a toast.
 */
package com.galdatec.ui.account;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.renvatia.mylibrary.permission.PermissionChecker;
import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.company.tzzpcompany.popupwindow.LoadingPopupWindow;
import com.galdatec.entity.UserInfoEntity;
import com.galdatec.model.impl.ObjectModel;
import com.galdatec.model.impl.UserInfoModel;
import com.galdatec.presenter.ObjectPresenter;
import com.galdatec.presenter.UserInfoPresenter;
import com.galdatec.util.UploadUtil;
import com.galdatec.view.ObjectView;
import com.galdatec.view.UploadQiniuView;
import com.galdatec.view.UserInfoView;

import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 修改头像：从相册选择，上传七牛后保存到简历
 */
@EActivity(R.layout.activity_head)
public class HeadActivity extends BaseActivity implements UserInfoView, UploadQiniuView, ObjectView {
    /**
     * Request code 5, used both to open the picker and to recognise its reply.
     */
    protected static final int REQUEST_SELECT = 0x05;

    @ViewById(R.id.person_head_image)
    SimpleDraweeView headImage;

    LoadingPopupWindow dialogCustomProgress;
    private UserInfoPresenter userInfoPresenter;
    private ObjectPresenter objectPresenter;

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("修改头像");
        userInfoPresenter = new UserInfoPresenter(this, new UserInfoModel());
        objectPresenter = new ObjectPresenter(this, new ObjectModel());
        addToPresenterManager(userInfoPresenter);
        addToPresenterManager(objectPresenter);
        userInfoPresenter.getUserInfo(false);
        userInfoPresenter.getQiniuToken(false);
    }

    @Override
    public void initView() {
        dialogCustomProgress = new LoadingPopupWindow(this, "上传中");
    }

    @Click(R.id.save_btn)
    void choosePhoto() {
        permissionChecker.checkPermissions(this, new PermissionChecker.OnPermissionCheckListener() {
            @Override
            public void onResult(int requestCode, boolean isAllGranted, @NonNull List<String> grantedPermissions, @Nullable List<String> deniedPermissions, @Nullable List<String> neverAskPermissions) {
                if (isAllGranted) {
                    // Picks a single image (maxSelectNum 1, selectionMode 1), allows a camera
                    // shot, crops it to a 1:1 ratio and sends the reply to REQUEST_SELECT.
                    PictureSelector.create(HeadActivity.this).openGallery(PictureMimeType.ofImage()).maxSelectNum(1)
                            .selectionMode(1).isCamera(true).enableCrop(true).withAspectRatio(1, 1).forResult(REQUEST_SELECT);
                } else {
                    // The dialog lists only the permissions that were denied.
                    showPermissionRationaleDialog("温馨提示", "当前应用需要以下权限:\n\n" + PermissionChecker.getAllPermissionDes(getBaseContext(), deniedPermissions), "去设置", "暂不");
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request, a cancelled pick or a missing data intent is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_SELECT && data != null) {
            // The first entry is taken because the picker allows only one image.
            LocalMedia media = PictureSelector.obtainMultipleResult(data).get(0);
            dialogCustomProgress.showPopupWindow();
            // Uploads the cropped file when cropping happened, otherwise the original; the popup
            // stays up until an upload callback dismisses it.
            UploadUtil.qiniuUploadImage(media.isCut() ? media.getCutPath() : media.getPath(), this);
        }
    }

    @Override
    public void successUploadQiniu(String key) {
        dialogCustomProgress.dismiss();
        // The image is shown from the upload key before the server confirms the change.
        headImage.setImageURI(key);
        objectPresenter.changePersonHead(key, true);
    }

    @Override
    public void failUploadQiniu(String msg) {
        dialogCustomProgress.dismiss();
        showToast(msg);
    }

    /**
     * Progress is not shown; the popup's fixed text covers the whole upload.
     */
    @Override
    public void progressUploadQiniu(double percent) {
    }

    @Override
    public void successPost(Object e) {
        showToast("头像修改成功");
        // Tells a caller that started this screen for a result that the avatar changed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void successUserInfo(UserInfoEntity userInfo) {
        // An empty head URL leaves the current image in place.
        if (!TextUtils.isEmpty(userInfo.getHeadUrl())) {
            headImage.setImageURI(userInfo.getHeadUrl());
        }
    }

    @Override
    public void fail(String msg) {
        showToast(msg);
    }
}
