/*
 * Shows and edits a company's photo album of up to 12 pictures in a four-column grid. It loads the
 * URLs from the company info presenter and lets the user add, delete and drag-reorder them. After
 * each change it sends the whole ordered list back through the object presenter. The datas list is
 * shared by the grid adapter, the manage-mode toggles, the upload callbacks and the save method.
 * Its entries' type values mean normal (0), selectable (1) and selected (2). The flag field
 * records which action started the current save, so successUpdate can react to that action.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.renvatia.mylibrary.permission.PermissionChecker;
import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.company.tzzpcompany.adapter.CompanyPictureAdapter;
import com.galdatec.company.tzzpcompany.entity.CompanyInfoEntity;
import com.galdatec.company.tzzpcompany.entity.PhotoManagerEntity;
import com.galdatec.company.tzzpcompany.model.impl.CompanyInfoModel;
import com.galdatec.company.tzzpcompany.popupwindow.LoadingPopupWindow;
import com.galdatec.company.tzzpcompany.presenter.CompanyInfoPresenter;
import com.galdatec.company.tzzpcompany.presenter.CompanyObjectPresenter;
import com.galdatec.company.tzzpcompany.view.CompanyInfoView;
import com.galdatec.company.tzzpcompany.view.CompanyObjectView;
import com.galdatec.entity.system.UploadImageEntity;
import com.galdatec.popupwindow.BaseSurePopupWindow;
import com.galdatec.util.UploadUtil;
import com.galdatec.view.UploadImageView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 公司相册
 */
@EActivity(R.layout.activity_company_picture)
public class CompanyPictureActivity extends BaseActivity implements CompanyInfoView, CompanyObjectView, UploadImageView, BaseSurePopupWindow.BaseSureFinishListener {
    /**
     * Request code passed to the picture selector and matched in onActivityResult to tell its
     * result apart from others.
     */
    protected static final int REQUEST_SELECT = 5;
    private CompanyInfoPresenter companyInfoPresenter;
    private CompanyObjectPresenter companyObjectPresenter;
    private LoadingPopupWindow dialogCustomProgress;
    @ViewById(R.id.titlebar_right_tv)
    TextView rightTv;
    @ViewById(R.id.add_btn)
    TextView addBtn;
    @ViewById(R.id.partset_notice_ll)
    LinearLayout noticeLl;
    @ViewById(R.id.recycler)
    RecyclerView recyclerView;
    private CompanyPictureAdapter pictureAdapter;
    /**
     * Backing list of the grid adapter; it is mutated in place and followed by notify calls, so
     * the adapter keeps seeing the same instance.
     */
    private ArrayList<PhotoManagerEntity> datas = new ArrayList<>();
    private ItemTouchHelper itemTouchHelper;
    @ViewById(R.id.has_pic_ll)
    LinearLayout hasPicLl;
    @ViewById(R.id.no_pic_rl)
    RelativeLayout noPicRl;
    @ViewById(R.id.number_tv)
    TextView numberTv;
    private BaseSurePopupWindow baseSurePopupWindow;

    @Override
    public void before() {
        super.before();
    }

    /**
     * Always reports RESULT_OK on back so the calling screen can treat the album as possibly
     * changed.
     */
    @Override
    public void onBackPressedSupport() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void initData() {
        setBackRefresh();
        setActivityTitle("公司相册");
        setRightTitle("管理").setTextColor(getResources().getColor(R.color.main_color));
        pictureAdapter = new CompanyPictureAdapter(datas);
        companyInfoPresenter = new CompanyInfoPresenter(this, new CompanyInfoModel());
        companyObjectPresenter = new CompanyObjectPresenter(this, new CompanyInfoModel());
        addToPresenterManager(companyInfoPresenter);
        addToPresenterManager(companyObjectPresenter);
        // The first load fills datas through successCompanyInfo; until then the grid is empty.
        companyInfoPresenter.getCompanyInfo(true);
    }

    @Override
    public void initView() {
        dialogCustomProgress = new LoadingPopupWindow(this, "上传中");
        //创建ItemTouchHelper，用于操作拖拽事件
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(pictureAdapter);
        itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        //拖动开启
        pictureAdapter.enableDragItem(itemTouchHelper, R.id.item_picture_image, true);
        pictureAdapter.setOnItemDragListener(onItemDragListener);
        // Four columns, while the picker itself shows three images per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(pictureAdapter);
        // Confirmation popup for deletion; confirming it calls back into baseSureFinish.
        baseSurePopupWindow = new BaseSurePopupWindow(this, "确认删除", this);
        pictureAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks only toggle selection in manage mode, which is recognised by the right
                // title showing the cancel text set in managerClick.
                if (!rightTv.getText().equals("取消")) return;

                // Replaces the entry instead of mutating it, flipping between selectable (1) and
                // selected (2) while keeping the URL.
                if (datas.get(position).getType() == 1) {
                    datas.set(position, new PhotoManagerEntity(2, datas.get(position).getUrl()));
                } else {
                    datas.set(position, new PhotoManagerEntity(1, datas.get(position).getUrl()));
                }
                // Rebinds just the tapped cell, passing a payload so the adapter can do a partial
                // update.
                pictureAdapter.notifyItemChanged(position, 0);
            }
        });
    }

    /**
     * Toggles manage mode. The mode is kept only in the right title text and the add button text,
     * which addClick and the item click listener both compare against.
     */
    @Click(R.id.titlebar_right_tv)
    void managerClick() {
        if (rightTv.getText().equals("管理")) {
            rightTv.setText("取消");
            addBtn.setText("删除");
            // Entering manage mode marks every photo as selectable but unselected (type 1).
            for (int i = 0; i < datas.size(); i++) {
                datas.set(i, new PhotoManagerEntity(1, datas.get(i).getUrl()));
            }
            pictureAdapter.notifyDataSetChanged();
        } else {
            rightTv.setText("管理");
            addBtn.setText("添加");
            // Leaving manage mode returns every photo to normal (type 0), which also drops any
            // pending selection.
            for (int i = 0; i < datas.size(); i++) {
                datas.set(i, new PhotoManagerEntity(0, datas.get(i).getUrl()));
            }
            pictureAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Tapping the empty-album placeholder opens the picker with the full quota of 12, since the
     * album has no photos.
     */
    @Click(R.id.no_pic_rl)
    void emptyClick() {
        permissionChecker.checkPermissions(this, new PermissionChecker.OnPermissionCheckListener() {
            @Override
            public void onResult(int i, boolean b, @NonNull List<String> apply, @Nullable List<String> delay, @Nullable List<String> denied) {
                if (b) {
                    openPhoto(CompanyPictureActivity.this, REQUEST_SELECT, true, 12);
                } else {
                    // On refusal a rationale dialog is built from the delayed permissions. A
                    // second one is built from the permanently denied list, but only if that list
                    // is non-empty.
                    StringBuilder builder = new StringBuilder();
                    builder.append("当前应用需要以下权限:\n\n");
                    builder.append(PermissionChecker.getAllPermissionDes(getBaseContext(), delay));
                    String back = builder.toString();
                    showPermissionRationaleDialog("温馨提示", back, "去设置", "暂不");
                    if (denied != null && denied.size() > 0) {
                        StringBuilder build = new StringBuilder();
                        build.append("当前应用需要以下权限:\n\n");
                        build.append(PermissionChecker.getAllPermissionDes(getBaseContext(), denied));
                        String s = build.toString();
                        showPermissionRationaleDialog("温馨提示", s, "去设置", "暂不");
                    }
                }
            }
        }, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    /**
     * The same button either adds or deletes, depending on the manage mode set in managerClick.
     */
    @Click(R.id.add_btn)
    void addClick() {
        if (addBtn.getText().equals("删除")) {
            // Scans for any entry of type 2; without at least one selected photo, the confirm
            // popup is not shown.
            boolean select = false;
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).getType() == 2) {
                    select = true;
                }
            }
            if (select) {
                baseSurePopupWindow.showPopupWindow();
            } else {
                showToast("请选择你要删除的图片");
            }
        } else {
            // Adding is offered only below 12 photos.
            if (datas.size() < 12) {
                permissionChecker.checkPermissions(this, new PermissionChecker.OnPermissionCheckListener() {
                    @Override
                    public void onResult(int i, boolean b, @NonNull List<String> apply, @Nullable List<String> delay, @Nullable List<String> denied) {
                        if (b) {
                            // The picker limit is the remaining quota. For example, with 9 photos
                            // already present the user may pick at most 12 - 9 = 3.
                            openPhoto(CompanyPictureActivity.this, REQUEST_SELECT, true, 12 - datas.size());
                        } else {
                            StringBuilder builder = new StringBuilder();
                            builder.append("当前应用需要以下权限:\n\n");
                            builder.append(PermissionChecker.getAllPermissionDes(getBaseContext(), delay));
                            String back = builder.toString();
                            showPermissionRationaleDialog("温馨提示", back, "去设置", "暂不");
                            if (denied != null && denied.size() > 0) {
                                StringBuilder build = new StringBuilder();
                                build.append("当前应用需要以下权限:\n\n");
                                build.append(PermissionChecker.getAllPermissionDes(getBaseContext(), denied));
                                String s = build.toString();
                                showPermissionRationaleDialog("温馨提示", s, "去设置", "暂不");
                            }
                        }
                    }
                }, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA);
            } else {
                showToast("最多上传12张");
            }
        }
    }


    /**
     * Opens a multi-select gallery picker with a maximum of num images. The result comes back to
     * onActivityResult under requestSelect. The crop argument is not used in this method.
     */
    public static void openPhoto(Activity context, int requestSelect, boolean crop, int num) {
        PictureSelector.create(context).openGallery(PictureMimeType.ofImage())
                .maxSelectNum(num)//最大图片选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(2)//多选
                .previewImage(true)// 是否可预览图片
                .isCamera(false)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .previewEggs(true)// 在点击照片后，启用鸡蛋动画
                .forResult(requestSelect);//结果回调onActivityResult code
    }

    /**
     * Pending uploads. One entry is removed per successful upload callback, so its size is the
     * number still outstanding.
     */
    private ArrayList<String> images = new ArrayList<>();
    /**
     * Result slots in pick order. Each starts as the local path and is overwritten at the upload's
     * index with the remote URL.
     */
    private ArrayList<String> flags = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (null != data) {
                switch (requestCode) {
                    case REQUEST_SELECT:
                        // 图片选择回调
                        List<LocalMedia> photoList = PictureSelector.obtainMultipleResult(data);
                        // Both lists are cleared for a new batch, so a second batch started
                        // mid-upload would reset the counters of the first.
                        images.clear();
                        flags.clear();
                        for (int i = 0; i < photoList.size(); i++) {
                            flags.add(photoList.get(i).getPath());
                            images.add(photoList.get(i).getPath());
                        }
                        dialogCustomProgress.showPopupWindow();
                        // Each upload gets its index i, which comes back in the result entity's
                        // flag and picks the slot in flags to fill.
                        for (int i = 0; i < photoList.size(); i++) {
                            UploadUtil.qiniuUploadImages(i, photoList.get(i).getPath(), this);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Rebuilds datas from the server list. A null or empty photo list switches to the empty
     * placeholder and hides the manage title.
     */
    @Override
    public void successCompanyInfo(CompanyInfoEntity entity) {
        dialogCustomProgress.dismiss();
        if (entity.getCompanyPhotoData() == null) {
            hasPicLl.setVisibility(View.GONE);
            rightTv.setVisibility(View.GONE);
            noPicRl.setVisibility(View.VISIBLE);
        } else {
            if (entity.getCompanyPhotoData().size() > 0) {
                datas.clear();
                hasPicLl.setVisibility(View.VISIBLE);
                rightTv.setVisibility(View.VISIBLE);
                noPicRl.setVisibility(View.GONE);
                // Every loaded photo starts in normal state (type 0), so a reload also ends any
                // manage-mode selection.
                for (int i = 0; i < entity.getCompanyPhotoData().size(); i++) {
                    datas.add(new PhotoManagerEntity(0, entity.getCompanyPhotoData().get(i).getPhotoUrl()));
                }
                pictureAdapter.notifyDataSetChanged();
                // Shows the count against the fixed limit, e.g. 5 photos gives 5/12.
                numberTv.setText(entity.getCompanyPhotoData().size() + "/12");
            } else {
                hasPicLl.setVisibility(View.GONE);
                rightTv.setVisibility(View.GONE);
                noPicRl.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Called after updateCompanyPhoto completes. Uploads (flag 1) and deletions (flag 2) show a
     * toast and reload from the server. A reorder (flag 3) only refreshes the counter.
     */
    @Override
    public void successUpdate(Object entity) {
        dialogCustomProgress.dismiss();
        if (flag == 1) {
            showToast("上传成功");
            numberTv.setText(datas.size() + "/12");
            dialogCustomProgress.dismiss();
            companyInfoPresenter.getCompanyInfo(true);
        } else if (flag == 2) {
            showToast("删除成功");
            numberTv.setText(datas.size() + "/12");
            dialogCustomProgress.dismiss();
            companyInfoPresenter.getCompanyInfo(true);
        } else if (flag == 3) {
            numberTv.setText(datas.size() + "/12");
            dialogCustomProgress.dismiss();
        }
    }

    /**
     * Presenter failure: shows the message and hides the progress popup, leaving datas as it is.
     */
    @Override
    public void fail(String msg) {
        showToast(msg);
        dialogCustomProgress.dismiss();
    }

    /**
     * Handles one finished image upload. Uploads can finish in any order, so the index from the
     * entity, not the arrival order, decides which slot receives the URL.
     */
    @Override
    public void successUpload(UploadImageEntity entity) {
        flags.set(entity.getFlag(), entity.getImageurl());
        // Only the count of images matters here, so removing the first element serves as a
        // countdown. For example, 3 picks need 3 callbacks before the size reaches 0.
        images.remove(0);
        // Once all uploads are done, the new URLs are appended after the existing photos in pick
        // order and the full list is saved.
        if (images.size() == 0) {
            for (int i = 0; i < flags.size(); i++) {
                datas.add(new PhotoManagerEntity(0, flags.get(i)));
            }

            flag = 1;
            uploadImageUrl();
        }
    }

    /**
     * Tells successUpdate which action started the current save: 1 upload, 2 delete, 3 reorder.
     */
    private int flag = 1;

    /**
     * Sends the album as twelve positional URL arguments in datas order, filling unused slots with
     * empty strings. For example, 2 photos send their two URLs followed by ten empty strings. Only
     * sizes 0 through 12 have a branch.
     */
    private void uploadImageUrl() {
        if (datas.size() == 0) {
            companyObjectPresenter.updateCompanyPhoto("", "", "", "", "", "", "", "", "", "", "", "", true);
        } else if (datas.size() == 1) {
            companyObjectPresenter.updateCompanyPhoto(datas.get(0).getUrl(), "", "", "", "", "", "", "", "", "", "", "", true);
        } else if (datas.size() == 2) {
            companyObjectPresenter.updateCompanyPhoto(datas.get(0).getUrl(), datas.get(1).getUrl(), "", "", "", "", "", "", "", "", "", "", true);
        } else if (datas.size() == 3) {
            companyObjectPresenter.updateCompanyPhoto(datas.get(0).getUrl(), datas.get(1).getUrl(), datas.get(2).getUrl(), "", "", "", "", "", "", "", "", "", true);
        } else if (datas.size() == 4) {
            companyObjectPresenter.updateCompanyPhoto(datas.get(0).getUrl(), datas.get(1).getUrl(), datas.get(2).getUrl(), datas.get(3).getUrl(), "", "", "", "", "", "", "", "", true);
        } else if (datas.size() == 5) {
            companyObjectPresenter.updateCompanyPhoto(datas.get(0).getUrl(), datas.get(1).getUrl(), datas.get(2).getUrl(), datas.get(3).getUrl(), datas.get(4).getUrl(), "", "", "", "", "", "", "", true);
        } else if (datas.size() == 6) {
            companyObjectPresenter.updateCompanyPhoto(datas.get(0).getUrl(), datas.get(1).getUrl(), datas.get(2).getUrl(), datas.get(3).getUrl(), datas.get(4).getUrl(), datas.get(5).getUrl(), "", "", "", "", "", "", true);
        } else if (datas.size() == 7) {
            companyObjectPresenter.updateCompanyPhoto(datas.get(0).getUrl(), datas.get(1).getUrl(), datas.get(2).getUrl(), datas.get(3).getUrl(), datas.get(4).getUrl(), datas.get(5).getUrl(), datas.get(6).getUrl(), "", "", "", "", "", true);
        } else if (datas.size() == 8) {
            companyObjectPresenter.updateCompanyPhoto(datas.get(0).getUrl(), datas.get(1).getUrl(), datas.get(2).getUrl(), datas.get(3).getUrl(), datas.get(4).getUrl(), datas.get(5).getUrl(), datas.get(6).getUrl(), datas.get(7).getUrl(), "", "", "", "", true);
        } else if (datas.size() == 9) {
            companyObjectPresenter.updateCompanyPhoto(datas.get(0).getUrl(), datas.get(1).getUrl(), datas.get(2).getUrl(), datas.get(3).getUrl(), datas.get(4).getUrl(), datas.get(5).getUrl(), datas.get(6).getUrl(), datas.get(7).getUrl(), datas.get(8).getUrl(), "", "", "", true);
        } else if (datas.size() == 10) {
            companyObjectPresenter.updateCompanyPhoto(datas.get(0).getUrl(), datas.get(1).getUrl(), datas.get(2).getUrl(), datas.get(3).getUrl(), datas.get(4).getUrl(), datas.get(5).getUrl(), datas.get(6).getUrl(), datas.get(7).getUrl(), datas.get(8).getUrl(), datas.get(9).getUrl(), "", "", true);
        } else if (datas.size() == 11) {
            companyObjectPresenter.updateCompanyPhoto(datas.get(0).getUrl(), datas.get(1).getUrl(), datas.get(2).getUrl(), datas.get(3).getUrl(), datas.get(4).getUrl(), datas.get(5).getUrl(), datas.get(6).getUrl(), datas.get(7).getUrl(), datas.get(8).getUrl(), datas.get(9).getUrl(), datas.get(10).getUrl(), "", true);
        } else if (datas.size() == 12) {
            companyObjectPresenter.updateCompanyPhoto(datas.get(0).getUrl(), datas.get(1).getUrl(), datas.get(2).getUrl(), datas.get(3).getUrl(), datas.get(4).getUrl(), datas.get(5).getUrl(), datas.get(6).getUrl(), datas.get(7).getUrl(), datas.get(8).getUrl(), datas.get(9).getUrl(), datas.get(10).getUrl(), datas.get(11).getUrl(), true);
        }
    }

    /**
     * Upload failure hides the progress popup. The images counter is left as it was, so the
     * batch's URLs are not added unless it reaches zero.
     */
    @Override
    public void failUplpoad(String msg) {
        showToast(msg);
        dialogCustomProgress.dismiss();
    }

    OnItemDragListener onItemDragListener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

        }

        // After a drag ends, the current datas order is saved with flag 3 so the server keeps the
        // new order.
        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            flag = 3;
            uploadImageUrl();
        }
    };

    /**
     * Runs when deletion is confirmed: it removes the selected photos, saves the remaining list
     * and leaves manage mode.
     */
    @Override
    public void baseSureFinish() {
        // Walks backwards so removing an index never shifts entries that are still to be checked.
        for (int i = datas.size() - 1; i >= 0; i--) {
            if (datas.get(i).getType() == 2) {
                Log.d("123", "i---" + i + "--imageUrl---" + datas.get(i).getUrl());
                datas.remove(i);
            }
        }
        pictureAdapter.notifyDataSetChanged();
        // The save is sent before the entries are reset below; their types do not change the URLs
        // it sends.
        flag = 2;
        uploadImageUrl();
        rightTv.setText("管理");
        addBtn.setText("添加");
        // Restores the add button's background alongside its text when leaving manage mode.
        addBtn.setBackground(getResources().getDrawable(R.drawable.ripple_main_bg));
        // Remaining photos go back to normal state (type 0), matching the manage title reset just
        // above.
        for (int i = 0; i < datas.size(); i++) {
            datas.set(i, new PhotoManagerEntity(0, datas.get(i).getUrl()));
            Log.d("123", "j---" + i + "--imageUrl---" + datas.get(i).getUrl());
        }
        pictureAdapter.notifyDataSetChanged();
        numberTv.setText(datas.size() + "/12");
    }

    @Override
    public void progressUploadQiniu(double v) {

    }
}
