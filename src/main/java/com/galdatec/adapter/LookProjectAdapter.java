/*
 * Binds each project history entry to a list row through BaseQuickAdapter's convert callback. The
 * row gets the period, name, HTML-rendered description, company and position name.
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

public class LookProjectAdapter extends BaseQuickAdapter<ProjectListBean, BaseViewHolder> {
    public LookProjectAdapter(@Nullable List<ProjectListBean> data) {
        super(R.layout.item_look_project, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectListBean item) {
        // Uses the same four-way date handling as the work history rows. A present date is cut to
        // its first two dash-separated pieces, so "yyyy-MM-dd" becomes "yyyy-MM". A missing end
        // leaves the separator open, and both missing gives a fixed unknown-time label.
        if (!TextUtils.isEmpty(item.getProjectStartTime()) && !TextUtils.isEmpty(item.getProjectEndTime())){
            helper.setText(R.id.project_time_tv, item.getProjectStartTime().split("-")[0]+"-"+item.getProjectStartTime().split("-")[1]+" - "+ item.getProjectEndTime().split("-")[0]+"-"+item.getProjectEndTime().split("-")[1]);
        }else if (!TextUtils.isEmpty(item.getProjectStartTime()) && TextUtils.isEmpty(item.getProjectEndTime())){
            helper.setText(R.id.project_time_tv, item.getProjectStartTime().split("-")[0]+"-"+item.getProjectStartTime().split("-")[1]+" - ");
        }else if (TextUtils.isEmpty(item.getProjectStartTime()) && !TextUtils.isEmpty(item.getProjectEndTime())){
            helper.setText(R.id.project_time_tv, " - "+ item.getProjectEndTime().split("-")[0]+"-"+item.getProjectEndTime().split("-")[1]);
        }else {
            helper.setText(R.id.project_time_tv,"时间未知");
        }
        helper.setText(R.id.project_name_tv,item.getProjectName());
        // The description is parsed as HTML, so any markup in it appears as styled text rather
        // than raw tags.
        helper.setText(R.id.project_desc_tv, Html.fromHtml(item.getProjectDescribe()));
        helper.setText(R.id.project_company_tv,item.getCompanyName());
        // The address view receives the position name.
        helper.setText(R.id.project_address_tv,item.getPositionName());
    }
}
