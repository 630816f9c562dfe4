/*
 * Edits one language entry of a resume: the user picks a language, a proficiency and an optional
 * certificate level from picker dialogs, and the save action sends them through ObjectPresenter.
 * When a nonzero languageId arrives as an extra, initView asks WorkLanguagePresenter to load that
 * entry, and successLanguage fills the three text views and rebuilds the certificate list for the
 * loaded language. The fields typeId, levelId and levels are shared between the loader and the
 * pickers. Choosing a new language resets levelId to 0 and clears the level text, so a level from
 * another language is not kept. A successful post returns RESULT_OK and closes the screen.
 */
package com.galdatec.ui.resume;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.renvatia.mylibrary.datetimepicker.Builder;
import com.renvatia.mylibrary.datetimepicker.OnPickerDialog;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.entity.LanguageListBean;
import com.galdatec.entity.system.LanguageLevelEntity;
import com.galdatec.model.impl.ObjectModel;
import com.galdatec.model.impl.ResumeModel;
import com.galdatec.presenter.ObjectPresenter;
import com.galdatec.presenter.WorkLanguagePresenter;
import com.galdatec.service.SystemGet;
import com.galdatec.view.LanguageView;
import com.galdatec.view.ObjectView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/*
 * 语言能力
 */
@EActivity(R.layout.activity_language)
public class LanguageActivity extends BaseActivity implements ObjectView, LanguageView{
    public static final int WORK_DESC = 36;
    @ViewById(R.id.del_tv)
    TextView delTv;
    @ViewById(R.id.language_type_tv)
    TextView typeTv;
    @ViewById(R.id.language_qualification_tv)
    TextView qualificationTv;
    @ViewById(R.id.language_level_tv)
    TextView levelTv;
    /**
     * Id of the entry being edited; 0 means a new entry, which hides the delete view and skips
     * loading.
     */
    @Extra("languageId")
    int languageId;
    /**
     * Passed unchanged to changeLanguage on save, in the same position where the delete handler
     * passes the fixed value 2.
     */
    @Extra("type")
    int type;
    private int typeId = 0;//语种id
    private int levelId;//等级证书id
    private ObjectPresenter presenter;
    private WorkLanguagePresenter workLanguagePresenter;
    /**
     * Certificate levels for the current language, filled from MyData when a language is loaded or
     * picked; chooseLevel reads it by the picker's index, so its order must match the names shown
     * in that picker.
     */
    private List<LanguageLevelEntity.LanguageChildrenBean> levels = new ArrayList<>();
    List<Integer> idDatas = new ArrayList<>();
    @Override
    public void before() {
        super.before();
    }
    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("语言能力");
        setRightTitle("保存").setTextColor(getResources().getColor(R.color.main_color));
        // Requests the language types through SystemGet; the return value is not kept, and the
        // pickers below read their lists from MyData.
        SystemGet systemGet=new SystemGet();
        systemGet.getLanguageTypes();
    }

    @Override
    public void initView() {
        presenter = new ObjectPresenter(this,new ObjectModel());
        workLanguagePresenter = new WorkLanguagePresenter(this,new ResumeModel());
        addToPresenterManager(presenter);
        addToPresenterManager(workLanguagePresenter);
        // A nonzero id means an existing entry: load it so successLanguage can fill the form, and
        // offer deletion.
        if(languageId!=0){
            workLanguagePresenter.getWorkLanguage(languageId,true);
            delTv.setVisibility(View.VISIBLE);
        } else {
            delTv.setVisibility(View.GONE);
        }

        delTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current form values with 2 in the type position, reusing the same
                // changeLanguage call that saving uses.
                presenter.changeLanguage(languageId,2,typeId,qualificationTv.getText().toString(),levelId,false);
            }
        });
    }
    @Override
    public void successLanguage(LanguageListBean languageBean) {
        // Only when the loaded entry names a language are typeId and levels replaced. The rebuild
        // scans MyData's list for every group whose certificate type id equals typeId; with typeId
        // 3 and group ids [1, 3, 5], only the middle group's children are added.
        if(!TextUtils.isEmpty(languageBean.getLanguageType().getLanguageTypeStr())){
            typeId = languageBean.getLanguageType().getLanguageTypeId();
            typeTv.setText(languageBean.getLanguageType().getLanguageTypeStr());
            levels.clear();
            for(int i=0;i<MyData.getLanguageLevels().size();i++){
                if(typeId==MyData.getLanguageLevels().get(i).getLanguageCertTypeId()){
                    levels.addAll(MyData.getLanguageLevels().get(i).getChildren());
                }
            }
        }

        if(!TextUtils.isEmpty(languageBean.getLanguageDegree())){
            qualificationTv.setText(languageBean.getLanguageDegree());
        }
        // A missing rank leaves levelId at its previous value, which is 0 unless a level was
        // already picked.
        if(languageBean.getLanguageRank() != null){
            levelTv.setText(languageBean.getLanguageRank().getLanguageRankStr());
            levelId = languageBean.getLanguageRank().getLanguageRankId();
        }
    }

    @Override
    public void failLanguage(String info) {
        showToast(info);
    }

    @Click(R.id.titlebar_right_tv)
    void saveEdit() {
        // Language and proficiency are required, checked in that order; the certificate level is
        // optional, and levelId stays 0 when none was chosen.
        if(TextUtils.isEmpty(typeTv.getText())){
            showToast("请选择语种");
            return;
        }

        if(TextUtils.isEmpty(qualificationTv.getText())){
            showToast("请选择你该语言的熟练程度");
            return;
        }

        if(TextUtils.isEmpty(levelTv.getText())){
            presenter.changeLanguage(languageId,type,typeId,qualificationTv.getText().toString(),levelId,false);
        }else {
            presenter.changeLanguage(languageId,type,typeId,qualificationTv.getText().toString(),levelId,false);
        }
    }

    /**
     * 语种类型
     */
    @Click(R.id.language_type_ll)
    void chooseLanguageType(){
        // Names are collected in the same order as MyData.getLanguageLevels(), so the index the
        // picker returns maps straight back to that list in the handler.
        List<String> types = new ArrayList<>();
        for(int i=0;i<MyData.getLanguageLevels().size();i++){
            types.add(MyData.getLanguageLevels().get(i).getLanguageCertTypeName());
        }
        OnPickerDialog onPickerDialog = new OnPickerDialog(this);
        Builder params = new Builder();
        params.setTitle("语种");
        params.setRightText("确定");
        onPickerDialog.updateUI(params);
        onPickerDialog.setItems(types);
        onPickerDialog.setSelectedResultHandler(new OnPickerDialog.OnSelectedResultHandler() {
            @Override
            public void handleSelectedResult(int index, String item) {
                typeId = MyData.getLanguageLevels().get(index).getLanguageCertTypeId();
                typeTv.setText(item);
                // Replaces the level choices with the picked language's children and clears the
                // old level, because its id belongs to the previous language.
                levels.clear();
                levels.addAll(MyData.getLanguageLevels().get(index).getChildren());
                levelTv.setText("");
                levelId = 0;
            }
        });
        onPickerDialog.show(0);
    }

    /**
     * 熟练程度
     */
    @Click(R.id.language_qualification_ll)
    void chooseQualification(){
        OnPickerDialog onPickerDialog = new OnPickerDialog(this);
        Builder params = new Builder();
        params.setTitle("熟练程度");
        params.setRightText("确定");
        onPickerDialog.updateUI(params);
        onPickerDialog.setItems(MyData.getLanguageQualifications());
        onPickerDialog.setSelectedResultHandler(new OnPickerDialog.OnSelectedResultHandler() {
            @Override
            public void handleSelectedResult(int index, String item) {
                qualificationTv.setText(item);
            }
        });
        onPickerDialog.show(0);
    }



    /**
     * 选择等级
     */
    @Click(R.id.language_level_ll)
    void chooseLevel(){
        // Empty when no language has been chosen or loaded yet, or when the chosen language has no
        // certificates.
        if(levels.size()==0){
            showToast("该语言暂时没有等级证书");
        }else {
            List<String> names = new ArrayList<>();
            for(int i=0;i<levels.size();i++){
                names.add(levels.get(i).getLanguageCertTypeName());
            }
            OnPickerDialog onPickerDialog = new OnPickerDialog(this);
            Builder params = new Builder();
            params.setTitle("语言等级");
            params.setRightText("确定");
            onPickerDialog.updateUI(params);
            onPickerDialog.setItems(names);
            onPickerDialog.setSelectedResultHandler(new OnPickerDialog.OnSelectedResultHandler() {
                @Override
                public void handleSelectedResult(int index, String item) {
                    levelTv.setText(item);
                    // The index refers to levels, whose order matches names built above.
                    levelId = levels.get(index).getLanguageCertTypeId();
                }
            });
            onPickerDialog.show(0);
        }
    }

    @Override
    public void successPost(Object result) {
        // Reports RESULT_OK with an empty Intent to the screen that started this one for a result.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void fail(String info) {
        showToast(info);
}
}
