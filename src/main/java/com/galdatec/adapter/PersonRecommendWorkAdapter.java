/*
 * Lists recommended jobs grouped under headers. TYPE_LEVEL_1 rows show the text from getTime, and
 * TYPE_LEVEL_0 rows show one job with its company. A job row picks a part-time or full-time look
 * from the job's work type, which sets both its texts and its three icons.
 */
package com.galdatec.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvatia.mylibrary.utils.TimeUtil;
import com.galdatec.R;
import com.galdatec.entity.RecommendWorkEntity;

import java.util.List;

public class PersonRecommendWorkAdapter extends BaseHeaderAdapter<RecommendWorkEntity> {
    /**
     * convert switches on the literals 0 and 1, not on these names, so changing a value here also
     * needs the matching case changed.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    public PersonRecommendWorkAdapter(List<RecommendWorkEntity> data) {
        super(data);
    }

    @Override
    protected void addItemTypes() {
        addItemType(TYPE_LEVEL_1, R.layout.item_recommend_head);
        addItemType(TYPE_LEVEL_0, R.layout.item_recommend_work);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendWorkEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                // The add time is formatted by TimeUtil.QQFormatTime before it is shown.
                helper.setText(R.id.follow_state_tv, TimeUtil.QQFormatTime(item.getAddTime()));
                helper.setText(R.id.work_name_tv,item.getJobInfo().getWorkName());
                helper.setText(R.id.item_work_address_tv,item.getJobInfo().getWorkAddress());
                helper.setText(R.id.item_company_name_tv,item.getCompanyInfo().getCompanyName());
                helper.setText(R.id.item_company_year_tv,item.getCompanyInfo().getCompanyYear()+"年");
                // Both branches set the badge, so recycled rows reflect the current company.
                if(item.getCompanyInfo().isCompanyAuth()){
                    helper.getView(R.id.item_company_auth_image).setVisibility(View.VISIBLE);
                }else {
                    helper.getView(R.id.item_company_auth_image).setVisibility(View.GONE);

                }
                // Work type 2 gets the part-time look: price with unit, settlement or experience,
                // end date or education. Any other type gets the full-time look.
                if(item.getJobInfo().getWorkType()==2){
                    helper.setImageResource(R.id.work_type_image,R.mipmap.part_small_icon);

                    // The unit is optional. Without it the bare price is shown.
                    if(item.getJobInfo().getPartWorkUnit()!=null){
                        helper.setText(R.id.item_work_price_tv,item.getJobInfo().getWorkPrice()+item.getJobInfo().getPartWorkUnit().getPartWorkUnitStr());
                    }else {
                        helper.setText(R.id.item_work_price_tv,item.getJobInfo().getWorkPrice());
                    }

                    // Fallback order is settlement type, then experience. If both are null, this
                    // view is not written.
                    if(item.getJobInfo().getPartWorkSettleType()!=null){
                        helper.setText(R.id.item_work_unit_tv,item.getJobInfo().getPartWorkSettleType().getPartWorkSettleTypeStr());
                    }else if(item.getJobInfo().getWorkExper()!=null){
                        helper.setText(R.id.item_work_unit_tv,item.getJobInfo().getWorkExper().getWorkExperStr());
                    }
                    // A non-empty end date wins and keeps only its part before the first space.
                    // Otherwise education is used if present.
                    if(!TextUtils.isEmpty(item.getJobInfo().getPartWorkEndTime())){
                        helper.setText(R.id.item_time_tv,"截止至"+item.getJobInfo().getPartWorkEndTime().split(" ")[0]);
                    }else if(item.getJobInfo().getWorkEducation()!=null){
                        helper.setText(R.id.item_time_tv,item.getJobInfo().getWorkEducation().getWorkEducationStr());
                    }
                    // The icons are set in both branches, so a recycled row switches its icons
                    // along with its look.
                    helper.setImageResource(R.id.unit_icon_image,R.mipmap.work_final_icon);
                    helper.setImageResource(R.id.time_icon_image,R.mipmap.part_work_time_icon);
                }else {
                    helper.setImageResource(R.id.work_type_image,R.mipmap.all_small_icon);
                    helper.setText(R.id.item_work_price_tv,item.getJobInfo().getWorkPrice());
                    // Full-time rows read experience and education with no null check, so a null
                    // value throws here.
                    helper.setText(R.id.item_work_unit_tv,item.getJobInfo().getWorkExper().getWorkExperStr());
                    helper.setText(R.id.item_time_tv,item.getJobInfo().getWorkEducation().getWorkEducationStr());
                    helper.setImageResource(R.id.unit_icon_image,R.mipmap.work_exper_icon);
                    helper.setImageResource(R.id.time_icon_image,R.mipmap.work_edu_icon);
                }
                break;
            case 1:
                // Header rows show only the time text.
                helper.setText(R.id.item_part_head_tv, item.getTime());
                break;
        }
    }
}
