/*
 * Feedback form screen. initData sets up the title bar with a back button and a submit label and
 * creates the presenter. The submit click checks the form and sends it through ObjectPresenter,
 * whose callbacks successPost and fail report back to this screen.
 */
package com.galdatec.ui;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.model.impl.ObjectModel;
import com.galdatec.presenter.ObjectPresenter;
import com.galdatec.view.ObjectView;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 意见反馈
 */
@EActivity(R.layout.activity_feedback)
public class FeedbackActivity extends BaseActivity implements ObjectView {
    @ViewById(R.id.feedback_type_rg)
    RadioGroup typeGroup;
    @ViewById(R.id.feedback_edit)
    EditText feedbackEdit;
    @ViewById(R.id.feedback_phone_edit)
    EditText phoneEdit;
    @ViewById(R.id.is_sercet_checkbox)
    CheckBox sercetCheckBox;
    private ObjectPresenter objectPresenter;

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("意见反馈");
        setRightTitle("提交");
        objectPresenter = new ObjectPresenter(this, new ObjectModel());
        addToPresenterManager(objectPresenter);
    }

    @Click(R.id.titlebar_right_tv)
    void sendFeedback() {
        // Checks run in order, so only the first problem is reported: first a missing type
        // (RadioGroup gives -1 when nothing is checked), then empty feedback text. The phone
        // number is optional and is sent even when empty.
        if (typeGroup.getCheckedRadioButtonId() == -1) {
            showToast("请选择反馈类型");
        } else if (TextUtils.isEmpty(feedbackEdit.getText())) {
            showToast("请填写反馈内容");
        } else {
            // The type sent is the label text of the checked radio button, not its id.
            String type = ((RadioButton) findViewById(typeGroup.getCheckedRadioButtonId())).getText().toString();
            objectPresenter.sendFeedback(type, feedbackEdit.getText().toString(), phoneEdit.getText().toString(), sercetCheckBox.isChecked(), true);
        }
    }

    @Override
    public void successPost(Object data) {
        showToast("反馈成功");
        // The screen closes only on success. After fail it stays open with the form fields
        // untouched.
        finish();
    }

    @Override
    public void fail(String msg) {
        showToast(msg);
    }
}
