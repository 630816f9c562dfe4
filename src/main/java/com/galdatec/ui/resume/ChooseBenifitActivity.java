/*
 * Lets the user pick up to five expected benefits from a fixed list and hands them back to the
 * caller. The full list in datas backs a wrapping flexbox RecyclerView. chooseData holds the picks
 * in the order they were made and drives five fixed chip rows through setChoose. Tapping a list
 * item toggles it, and tapping a chip removes that pick; both paths put a fresh entity into datas,
 * refresh the adapter and rebuild the chips. Saving joins the picks' names and ids into
 * comma-separated strings and finishes with RESULT_OK.
 */
package com.galdatec.ui.resume;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.adapter.ChooseBenifitAdapter;
import com.galdatec.base.BaseActivity;
import com.galdatec.entity.system.WorkBenifitEntity;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_choose_benifit)
public class ChooseBenifitActivity extends BaseActivity{

    /**
     * Created in initData from datas; initView and initListener both dereference it, so it must
     * exist before either runs.
     */
    private ChooseBenifitAdapter benifitAdapter;
    /**
     * Every offered benefit, loaded from MyData in initData; an entry's isSelect flag marks it as
     * currently picked.
     */
    private List<WorkBenifitEntity> datas = new ArrayList<>();
    /**
     * Picks in pick order, capped at five by the item-click check. Index k is shown in chip row
     * k+1 and lands at position k of both saved strings.
     */
    private List<WorkBenifitEntity> chooseData = new ArrayList<>();
    /**
     * Comma-separated names the caller already chose. It stays null when the extra is absent, and
     * the search string then becomes ",null," and matches no ordinary name.
     */
    @Extra("benifit")
    String benifits;

    @ViewById(R.id.recycler)
    RecyclerView recyclerView;

    @ViewById(R.id.benifit_choose_ll1)
    LinearLayout chooseLl1;
    @ViewById(R.id.benifit_choose_tv1)
    TextView chooseTv1;

    @ViewById(R.id.benifit_choose_ll2)
    LinearLayout chooseLl2;
    @ViewById(R.id.benifit_choose_tv2)
    TextView chooseTv2;

    @ViewById(R.id.benifit_choose_ll3)
    LinearLayout chooseLl3;
    @ViewById(R.id.benifit_choose_tv3)
    TextView chooseTv3;

    @ViewById(R.id.benifit_choose_ll4)
    LinearLayout chooseLl4;
    @ViewById(R.id.benifit_choose_tv4)
    TextView chooseTv4;

    @ViewById(R.id.benifit_choose_ll5)
    LinearLayout chooseLl5;
    @ViewById(R.id.benifit_choose_tv5)
    TextView chooseTv5;

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        // Loads the list, marks names found in the passed string as selected, and fills chooseData
        // and the chips before the adapter is built.
        setActivityBack();
        setActivityTitle("期望福利");
        setRightTitle("保存").setTextColor(getResources().getColor(R.color.main_color));
        datas.addAll(MyData.getBenifits());

        // Preselects by whole-name match against the comma-separated passed string. For example, "A,B" marks both A
        // and B, and picks are added in list order, not in the passed order.
        for (int i = 0; i < datas.size(); i++) {
            if (("," + benifits + ",").contains("," + datas.get(i).getBenefitName() + ",")) {
                // Swaps in a new selected entity instead of setting the flag on the object
                // returned by MyData.
                WorkBenifitEntity entity = new WorkBenifitEntity();
                entity.setBenefitName(datas.get(i).getBenefitName());
                entity.setBenefitId(datas.get(i).getBenefitId());
                entity.setSelect(true);
                datas.set(i,entity);
                // The entity just placed in datas, so this pick and that list slot are the same
                // object.
                chooseData.add(datas.get(i));
            }
        }
        // setChoose touches the chip views, so they must already be bound when initData runs.
        setChoose();
        benifitAdapter = new ChooseBenifitAdapter(datas);
    }

    @Override
    public void initView() {
        // Lays benefit tags out left to right, wrapping into new rows when a row is full and
        // stretching items to the row's height.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setAlignItems(AlignItems.STRETCH);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(benifitAdapter);
    }

    @Override
    public void initListener() {
        // An item tap toggles that benefit. Deselecting removes the matching pick; selecting is
        // refused with a toast once five picks exist.
        benifitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (datas.get(position).isSelect()) {
                    // A fresh unselected copy replaces the list item, and picks are matched by
                    // name rather than by object identity.
                    WorkBenifitEntity entity = new WorkBenifitEntity();
                    entity.setBenefitName(datas.get(position).getBenefitName());
                    entity.setBenefitId(datas.get(position).getBenefitId());
                    entity.setSelect(false);
                    if (chooseData.size() > 0) {
                        for (int i = 0; i < chooseData.size(); i++) {
                            if (chooseData.get(i).getBenefitName().equals(datas.get(position).getBenefitName())) {
                                chooseData.remove(i);
                            }
                        }
                    }
                    datas.set(position,entity);
                    benifitAdapter.notifyDataSetChanged();
                    setChoose();
                 } else {
                    // Example: with four picks a fifth tap passes (4 < 5), while any further tap
                    // shows the limit toast.
                    if (chooseData.size() < 5) {
                        WorkBenifitEntity entity = new WorkBenifitEntity();
                        entity.setBenefitName(datas.get(position).getBenefitName());
                        entity.setBenefitId(datas.get(position).getBenefitId());
                        entity.setSelect(true);
                        chooseData.add(datas.get(position));
                        datas.set(position,entity);
                        benifitAdapter.notifyDataSetChanged();
                        setChoose();
                    } else {
                        showToast("最多选择5个");
                    }
                }
            }
        });
        // Each chip row removes the pick at its own index. It first clears the selected flag on
        // the list item with that name, then drops the pick, so later picks shift down one chip.
        // For example, tapping the second chip on [A, B, C] leaves [A, C], and setChoose then
        // shows two chips.
        chooseLl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < datas.size(); i++) {
                    if (chooseData.get(0).getBenefitName().equals(datas.get(i).getBenefitName())) {
                        WorkBenifitEntity entity = new WorkBenifitEntity();
                        entity.setBenefitName(chooseData.get(0).getBenefitName());
                        entity.setBenefitId(chooseData.get(0).getBenefitId());
                        entity.setSelect(false);
                        datas.set(i,entity);
                    }
                }
                benifitAdapter.notifyDataSetChanged();
                // Removal must follow the loop, because the loop still reads chooseData.get(0).
                chooseData.remove(0);
                setChoose();
            }
        });
        // Same steps for chooseData index 1. The row is GONE unless at least two picks exist, so
        // it is only tappable then.
        chooseLl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < datas.size(); i++) {
                    if (chooseData.get(1).getBenefitName().equals(datas.get(i).getBenefitName())) {
                        WorkBenifitEntity entity = new WorkBenifitEntity();
                        entity.setBenefitName(chooseData.get(1).getBenefitName());
                        entity.setBenefitId(chooseData.get(1).getBenefitId());
                        entity.setSelect(false);
                        datas.set(i,entity);
                    }
                }
                benifitAdapter.notifyDataSetChanged();
                chooseData.remove(1);
                setChoose();
            }
        });
        // Same steps for index 2, reachable only with three or more picks.
        chooseLl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < datas.size(); i++) {
                    if (chooseData.get(2).getBenefitName().equals(datas.get(i).getBenefitName())) {
                        WorkBenifitEntity entity = new WorkBenifitEntity();
                        entity.setBenefitName(chooseData.get(2).getBenefitName());
                        entity.setBenefitId(chooseData.get(2).getBenefitId());
                        entity.setSelect(false);
                        datas.set(i,entity);
                    }
                }
                benifitAdapter.notifyDataSetChanged();
                chooseData.remove(2);
                setChoose();
            }
        });
        // Same steps for index 3, reachable only with four or more picks.
        chooseLl4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < datas.size(); i++) {
                    if (chooseData.get(3).getBenefitName().equals(datas.get(i).getBenefitName())) {
                        WorkBenifitEntity entity = new WorkBenifitEntity();
                        entity.setBenefitName(chooseData.get(3).getBenefitName());
                        entity.setBenefitId(chooseData.get(3).getBenefitId());
                        entity.setSelect(false);
                        datas.set(i,entity);
                    }
                }
                benifitAdapter.notifyDataSetChanged();
                chooseData.remove(3);
                setChoose();
            }
        });
        // Same steps for index 4, reachable only when all five picks are made.
        chooseLl5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < datas.size(); i++) {
                    if (chooseData.get(4).getBenefitName().equals(datas.get(i).getBenefitName())) {
                        WorkBenifitEntity entity = new WorkBenifitEntity();
                        entity.setBenefitName(chooseData.get(4).getBenefitName());
                        entity.setBenefitId(chooseData.get(4).getBenefitId());
                        entity.setSelect(false);
                        datas.set(i,entity);
                    }
                }
                benifitAdapter.notifyDataSetChanged();
                chooseData.remove(4);
                setChoose();
            }
        });
    }

    @Click(R.id.titlebar_right_tv)
    void toSave() {
        String names = "";
        String ids = "";
        if (chooseData.size() == 0) {
            showToast("你还没有选择期望的福利待遇呢");
            return;
        } else if (chooseData.size() == 1) {
            names = chooseData.get(0).getBenefitName();
            ids = chooseData.get(0).getBenefitId()+"";
        } else if (chooseData.size() == 2) {
            names = chooseData.get(0).getBenefitName() + "," + chooseData.get(1).getBenefitName();
            ids = chooseData.get(0).getBenefitId() + "," + chooseData.get(1).getBenefitId();
        } else if (chooseData.size() == 3) {
            names = chooseData.get(0).getBenefitName() + "," + chooseData.get(1).getBenefitName() + "," + chooseData.get(2).getBenefitName();
            ids = chooseData.get(0).getBenefitId() + "," + chooseData.get(1).getBenefitId() + "," + chooseData.get(2).getBenefitId();
        } else if (chooseData.size() == 4) {
            names = chooseData.get(0).getBenefitName() + "," + chooseData.get(1).getBenefitName() + "," + chooseData.get(2).getBenefitName() + "," + chooseData.get(3).getBenefitName();
            ids = chooseData.get(0).getBenefitId() + "," + chooseData.get(1).getBenefitId() + "," + chooseData.get(2).getBenefitId() + "," + chooseData.get(3).getBenefitId();
        } else if (chooseData.size() == 5) {
            names = chooseData.get(0).getBenefitName() + "," + chooseData.get(1).getBenefitName() + "," + chooseData.get(2).getBenefitName() + "," + chooseData.get(3).getBenefitName()+","+chooseData.get(4).getBenefitName();
            ids = chooseData.get(0).getBenefitId() + "," + chooseData.get(1).getBenefitId() + "," + chooseData.get(2).getBenefitId() + "," + chooseData.get(3).getBenefitId()+","+chooseData.get(4).getBenefitId();
        }
        // The caller reads the ids under benifitId and the names under benifit.
        Intent intent = new Intent();
        intent.putExtra("benifitId",ids);
        intent.putExtra("benifit",names);
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * Shows one chip row per pick in chooseData order and hides the rest. For example, three picks
     * show rows 1 to 3 with their names and hide rows 4 and 5. A size outside 0 to 5 matches no
     * branch and leaves the chips unchanged.
     */
    public void setChoose() {
        if (chooseData.size() == 0) {
            chooseLl1.setVisibility(View.GONE);
            chooseLl2.setVisibility(View.GONE);
            chooseLl3.setVisibility(View.GONE);
            chooseLl4.setVisibility(View.GONE);
            chooseLl5.setVisibility(View.GONE);
        } else if (chooseData.size() == 1) {
            chooseLl1.setVisibility(View.VISIBLE);
            chooseLl2.setVisibility(View.GONE);
            chooseLl3.setVisibility(View.GONE);
            chooseLl4.setVisibility(View.GONE);
            chooseLl5.setVisibility(View.GONE);
            chooseTv1.setText(chooseData.get(0).getBenefitName());
        } else if (chooseData.size() == 2) {
            chooseLl1.setVisibility(View.VISIBLE);
            chooseLl2.setVisibility(View.VISIBLE);
            chooseLl3.setVisibility(View.GONE);
            chooseLl4.setVisibility(View.GONE);
            chooseLl5.setVisibility(View.GONE);
            chooseTv1.setText(chooseData.get(0).getBenefitName());
            chooseTv2.setText(chooseData.get(1).getBenefitName());
        } else if (chooseData.size() == 3) {
            chooseLl1.setVisibility(View.VISIBLE);
            chooseLl2.setVisibility(View.VISIBLE);
            chooseLl3.setVisibility(View.VISIBLE);
            chooseLl4.setVisibility(View.GONE);
            chooseLl5.setVisibility(View.GONE);
            chooseTv1.setText(chooseData.get(0).getBenefitName());
            chooseTv2.setText(chooseData.get(1).getBenefitName());
            chooseTv3.setText(chooseData.get(2).getBenefitName());
        } else if (chooseData.size() == 4) {
            chooseLl1.setVisibility(View.VISIBLE);
            chooseLl2.setVisibility(View.VISIBLE);
            chooseLl3.setVisibility(View.VISIBLE);
            chooseLl4.setVisibility(View.VISIBLE);
            chooseLl5.setVisibility(View.GONE);
            chooseTv1.setText(chooseData.get(0).getBenefitName());
            chooseTv2.setText(chooseData.get(1).getBenefitName());
            chooseTv3.setText(chooseData.get(2).getBenefitName());
            chooseTv4.setText(chooseData.get(3).getBenefitName());
        } else if (chooseData.size() == 5) {
            chooseLl1.setVisibility(View.VISIBLE);
            chooseLl2.setVisibility(View.VISIBLE);
            chooseLl3.setVisibility(View.VISIBLE);
            chooseLl4.setVisibility(View.VISIBLE);
            chooseLl5.setVisibility(View.VISIBLE);
            chooseTv1.setText(chooseData.get(0).getBenefitName());
            chooseTv2.setText(chooseData.get(1).getBenefitName());
            chooseTv3.setText(chooseData.get(2).getBenefitName());
            chooseTv4.setText(chooseData.get(3).getBenefitName());
            chooseTv5.setText(chooseData.get(4).getBenefitName());
        }
    }
}
