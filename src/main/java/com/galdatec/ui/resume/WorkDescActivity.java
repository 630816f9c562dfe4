/*
 * Lets the user edit a work description and hands it back to the caller as an activity result. The
 * caller's "title" and "workDesc" extras fill the title bar and the initial text. A counter is
 * refreshed after each edit, and tapping the example text copies the example title and body into
 * the editor. Saving returns the text under the "workdesc" key, but only when it is not empty.
 */
package com.galdatec.ui.resume;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galdatec.R;
import com.galdatec.base.BaseActivity;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_work_desc)
public class WorkDescActivity extends BaseActivity {

    @Extra("title")
    String title;

    @Extra("workDesc")
    String workdesc;

    @ViewById(R.id.desc_edit)
    EditText descEdit;

    @ViewById(R.id.word_number_tv)
    TextView wordNumberTv;

    @ViewById(R.id.example_title_tv)
    TextView titleTv;
    @ViewById(R.id.example_desc_tv)
    TextView exampleDescTv;



    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle(title);
        // The right-hand title-bar label acts as a second save button; it is bound to saveEdit
        // together with save_tv.
        setRightTitle("保存").setTextColor(getResources().getColor(R.color.main_color));//设置标题颜色


    }

    @Override
    public void initView() {
        if(!TextUtils.isEmpty(workdesc)){
            // Turns each two-character backslash-n sequence in the incoming text into a real
            // newline, then shows the result as plain text.
            descEdit.setText(workdesc.replace("\\n","\n"));
        }
    }

    @Override
    public void initListener() {
        exampleDescTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This replaces, rather than appends to, whatever the user has typed, joining the
                // example title and description with a newline.
                descEdit.setText(titleTv.getText()+"\n"+exampleDescTv.getText());
            }
        });
    }

    @Click(R.id.clear_ll)
    void clearEdit() {
        descEdit.setText("");
    }
    @AfterTextChange(R.id.desc_edit)
    void getEditNumber() {
        // This runs after every text change, including the setText calls in initView, the example
        // click and clearEdit. For example, 37 characters shows "37/1000". The 1000 is only
        // displayed here and is not enforced.
        wordNumberTv.setText(descEdit.getText().length() + "/1000");
    }

    @Click({R.id.save_tv,R.id.titlebar_right_tv})
    void saveEdit() {
        // Empty text keeps the activity open and shows a toast. The result key is lowercase
        // "workdesc", unlike the incoming "workDesc" extra.
        if(!TextUtils.isEmpty(descEdit.getText())){
            Intent intent = new Intent();
            intent.putExtra("workdesc",descEdit.getText().toString());
            setResult(Activity.RESULT_OK,intent);
            finish();
        }else{
            showToast("描述一下你的工作内容吧");
        }


    }
}
