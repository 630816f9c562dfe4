/*
 * Screen for editing a company's basic profile: nature, trade, size, region, registered capital,
 * founding date, description and logo. initData parses a bundled province JSON into the tree used
 * by the region picker. initView asks presenters for an upload token and the current company info,
 * and successCompanyInfo fills both the visible fields and the id fields that are later sent. Each
 * picker or child screen writes a display text plus an id field, and sets the inherited isChange
 * flag when the shown text changes. saveClick validates the displayed texts in order, sends the
 * ids through companyObjectPresenter, and then separately sends headUrl, which a gallery pick
 * replaces once UploadUtil reports a finished upload.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.renvatia.mylibrary.datetimepicker.Builder;
import com.renvatia.mylibrary.datetimepicker.DateTimePicker;
import com.renvatia.mylibrary.datetimepicker.OnPickerDialog;
import com.renvatia.mylibrary.permission.PermissionChecker;
import com.renvatia.mylibrary.utils.TimeUtil;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.company.tzzpcompany.entity.CompanyInfoEntity;
import com.galdatec.company.tzzpcompany.model.impl.CompanyInfoModel;
import com.galdatec.company.tzzpcompany.presenter.CompanyInfoPresenter;
import com.galdatec.company.tzzpcompany.presenter.CompanyObjectPresenter;
import com.galdatec.company.tzzpcompany.view.CompanyInfoView;
import com.galdatec.company.tzzpcompany.view.CompanyObjectView;
import com.galdatec.entity.CityData;
import com.galdatec.entity.District;
import com.galdatec.entity.Province;
import com.galdatec.entity.UserInfoEntity;
import com.galdatec.model.impl.UserInfoModel;
import com.galdatec.presenter.UserInfoPresenter;
import com.galdatec.service.SystemGet;
import com.galdatec.util.UploadUtil;
import com.galdatec.view.UploadQiniuView;
import com.galdatec.view.UserInfoView;
import com.galdatec.widget.ThreePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * Acts as the callback target for the three presenters built in initView and for UploadUtil, which
 * receives this activity as its upload listener.
 */
@EActivity(R.layout.activity_company_base)
public class CompanyBaseActivity extends BaseActivity implements CompanyObjectView, CompanyInfoView, UserInfoView, UploadQiniuView {
    @ViewById(R.id.company_name_tv)
    TextView nameTv;
    @ViewById(R.id.company_nature_tv)
    TextView natureTv;
    @ViewById(R.id.company_trade_tv)
    TextView tradeTv;
    @ViewById(R.id.company_person_tv)
    TextView personTv;
    @ViewById(R.id.company_address_tv)
    TextView addressTv;
    @ViewById(R.id.company_start_time_tv)
    TextView startTimeTv;
    @ViewById(R.id.company_money_edit)
    EditText moneyEdit;
    @ViewById(R.id.company_desc_tv)
    TextView companyDescTv;
    @ViewById(R.id.company_id_tv)
    TextView idTvl;
    @ViewById(R.id.company_logo_image)
    SimpleDraweeView logoImage;
    /**
     * Logo URL sent by saveClick; starts empty and is set from the loaded info or from an upload
     * result, always without the preview suffix.
     */
    private String headUrl = "";
    private CompanyObjectPresenter companyObjectPresenter;
    private CompanyInfoPresenter companyInfoPresenter;
    private UserInfoPresenter userInfoPresenter;
    private List<Province> provinces;
    /**
     * Trade id sent on save; stays 0 until loaded or chosen, and 0 is also the fallback when the
     * trade screen returns no id extra.
     */
    private int tradeId;
    private String tradeName;
    /**
     * Nature id sent on save; 0 until loaded or picked, and saving only needs natureTv to be
     * non-empty, not this id.
     */
    private int companyNatureId;
    private String city;
    /**
     * Request code for the description editor; it must be a compile-time constant because the
     * OnActivityResult annotation uses it.
     */
    public static final int COMPANY_DESC = 49;
    /**
     * Saving sends this string, not companyDescTv's text, so both must be updated together.
     */
    String companyDesc = "";
    private ArrayList<String> images = new ArrayList<>();
    private List<District> districts1;
    /**
     * An instance final field with a constant initializer is still a compile-time constant, which
     * lets the annotation on getCompanyTrade use it.
     */
    public final int COMPANY_TRADE = 73;
    /**
     * Size id sent on save; -1 until loaded or picked.
     */
    private int companyPersonId = -1;
    private String district = "";
    /**
     * Region code from the leaf entry of the province tree or from the loaded address; 0 until
     * set.
     */
    private int addressId = 0;
    private String province;
    /**
     * Founding date sent on save; picker dates are not zero-padded, e.g. "2015-3-7", while a
     * loaded value is kept exactly as the server sent it.
     */
    private String startTime = "";
    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        setBack();
        setActivityTitle("基本信息");
        setRightTitle("保存").setTextColor(getResources().getColor(R.color.main_color));
        //json转对象
        String json = MyData.getJson("province.json", this);
        CityData jsonBean = new Gson().fromJson(json, CityData.class);
        // provinces feeds setNowHome, both as the picker's data and for looking up the region code
        // by the three chosen indexes.
        provinces = jsonBean.getCityData3();
    }

    @Override
    public void initView() {
        //企业性质
        SystemGet systemGet1 = new SystemGet();
        systemGet1.getCompanyTypes();
        //公司规模
        SystemGet systemGet2 = new SystemGet();
        systemGet2.getCompanyNumbers();
        //公司融资
        SystemGet systemGet3 = new SystemGet();
        systemGet3.getCompanyMoneys();
        //公司行业
        SystemGet systemGet4 = new SystemGet();
        systemGet4.getTrades();
        //修改公司信息
        companyObjectPresenter = new CompanyObjectPresenter(this, new CompanyInfoModel());
        //获取公司信息
        companyInfoPresenter = new CompanyInfoPresenter(this, new CompanyInfoModel());
        //获取七牛token
        userInfoPresenter = new UserInfoPresenter(this, new UserInfoModel());
        // All three presenters are registered with the BaseActivity presenter manager right after
        // creation.
        addToPresenterManager(userInfoPresenter);
        addToPresenterManager(companyObjectPresenter);
        addToPresenterManager(companyInfoPresenter);
        //获取七牛token
        userInfoPresenter.getQiniuToken(true);
        //获取公司信息
        companyInfoPresenter.getCompanyInfo(true);
        // Shows the cached user name at once; successCompanyInfo may later replace it with the
        // server's value.
        if(!TextUtils.isEmpty(MyData.USER_NAME)){
            idTvl.setText(MyData.USER_NAME);
        }
    }

    //保存的点击事件
    @Click(R.id.activity_done_iv)
    void saveClick() {
        // The checks run in this order and only the first empty field is reported; the company
        // name and logo are not checked.
        if (TextUtils.isEmpty(natureTv.getText())) {
            showToast("请设置公司性质");
        } else if (TextUtils.isEmpty(tradeTv.getText())) {
            showToast("请选择公司行业");
        } else if (TextUtils.isEmpty(personTv.getText())) {
            showToast("请设置公司规模");
        } else if (TextUtils.isEmpty(addressTv.getText())) {
            showToast("请选择公司所在地区");
        } else if (TextUtils.isEmpty(moneyEdit.getText())) {
            showToast("请设置公司注册资金");
        } else if (TextUtils.isEmpty(startTimeTv.getText())) {
            showToast("请设置公司成立日期");
        } else if (TextUtils.isEmpty(companyDescTv.getText())) {
            showToast("请填写公司简介");
        } else {
            Log.d("123",companyNatureId+","+tradeId+","+companyPersonId+","+addressId+","+moneyEdit.getText().toString()+","+startTime+","+companyDesc);
            // The capital gets a fixed suffix, e.g. "500" is sent as "500万人民币"; successCompanyInfo
            // strips it again at the first "万".
            companyObjectPresenter.changeCompanyBase(companyNatureId, tradeId, companyPersonId,addressId, moneyEdit.getText().toString()+"万人民币", startTime, companyDesc, true);
        }
        // This call sits outside the validation chain, so the logo URL is sent on every save
        // click, including when a field check failed.
        companyObjectPresenter.changeCompanyHead(headUrl,true);
    }

    @Click(R.id.company_desc_lay)
    void toEditCompanyDesc() {
        // Passes the current description as "content" so the editor opens prefilled; the result
        // returns under COMPANY_DESC.
        startActivityForResult(CompanyDescActivity_.intent(this).extra("content", companyDesc).extra("title", "公司简介").get(), COMPANY_DESC);
    }

    @org.androidannotations.annotations.OnActivityResult(COMPANY_DESC)
    void getWorkType(int resultCode, Intent data) {
        // On cancel nothing changes; on OK the new text arrives in the "workdesc" extra and
        // updates both the field and the label.
        if (resultCode == RESULT_OK) {
            companyDesc = data.getStringExtra("workdesc");
            companyDescTv.setText(companyDesc);
        }
    }

    @Click(R.id.company_logo_lay)
    void toSetLogo() {
        // The gallery opens only if all three permissions are granted; otherwise rationale dialogs
        // are shown instead.
        permissionChecker.checkPermissions(this, new PermissionChecker.OnPermissionCheckListener() {
            @Override
            public void onResult(int requestCode, boolean isAllGranted,
                                 @NonNull List<String> grantedPermissions, @Nullable List<String> needPermissions,
                                 @Nullable List<String> forbiddenPermissions) {
                if (isAllGranted) {
                    CompanyBaseActivity.openPhoto(CompanyBaseActivity.this, REQUEST_SELECT, true, 1);
                } else {
                    String des = "当前应用需要以下权限:\n\n" + PermissionChecker.getAllPermissionDes(getBaseContext(), needPermissions);
                    showPermissionRationaleDialog("温馨提示", des, "去设置", "暂不");
                    // A second dialog follows for any permissions reported as forbidden, listing
                    // those separately from the ones still needed.
                    if (forbiddenPermissions != null && forbiddenPermissions.size() > 0) {
                        String forbiddenDes = "当前应用需要以下权限:\n\n" + PermissionChecker.getAllPermissionDes(getBaseContext(), forbiddenPermissions);
                        showPermissionRationaleDialog("温馨提示", forbiddenDes, "去设置", "暂不");
                    }
                }
            }
        }, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /**
     * Request code for the gallery result; onActivityResult dispatches on it, while codes 49 and
     * 73 go to the annotated handlers.
     */
    protected static final int REQUEST_SELECT = 5;//相册的requestCode

    // 打开选择图片
    public static void openPhoto(Activity activity, int requestCode, boolean openable, int maxSelectNum) {
        // Configures single selection with no camera entry, a square 1:1 crop and PNG output; the
        // result comes back through onActivityResult with the given requestCode.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(1)
                .previewImage(true)
                .isCamera(false)
                .imageFormat(".png")
                .isZoomAnim(true)
                .enableCrop(true)// 是否裁剪 true or false
                .withAspectRatio(1, 1)
                .showCropGrid(false)
                .isDragFrame(true)
                .showCropFrame(true)
                .previewEggs(true)
                .forResult(requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SELECT:
                    if (data != null) {
                        // Only the first selected item is used; its cropped file is uploaded when
                        // cropping was applied, otherwise the original path is uploaded.
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        if (selectList.get(0).isCut()) {
                            // The upload reports back through successUploadQiniu or
                            // failUploadQiniu on this activity.
                            UploadUtil.qiniuUploadImage(selectList.get(0).getCutPath(), CompanyBaseActivity.this);
                        } else {
                            UploadUtil.qiniuUploadImage(selectList.get(0).getPath(), CompanyBaseActivity.this);
                        }
                    }
                    break;
            }
        }
    }

    //选择公司性质的点击事件
    @Click(R.id.company_nature_lay)
    void chooseCompanyNature() {
        // Names are collected in the same order as MyData.getCompanyNatures(), so the index the
        // picker returns maps back to the matching entry's id.
        List<String> data = new ArrayList<>();
        for (int i = 0; i < MyData.getCompanyNatures().size(); i++) {
            data.add(MyData.getCompanyNatures().get(i).getCompanyTypeName());
        }
        OnPickerDialog dialog = new OnPickerDialog(this);
        Builder builder = new Builder();
        builder.setTitle("公司性质");
        builder.setRightText("确定");
        dialog.updateUI(builder);
        dialog.setItems(data);
        dialog.setSelectedResultHandler(new OnPickerDialog.OnSelectedResultHandler() {
            @Override
            public void handleSelectedResult(int index, String result) {
                // The id is updated even when the same item is picked again, but isChange is set
                // only if the label was empty or now shows a different text.
                companyNatureId = MyData.getCompanyNatures().get(index).getCompanyTypeId();
                if (!TextUtils.isEmpty(natureTv.getText())) {
                    if (!natureTv.getText().toString().equals(result)) {
                        isChange = true;
                    }
                } else {
                    isChange = true;
                }
                natureTv.setText(result);
            }
        });
        dialog.show(0);
    }

    @Click(R.id.company_trade_lay)
    void chooseCompanyTrade() {
        // Passes the current trade so the trade screen can show what is already selected.
        startActivityForResult(CompanyTradeActivity_.intent(this).extra("tradeId", tradeId).extra("tradeName", tradeName).get(), COMPANY_TRADE);
    }

    @org.androidannotations.annotations.OnActivityResult(COMPANY_TRADE)
    void getCompanyTrade(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // A missing "tradeId" extra yields 0; the label is compared against the returned name
            // to decide isChange.
            tradeId = data.getIntExtra("tradeId", 0);
            tradeName = data.getStringExtra("tradeName");
            if (!TextUtils.isEmpty(tradeTv.getText())) {
                if (!tradeTv.getText().toString().equals(tradeName)) {
                    isChange = true;
                }
            } else {
                isChange = true;
            }
            tradeTv.setText(tradeName);
        }
    }

    @Click(R.id.company_person_lay)
    void chooseCompanyPerson() {
        List<String> data = new ArrayList<>();
        for (int i = 0; i < MyData.getCompanyPersons().size(); i++) {
            // Same index mapping as for nature: the list order must match
            // MyData.getCompanyPersons() so the index finds the right size id.
            data.add(MyData.getCompanyPersons().get(i).getCompanySizeName());
        }
        OnPickerDialog dialog = new OnPickerDialog(this);
        Builder builder = new Builder();
        builder.setTitle("公司规模");
        builder.setRightText("确定");
        dialog.updateUI(builder);
        dialog.setItems(data);
        dialog.setSelectedResultHandler(new OnPickerDialog.OnSelectedResultHandler() {
            @Override
            public void handleSelectedResult(int index, String result) {
                companyPersonId = MyData.getCompanyPersons().get(index).getCompanySizeId();
                if (!TextUtils.isEmpty(personTv.getText())) {
                    if (!personTv.getText().toString().equals(result)) {
                        isChange = true;
                    }
                } else {
                    isChange = true;
                }
                personTv.setText(result);
            }
        });
        dialog.show(0);
    }

    @Click(R.id.company_address_lay)
    void setNowHome() {
        ThreePickerDialog threePickerDialog = new ThreePickerDialog(this, provinces);
        Builder builder = new Builder();
        builder.setTitle("所在地区");
        builder.setRightText("确定");
        threePickerDialog.updateUI(builder);
        threePickerDialog.setSelectedResultHandler(new ThreePickerDialog.OnSelectedResultHandler() {
            @Override
            public void handleSelectedResult(int index1, String result1, int index2, String result2, int index3, String result3) {
                // Only the second- and third-level names are joined, with no separator and no
                // province name, e.g. "A市" and "B区" become "A市B区".
                district = result2 + result3;
                // The three picker indexes walk the same provinces tree, and the leaf's value
                // string is parsed as the region code; a non-numeric value throws
                // NumberFormatException.
                addressId = Integer.parseInt(provinces.get(index1).getChildren().get(index2).getChildren().get(index3).getValue());
                if (!TextUtils.isEmpty(addressTv.getText())) {
                    if (!addressTv.getText().toString().equals(district)) {
                        isChange = true;
                    }
                } else {
                    isChange = true;
                }
                addressTv.setText(district);
            }
        });
        threePickerDialog.show(0, 0, 0);
    }

    @Click(R.id.company_start_time_lay)
    void setStartTime() {
        DateTimePicker.Builder builder = new DateTimePicker.Builder(this);
        builder.setShowType(DateTimePicker.ShowType.DAY);
        builder.setTitle("成立日期");
        builder.setOk("确定");
        Long nowLong = System.currentTimeMillis();
        // The selectable range runs from 1940-01-01 up to the moment the picker opens.
        Date startTimeDate = TimeUtil.parseServerTime("1940-01-01 00:00:00", "yyyy-MM-dd HH:mm:ss");

        new DateTimePicker(this, new DateTimePicker.ResultHandler() {
            @Override
            public void handle(Calendar time) {
                // Only times before now are accepted; Calendar months are 0-based, so March is 2
                // and gets +1 to print "3".
                if (time.getTimeInMillis() < System.currentTimeMillis()) {
                    startTime = time.get(Calendar.YEAR) + "-" + (time.get(Calendar.MONTH) + 1) + "-" + time.get(Calendar.DAY_OF_MONTH);
                    if (!TextUtils.isEmpty(startTimeTv.getText())) {
                        if (!startTimeTv.getText().toString().equals(startTime)) {
                            isChange = true;
                        }
                    } else {
                        isChange = true;
                    }
                    startTimeTv.setText(startTime);
                } else {
                    showToast("不能选择之后的时间");
                }
            }
        }, startTimeDate, new Date(nowLong), builder).show(new Date(nowLong - 1000 * 60 * 60 * 24));
    }

    /**
     * 成功补充公司新消息
     */
    @Override
    public void successUpdate(Object result) {
        // Reports RESULT_OK with an empty intent and closes the screen, so the caller only learns
        // that a save succeeded.
        showToast("保存成功");
        // 设置返回数据
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void successCompanyInfo(CompanyInfoEntity result) {
        // Each section is applied only when its server string is non-empty, so blank fields keep
        // their defaults, and the ids are copied along with the labels.
        if(!TextUtils.isEmpty(result.getCompanyTrade().getCompanyTradeStr())){
            tradeId=result.getCompanyTrade().getCompanyTradeId();
            tradeName=result.getCompanyTrade().getCompanyTradeStr();
            tradeTv.setText(tradeName);
        }
        if(!TextUtils.isEmpty(result.getCompanyType().getCompanyTypeStr())){
            natureTv.setText(result.getCompanyType().getCompanyTypeStr());
            companyNatureId=result.getCompanyType().getCompanyTypeId();
        }
        if(!TextUtils.isEmpty(result.getCompanyNumberOfpeople().getCompanyNumberOfpeopleStr())){
            personTv.setText(result.getCompanyNumberOfpeople().getCompanyNumberOfpeopleStr());
            companyPersonId=result.getCompanyNumberOfpeople().getCompanyNumberOfpeopleId();
        }
        if(!TextUtils.isEmpty(result.getCompanyMoney())){
            // Keeps the text before the first "万", e.g. "500万人民币" shows as "500", reversing the
            // suffix that saveClick appends.
            moneyEdit.setText(result.getCompanyMoney().split("万")[0]);
        }
        if(!TextUtils.isEmpty(result.getCompanyCreateTime())){
            startTimeTv.setText(result.getCompanyCreateTime());
            startTime=result.getCompanyCreateTime();
        }
        if(!TextUtils.isEmpty(result.getCompanyDetail())){
            companyDescTv.setText(result.getCompanyDetail());
            companyDesc=result.getCompanyDetail();
        }
        if(!TextUtils.isEmpty(result.getCompanyAddress().getCompanyAddressStr())){
            addressTv.setText(result.getCompanyAddress().getCompanyAddressStr());
            addressId=result.getCompanyAddress().getCompanyAddressId();
        }
        if(!TextUtils.isEmpty(result.getCompanyName())){
            nameTv.setText(result.getCompanyName());
        }
        if(!TextUtils.isEmpty(result.getHeadUrl())){
            logoImage.setImageURI(Uri.parse(result.getHeadUrl()));
            // The stored headUrl is the plain URL, so a save without a new upload sends the logo
            // back unchanged.
            headUrl=result.getHeadUrl();
        }
        if(!TextUtils.isEmpty(result.getUserName())){
            idTvl.setText(result.getUserName());
        }
    }

    @Override
    public void fail(String message) {
        // The message is shown as it is received, with no retry or field reset.
        showToast(message);
    }

    @Override
    public void successUserInfo(UserInfoEntity result) {

    }

    //七牛上传成功
    @Override
    public void successUploadQiniu(String result) {
        if(!TextUtils.isEmpty(result)){
            // The query suffix only affects the preview image; headUrl keeps the plain URL that
            // saveClick sends.
            logoImage.setImageURI(Uri.parse(result+ "?imageView2/2/w/300"));
            headUrl=result;
        }
    }

    //七牛上传失败
    @Override
    public void failUploadQiniu(String result) {
        // After a failed upload headUrl keeps its previous value, so a later save sends the old
        // logo.
        showToast(result);
    }

    @Override
    public void progressUploadQiniu(double percent) {

    }
}
