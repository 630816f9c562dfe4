/*
 * Screen for editing an additional-information text, prefilled from the "other" extra as HTML,
 * with a length counter out of 1000. Saving passes non-empty text to
 * ObjectPresenter.changeOtherMsg. On success the text goes back to the caller under "workdesc" and
 * the activity finishes; on failure only the message is shown.
 */
package com.galdatec.ui.resume;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.model.impl.ObjectModel;
import com.galdatec.presenter.ObjectPresenter;
import com.galdatec.view.ObjectView;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_other_msg)
public class OtherMsgActivity extends BaseActivity implements ObjectView {
    @ViewById(R.id.desc_edit)
    EditText descEdit;
    @ViewById(R.id.word_number_tv)
    TextView wordNumberTv;
    @Extra("other")
    String other;
    private ObjectPresenter presenter;

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("附加信息");
        TextView right = setRightTitle("保存");
        right.setTextColor(getResources().getColor(R.color.main_color));
    }

    @Override
    public void initView() {
        if(!TextUtils.isEmpty(other)){
            // Literal backslash-n pairs and real line breaks become line-break tags before the
            // HTML is parsed. The counter then reflects the parsed length.
            descEdit.setText(Html.fromHtml(other.replace("\\n","<br>").replace("\n","<br>")));
            wordNumberTv.setText(descEdit.getText().length()+"/1000");
        }
        // The presenter is created after the prefill. saveEdit calls it, so it must exist before
        // the first save tap.
        presenter = new ObjectPresenter(this, new ObjectModel());
        addToPresenterManager(presenter);
    }

    @Click(R.id.clear_ll)
    void clearEdit(){
        // Clearing triggers the after-text-change hook, which resets the counter.
        descEdit.setText("");
    }

    @AfterTextChange(R.id.desc_edit)
    void getEditNumber(){
        wordNumberTv.setText(descEdit.getText().length()+"/1000");
    }

    @Click({R.id.titlebar_right_tv,R.id.save_tv})
    void saveEdit(){
        if(!TextUtils.isEmpty(descEdit.getText())){
            // Sends the editor's plain text, not HTML. The outcome arrives in successPost or fail.
            presenter.changeOtherMsg(descEdit.getText().toString(),false);
        }else{
            showToast("描述一下自己吧");
        }
    }

    @Override
    public void successPost(Object object) {
        Intent intent = new Intent();
        // Returned under "workdesc", the same key MyEvaluateActivity uses for its result.
        intent.putExtra("workdesc",descEdit.getText().toString());
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void fail(String msg) {
        showToast(msg);
    }
}
