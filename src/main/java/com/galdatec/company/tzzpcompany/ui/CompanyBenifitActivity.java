/*
 * Screen for choosing benefit tags, shown as a wrapping flex grid and prefilled from a
 * comma-separated "benifit" extra. datas holds every visible tag and ends with a placeholder item
 * that opens a popup for adding a custom tag; chooseData holds the selected tags in the order they
 * were picked. Clicking a tag toggles it by replacing the entity at that position with a fresh
 * copy and updating chooseData. Custom tags from the popup arrive in sureFinish and are inserted
 * just before the placeholder. Saving joins the selected names with commas, then either sends them
 * through the presenter when type is 1 or returns them to the caller as a result.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.company.tzzpcompany.adapter.CompanyBenifitAdapter;
import com.galdatec.company.tzzpcompany.model.impl.CompanyInfoModel;
import com.galdatec.company.tzzpcompany.presenter.CompanyObjectPresenter;
import com.galdatec.company.tzzpcompany.view.CompanyObjectView;
import com.galdatec.entity.system.WorkBenifitEntity;
import com.galdatec.popupwindow.BenifitAddPopupwindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * Layout, views, extras and the save click are bound through AndroidAnnotations.
 */
@EActivity(R.layout.activity_company_benifit)
public class CompanyBenifitActivity extends BaseActivity implements BenifitAddPopupwindow.SureFinishListener, CompanyObjectView {

    /**
     * Invariant after initData: the last element is the placeholder. Toggles replace elements in
     * place and sureFinish inserts before the last index, so the placeholder stays last.
     */
    private List<WorkBenifitEntity> datas = new ArrayList<>();
    /**
     * Entries are matched by benefit name when removed, and this list is capped at 100 by the
     * click handler and sureFinish.
     */
    private List<WorkBenifitEntity> chooseData = new ArrayList<>();
    private CompanyBenifitAdapter benifitAdapter;

    private BenifitAddPopupwindow benifitAddPopupwindow;

    @ViewById(R.id.recycler)
    RecyclerView recyclerView;
    @ViewById(R.id.partset_notice_ll)
    LinearLayout noticeLl;

    //默认为福利待遇，--1：公司福利
    @Extra("type")
    int type;
    @Extra("benifit")
    String benifits;//现有的福利待遇

    private CompanyObjectPresenter companyObjectPresenter;

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        setActivityBack();
        if(type==1){
            setActivityTitle("公司福利");
            noticeLl.setVisibility(View.VISIBLE);
        }else{
            setActivityTitle("福利待遇");
            noticeLl.setVisibility(View.GONE);
        }
        setRightTitle("保存").setTextColor(getResources().getColor(R.color.main_color));
        datas.addAll(MyData.getBenifits());
        if(!TextUtils.isEmpty(benifits)){
            // A mutable copy is needed because matched names are removed from it. Example:
            // benifits "A,B,X" with presets A and B gives selected copies of A and B in place, and
            // leaves X for the loop below.
            List<String> benifitNames = new ArrayList<>(Arrays.asList(benifits.split(",")));
            for (int i=0;i<datas.size();i++){
                if(benifitNames.contains(datas.get(i).getBenefitName())){
                    WorkBenifitEntity benifitEntity = new WorkBenifitEntity();
                    benifitEntity.setBenefitName(datas.get(i).getBenefitName());
                    benifitEntity.setBenefitId(datas.get(i).getBenefitId());
                    benifitEntity.setSelect(true);
                    // A fresh selected copy replaces the preset, so the preset object itself is
                    // never modified.
                    datas.set(i,benifitEntity);
                    chooseData.add(datas.get(i));
                    benifitNames.remove(datas.get(i).getBenefitName());
                }
            }
            // Names not found among the presets become selected custom tags with id 0, appended
            // after the presets in the order they were given.
            if(benifitNames.size()>0){
                for (int i=0;i<benifitNames.size();i++){
                    WorkBenifitEntity benifitEntity = new WorkBenifitEntity();
                    benifitEntity.setBenefitName(benifitNames.get(i));
                    benifitEntity.setBenefitId(0);
                    benifitEntity.setSelect(true);
                    datas.add(benifitEntity);
                    chooseData.add(benifitEntity);
                }
            }
        }
        // The placeholder entry: type 1, empty name. It is always added last, so position
        // datas.size()-1 means "add a tag".
        WorkBenifitEntity benifitEntity = new WorkBenifitEntity();
        benifitEntity.setType(1);
        benifitEntity.setBenefitName("");
        benifitEntity.setBenefitId(0);
        benifitEntity.setSelect(true);
        datas.add(benifitEntity);

        benifitAdapter = new CompanyBenifitAdapter(datas);
    }

    @Override
    public void initView() {
        // Row direction with wrapping lets tags of different widths flow onto new lines.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        //方向 主轴为水平方向，起点在左端
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        //设置是否换行
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        recyclerView.setLayoutManager(flexboxLayoutManager);
        recyclerView.setAdapter(benifitAdapter);
        // This activity is passed as the SureFinishListener, so a confirmed popup entry comes back
        // through sureFinish.
        benifitAddPopupwindow = new BenifitAddPopupwindow(this,this);
        companyObjectPresenter = new CompanyObjectPresenter(this,new CompanyInfoModel());
    }

    @Override
    public void initListener() {
        benifitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if(position==datas.size()-1){//添加福利待遇
                        benifitAddPopupwindow.showPopupWindow();
                    }else{//标签选择或者不选择
                        if(datas.get(position).isSelect()){//已选中的
                            // Deselecting builds an unselected copy with the same name and id, and
                            // drops the first chooseData entry whose name matches.
                            WorkBenifitEntity temp = new WorkBenifitEntity();
                            temp.setBenefitName(datas.get(position).getBenefitName());
                            temp.setBenefitId(datas.get(position).getBenefitId());
                            temp.setSelect(false);
                            if(chooseData.size()>0){
                                for (int i=0;i<chooseData.size();i++){
                                    if(chooseData.get(i).getBenefitName().equals(datas.get(position).getBenefitName())){
                                        chooseData.remove(i);
                                        break;
                                    }
                                }
                            }
                            datas.set(position,temp);
                            benifitAdapter.notifyDataSetChanged();
                        }else{//未选中的
                            if(position!=datas.size()-1){
                                // A tag can be selected only while fewer than 100 are chosen; at
                                // 100 the user gets a toast and nothing changes.
                                if(chooseData.size()<100){
                                    WorkBenifitEntity temp = new WorkBenifitEntity();
                                    temp.setBenefitName(datas.get(position).getBenefitName());
                                    temp.setBenefitId(datas.get(position).getBenefitId());
                                    if(datas.get(position).isSelect()){//已选中，重置
                                        temp.setSelect(false);
                                        if(chooseData.size()>0){
                                            for (int i=0;i<chooseData.size();i++){
                                                if(chooseData.get(i).getBenefitName().equals(datas.get(position).getBenefitName())){
                                                    chooseData.remove(i);
                                                }
                                            }
                                        }
                                    }else{//未选中
                                        temp.setSelect(true);
                                        // chooseData receives the entity that is at the position
                                        // before temp replaces it; later code reads only its name
                                        // and id.
                                        chooseData.add(datas.get(position));
                                    }
                                    datas.set(position,temp);
                                    benifitAdapter.notifyDataSetChanged();
                                }else{
                                    showToast("最多选择100个");
                                }
                            }else{
                                benifitAddPopupwindow.showPopupWindow();
                            }
                        }
                }
            }
        });
    }

    @Click(R.id.titlebar_right_tv)
    void toSave(){
        // An empty selection cannot be saved; a toast is shown and the method returns early.
        if(chooseData.size()==0){
            showToast("请设置公司的福利待遇呢");
            return;
        }
        String benifitResults = "";
        String benifitIds = "";
        // Names, and ids for up to five entries, are joined with commas in chooseData order. For
        // more than five, each name gets a trailing comma and the final comma is deleted. Example:
        // A..F gives "A,B,C,D,E,F".
        if(chooseData.size()==1){
            benifitResults = chooseData.get(0).getBenefitName();
            benifitIds = chooseData.get(0).getBenefitId() + "";
        }else if(chooseData.size()==2){
            benifitResults = chooseData.get(0).getBenefitName() + "," + chooseData.get(1).getBenefitName();
            benifitIds = chooseData.get(0).getBenefitId() + "," + chooseData.get(1).getBenefitId();
        }else if(chooseData.size()==3){
            benifitResults = chooseData.get(0).getBenefitName() + "," + chooseData.get(1).getBenefitName() + "," + chooseData.get(2).getBenefitName();
            benifitIds = chooseData.get(0).getBenefitId() + "," + chooseData.get(1).getBenefitId() + "," + chooseData.get(2).getBenefitId();
        }else if(chooseData.size()==4){
            benifitResults = chooseData.get(0).getBenefitName() + "," + chooseData.get(1).getBenefitName() + "," + chooseData.get(2).getBenefitName() + "," + chooseData.get(3).getBenefitName();
            benifitIds = chooseData.get(0).getBenefitId() + "," + chooseData.get(1).getBenefitId() + "," + chooseData.get(2).getBenefitId() + "," + chooseData.get(3).getBenefitId();
        }else if(chooseData.size()==5){
            benifitResults = chooseData.get(0).getBenefitName() + "," + chooseData.get(1).getBenefitName() + "," + chooseData.get(2).getBenefitName() + "," + chooseData.get(3).getBenefitName() + "," + chooseData.get(4).getBenefitName();
            benifitIds = chooseData.get(0).getBenefitId() + "," + chooseData.get(1).getBenefitId() + "," + chooseData.get(2).getBenefitId() + "," + chooseData.get(3).getBenefitId() + "," + chooseData.get(4).getBenefitId();
        }else if(chooseData.size()>5){
            StringBuilder stringBuilder = new StringBuilder();
            for (int i=0;i<chooseData.size();i++){
                stringBuilder.append(chooseData.get(i).getBenefitName() + ",");
            }
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            benifitResults = stringBuilder.toString();
        }
        // For type 1 the outcome arrives later through successUpdate or fail. Otherwise the names
        // go back under "benifit", the same key used to open this screen.
        if(type==1){
            //公司福利,调用接口
            companyObjectPresenter.changeCompanyBenifit(benifitResults,true);
        }else{
            //福利待遇,携带参数，返回
            Intent intent = new Intent();
            intent.putExtra("benifit", benifitResults);
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    @Override
    public void sureFinish(String benifit) {
        // The same cap of 100 applies to custom tags. Inserting at datas.size()-1 keeps the
        // placeholder last, and the new tag starts selected with id 0.
        if(chooseData.size()<100){
            WorkBenifitEntity temp = new WorkBenifitEntity();
            temp.setBenefitName(benifit);
            temp.setBenefitId(0);
            temp.setSelect(true);
            datas.add(datas.size()-1,temp);
            chooseData.add(temp);
            benifitAdapter.notifyDataSetChanged();
        }else{
            showToast("最多选择100个");
        }
    }

    @Override
    public void successUpdate(Object obj) {
        showToast("保存成功");
        Intent intent = new Intent();
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void fail(String message) {
        showToast(message);
    }
}
