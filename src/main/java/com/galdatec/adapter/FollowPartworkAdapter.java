/*
 * Binds followed jobs in a draggable list. The recruiting flag picks the status label, its color
 * and whether the close overlay shows. The job and company fields come next. Work type 2 is then
 * laid out with a price unit, either settlement type or experience, and either an end date or
 * education. Any other type shows experience and education with their own icons. Delete, content
 * click and content long-click are passed to the screen as child events.
 */
package com.galdatec.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdatec.R;
import com.galdatec.entity.FollowWorkEntity;

import java.util.List;

public class FollowPartworkAdapter extends BaseItemDraggableAdapter<FollowWorkEntity, BaseViewHolder> {

    public FollowPartworkAdapter(@Nullable List<FollowWorkEntity> data) {
        super(R.layout.item_follow_partwork, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowWorkEntity item) {
        // The overlay shows only for jobs no longer recruiting. It is hidden otherwise so a
        // recycled row does not keep it.
        if (item.isIsInRecruit()) { //招聘状态
            helper
                    .setText(R.id.follow_state_tv, "招聘中")
                    .setTextColor(R.id.follow_state_tv, mContext.getResources().getColor(R.color.main_color));
            helper.getView(R.id.close_rl).setVisibility(View.GONE);
        } else { //停招状态
            helper
                    .setText(R.id.follow_state_tv, "已停招")
                    .setTextColor(R.id.follow_state_tv, mContext.getResources().getColor(R.color.notice_refuse_state));
            helper.getView(R.id.close_rl).setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.work_name_tv, item.getJobInfo().getWorkName())
                .setText(R.id.item_work_address_tv, item.getJobInfo().getWorkAddress())
                .setText(R.id.item_company_name_tv, item.getCompanyInfo().getCompanyName())
                .setText(R.id.item_company_year_tv, item.getCompanyInfo().getCompanyYear() + "年");
        // The auth badge visibility is set in both branches so it never carries over from a
        // recycled row.
        if (item.getCompanyInfo().isCompanyAuth()) {
            helper.getView(R.id.item_company_auth_image).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.item_company_auth_image).setVisibility(View.GONE);
        }

        // This is the part-time layout, in which each nullable sub-object is checked before use.
        if (item.getWorkType() == 2) { //兼职
            helper.setImageResource(R.id.work_type_image, R.mipmap.part_small_icon);
            if (item.getJobInfo().getPartWorkUnit() != null) {
                // The unit string is appended directly after the price, so price 100 with unit
                // string U shows as 100U.
                helper.setText(R.id.item_work_price_tv, item.getJobInfo().getWorkPrice() + item.getJobInfo().getPartWorkUnit().getPartWorkUnitStr());
            } else {
                helper.setText(R.id.item_work_price_tv, item.getJobInfo().getWorkPrice());
            }
            // Settlement type takes precedence over experience. If both are null, the text view
            // is cleared because holders are recycled.
            if (item.getJobInfo().getPartWorkSettleType() != null) {
                helper.setText(R.id.item_work_unit_tv, item.getJobInfo().getPartWorkSettleType().getPartWorkSettleTypeStr());
            } else if (item.getJobInfo().getWorkExper() != null) {
                helper.setText(R.id.item_work_unit_tv, item.getJobInfo().getWorkExper().getWorkExperStr());
            } else {
                helper.setText(R.id.item_work_unit_tv, "");
            }

            // The end time comes first, and only its part before the first space is shown, so "A
            // B" becomes 截止至A. If there is neither an end time nor an education value, the text
            // view keeps its earlier content.
            if (!TextUtils.isEmpty(item.getJobInfo().getPartWorkEndTime())) {
                helper.setText(R.id.item_time_tv, "截止至" + item.getJobInfo().getPartWorkEndTime().split(" ")[0]);
            } else if (item.getJobInfo().getWorkEducation() != null) {
                helper.setText(R.id.item_time_tv, item.getJobInfo().getWorkEducation().getWorkEducationStr());
            }
            // The two icons match what the part-time fields show: settlement and end time.
            helper.setImageResource(R.id.unit_icon_image, R.mipmap.work_final_icon);
            helper.setImageResource(R.id.time_icon_image, R.mipmap.part_work_time_icon);
        } else {
            // For any other work type, experience and education are read without null checks, so
            // both must be present.
            helper.setImageResource(R.id.work_type_image, R.mipmap.all_small_icon);
            helper.setText(R.id.item_work_price_tv, item.getJobInfo().getWorkPrice());
            helper.setText(R.id.item_work_unit_tv, item.getJobInfo().getWorkExper().getWorkExperStr());
            helper.setText(R.id.item_time_tv, item.getJobInfo().getWorkEducation().getWorkEducationStr());
            helper.setImageResource(R.id.unit_icon_image, R.mipmap.work_exper_icon);
            helper.setImageResource(R.id.time_icon_image, R.mipmap.work_edu_icon);
        }

        helper.addOnClickListener(R.id.right_del)
                .addOnClickListener(R.id.content)
                .addOnLongClickListener(R.id.content);
    }
}
