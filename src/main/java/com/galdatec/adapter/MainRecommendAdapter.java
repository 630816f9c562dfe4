/*
 * Drives a recommended-job list that mixes header rows with job rows. BaseMultiItemQuickAdapter
 * picks each row's layout from the entity's item type, using the two registrations made in the
 * constructor. The header type is handed to FullSpanUtil when the adapter attaches to the
 * RecyclerView (grid layouts) and whenever a holder attaches to the window (staggered grids).
 * convert fills only job rows: title, salary, requirements, company, auth badge, update date, up
 * to three benefit tags and the logo. Header rows match no case and keep their inflated layout.
 */
package com.galdatec.adapter;

import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oushangfeng.pinnedsectionitemdecoration.utils.FullSpanUtil;
import com.galdatec.R;
import com.galdatec.entity.MainCommentWorkEntity;

import java.util.List;

public class MainRecommendAdapter extends BaseMultiItemQuickAdapter<MainCommentWorkEntity, BaseViewHolder> {
    /**
     * Each entity's item type must equal one of these values, or addItemType finds no layout for
     * it.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_DATA = 0;

    public MainRecommendAdapter(@Nullable List<MainCommentWorkEntity> data) {
        super(data);
        addItemType(TYPE_HEADER, R.layout.main_recommend_head_layout);
        addItemType(TYPE_DATA, R.layout.item_main_work2);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // 处理 GridLayout
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, TYPE_HEADER);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // 处理 StaggeredGridLayout
        FullSpanUtil.onViewAttachedToWindow(holder, this, TYPE_HEADER);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainCommentWorkEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_DATA:
                // Clicks and long clicks on the content view go to the adapter's child listeners,
                // where the host screen can tell them apart by view id.
                helper.addOnClickListener(R.id.content)
                        .addOnLongClickListener(R.id.content);
                helper.setText(R.id.item_work_name_tv, item.getWorkName());
                helper.setText(R.id.item_work_price_tv, item.getWorkPrice());
                helper.setText(R.id.item_work_address_tv, item.getWorkAddress());
                helper.setText(R.id.item_exper_tv, item.getWorkExper());
                helper.setText(R.id.item_edu_tv, item.getWorkEducation());
                helper.setText(R.id.item_company_tv, item.getCompanyName());
                // The company year gets a fixed suffix, so 5 shows as "5年".
                helper.setText(R.id.item_year_tv, item.getCompanyYear() + "年");
                if (item.isCompanyAuth() == true) {
                    helper.setVisible(R.id.item_auth_image, true);
                } else {
                    helper.setVisible(R.id.item_auth_image, false);
                }
                // Only the part of the update time before the first space is shown.
                helper.setText(R.id.item_time_tv, item.getWorkUpdateTime().split(" ")[0]);
                // Benefits come as one comma-separated string spread over three tag views. One
                // entry shows tag 1, and two entries show tags 1 and 2. Three or more show all
                // three tags and drop anything past the third, so "a,b,c,d" shows a, b and c. An
                // empty string shows a single negotiable-benefits label in tag 1.
                if (!TextUtils.isEmpty(item.getWorkBenefits())) {
                    String[] benifits = item.getWorkBenefits().split(",");
                    if (benifits.length == 1) {
                        helper.getView(R.id.work_benifit_tv1).setVisibility(View.VISIBLE);
                        helper.getView(R.id.work_benifit_tv2).setVisibility(View.GONE);
                        helper.getView(R.id.work_benifit_tv3).setVisibility(View.GONE);
                        helper.setText(R.id.work_benifit_tv1, benifits[0]);
                    } else if (benifits.length == 2) {
                        helper.getView(R.id.work_benifit_tv1).setVisibility(View.VISIBLE);
                        helper.getView(R.id.work_benifit_tv2).setVisibility(View.VISIBLE);
                        helper.getView(R.id.work_benifit_tv3).setVisibility(View.GONE);
                        helper.setText(R.id.work_benifit_tv1, benifits[0]);
                        helper.setText(R.id.work_benifit_tv2, benifits[1]);
                    } else {
                        helper.getView(R.id.work_benifit_tv1).setVisibility(View.VISIBLE);
                        helper.getView(R.id.work_benifit_tv2).setVisibility(View.VISIBLE);
                        helper.getView(R.id.work_benifit_tv3).setVisibility(View.VISIBLE);
                        helper.setText(R.id.work_benifit_tv1, benifits[0]);
                        helper.setText(R.id.work_benifit_tv2, benifits[1]);
                        helper.setText(R.id.work_benifit_tv3, benifits[2]);
                    }
                } else {
                    helper.getView(R.id.work_benifit_tv1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.work_benifit_tv2).setVisibility(View.GONE);
                    helper.getView(R.id.work_benifit_tv3).setVisibility(View.GONE);
                    helper.setText(R.id.work_benifit_tv1, "福利面议");
                }
                // Logos from one specific image host get a query suffix appended before loading.
                // Any other URL is loaded as given.
                if (item.getHeadUrl().startsWith("https://img.jobsite.example")) {
                    SimpleDraweeView image = helper.getView(R.id.company_head_image);
                    image.setImageURI(Uri.parse(item.getHeadUrl() + "?imageView2/2/w/300"));
                } else {
                    SimpleDraweeView image = helper.getView(R.id.company_head_image);
                    image.setImageURI(Uri.parse(item.getHeadUrl()));
                }


        }
    }
}
