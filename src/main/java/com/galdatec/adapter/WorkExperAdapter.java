/*
 * Binds work-experience rows with a month range from the start and end dates, job name, company,
 * address and an HTML description. Taps on the edit icon go to the adapter's child-click listener.
 */
package com.galdatec.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdatec.R;
import com.galdatec.entity.WorkHistoryListBean;

import java.util.List;

public class WorkExperAdapter extends BaseQuickAdapter<WorkHistoryListBean, BaseViewHolder> {
    public WorkExperAdapter(@Nullable List<WorkHistoryListBean> data) {
        super(R.layout.item_work_exper, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkHistoryListBean item) {
        // Four branches cover both dates, start only, end only and neither. Each date is cut to
        // its first two dash-separated parts, so "2018-03-15" and "2019-07-01" give "2018-03 -
        // 2019-07". A missing side is left blank, and with both missing a fixed placeholder text
        // is shown.
        if (!TextUtils.isEmpty(item.getHistoryStartTime()) && !TextUtils.isEmpty(item.getHistoryEndTime())) {
            helper.setText(R.id.exper_time_tv, item.getHistoryStartTime().split("-")[0] + "-" + item.getHistoryStartTime().split("-")[1] + " - " + item.getHistoryEndTime().split("-")[0] + "-" + item.getHistoryEndTime().split("-")[1]);
        } else if (!TextUtils.isEmpty(item.getHistoryStartTime()) && TextUtils.isEmpty(item.getHistoryEndTime()))
            helper.setText(R.id.exper_time_tv, item.getHistoryStartTime().split("-")[0] + "-" + item.getHistoryStartTime().split("-")[1] + " - ");
        else if (TextUtils.isEmpty(item.getHistoryStartTime()) && !TextUtils.isEmpty(item.getHistoryEndTime()))
            helper.setText(R.id.exper_time_tv, " - " + item.getHistoryEndTime().split("-")[0] + "-" + item.getHistoryEndTime().split("-")[1]);
        else
            helper.setText(R.id.exper_time_tv, "时间未知");
        helper.setText(R.id.exper_name_tv, item.getHistoryName());
        helper.setText(R.id.exper_company_name_tv, item.getCompanyName());
        helper.setText(R.id.exper_address_tv, item.getHistoryAddress());
        // Parsed as HTML so markup in the stored text renders styled; empty or null content clears
        // the view so no stale text remains.
        if (!TextUtils.isEmpty(item.getHistoryContent())) {
            helper.setText(R.id.exper_desc_tv, Html.fromHtml(item.getHistoryContent()));
        } else
            helper.setText(R.id.exper_desc_tv, "");
        helper.addOnClickListener(R.id.exper_edit_image);
    }
}
