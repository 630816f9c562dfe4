/*
 * Binds each PartWorkEntity to an item_part_resume row, using its item type as the person's
 * job-search state. Types 1 and 2 each set a state label with its own text and background colors.
 * Every row then gets the same fixed head picture from one remote URL.
 */
package com.galdatec.company.tzzpcompany.adapter;

import android.net.Uri;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galdatec.R;
import com.galdatec.entity.PartWorkEntity;

import java.util.List;

public class ReceiveResumeAdapter extends BaseQuickAdapter<PartWorkEntity, BaseViewHolder> {


    public ReceiveResumeAdapter(@Nullable List<PartWorkEntity> data) {
        super(R.layout.item_part_resume,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartWorkEntity item) {
       //设置类型
        switch (item.getItemType()){
            // Type 1 is the left-job state and type 2 the still-employed state; each sets the text
            // color and background together from a matching color pair. Any other value sets
            // neither.
            case 1:
                //离职
                helper.setText(R.id.resume_state_tv,"离职·正在找工作").setTextColor(R.id.resume_state_tv,
                        mContext.getResources().getColor(R.color.resume_state_leave_text))
                        .setBackgroundColor(R.id.resume_state_tv, mContext.getResources().getColor(R.color.resume_state_leave_bg));
                break;

            case 2:
                //在职
                helper.setText(R.id.resume_state_tv,"在职·寻找机会").setTextColor(R.id.resume_state_tv,
                        mContext.getResources().getColor(R.color.resume_state_work_text))
                        .setBackgroundColor(R.id.resume_state_tv, mContext.getResources().getColor(R.color.resume_state_work_bg));
                break;


        }

        ((SimpleDraweeView)helper.getView(R.id.resume_head_image))
                .setImageURI(Uri.parse("https://m.jobsite.example/app/download/icon_app.png"));

    }
}
