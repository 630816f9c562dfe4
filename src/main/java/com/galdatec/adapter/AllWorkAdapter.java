/*
 * Fills item_all_main2 job cards from AllWorkEntity: job and company text, an auth badge, a top
 * marker, up to three benefit tags and a company logo. The state field chooses whether the time
 * slot shows distance or the update date. convert reads state only when a row is bound, so rows
 * already on screen keep their old text until they are bound again.
 */
package com.galdatec.adapter;

import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galdatec.R;
import com.galdatec.entity.AllWorkEntity;

import java.util.List;

public class AllWorkAdapter extends BaseQuickAdapter<AllWorkEntity, BaseViewHolder> {

    /**
     * 为 2 时显示距离，否则显示更新日期
     */
    private int state;

    public AllWorkAdapter(@Nullable List<AllWorkEntity> data) {
        super(R.layout.item_all_main2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllWorkEntity item) {
        helper.setText(R.id.item_work_name_tv, item.getWorkName());
        helper.setText(R.id.item_address_tv, item.getWorkAddress());
        helper.setText(R.id.item_work_price_tv, item.getWorkPrice());
        helper.setText(R.id.item_edu_tv, item.getWorkEducation());
        helper.setText(R.id.item_exper_tv, item.getWorkExper());

        if (state == 2) {
            helper.setText(R.id.item_publish_time_yv, item.getDistance());
        } else {
            // Keeps only the text before the first space, dropping any time part after it. A value
            // with no space is shown whole, and a null update time throws here.
            helper.setText(R.id.item_publish_time_yv, item.getWorkUpdateTime().split(" ")[0]);
        }

        helper.setText(R.id.item_company_name_tv, item.getCompanyName());
        // The year unit 年 is appended directly to the company year value.
        helper.setText(R.id.item_company_year_tv, item.getCompanyYear() + "年");

        if (item.isCompanyAuth()) {
            helper.setVisible(R.id.item_auth_image, true);
        } else {
            helper.setVisible(R.id.item_auth_image, false);
        }

        // The top marker uses GONE rather than INVISIBLE, so it takes no space when the job is not
        // pinned.
        if (item.isTop()) {
            helper.getView(R.id.is_top_image).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.is_top_image).setVisibility(View.GONE);
        }

        // Benefits arrive as one comma-separated string, and the number of parts decides how many
        // of the three tag views are visible. For example, "A,B" shows tv1 and tv2 and hides tv3.
        if(!TextUtils.isEmpty(item.getWorkBenefits())){
            String[] benifits = item.getWorkBenefits().split(",");
            // Every branch sets the visibility of all three tags, so a recycled row never shows a
            // stale tag from an earlier item.
            if(benifits.length == 1){
                helper.getView(R.id.work_benifit_tv1).setVisibility(View.VISIBLE);
                helper.getView(R.id.work_benifit_tv2).setVisibility(View.GONE);
                helper.getView(R.id.work_benifit_tv3).setVisibility(View.GONE);

                helper.setText(R.id.work_benifit_tv1,benifits[0]);
            }else if(benifits.length == 2){
                helper.getView(R.id.work_benifit_tv1).setVisibility(View.VISIBLE);
                helper.getView(R.id.work_benifit_tv2).setVisibility(View.VISIBLE);
                helper.getView(R.id.work_benifit_tv3).setVisibility(View.GONE);

                helper.setText(R.id.work_benifit_tv1,benifits[0]);
                helper.setText(R.id.work_benifit_tv2,benifits[1]);
            }else{
                // With three or more parts only the first three are shown, and any further parts
                // are dropped.
                helper.getView(R.id.work_benifit_tv1).setVisibility(View.VISIBLE);
                helper.getView(R.id.work_benifit_tv2).setVisibility(View.VISIBLE);
                helper.getView(R.id.work_benifit_tv3).setVisibility(View.VISIBLE);

                helper.setText(R.id.work_benifit_tv1,benifits[0]);
                helper.setText(R.id.work_benifit_tv2,benifits[1]);
                helper.setText(R.id.work_benifit_tv3,benifits[2]);
            }
        }else{
            // When there are no benefits, a single default tag reading 福利面议 (benefits negotiable)
            // is shown.
            helper.getView(R.id.work_benifit_tv1).setVisibility(View.VISIBLE);
            helper.getView(R.id.work_benifit_tv2).setVisibility(View.GONE);
            helper.getView(R.id.work_benifit_tv3).setVisibility(View.GONE);

            helper.setText(R.id.work_benifit_tv1,"福利面议");
        }

        // Logos on this image host get the query ?imageView2/2/w/300 appended, and any other URL
        // is loaded unchanged. A null head URL throws at startsWith.
        if(item.getHeadUrl().startsWith("https://img.recruit.example")){
            ((SimpleDraweeView)helper.getView(R.id.company_head_image)).setImageURI(Uri.parse(item.getHeadUrl()+"?imageView2/2/w/300"));
        }else{
            ((SimpleDraweeView)helper.getView(R.id.company_head_image)).setImageURI(Uri.parse(item.getHeadUrl()));
        }
    }

    public int getState() {
        return state;
    }

    /**
     * Set the state before the list is bound, or notify the adapter afterwards. A value of 2 shows
     * distance and any other value shows the date.
     */
    public void setState(int state) {
        this.state = state;
    }
}
