/*
 * Binds each job entry to a compact row through BaseQuickAdapter's convert callback. The styling
 * of the job name reflects a selection flag, and the icon reflects the job type.
 */
package com.galdatec.adapter;

import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdatec.R;
import com.galdatec.entity.CompanyLiveWorkEntity;

import java.util.List;

public class MessageWorkAdapter extends BaseQuickAdapter<CompanyLiveWorkEntity, BaseViewHolder> {
    public MessageWorkAdapter(@Nullable List<CompanyLiveWorkEntity> data) {
        super(R.layout.item_message_work, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyLiveWorkEntity item) {
        if (!TextUtils.isEmpty(item.getWorkName())) {
            // Selected entries get the normal text colour in bold, and unselected ones get the
            // other colour in normal weight. Both are set on every bind, so a reused row drops its
            // earlier styling.
            if (item.isSelect() == true) {
                helper.setText(R.id.work_name_tv, item.getWorkName())
                        .setTextColor(R.id.work_name_tv, mContext.getResources().getColor(R.color.text_normal_color))
                        .setTypeface(R.id.work_name_tv, Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                helper.setText(R.id.work_name_tv, item.getWorkName())
                        .setTextColor(R.id.work_name_tv, mContext.getResources().getColor(R.color.notice_refuse_state))
                        .setTypeface(R.id.work_name_tv, Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            // Work type 2 uses part_small_icon, and any other value uses all_small_icon.
            if (item.getWorkType() == 2) {
                helper.setImageResource(R.id.work_type_image, R.mipmap.part_small_icon);
            } else {
                helper.setImageResource(R.id.work_type_image, R.mipmap.all_small_icon);
            }
        }else {
            // With no name, the text is cleared and resource 0 is set, which leaves the type image
            // empty.
            helper.setText(R.id.work_name_tv,"")
                    .setImageResource(R.id.work_type_image,0);
        }
    }
}
