/*
 * Edits a job requirement text that arrives as the "workDemand" extra and returns the edited text
 * to the caller under the same key. initView loads the text into the editor, and the counter
 * beside it is refreshed after each text change. Saving an empty text shows a toast and leaves the
 * activity open instead of finishing.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.galdatec.R;
import com.galdatec.base.BaseActivity;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

//岗位要求
@EActivity(R.layout.activity_publish_work_demand)
public class PublishWorkDemandActivity extends BaseActivity {

    @ViewById(R.id.desc_edit)
    EditText descEdit;
    @ViewById(R.id.word_number_tv)
    TextView wordNumberTv;

    @Extra("workDemand")
    String workDemand;

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("岗位要求");
        setRightTitle("保存").setTextColor(getResources().getColor(R.color.main_color));
    }

    @Override
    public void initView() {
        descEdit.setText(workDemand);
    }

    @AfterTextChange(R.id.desc_edit)
    void getEditNumber() {
        // Shows the current length over a fixed 1000, for example "12/1000" for 12 characters;
        // this method itself does not cap the text.
        wordNumberTv.setText(descEdit.getText().length() + "/1000");
    }

    @Click({R.id.titlebar_right_tv,R.id.save_tv})
    void saveEdit() {
        // isEmpty only rejects a zero-length text, so whitespace-only input still completes with
        // RESULT_OK.
        if (!TextUtils.isEmpty(descEdit.getText().toString())) {
            Intent mIntent = new Intent();
            mIntent.putExtra("workDemand", descEdit.getText().toString());
            setResult(RESULT_OK, mIntent);
            finish();
        } else {
            showToast("描述一下岗位具体要求");
        }
    }

    @Click(R.id.clear_ll)
    void clearEdit() {
        descEdit.setText("");
        // Writes the counter directly after clearing, so it reads "0/1000".
        wordNumberTv.setText(descEdit.getText().length() + "/1000");
    }
}
