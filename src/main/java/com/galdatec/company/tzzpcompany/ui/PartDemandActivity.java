/*
 * Edits a part-time job's requirement text. initView fills the box from the "content" extra, and
 * each text change refreshes a count out of 1000. Saving from either save control returns the text
 * as "require" with RESULT_OK unless the box is empty.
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

/**
 * 兼职岗位要求: edits the requirement text that PublishPartActivity passes as "content" and returns it as "require".
 */
@EActivity(R.layout.activity_publish_work_demand)
public class PartDemandActivity extends BaseActivity {
    @ViewById(R.id.desc_edit)
    EditText descEdit;
    @ViewById(R.id.word_number_tv)
    TextView wordNumberTv;

    @Extra("content")
    String content;

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("岗位要求");
        setRightTitle("保存").setTextColor(getResources().getColor(R.color.main_color));
    }

    @Override
    public void initView() {
        // A missing extra leaves content null, which shows an empty box.
        descEdit.setText(content);
    }

    @AfterTextChange(R.id.desc_edit)
    void getEditNumber() {
        // The count is the character length, so "abc" shows "3/1000". The label only reports the
        // length.
        wordNumberTv.setText(descEdit.getText().length() + "/1000");
    }

    @Click({R.id.titlebar_right_tv, R.id.save_tv})
    void saveEdit() {
        // Empty text keeps the screen open with a hint, and nothing is returned to the caller.
        if (TextUtils.isEmpty(descEdit.getText())) {
            showToast("描述一下岗位具体要求");
        } else {
            setResult(RESULT_OK, new Intent().putExtra("require", descEdit.getText().toString()));
            finish();
        }
    }

    @Click(R.id.clear_ll)
    void clearEdit() {
        // Clearing the box fires the text watcher, so the counter drops to "0/1000".
        descEdit.setText("");
    }
}
