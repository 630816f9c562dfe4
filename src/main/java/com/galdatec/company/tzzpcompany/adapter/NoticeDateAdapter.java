/*
 * Binds each CompanyNoticeEntity to an item_notice_date row describing an interview notice. The
 * row shows a status label with its color, the job name, the applicant's head picture, a part-time
 * or full-time icon, the nickname and the interview date. The status step runs first because the
 * head-picture step after it depends on the placeholder that status 1 sets.
 */
package com.galdatec.company.tzzpcompany.adapter;

import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galdatec.R;
import com.galdatec.company.tzzpcompany.entity.CompanyNoticeEntity;

import java.util.List;

public class NoticeDateAdapter extends BaseQuickAdapter<CompanyNoticeEntity, BaseViewHolder> {


    public NoticeDateAdapter(@Nullable List<CompanyNoticeEntity> data) {
        super(R.layout.item_notice_date,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyNoticeEntity item) {
        // Status 1 is the only case that sets the placeholder head icon; statuses 2 to 4 change
        // only the label and its color. Statuses 3 and 4 share the refusal color, and status 2
        // uses the main color.
        switch (item.getInterviewStatus()){
            case 1://待确认
                helper.setText(R.id.apply_state_tv,"待确认").setTextColor(R.id.apply_state_tv,mContext.getResources()
                        .getColor(R.color.red_text_color));
                ((SimpleDraweeView)helper.getView(R.id.notice_head_image)).setImageResource(R.mipmap.secret_head_icon);
                break;
            case 2://同意
                helper.setText(R.id.apply_state_tv,"已同意").setTextColor(R.id.apply_state_tv,
                        mContext.getResources().getColor(R.color.main_color));
                break;
            case 3://拒绝
                helper.setText(R.id.apply_state_tv,"已婉拒").setTextColor(R.id.apply_state_tv,
                        mContext.getResources().getColor(R.color.notice_refuse_state));
                break;
            case 4://过期
                helper.setText(R.id.apply_state_tv,"已过期").setTextColor(R.id.apply_state_tv,
                        mContext.getResources().getColor(R.color.notice_refuse_state));
                break;

        }
        helper.setText(R.id.notice_work_name_tv, "面试职位："+item.getJobName());
        // Runs after the status step, so a non-empty head URL replaces the pending placeholder. An
        // empty or null URL keeps the pending placeholder and clears the picture otherwise.
        if (!TextUtils.isEmpty(item.getHeadPic())) {
            ((SimpleDraweeView) helper.getView(R.id.notice_head_image))
                    .setImageURI(Uri.parse(item.getHeadPic()));
        } else if (item.getInterviewStatus() != 1) {
            ((SimpleDraweeView) helper.getView(R.id.notice_head_image)).setImageURI((Uri) null);
        }
        //直接设置类型
        if (item.getJobType()==2){
            // Job type 2 gets the part-time icon; every other value, including 0, falls to the
            // full-time icon.
            helper.setImageResource(R.id.resume_type_image,R.mipmap.part_small_icon);
        }else {
            helper.setImageResource(R.id.resume_type_image,R.mipmap.all_small_icon);
        }
        helper.setText(R.id.notice_username_tv, item.getNickname());
        // The interview date string is shown exactly as the entity holds it, with no formatting.
        helper.setText(R.id.notice_time_tv, item.getInterviewDate());
    }
}
