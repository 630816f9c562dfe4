/*
 * Industry picker: it lists the industries from MyData.trades, marks the one matching the tradeId
 * extra when a tradeName was passed in, and lets the user tap to move the selection. The current
 * choice is kept in tradeId and tradeName. Saving returns them as result extras, or shows a toast
 * when nothing is chosen.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.company.tzzpcompany.adapter.TradeAdapter;
import com.galdatec.entity.system.TradeEntity;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 选择行业页面
 */
@EActivity(R.layout.activity_company_trade)
public class CompanyTradeActivity extends BaseActivity {
    @ViewById(R.id.recycler)
    RecyclerView recyclerView;

    /**
     * Holds 0 when no extra was given; saveChoose treats 0 as "nothing chosen".
     */
    @Extra("tradeId")
    int tradeId;

    @Extra("tradeName")
    String tradeName;

    /**
     * A separate list from MyData.trades; in the unselected case it starts out holding the same
     * entity objects.
     */
    private List<TradeEntity> data = new ArrayList<>();
    private TradeAdapter tradeAdapter;

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("所属行业");
        setRightTitle("保存").setTextColor(getResources().getColor(R.color.main_color));
        // A non-empty tradeName means a prior choice, so copies are built with the select flag set
        // only where the id equals tradeId; for example, with tradeId 5, only the entry whose id
        // is 5 is marked.
        if (!TextUtils.isEmpty(tradeName)) {
            //之前选择过
            for (int i = 0; i < MyData.trades.size(); i++) {
                if (tradeId == MyData.trades.get(i).getCompanyIndustryId()) {
                    data.add(new TradeEntity(MyData.getTrades().get(i).getCompanyIndustryId(), MyData.getTrades().get(i).getCompanyIndustryName(), true));
                } else {
                    data.add(new TradeEntity(MyData.getTrades().get(i).getCompanyIndustryId(), MyData.getTrades().get(i).getCompanyIndustryName(), false));
                }
            }
        } else {
            //没有选择过
            data.addAll(MyData.trades);
        }
        tradeAdapter = new TradeAdapter(data);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(tradeAdapter);
    }

    @Click(R.id.titlebar_right_tv)
    void saveChoose() {
        // Example: opened with no extras and no tap, tradeId is still 0, so the toast shows and
        // the screen stays open.
        if (tradeId != 0) {
            Intent intent = new Intent();
            intent.putExtra("tradeId", tradeId);
            intent.putExtra("tradeName", tradeName);
            setResult(RESULT_OK, intent);
            finish();
        }else {
            showToast("您还没有选择公司所属行业呢");
        }
    }

    @Override
    public void initListener() {
        // tradeAdapter is created in initData, so initData must run before this or the call fails
        // on null.
        tradeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each row is replaced with a new entity rather than mutated, so objects shared
                // with MyData.trades keep their original flags; for example, a tap on position 1
                // of three rows yields flags false, true, false.
                for (int i = 0; i < data.size(); i++) {
                    TradeEntity tradeEntity = new TradeEntity();
                    if (position == i) {
                        tradeEntity.setSelect(true);
                    } else {
                        tradeEntity.setSelect(false);
                    }
                    tradeEntity.setCompanyIndustryId(data.get(i).getCompanyIndustryId());
                    tradeEntity.setCompanyIndustryName(data.get(i).getCompanyIndustryName());
                    data.set(i, tradeEntity);
                }
                // Read after the loop, from the freshly placed entity at the tapped position.
                tradeId = data.get(position).getCompanyIndustryId();
                tradeName = data.get(position).getCompanyIndustryName();
                tradeAdapter.notifyDataSetChanged();
            }
        });
    }
}
