/*
 * Fills one list row per work history entry from BaseQuickAdapter's convert callback, which
 * receives a recycled holder and the entry. The period, title, company, address and HTML
 * description are always written. Each optional detail (trade, headcount, salary, department,
 * nature, report-to) sits in its own container. A container is shown only when its value is
 * present and hidden otherwise, so a reused row never keeps a block from an earlier entry.
 */
package com.galdatec.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdatec.R;
import com.galdatec.entity.WorkHistoryListBean;

import java.util.List;

public class LookExperAdapter extends BaseQuickAdapter<WorkHistoryListBean, BaseViewHolder> {
    public LookExperAdapter(@Nullable List<WorkHistoryListBean> data) {
        super(R.layout.item_look_exper, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkHistoryListBean item) {
        // The four branches cover which of the two dates are non-empty. A present date keeps only
        // its first two dash-separated pieces, so "yyyy-MM-dd" becomes "yyyy-MM". A missing start
        // leaves a leading " - " and a missing end leaves a trailing one. With both empty, a fixed
        // unknown-time label is shown.
        if (!TextUtils.isEmpty(item.getHistoryStartTime()) && !TextUtils.isEmpty(item.getHistoryEndTime())) {
            helper.setText(R.id.exper_time_tv,
                    item.getHistoryStartTime().split("-")[0]
                            + "-" +item.getHistoryStartTime().split("-")[1]+" - "
                            + item.getHistoryEndTime().split("-")[0]+"-"
                            +item.getHistoryEndTime().split("-")[1]);
        } else if (!TextUtils.isEmpty(item.getHistoryStartTime()) && TextUtils.isEmpty(item.getHistoryEndTime())) {
            helper.setText(R.id.exper_time_tv,
                    item.getHistoryStartTime().split("-")[0]
                            + "-" +item.getHistoryStartTime().split("-")[1]+" - ");
        } else if (TextUtils.isEmpty(item.getHistoryStartTime()) && !TextUtils.isEmpty(item.getHistoryEndTime())) {
            helper.setText(R.id.exper_time_tv," - "+item.getHistoryEndTime().split("-")[0] + "-" +item.getHistoryEndTime().split("-")[1]);
        } else {
            helper.setText(R.id.exper_time_tv, "时间未知");
        }
        helper.setText(R.id.exper_name_tv, item.getHistoryName());
        helper.setText(R.id.exper_company_name_tv, item.getCompanyName());
        helper.setText(R.id.exper_address_tv, item.getHistoryAddress());
        // Content is rendered as HTML markup. When it is empty the text view is cleared.
        if (!TextUtils.isEmpty(item.getHistoryContent())) {
            helper.setText(R.id.exper_desc_tv, Html.fromHtml(item.getHistoryContent()));
        } else {
            helper.setText(R.id.exper_desc_tv, "");
        }
        // The trade block appears only when the nested object exists and its string is non-empty.
        // A null object and an empty string both hide it.
        if (item.getHistoryTrade()!=null){
            if (!TextUtils.isEmpty(item.getHistoryTrade().getHistoryTradeStr())){
                helper.setText(R.id.exper_company_trade_tv,item.getHistoryTrade().getHistoryTradeStr());
                helper.getView(R.id.exper_company_trade_ll).setVisibility(View.VISIBLE);
            }else {
                helper.getView(R.id.exper_company_trade_ll).setVisibility(View.GONE);
            }
        }else {
            helper.getView(R.id.exper_company_trade_ll).setVisibility(View.GONE);
        }
        // Headcount uses the same null-then-empty check as trade.
        if (item.getHistoryNumber()!=null){
            if (!TextUtils.isEmpty(item.getHistoryNumber().getHistoryNumberStr())){
                helper.setText(R.id.exper_company_number_tv,item.getHistoryNumber().getHistoryNumberStr());
                helper.getView(R.id.exper_company_number_ll).setVisibility(View.VISIBLE);
            }else {
                helper.getView(R.id.exper_company_number_ll).setVisibility(View.GONE);
            }
        }else {
            helper.getView(R.id.exper_company_number_ll).setVisibility(View.GONE);
        }
        // A salary of zero counts as absent and hides the block. Otherwise the number gets a
        // per-month suffix, so 8000 shows as "8000元/月".
        if (item.getHistoryPrice()!=0){
            helper.setText(R.id.exper_company_price_tv,item.getHistoryPrice()+"元/月");
            helper.getView(R.id.exper_company_price_ll).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.exper_company_price_ll).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getHistoryDepartment())){
            helper.setText(R.id.exper_company_department_tv,item.getHistoryDepartment());
            helper.getView(R.id.exper_company_department_ll).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.exper_company_department_ll).setVisibility(View.GONE);
        }
        // Nature follows the same two-level check, hiding its container on a null object or an
        // empty string.
        if (item.getHistoryNature()!=null){
            if (!TextUtils.isEmpty(item.getHistoryNature().getHistoryNatureStr())){
                helper.setText(R.id.exper_company_nature_tv,item.getHistoryNature().getHistoryNatureStr());
                helper.getView(R.id.exper_company_nature_ll).setVisibility(View.VISIBLE);
            }else {
                helper.getView(R.id.exper_company_nature_ll).setVisibility(View.GONE);
            }
        }else {
            helper.getView(R.id.exper_company_nature_ll).setVisibility(View.GONE);
        }
        // The report-to value is shown after a fixed label prefix, and an empty value hides the
        // whole block.
        if (!TextUtils.isEmpty(item.getHistoryReport())){
            helper.setText(R.id.exper_company_report_tv,"汇报对象："+item.getHistoryReport());
            helper.getView(R.id.exper_company_report_ll).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.exper_company_report_ll).setVisibility(View.GONE);
        }

    }
}
