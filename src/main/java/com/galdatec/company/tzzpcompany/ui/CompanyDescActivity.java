/*
 * Edits a long description, seeded from the "title" and "content" extras, with a live character
 * count out of 1000. Tapping the example text replaces the box with the example title and text,
 * and clear empties the box. Saving from either save view returns the box's text as "workdesc"
 * with RESULT_OK; an empty box shows a toast and keeps the screen open.
 */
package com.galdatec.company.tzzpcompany.ui;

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

@EActivity(R.layout.activity_company_desc)
public class CompanyDescActivity extends BaseActivity {

    @ViewById(R.id.desc_edit)
    EditText descEdit;

    @ViewById(R.id.example_desc_tv)
    TextView exampleDescTv;

    @ViewById(R.id.example_title_tv)
    TextView titleTv;

    @ViewById(R.id.word_number_tv)
    TextView wordNumberTv;

    @Extra("title")
    String title;

    @Extra("content")
    String content;


    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        setBack();
        setActivityTitle(title);
        setRightTitle("保存").setTextColor(getResources().getColor(R.color.main_color));
    }

    @Override
    public void initView() {
        if(!TextUtils.isEmpty(content)){
            // content may hold HTML and is rendered first, with its line breaks kept as <br>, so
            // the counter counts visible characters: "<b>ab</b>" shows 2/1000.
            descEdit.setText(Html.fromHtml(content.replace("\n", "<br>")));
            wordNumberTv.setText(descEdit.getText().length()+"/1000");
        }
    }

    @Override
    public void initListener() {

        exampleDescTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replaces anything typed, and the text change also updates the counter.
                descEdit.setText(titleTv.getText()+"\n"+exampleDescTv.getText());
            }
        });
    }

    @Click(R.id.clear_ll)
    void clearEdit(){
        descEdit.setText("");
    }

    @AfterTextChange(R.id.desc_edit)
    void getEditNumber(){
        // Runs after every change, including setText from clear or the example. The 1000 is only
        // displayed and is not enforced here.
        wordNumberTv.setText(descEdit.getText().length()+"/1000");
    }


    @Click({R.id.save_tv, R.id.titlebar_right_tv})
    void saveEdit(){
        if(!TextUtils.isEmpty(descEdit.getText())){
            Intent intent = new Intent();
            // toString drops any HTML formatting, so the caller gets plain text with real line
            // breaks even when content came in as HTML.
            intent.putExtra("workdesc", descEdit.getText().toString());
            setResult(RESULT_OK, intent);
            finish();

        }else {
            showToast("详细的介绍一下公司吧");
        }
    }

}
