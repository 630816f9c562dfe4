/*
 * Screen for editing a self-evaluation text, with a length counter out of 1000 and rotating
 * example templates fetched through SystemGet. Text from the "eva" extra prefills the editor.
 * Saving hands the text to ObjectPresenter, and on success the activity returns it to the caller
 * under "workdesc" and closes. Templates arrive in successTemplate and fill datas, and the example
 * panel cycles through them by flag. Tapping the example copies it into the editor.
 */
package com.galdatec.ui.resume;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.entity.system.TemplateEntity;
import com.galdatec.model.impl.ObjectModel;
import com.galdatec.presenter.ObjectPresenter;
import com.galdatec.service.SystemGet;
import com.galdatec.view.ObjectView;
import com.galdatec.view.TemplateView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_my_evaluate)
public class MyEvaluateActivity extends BaseActivity implements ObjectView, TemplateView {

    @ViewById(R.id.desc_edit)
    EditText descEdit;
    @ViewById(R.id.word_number_tv)
    TextView wordNumberTv;
    @ViewById(R.id.example_ll)
    LinearLayout exampleLl;
    @ViewById(R.id.example_title_tv)
    TextView titleTv;
    @ViewById(R.id.example_desc_tv)
    TextView descTv;
    @Extra("eva")
    String eva;

    private ObjectPresenter presenter;
    /**
     * Templates received so far. successTemplate only appends, so the list never shrinks.
     */
    private List<TemplateEntity> datas = new ArrayList<>();
    /**
     * Index into datas of the example currently shown. changeExample keeps it within 0 to size-1.
     */
    private int flag = 0;
    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("自我评价");
        TextView right = setRightTitle("保存");
        right.setTextColor(getResources().getColor(R.color.main_color));
        // Requests templates with argument 1, passing this activity as the TemplateView. The
        // answer comes back through successTemplate or failTemplate.
        new SystemGet().getTemplate(1,this);
    }

    @Override
    public void initView() {
        presenter = new ObjectPresenter(this, new ObjectModel());
        addToPresenterManager(presenter);
        if(!TextUtils.isEmpty(eva)){
            // Literal backslash-n pairs in the extra become real newlines before the text is
            // shown.
            descEdit.setText(eva.replace("\\n","\n"));
            // The counter shows the length over 1000; for example, 250 characters gives
            // "250/1000".
            wordNumberTv.setText(descEdit.getText().length()+"/1000");
        }
        // Lets the example text scroll inside its TextView when it is taller than the view.
        descTv.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Click(R.id.clear_ll)
    void clearEdit(){
        // Clearing fires the after-text-change hook, so the counter resets to 0/1000 without being
        // set here.
        descEdit.setText("");
    }

    @AfterTextChange(R.id.desc_edit)
    void getEditNumber(){
        wordNumberTv.setText(descEdit.getText().length()+"/1000");
    }

    @Click({R.id.titlebar_right_tv,R.id.save_tv})
    void saveEdit(){
        if(!TextUtils.isEmpty(descEdit.getText())){
            // The outcome comes back through successPost or fail. The false argument is passed
            // through unchanged.
            presenter.changeMyEva(descEdit.getText().toString(),false);
        }else{
            showToast("自我评价一下吧！");
        }


    }

    @Click(R.id.look_ll)
    void showExample(){
        if(exampleLl.getVisibility()==View.VISIBLE){
            exampleLl.setVisibility(View.GONE);
        }else{
            exampleLl.setVisibility(View.VISIBLE);
        }
    }

    @Click(R.id.example_change_ll)
    void changeExample(){
        // templates may not be loaded yet
        if(datas.isEmpty()){
            return;
        }
        // Advances cyclically. With three templates, flag goes 0, 1, 2 and then back to 0.
        if(flag<datas.size()-1){
            flag++;
            titleTv.setText(datas.get(flag).getTitle());
            descTv.setText(datas.get(flag).getContent());
        }else{
            flag=0;
            titleTv.setText(datas.get(flag).getTitle());
            descTv.setText(datas.get(flag).getContent());
        }
    }

    @Click(R.id.example_desc_tv)
    void clickExample(){
        // Replaces whatever the user typed with the example currently shown.
        descEdit.setText(descTv.getText());
        wordNumberTv.setText(descEdit.getText().length()+"/1000");
    }

    @Override
    public void successPost(Object object) {
        Intent intent = new Intent();
        // The caller reads the saved text under "workdesc". The object the presenter delivers is
        // not used.
        intent.putExtra("workdesc",descEdit.getText().toString());
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void fail(String msg) {
        showToast(msg);
    }

    @Override
    public void successTemplate(List<TemplateEntity> datas) {
        // Appends, so a second delivery extends the list rather than replacing it. The panel then
        // shows the entry at flag, which is 0 on the first load.
        this.datas.addAll(datas);
        if(this.datas.isEmpty()){
            return;
        }
        titleTv.setText(this.datas.get(flag).getTitle());
        descTv.setText(this.datas.get(flag).getContent());
    }

    @Override
    public void failTemplate(String msg) {

    }
}
