/*
 * Binds project rows with a month range, project name, HTML description, company and position
 * name. Taps on the edit icon go to the adapter's child-click listener.
 */
package com.galdatec.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdatec.R;
import com.galdatec.entity.ProjectListBean;

import java.util.List;

public class WorkProjectAdapter extends BaseQuickAdapter<ProjectListBean, BaseViewHolder> {
    public WorkProjectAdapter(@Nullable List<ProjectListBean> data) {
        super(R.layout.item_work_project, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectListBean item) {
        // Each date keeps only its first two dash-separated parts, so "2020-01-10" and
        // "2020-06-30" give "2020-01 - 2020-06". A missing start or end leaves that side blank,
        // and with neither a fixed placeholder text is shown.
        if (!TextUtils.isEmpty(item.getProjectStartTime()) && !TextUtils.isEmpty(item.getProjectEndTime())) {
            helper.setText(R.id.project_time_tv, item.getProjectStartTime().split("-")[0] + "-" + item.getProjectStartTime().split("-")[1] + " - " + item.getProjectEndTime().split("-")[0] + "-" + item.getProjectEndTime().split("-")[1]);
        } else if (!TextUtils.isEmpty(item.getProjectStartTime()) && TextUtils.isEmpty(item.getProjectEndTime()))
            helper.setText(R.id.project_time_tv, item.getProjectStartTime().split("-")[0] + "-" + item.getProjectStartTime().split("-")[1] + " - ");
        else if (TextUtils.isEmpty(item.getProjectStartTime()) && !TextUtils.isEmpty(item.getProjectEndTime()))
            helper.setText(R.id.project_time_tv, " - " + item.getProjectEndTime().split("-")[0] + "-" + item.getProjectEndTime().split("-")[1]);
        else
            helper.setText(R.id.project_time_tv, "时间未知");
        helper.setText(R.id.project_name_tv, item.getProjectName());
        // The description is rendered from HTML; when empty it is cleared so a recycled row shows
        // no stale text.
        if (!TextUtils.isEmpty(item.getProjectDescribe()))
            helper.setText(R.id.project_desc_tv, Html.fromHtml(item.getProjectDescribe()));
        else
            helper.setText(R.id.project_desc_tv, "");
        helper.setText(R.id.project_company_tv, item.getCompanyName());
        // The address view receives the position name.
        helper.setText(R.id.project_address_tv, item.getPositionName());
        helper.addOnClickListener(R.id.project_edit_image);
    }
}
