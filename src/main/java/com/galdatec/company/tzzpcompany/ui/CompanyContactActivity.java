/*
 * Lets a company edit its contact details: the contact name and call number, whether the phone and
 * the email are shown, an on/off setting held in isUsePhone, fax, postcode, website, and a
 * detailed address with coordinates. initView creates two presenters, each on its own
 * CompanyInfoModel, and asks one to load the company info. successCompanyInfo copies the result
 * into the views and into the boolean and string fields that the save path reads back. The mobile,
 * email and address rows open other screens for a result: phone and email results reload the info,
 * while the address result writes address, lat and lng directly. Saving checks the name and call
 * number, then sends everything through changeCompanyContact, going through a confirm popup first
 * when both phone and email are hidden; successUpdate closes the screen and fail shows the
 * message.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.company.tzzpcompany.entity.CompanyInfoEntity;
import com.galdatec.company.tzzpcompany.model.impl.CompanyInfoModel;
import com.galdatec.company.tzzpcompany.popupwindow.NoticePopupwindow;
import com.galdatec.company.tzzpcompany.presenter.CompanyInfoPresenter;
import com.galdatec.company.tzzpcompany.presenter.CompanyObjectPresenter;
import com.galdatec.company.tzzpcompany.view.CompanyInfoView;
import com.galdatec.company.tzzpcompany.view.CompanyObjectView;
import com.galdatec.popupwindow.BaseSurePopupWindow;
import com.galdatec.ui.ChangeEmailActivity_;
import com.galdatec.ui.ChangePhoneActivity_;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_company_contact)
public class CompanyContactActivity extends BaseActivity implements CompanyInfoView, BaseSurePopupWindow.BaseSureFinishListener, NoticePopupwindow.NoticeFinishListener, CompanyObjectView {

    /**
     * Request code for the mobile change screen. The subclass's onActivityResult routes it to
     * getChangePhone, so it must differ from CHANGE_EMALI and from the literal 41 used for the
     * address picker.
     */
    public static final int CHANGE_PHONE = 50;

    /**
     * Request code for the email change screen, routed to getChangeEmail.
     */
    public static final int CHANGE_EMALI = 51;

    @ViewById(R.id.contact_name_edit)
    EditText nameEdit;

    @ViewById(R.id.contact_call_edit)
    EditText callEdit;

    /**
     * In each pair the first button means shown and the second hidden. The click listeners and
     * successCompanyInfo set both buttons of a pair every time, so one stays checked and the other
     * unchecked.
     */
    @ViewById(R.id.phone_radio1)
    RadioButton phoneRadio1;

    @ViewById(R.id.phone_radio2)
    RadioButton phoneRadio2;

    @ViewById(R.id.email_radio1)
    RadioButton emailRadio1;

    @ViewById(R.id.email_radio2)
    RadioButton emailRadio2;

    /**
     * Works as a switch: its image is the only visible sign of isUsePhone, and every place that
     * changes one also changes the other.
     */
    @ViewById(R.id.update_all_image)
    ImageView updateAllImage;

    @ViewById(R.id.contact_cz_edit)
    EditText czEdit;

    @ViewById(R.id.contact_mailcode_edit)
    EditText mailcodeEdit;

    @ViewById(R.id.contact_web_edit)
    EditText webEdit;

    @ViewById(R.id.contact_address_tv)
    TextView addressTv;

    @ViewById(R.id.contact_address_edit)
    EditText addressEdit;

    @ViewById(R.id.contact_mobile_tv)
    TextView mobileTv;

    @ViewById(R.id.contact_email_tv)
    TextView emailTv;


    /**
     * The last non-empty mobile number from the server, passed to the phone screen as "tel". It
     * stays empty if the server never sent one.
     */
    private String tel="";
    /**
     * The last non-empty email from the server, passed to the email screen as "email".
     */
    private String email="";
    /**
     * mail is the postcode, cz the fax and web the website. saveClick copies the boxes into these
     * fields before it can show the confirm popup, so baseSureFinish sends the values captured at
     * that click.
     */
    private String mail="";
    private String cz="";
    private String web="";
    private String address="";


    /**
     * Mirrors updateAllImage: it is set from the server and flipped on each tap of the image.
     */
    private boolean isUsePhone;
    /**
     * These mirror the show/hide radio pairs. When both are false, hiding either side shows the
     * notice and saving asks for confirmation.
     */
    private boolean isShowPhone;
    private boolean isShowEmail;
    private BaseSurePopupWindow baseSurePopupWindow;
    private NoticePopupwindow noticePopupwindow;

    /**
     * Both stay 0 until the server or the address picker supplies a position. successCompanyInfo
     * reads a 0 latitude from the server as not located.
     */
    private double lat;
    private double lng;

    /**
     * Both are registered with the presenter manager in initView. companyInfoPresenter is only
     * used to load and companyObjectPresenter only to save.
     */
    private CompanyInfoPresenter companyInfoPresenter;
    private CompanyObjectPresenter companyObjectPresenter;

    @Override
    public void before() {
        super.before();
    }

    /**
     * The right title is titlebar_right_tv, and its click runs saveClick.
     */
    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("联系方式");
        setRightTitle("保存").setTextColor(getResources().getColor(R.color.main_color));
    }

    @Override
    public void initView() {
        companyInfoPresenter = new CompanyInfoPresenter(this, new CompanyInfoModel());
        companyObjectPresenter = new CompanyObjectPresenter(this, new CompanyInfoModel());
        addToPresenterManager(companyInfoPresenter);
        addToPresenterManager(companyObjectPresenter);

        // The result arrives through successCompanyInfo or fail.
        companyInfoPresenter.getCompanyInfo(true);

        // Passing this as the listener means a confirm tap calls baseSureFinish, which does the
        // actual save.
        baseSurePopupWindow = new BaseSurePopupWindow(this, "确定要隐藏所有联系方式吗", this);
        // Its listener, noticeFinish, does nothing, so the notice only informs and never undoes
        // the radio choice.
        noticePopupwindow = new NoticePopupwindow(this, "温馨提示", "电话和邮箱都保密时，只能在线接收简历哦~", this);

    }

    @Override
    public void initListener() {
        // Each listener checks its own button, unchecks the partner and updates the mirrored flag,
        // so the flags match what is shown.
        phoneRadio1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                phoneRadio1.setChecked(true);
                phoneRadio2.setChecked(false);
                isShowPhone = true;
            }
        });
        phoneRadio2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                phoneRadio2.setChecked(true);
                phoneRadio1.setChecked(false);
                isShowPhone = false;
                //判断邮箱有没有显示 ，没有的话，弹窗提示
                if(!isShowEmail){
                    // Example: with email already hidden, tapping phone hidden leaves both flags
                    // false and shows the notice. The email listener checks isShowPhone the same
                    // way, so the order of the taps doesn't matter.
                    noticePopupwindow.showPopupWindow();
                }

            }
        });

        emailRadio1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                emailRadio1.setChecked(true);
                emailRadio2.setChecked(false);
                isShowEmail = true;
            }
        });

        emailRadio2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                emailRadio2.setChecked(true);
                emailRadio1.setChecked(false);
                isShowEmail = false;
                if(!isShowPhone){
                    noticePopupwindow.showPopupWindow();
                }
            }
        });

        updateAllImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The else-if condition is always true whenever the first one fails, so every tap
               // toggles between the open and closed images.
               if(isUsePhone==false){
                   updateAllImage.setImageResource(R.mipmap.update_all_open_btn);
                   isUsePhone = true;
               }else if(isUsePhone==true){
                   updateAllImage.setImageResource(R.mipmap.update_all_close_btn);
                   isUsePhone = false;
               }
            }
        });

    }

    /**
     * The name is checked before the call number, so with both empty only the name toast appears.
     */
    @Click(R.id.titlebar_right_tv)
    void saveClick(){
        if(TextUtils.isEmpty(nameEdit.getText())){
            showToast("请填写联系人");
        }else if(TextUtils.isEmpty(callEdit.getText())){
            showToast("请填写联系电话");
        }else {
            // Fax, postcode and website are sent as typed, so a cleared box clears them. An empty
            // address box leaves address as set by the server load or the address picker.
            cz = czEdit.getText().toString();
            mail = mailcodeEdit.getText().toString();
            web = webEdit.getText().toString();
            if(!TextUtils.isEmpty(addressEdit.getText())){
                address = addressEdit.getText().toString();
            }

            //电话和邮箱都不显示时，弹窗确认
            if(!isShowPhone && !isShowEmail){
                // The save is left to baseSureFinish; nothing is sent from this branch.
                baseSurePopupWindow.showPopupWindow();
            }else {
                // The coordinates go as currently held, which is 0 and 0 if nothing was ever
                // located.
                companyObjectPresenter.changeCompanyContact(nameEdit.getText().toString(),
                        callEdit.getText().toString(), isShowPhone, isShowEmail, lat, lng, address, isUsePhone, cz, mail, web, true);
            }
        }
    }

    @Click(R.id.contact_mobile_ll)
    void toSetMobile(){
        startActivityForResult(ChangePhoneActivity_.intent(CompanyContactActivity.this).extra("tel", tel).get(), CHANGE_PHONE);
    }
    /**
     * The returned Intent is ignored and the whole info is reloaded. successCompanyInfo always
     * resets the radios and isUsePhone to the server values, so unsaved changes to those are lost
     * after a phone or email change.
     */
    @OnActivityResult(value = CHANGE_PHONE)
    void getChangePhone(int result, Intent data){
        if(result == CompanyContactActivity.this.RESULT_OK){
            companyInfoPresenter.getCompanyInfo(true);
        }
    }


    @Click(R.id.contact_email_ll)
    void toSetEmail(){
        startActivityForResult(ChangeEmailActivity_.intent(CompanyContactActivity.this).extra("email", email).get(), CHANGE_EMALI);
    }
    @OnActivityResult(value = CHANGE_EMALI)
    void getChangeEmail(int result, Intent data){
        if(result == CompanyContactActivity.this.RESULT_OK){
            companyInfoPresenter.getCompanyInfo(true);
        }
    }


    @Click(R.id.contact_address_ll)
    void toSetAddress(){
        //地址
        Intent addAdressIntent = new Intent(CompanyContactActivity.this,  AddressActivity.class);
        // The current coordinates are sent so the picker can start from them. Request code 41 is a
        // literal that must match getAddress and the subclass's switch.
        addAdressIntent.putExtra("sendLocation", true);
        addAdressIntent.putExtra("latitude", lat);
        addAdressIntent.putExtra("longitude", lng);
        startActivityForResult(addAdressIntent, 41);
    }
    /**
     * Only the address, latitude and longitude are kept; city, location, province and street are
     * only logged. If the coordinate extras are missing they fall back to 0.
     */
    @OnActivityResult(value = 41)
    void getAddress(int result, Intent data){
        if(result == CompanyContactActivity.this.RESULT_OK){
            String city = data.getStringExtra("city");
            String name = data.getStringExtra("location");
            String province = data.getStringExtra("province");
            address = data.getStringExtra("address");
            String street = data.getStringExtra("street");
            lat = data.getDoubleExtra("latitude", 0);
            lng = data.getDoubleExtra("longitude", 0);
            Log.d("123",city+name+province+address+street+lat+lng);
            // Marks the address as located and shows the picked address. If the address box is
            // emptied before saving, saveClick still sends this address.
            addressTv.setText("已定位");
            addressEdit.setText(address);
        }
    }


    /**
     * String fields are overwritten only when the server value is non-empty, so an empty value
     * leaves what the view already holds. The radio pairs and the toggle are always reset.
     */
    @Override
    public void successCompanyInfo(CompanyInfoEntity companyInfoEntity) {
        if(!TextUtils.isEmpty(companyInfoEntity.getContactTelPhone())){
            tel = companyInfoEntity.getContactTelPhone();
            mobileTv.setText(tel);
        }
        if(!TextUtils.isEmpty(companyInfoEntity.getCompanyEmail())){
            email = companyInfoEntity.getCompanyEmail();
            emailTv.setText(email);
        }
        if(!TextUtils.isEmpty(companyInfoEntity.getContactName())){
            nameEdit.setText(companyInfoEntity.getContactName());
        }
        if(!TextUtils.isEmpty(companyInfoEntity.getContactPhone())){
            callEdit.setText(companyInfoEntity.getContactPhone());
        }
        if(companyInfoEntity.isIsShowPhone()){
            phoneRadio1.setChecked(true);
            phoneRadio2.setChecked(false);
            isShowPhone = true;
        }else {
            phoneRadio1.setChecked(false);
            phoneRadio2.setChecked(true);
            isShowPhone = false;
        }
        if(companyInfoEntity.isIsShowEmail()){
            emailRadio1.setChecked(true);
            emailRadio2.setChecked(false);
            isShowEmail = true;
        }else {
            emailRadio1.setChecked(false);
            emailRadio2.setChecked(true);
            isShowEmail = false;
        }
        if(companyInfoEntity.isUsePhone()){
            updateAllImage.setImageResource(R.mipmap.update_all_open_btn);
            isUsePhone = true;
        }else {
            updateAllImage.setImageResource(R.mipmap.update_all_close_btn);
            isUsePhone = false;
        }
        if(!TextUtils.isEmpty(companyInfoEntity.getCompanyFax())){
            czEdit.setText(companyInfoEntity.getCompanyFax());
        }
        if(!TextUtils.isEmpty(companyInfoEntity.getPostalcode())){
            mailcodeEdit.setText(companyInfoEntity.getPostalcode());
        }
        if(!TextUtils.isEmpty(companyInfoEntity.getCompanyWeb())){
            webEdit.setText(companyInfoEntity.getCompanyWeb());
        }
        // Only the latitude is tested: lat 0 with lng 120 counts as not located, and the held lat
        // and lng are left unchanged.
        if(companyInfoEntity.getCompanyLat()!=0){
            addressTv.setText("已定位");
            lat = companyInfoEntity.getCompanyLat();
            lng = companyInfoEntity.getCompanyLng();
        }else {
            addressTv.setText("");
        }
        // Sets both the box and the field, so saving with an untouched box sends the same address.
        if(!TextUtils.isEmpty(companyInfoEntity.getCompanyDetailAddress())){
            addressEdit.setText(companyInfoEntity.getCompanyDetailAddress());
            address = companyInfoEntity.getCompanyDetailAddress();
        }
    }

    /**
     * Closes the screen without setting a result for the screen that opened it.
     */
    @Override
    public void successUpdate(Object object) {
        showToast("保存成功");
        finish();
    }

    @Override
    public void fail(String msg) {
        showToast(msg);
    }

    /**
     * Makes the same call as saveClick's direct path. The name and call number are read from the
     * boxes again at confirm time, while the other strings come from the copies saveClick made.
     */
    @Override
    public void baseSureFinish() {
        //保存
        companyObjectPresenter.changeCompanyContact(nameEdit.getText().toString(),
                callEdit.getText().toString(), isShowPhone, isShowEmail, lat, lng, address, isUsePhone, cz, mail, web, true);
    }

    /**
     * Does nothing, so dismissing the notice keeps both sides hidden.
     */
    @Override
    public void noticeFinish() {

    }
}
