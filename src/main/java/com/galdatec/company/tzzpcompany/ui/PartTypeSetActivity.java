/*
 * Lets the user pick up to three part-time job categories from a grid and returns them to the
 * caller. initData flattens MyData.getPartTypes() into one list where each parent becomes a
 * view-type 1 header followed by its children as view-type 2 entries. When typeId is set, children
 * whose names appear in the workType extra start selected. Both the adapter and PartTypeSetHelper
 * are built on that list. Item clicks go to the helper, then refreshView(2) copies the helper's
 * chosen types into types, which drives the three chip rows. Saving joins the chosen names and ids
 * with commas into the result Intent.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import java.util.Arrays;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_part_type_set)
public class PartTypeSetActivity extends BaseActivity {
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
    @ViewById(R.id.part_set_desc_tv)
    TextView setDescTv;
    @ViewById(R.id.partset_notice_close_image)
    ImageView closeImage;

    /**
     * When non-empty, switches initData into preselection mode; only its emptiness is checked
     * here, its value is not otherwise read.
     */
    @Extra("typeId")
    String typeId;
    /**
     * Read only when typeId is non-empty, where it is split on commas and matched against child
     * names.
     */
    @Extra("workType")
    String workTypes;

    private PartWorkTypeAdapter workTypeAdapter;
    private PartTypeSetHelper typeSetHelper;

    /**
     * Flat list behind the grid: type-1 header rows and type-2 child rows in MyData order, so an
     * adapter position is also an index into this list.
     */
    private List<PartWorkTypeEntity> datas = new ArrayList<>();
    /**
     * Chosen child entries, whose first three feed typeTv1..3 and the save result; filled directly
     * during preselection and afterwards replaced from the helper in refreshView.
     */
    private List<PartWorkTypeEntity> types = new ArrayList<>();

    private String choooseTypes = "";
    /**
     * Comma-joined result strings, built only in saveChooose.
     */
    private String workType = "";
    private String workId = "";

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initView() {
        // Four-column grid.
        typeRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        typeRecyclerView.setAdapter(workTypeAdapter);
    }

    @Override
    public void initData() {
        setActivityTitle("兼职职位类型");
        setActivityBack();
        setDescTv.setText("请设置兼职职位类型，最多可选3个~");
        // The close button is hidden, so hideNotice cannot be reached by tapping it on this
        // screen.
        closeImage.setVisibility(View.GONE);

        // 有typeId时按传入的workType预选已有的类型
        if(!TextUtils.isEmpty(typeId)){

            // Every parent is added unselected as a header; each of its children follows, selected
            // or not depending on workTypes.
            for (int i = 0; i < MyData.getPartTypes().size(); i++) {
                datas.add(new PartWorkTypeEntity(1, MyData.getPartTypes().get(i).getJobTypeId(), MyData.getPartTypes().get(i).getJobTypeName(), false));
                for (int j = 0; j < MyData.getPartTypes().get(i).getChildren().size(); j++) {
                    // Exact name match against the comma-separated passed string. "A,B" preselects children named A
                    // or B. workTypes must be non-null whenever typeId is non-empty.
                    if(Arrays.asList(workTypes.split(",")).contains(MyData.getPartTypes().get(i).getChildren().get(j).getJobTypeName())){
                        //当前工作类型被选中
                        datas.add(new PartWorkTypeEntity(2, MyData.getPartTypes().get(i).getChildren().get(j).getJobTypeId(), MyData.getPartTypes().get(i).getChildren().get(j).getJobTypeName(), true));
                        // A separate entity with the same values goes into types, so the chips and
                        // the list handed to setEntityList start with the preselected children, in
                        // MyData order.
                        types.add(new PartWorkTypeEntity(2, MyData.getPartTypes().get(i).getChildren().get(j).getJobTypeId(), MyData.getPartTypes().get(i).getChildren().get(j).getJobTypeName(), true));
                    }else {
                        datas.add(new PartWorkTypeEntity(2, MyData.getPartTypes().get(i).getChildren().get(j).getJobTypeId(), MyData.getPartTypes().get(i).getChildren().get(j).getJobTypeName(), false));
                    }
                }
            }
        }else {
            // No typeId: same flattening with nothing selected, so types stays empty and every
            // chip row is hidden.
            for (int i = 0; i < MyData.getPartTypes().size(); i++) {
                datas.add(new PartWorkTypeEntity(1, MyData.getPartTypes().get(i).getJobTypeId(), MyData.getPartTypes().get(i).getJobTypeName(), false));
                for (int j = 0; j < MyData.getPartTypes().get(i).getChildren().size(); j++) {
                    datas.add(new PartWorkTypeEntity(2, MyData.getPartTypes().get(i).getChildren().get(j).getJobTypeId(), MyData.getPartTypes().get(i).getChildren().get(j).getJobTypeName(), false));
                }
            }
        }

        workTypeAdapter = new PartWorkTypeAdapter(datas);
        // The helper gets the same datas and adapter, so the positions it receives from clicks
        // index the same list.
        typeSetHelper = new PartTypeSetHelper(datas, workTypeAdapter);
        // Hands the preselected entries to the helper before any click is handled.
        typeSetHelper.setEntityList(types);

        // Mode 1 keeps types as built above instead of copying from the helper, so the preselected
        // names appear in the chips.
        refreshView(1);
    }

    @Override
    public void initListener() {

        workTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header rows ignore taps; only child rows take part in selection.
                switch (adapter.getItemViewType(position)) {
                    case 1:
                        break;
                    case 2:
                        // At three chosen, a tap is passed on only when the tapped entry is
                        // already selected; any other tap shows the limit toast. E.g. with three
                        // chosen, tapping an unselected fourth child changes nothing.
                        if (typeSetHelper.getTypes().size() >= 3) {
                            //已选满三个
                            //先判断是否被选
                            if (typeSetHelper.getEntities().get(position).isSelect()) {
                                typeSetHelper.refreshType(position);
                                refreshView(2);
                            } else {
                                showToast("最多选择3个兼职职位类型");
                            }
                        } else {
                            typeSetHelper.refreshType(position);
                            refreshView(2);
                        }
                        break;
                }
            }
        });

        typeLl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the index of every datas entry whose name equals the first chip's name to
                // the helper; the row is only visible when types has at least one entry, so get(0)
                // is in range on tap.
                for (int i = 0; i < datas.size(); i++) {
                    if (types.get(0).getPartworkTypeName().equals(datas.get(i).getPartworkTypeName())) {
                        typeSetHelper.refreshType(i);
                    }
                }

                refreshView(2);
            }
        });
        typeLl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the first chip, for the second chosen entry.
                for (int i = 0; i < datas.size(); i++) {
                    if (types.get(1).getPartworkTypeName().equals(datas.get(i).getPartworkTypeName())) {
                        typeSetHelper.refreshType(i);
                    }
                }

                refreshView(2);
            }
        });
        typeLl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the first chip, for the third chosen entry.
                for (int i = 0; i < datas.size(); i++) {
                    if (types.get(2).getPartworkTypeName().equals(datas.get(i).getPartworkTypeName())) {
                        typeSetHelper.refreshType(i);
                    }
                }
                refreshView(2);
            }
        });

    }


    @Click(R.id.partset_notice_close_image)
    void hideNotice() {
        noticeLl.setVisibility(View.GONE);
    }

    @Click(R.id.save_btn)
    void saveChooose() {

        // An empty selection keeps the screen open with a toast and returns nothing.
        if (types.size() > 0) {
            // Names and ids are joined in list order with commas, e.g. ids 5 and 9 give workId
            // "5,9"; the final branch joins the first three entries.
            if (types.size() == 1) {
                workType = types.get(0).getPartworkTypeName();
                // Concatenating with "" turns the id into a String.
                workId = types.get(0).getPartworkTypeId() + "";
            } else if (types.size() == 2) {
                workType = types.get(0).getPartworkTypeName() + "," + types.get(1).getPartworkTypeName();
                workId = types.get(0).getPartworkTypeId() + "," + types.get(1).getPartworkTypeId();
            } else {
                workType = types.get(0).getPartworkTypeName() + "," + types.get(1).getPartworkTypeName() + "," + types.get(2).getPartworkTypeName();
                workId = types.get(0).getPartworkTypeId() + "," + types.get(1).getPartworkTypeId() + "," + types.get(2).getPartworkTypeId();
            }


            Intent intent = new Intent();
            intent.putExtra("workType", workType);
            intent.putExtra("workId", workId);
            // The caller reads the workType and workId extras from this RESULT_OK Intent.
            setResult(RESULT_OK, intent);
            finish();
        } else {
            showToast("你还未设置兼职职位类型");
        }

    }

    /**
     * Any mode other than 1 first replaces the contents of types with the helper's getTypes();
     * then one chip row is shown per entry. A size above three matches no case, so the chips keep
     * their previous state.
     */
    public void refreshView(int mode) {
        if (mode != 1) {
            types.clear();
            types.addAll(typeSetHelper.getTypes());
        }
        //3个以内刷新
        switch (types.size()) {
            case 0:
                typeLl1.setVisibility(View.GONE);
                typeLl2.setVisibility(View.GONE);
                typeLl3.setVisibility(View.GONE);
                break;
            case 1:
                typeTv1.setText(types.get(0).getPartworkTypeName());
                typeLl1.setVisibility(View.VISIBLE);
                typeLl2.setVisibility(View.GONE);
                typeLl3.setVisibility(View.GONE);
                break;
            case 2:
                typeTv1.setText(types.get(0).getPartworkTypeName());
                typeTv2.setText(types.get(1).getPartworkTypeName());
                typeLl1.setVisibility(View.VISIBLE);
                typeLl2.setVisibility(View.VISIBLE);
                typeLl3.setVisibility(View.GONE);
                break;
            case 3:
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
