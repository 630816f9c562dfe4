/*
 * Lets the user edit the project description of a resume. The text is prefilled from the workDesc
 * extra with HTML rendered, a counter shows its length out of 1000, and saving returns the text to
 * the caller with RESULT_OK. Example templates are requested in initData and arrive through
 * successTemplate. flag holds the index of the example on screen, and changeExample steps through
 * the list in a cycle. Tapping the example copies it into the editor, and the ObjectView callbacks
 * come from the presenter built in initView.
 */
package com.galdatec.ui.resume;

import android.app.Activity;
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

@EActivity(R.layout.activity_project_desc)
public class ProjectDescActivity extends BaseActivity implements ObjectView, TemplateView {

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
    /**
     * Created in initView and passed to addToPresenterManager. This activity is its ObjectView, so
     * successPost and fail are its callbacks.
     */
    private ObjectPresenter presenter;
    /**
     * Injected from the launching intent before before() runs. It stays null when the extra is
     * absent, which initView handles the same way as empty text.
     */
    @Extra("workDesc")
    String workDesc;
    /**
     * Filled only by successTemplate, which appends, so a second delivery adds to the list rather
     * than replacing it.
     */
    private List<TemplateEntity> datas=new ArrayList<>();
    /**
     * Index into datas of the example on screen. It starts at 0, so the first template is shown
     * when the list arrives.
     */
    private int flag=0;
    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("项目描述");
        // The right title reads "Save" and is also wired to saveEdit.
        setRightTitle("保存").setTextColor(getResources().getColor(R.color.main_color));
        // The activity itself is passed as the TemplateView, so the answer comes back through
        // successTemplate or failTemplate.
        new SystemGet().getTemplate(2,this);
    }

    @Override
    public void initView() {
        presenter = new ObjectPresenter(this, new ObjectModel());
        addToPresenterManager(presenter);
        if(!TextUtils.isEmpty(workDesc)){
            // Literal backslash-n pairs and real line breaks become <br> tags before the HTML is
            // parsed. The counter counts rendered characters, not markup: "<b>ab</b>" counts as 2.
            descEdit.setText(Html.fromHtml(workDesc.replace("\\n", "<br>").replace("\n", "<br>")));
            wordNumberTv.setText(descEdit.getText().length() + "/1000");
        }
        descTv.setMovementMethod(ScrollingMovementMethod.getInstance());//文本过长添加滑动
    }

    @Click(R.id.clear_ll)
    void clearEdit() {
        // Clearing also fires the text-change hook, so the counter drops to 0/1000.
        descEdit.setText("");
    }

    @AfterTextChange(R.id.desc_edit)
    void getEditNumber() {
        wordNumberTv.setText(descEdit.getText().length() + "/1000");
    }

    @Click({R.id.save_tv,R.id.titlebar_right_tv})
    void saveEdit() {
        // Empty means null or zero length; text made only of spaces still counts as content and is
        // returned.
        if (!TextUtils.isEmpty(descEdit.getText())) {
            Intent intent = new Intent();
            // The result key is lowercase "workdesc", unlike the "workDesc" extra this screen
            // reads on entry.
            intent.putExtra("workdesc", descEdit.getText().toString());
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            showToast("描述一下项目内容吧！");
        }
    }

    @Click(R.id.look_ll)
    void showExample() {
        // Any state other than VISIBLE, including INVISIBLE, switches to VISIBLE.
        if (exampleLl.getVisibility() == View.VISIBLE) {
            exampleLl.setVisibility(View.GONE);
        } else {
            exampleLl.setVisibility(View.VISIBLE);
        }
    }
    @Click(R.id.example_change_ll)
    void changeExample() {
        // no templates loaded yet
        if(datas.isEmpty()){
            return;
        }
        // Cycles through the list: with three templates, flag goes 0, 1, 2 and then back to 0 on
        // the next tap.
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
    void clickExample() {
        // Replaces whatever the user typed with the example text, then refreshes the counter.
        descEdit.setText(descTv.getText());
        wordNumberTv.setText(descEdit.getText().length() + "/1000");
    }

    @Override
    public void successPost(Object o) {
        // Returns the same result as saveEdit, but without the empty check.
        Intent intent = new Intent();
        intent.putExtra("workdesc", descEdit.getText().toString());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void fail(String msg) {
        showToast(msg);
    }

    @Override
    public void successTemplate(List<TemplateEntity> templates) {
        datas.addAll(templates);
        // An empty delivery leaves the example title and body as they were.
        if(datas.isEmpty()){
            return;
        }
        titleTv.setText(datas.get(flag).getTitle());
        descTv.setText(datas.get(flag).getContent());
    }

    @Override
    public void failTemplate(String msg) {

    }
}
