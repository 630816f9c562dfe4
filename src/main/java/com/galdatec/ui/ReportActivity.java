/*
 * Lets the user report a job: it shows the job and company names passed in as extras, fills the
 * phone field from MyData.CONTACT_NUMBER, tracks description length, and on the right-title tap
 * validates the form and sends it through ObjectPresenter. The presenter answers with successPost,
 * which toasts and closes the screen, or with fail, which only toasts. reason, tel and isSercet
 * keep their values across taps.
 */
package com.galdatec.ui;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.model.impl.ObjectModel;
import com.galdatec.presenter.ObjectPresenter;
import com.galdatec.view.ObjectView;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.TextChange;
import org.androidannotations.annotations.ViewById;

/**
 * 举报
 */
@EActivity(R.layout.activity_report) public class ReportActivity extends BaseActivity implements ObjectView {
  @Extra String workName;
  @Extra String companyName;
  @Extra int workId;
  @ViewById(R.id.report_edit) EditText reportEdit;
  @ViewById(R.id.report_phone_edit) EditText phoneEdit;
  @ViewById(R.id.report_radio1) RadioButton radioButton1;
  @ViewById(R.id.report_radio2) RadioButton radioButton2;
  @ViewById(R.id.report_radio3) RadioButton radioButton3;
  @ViewById(R.id.report_radio4) RadioButton radioButton4;
  @ViewById(R.id.report_radio5) RadioButton radioButton5;
  @ViewById(R.id.report_radio6) RadioButton radioButton6;
  @ViewById(R.id.report_radio7) RadioButton radioButton7;
  @ViewById(R.id.report_work_name_tv) TextView workNameTv;
  @ViewById(R.id.report_company_name_tv) TextView companyNameTv;
  @ViewById(R.id.text_length_tv) TextView lengthTv;
  @ViewById(R.id.is_sercet_checkbox) CheckBox sercetCheckBox;
  private ObjectPresenter objectPresenter;
  /**
   * Starts empty so the check in reportWork catches a missing selection. It is set only when a
   * button is checked, so a later tap keeps the earlier choice.
   */
  private String reason = "";
  /**
   * Set only when the secret box is unchecked, so a secret report sends the empty string unless an
   * earlier unchecked attempt stored a number.
   */
  private String tel = "";
  private boolean isSercet;

  @Override public void before() {
    super.before();
  }

  @Override public void initData() {
    setActivityBack();
    setActivityTitle("举报");
    setRightTitle("提交").setTextColor(getResources().getColor(R.color.main_color));
    setRightTitle("提交").setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    objectPresenter = new ObjectPresenter(this, new ObjectModel());
    addToPresenterManager(objectPresenter);
  }

  @Override public void initView() {
    if (!TextUtils.isEmpty(workName)) workNameTv.setText(workName);
    if (!TextUtils.isEmpty(companyName)) companyNameTv.setText(companyName);
    if (!TextUtils.isEmpty(MyData.CONTACT_NUMBER)) phoneEdit.setText(MyData.CONTACT_NUMBER);
  }

  @Click(R.id.right_title_tv) void reportWork() {
    // Buttons are checked in order 1 to 7 and the first checked one wins; its label text becomes
    // the reason.
    if (radioButton1.isChecked()) {
      reason = radioButton1.getText().toString();
    } else if (radioButton2.isChecked()) {
      reason = radioButton2.getText().toString();
    } else if (radioButton3.isChecked()) {
      reason = radioButton3.getText().toString();
    } else if (radioButton4.isChecked()) {
      reason = radioButton4.getText().toString();
    } else if (radioButton5.isChecked()) {
      reason = radioButton5.getText().toString();
    } else if (radioButton6.isChecked()) {
      reason = radioButton6.getText().toString();
    } else if (radioButton7.isChecked()) {
      reason = radioButton7.getText().toString();
    }
    // Checks run in order: reason, then description, then phone. The first failure gives the only
    // toast shown.
    if (TextUtils.isEmpty(reason)) {
      showToast("请选择举报原因");
    } else if (TextUtils.isEmpty(reportEdit.getText())) {
      showToast("请填写详情描述");
    } else {
      // A secret report skips the phone checks altogether.
      if (sercetCheckBox.isChecked()) {
        isSercet = true;
        objectPresenter.reportWork(workId, reason, reportEdit.getText().toString(), tel, isSercet, true);
      } else {
        if (TextUtils.isEmpty(phoneEdit.getText())) {
          showToast("请填写手机号码");
        } else if (phoneEdit.getText().length() != 11) {
          showToast("请填写正确的手机号码");
        } else {
          tel = phoneEdit.getText().toString();
          isSercet = false;
          objectPresenter.reportWork(workId, reason, reportEdit.getText().toString(), tel, isSercet, true);
        }
      }
    }
  }

  @TextChange(R.id.report_edit)
  void textChange(CharSequence text, TextView hello, int before, int start, int count) {
    // Reads the field itself rather than the text parameter; 25 characters, for example, shows
    // 25/140. The 140 is only displayed and is not enforced here.
    lengthTv.setText(reportEdit.getText().length() + "/140");
  }

  @Override public void successPost(Object data) {
    showToast("举报成功");
    finish();
  }

  @Override public void fail(String msg) {
    showToast(msg);
  }
}
