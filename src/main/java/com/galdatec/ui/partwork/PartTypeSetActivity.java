/*
 * Lets the user pick up to three part-time job types from a grid and returns the choice to the
 * caller. initData flattens MyData.getPartTypes() into datas, one type-1 row per group followed by
 * that group's type-2 child rows, and pre-marks children whose names appear in the workType extra.
 * Grid taps and chip taps go through PartTypeSetHelper.refreshType. refreshView then copies the
 * helper's selection into types and redraws the three chips. saveChooose joins types into
 * comma-separated name and id strings and returns them with RESULT_OK.
 */
package com.galdatec.ui.partwork;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.adapter.PartWorkTypeAdapter;
import com.galdatec.base.BaseActivity;
import com.galdatec.entity.PartWorkTypeEntity;
import com.galdatec.helper.PartTypeSetHelper;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_part_type_set)
public class PartTypeSetActivity extends BaseActivity  {
	@ViewById(R.id.part_type_recyclerView)
	RecyclerView typeRecyclerView;
	@ViewById(R.id.part_type_tv1)
	TextView typeTv1;
	@ViewById(R.id.part_type_tv2)
	TextView typeTv2;
	@ViewById(R.id.part_type_tv3)
	TextView typeTv3;
	@ViewById(R.id.part_type_ll1)
	LinearLayout typeLl1;
	@ViewById(R.id.part_type_ll2)
	LinearLayout typeLl2;
	@ViewById(R.id.part_type_ll3)
	LinearLayout typeLl3;
	@ViewById(R.id.partset_notice_ll)
	LinearLayout noticeLl;
	private PartWorkTypeAdapter workTypeAdapter;
	/**
	 * Flat list backing the grid, group rows and child rows in display order; positions handed to
	 * the helper index into this list.
	 */
	private List<PartWorkTypeEntity> datas = new ArrayList<>();
	/**
	 * Current selection shown as chips and saved on exit; seeded in initData, then replaced from
	 * the helper on each refreshView(2).
	 */
	private List<PartWorkTypeEntity> types = new ArrayList<>();
	private PartTypeSetHelper typeSetHelper;
	/**
	 * Comma-separated names of the types already chosen, passed in under the key workType.
	 */
	@Extra("workType")
	String workTypes;
	/**
	 * 已选意向职位类型
	 */
	private String workType = "";
	@Extra("typeId")
	String typeId;
	/**
	 * Comma-separated ids built on save, in the same order as workType.
	 */
	private String workId = "";
	@Override
	public void before() {
		super.before();
	}

	@Override
	public void initView() {
		// Four cells per grid row.
		typeRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
		typeRecyclerView.setAdapter(workTypeAdapter);
	}

	@Override
	public void initData() {
		setActivityTitle("兼职意向设置");
		setActivityBack();
		// When typeId is present, a child starts selected if its name equals one of the
		// comma-separated names in workTypes, so matching is by name, not by id. Those
		// children are also copied into types so the chips show them at once.
		if (!TextUtils.isEmpty(typeId)){
				for (int i = 0; i < MyData.getPartTypes().size(); i++){
					datas.add(new PartWorkTypeEntity(1, MyData.getPartTypes().get(i).getJobTypeId(), MyData.getPartTypes().get(i).getJobTypeName(), false));
					for (int j = 0; j < MyData.getPartTypes().get(i).getChildren().size(); j++){
						// Wrapping both sides in commas makes this test match whole names only:
						// for workTypes "AB,C" the string ",AB,C," does not contain ",B,", so a
						// child named B stays unselected.
						if (("," + workTypes + ",").contains("," + MyData.getPartTypes().get(i).getChildren().get(j).getJobTypeName() + ",")){
							datas.add(new PartWorkTypeEntity(2, MyData.getPartTypes().get(i).getChildren().get(j).getJobTypeId(), MyData.getPartTypes().get(i).getChildren().get(j).getJobTypeName(), true));
							types.add(new PartWorkTypeEntity(2, MyData.getPartTypes().get(i).getChildren().get(j).getJobTypeId(), MyData.getPartTypes().get(i).getChildren().get(j).getJobTypeName(), true));
						}else {
							datas.add(new PartWorkTypeEntity(2, MyData.getPartTypes().get(i).getChildren().get(j).getJobTypeId(), MyData.getPartTypes().get(i).getChildren().get(j).getJobTypeName(), false));
						}
					}
				}

		}else {
			for (int i = 0; i < MyData.getPartTypes().size(); i++){
				datas.add(new PartWorkTypeEntity(1, MyData.getPartTypes().get(i).getJobTypeId(), MyData.getPartTypes().get(i).getJobTypeName(), false));
				for (int j = 0; j < MyData.getPartTypes().get(i).getChildren().size(); j++){
					datas.add(new PartWorkTypeEntity(2, MyData.getPartTypes().get(i).getChildren().get(j).getJobTypeId(), MyData.getPartTypes().get(i).getChildren().get(j).getJobTypeName(), false));
				}
			}
		}

		// The adapter and helper are both given datas, and are built only after it has been
		// filled.
		workTypeAdapter = new PartWorkTypeAdapter(datas);
		typeSetHelper = new PartTypeSetHelper(datas, workTypeAdapter);
		// Hands the helper the preselected children; refreshView(1) then draws the chips from
		// types as seeded, without reading back from the helper.
		typeSetHelper.setEntityList(types);
		refreshView(1);
	}

	@Override
	public void initListener() {
		workTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Group rows were added with type 1 and children with type 2; taps on group rows
				// fall through and do nothing.
				int itemType = adapter.getItemViewType(position);
				switch (itemType){
					case 1:{
						break;
					}
					case 2:{
						// Once three types are chosen, only a tap on an already selected child is
						// passed on, letting the user deselect it; any other tap shows the limit
						// toast.
						if (typeSetHelper.getTypes().size() >= 3){
							if (typeSetHelper.getEntities().get(position).isSelect()){
								typeSetHelper.refreshType(position);
								refreshView(2);
							}else {
								showToast("最多选择3个兼职职位类型");
							}
						}else {
							typeSetHelper.refreshType(position);
							refreshView(2);
						}
						break;
					}
				}
			}
		});
		typeLl1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes the position of each grid row whose name equals the first chip to the
				// helper, so a name shared by two groups reaches the helper twice.
				for (int i = 0; i < datas.size(); i++){
					if (types.get(0).getPartworkTypeName().equals(datas.get(i).getPartworkTypeName())){
						typeSetHelper.refreshType(i);
					}
				}
				refreshView(2);
			}
		});
		typeLl2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				for (int i = 0; i < datas.size(); i++){
					if (types.get(1).getPartworkTypeName().equals(datas.get(i).getPartworkTypeName())){
						typeSetHelper.refreshType(i);
					}
				}
				refreshView(2);
			}
		});
		typeLl3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				for (int i = 0; i < datas.size(); i++){
					if (types.get(2).getPartworkTypeName().equals(datas.get(i).getPartworkTypeName())){
						typeSetHelper.refreshType(i);
					}
				}
				refreshView(2);
			}
		});
	}

	@Click(R.id.save_btn)
	void saveChooose(){
		// With nothing chosen the activity stays open and only shows a toast.
		if (types.size()>0){
			// Names and ids are joined in chip order: chips A (id 5) and B (id 7) give workType
			// "A,B" and workId "5,7".
			if (types.size() == 1){
				workType = types.get(0).getPartworkTypeName();
				workId = types.get(0).getPartworkTypeId() +"";
			}else if (types.size() == 2){
				workType = types.get(0).getPartworkTypeName() +","
						+types.get(1).getPartworkTypeName();
				workId = types.get(0).getPartworkTypeId() +"," +types.get(1).getPartworkTypeId();
			}else {
				workType = types.get(0).getPartworkTypeName() +","
						+types.get(1).getPartworkTypeName() +","
						+types.get(2).getPartworkTypeName();
				workId = types.get(0).getPartworkTypeId() +","
						+types.get(1).getPartworkTypeId() +","
						+types.get(2).getPartworkTypeId();
			}
			// The caller reads the result under the keys workType and workId.
			Intent intent = new Intent();
			intent.putExtra("workType", workType);
			intent.putExtra("workId", workId);
			setResult(RESULT_OK, intent);
			finish();
		}else {
			showToast("你还未选择意向兼职职位");
		}
	}

	@Click(R.id.partset_notice_close_image)
	void hideNotice(){
		noticeLl.setVisibility(View.GONE);
	}

	/**
	 * 刷新UI
	 * @param type
	 */
	public void refreshView(int type){
		// Type 1 keeps types as set in initData; any other value replaces it with the helper's
		// current selection.
		if (type == 1){

		}else {
			types.clear();
			types.addAll(typeSetHelper.getTypes());
		}
		// Each chip is shown only when types has an entry for it; a size above three matches no
		// case and leaves the chips as they were.
		switch (types.size()){
			case 0:{
				typeLl1.setVisibility(View.GONE);
				typeLl2.setVisibility(View.GONE);
				typeLl3.setVisibility(View.GONE);
				break;
			}
			case 1:{
				typeTv1.setText(types.get(0).getPartworkTypeName());
				typeLl1.setVisibility(View.VISIBLE);
				typeLl2.setVisibility(View.GONE);
				typeLl3.setVisibility(View.GONE);
				break;
			}
			case 2:{
				typeTv1.setText(types.get(0).getPartworkTypeName());
				typeTv2.setText(types.get(1).getPartworkTypeName());
				typeLl1.setVisibility(View.VISIBLE);
				typeLl2.setVisibility(View.VISIBLE);
				typeLl3.setVisibility(View.GONE);
				break;
			}
			case 3:{
				typeTv1.setText(types.get(0).getPartworkTypeName());
				typeTv2.setText(types.get(1).getPartworkTypeName());
				typeTv3.setText(types.get(2).getPartworkTypeName());
				typeLl1.setVisibility(View.VISIBLE);
				typeLl2.setVisibility(View.VISIBLE);
				typeLl3.setVisibility(View.VISIBLE);
				break;
			}
		}
	}
}
