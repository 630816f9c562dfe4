package com.galdatec.company.tzzpcompany.adapter;

import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvatia.mylibrary.utils.TimeUtil;
import com.galdatec.R;
import com.galdatec.company.tzzpcompany.entity.ReceiveResumeEntity;

import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * 企业端收到的简历
 */
public class CompanyResumeAdapter extends BaseQuickAdapter<ReceiveResumeEntity, CompanyResumeAdapter.Holder> {

    public CompanyResumeAdapter(@Nullable List<ReceiveResumeEntity> data) {
        super(R.layout.item_receive_resume, data);
    }

    class Holder extends BaseViewHolder {
        Badge badge;

        public Holder(View view) {
            super(view);
            // Each holder gets one badge on the avatar, and recycled holders keep it. So convert
            // must set the badge state on every bind.
            badge = new QBadgeView(mContext).bindTarget(view.findViewById(R.id.resume_head_image));
            badge.setBadgeBackgroundColor(mContext.getResources().getColor(R.color.message_unread_color));
            badge.setGravityOffset(0, 0, true);
            // The listener is empty, so dragging the badge triggers no action here.
            badge.setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                @Override
                public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                }
            });
        }
    }

    /**
     * Builds a separate badge on the given view with the given number, styled like the holder
     * badge. Each call creates a new QBadgeView.
     */
    public Badge addBadgeAt(View view, int number) {
        return new QBadgeView(mContext)
                .setBadgeBackgroundColor(mContext.getResources().getColor(R.color.message_unread_color))
                .setBadgeNumber(number)
                .setGravityOffset(0, 0, true)
                .bindTarget(view)
                .setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                    @Override
                    public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                    }
                });
    }

    @Override
    protected void convert(Holder helper, ReceiveResumeEntity item) {
        // Resume type true shows the full-time icon with the experience and education rows. False
        // shows the part-time icon and hides both rows.
        if (item.getPersonInfo().isResumeType()) {
            helper.setImageResource(R.id.work_type_image, R.mipmap.all_work_icon);
            helper.getView(R.id.resume_exper_ll).setVisibility(View.VISIBLE);
            helper.getView(R.id.resume_edu_ll).setVisibility(View.VISIBLE);
            helper.setText(R.id.resume_exper_tv, item.getPersonInfo().getWorkExper());
            if (item.getPersonInfo().getEducation() != null)
                helper.setText(R.id.resume_edu_tv, item.getPersonInfo().getEducation().getEducationStr());
        } else {
            helper.setImageResource(R.id.work_type_image, R.mipmap.part_work_icon);
            helper.getView(R.id.resume_exper_ll).setVisibility(View.GONE);
            helper.getView(R.id.resume_edu_ll).setVisibility(View.GONE);
        }
        // In QBadgeView, number 0 hides the badge and a negative number shows a plain dot. So only
        // unread resumes get the dot.
        if (item.isHasRead()) {
            helper.badge.setBadgeNumber(0);
        } else {
            helper.badge.setBadgeNumber(-1);
        }

        // Only states 0, 1, 3 and 4 have a label. States 0 and 4 share the red colour.
        switch (item.getResumeState()) {
            case 0:
                helper.setTextColor(R.id.apply_state_tv, mContext.getResources().getColor(R.color.red_text_color))
                        .setText(R.id.apply_state_tv, "未处理");
                break;
            case 1:
                helper.setTextColor(R.id.apply_state_tv, mContext.getResources().getColor(R.color.main_color))
                        .setText(R.id.apply_state_tv, "已同意");
                break;
            case 3:
                helper.setTextColor(R.id.apply_state_tv, mContext.getResources().getColor(R.color.notice_refuse_state))
                        .setText(R.id.apply_state_tv, "已婉拒");
                break;
            case 4:
                helper.setTextColor(R.id.apply_state_tv, mContext.getResources().getColor(R.color.red_text_color))
                        .setText(R.id.apply_state_tv, "调整申请");
                break;
        }


        if (item.getPersonInfo() != null) {
            if (!TextUtils.isEmpty(item.getPersonInfo().getHeadUrl())) {
                ((SimpleDraweeView) helper.getView(R.id.resume_head_image)).setImageURI(Uri.parse(item.getPersonInfo().getHeadUrl()));
            } else {
                ((SimpleDraweeView) helper.getView(R.id.resume_head_image)).setImageURI((Uri) null);
            }
            helper.setText(R.id.resume_name_tv, item.getPersonInfo().getNickname());
            // Gender 0 is unknown and 1 is male. Any other value shows female.
            if (item.getPersonInfo().getGender() == 0)
                helper.setText(R.id.resume_gender_tv, "未知");
            else if (item.getPersonInfo().getGender() == 1)
                helper.setText(R.id.resume_gender_tv, "男");
            else helper.setText(R.id.resume_gender_tv, "女");

            // Only one to three cities are shown, joined with commas, for example "A,B" for two.
            // An empty list clears the text.
            helper.setText(R.id.resume_address_tv, "");
            if (item.getPersonInfo().getWorkAddress() != null) {
                if (item.getPersonInfo().getWorkAddress().size() == 1) {
                    helper.setText(R.id.resume_address_tv, item.getPersonInfo().getWorkAddress().get(0).getCityName());
                } else if (item.getPersonInfo().getWorkAddress().size() == 2) {
                    helper.setText(R.id.resume_address_tv, item.getPersonInfo().getWorkAddress().get(0).getCityName() + "," + item.getPersonInfo().getWorkAddress().get(1).getCityName());
                } else if (item.getPersonInfo().getWorkAddress().size() == 3) {
                    helper.setText(R.id.resume_address_tv, item.getPersonInfo().getWorkAddress().get(0).getCityName() + "," + item.getPersonInfo().getWorkAddress().get(1).getCityName() + "," + item.getPersonInfo().getWorkAddress().get(2).getCityName());
                }
            }
        }

        // The interview time shows only when present, and the view is hidden otherwise.
        if (!TextUtils.isEmpty(item.getNoticeComeTime())) {
            // This assumes the value ends in three characters to drop, so "14:30:00" shows as
            // "14:30".
            helper.setText(R.id.notice_time_tv, "面试时间：" + item.getNoticeComeTime().substring(0, item.getNoticeComeTime().length() - 3));
            helper.getView(R.id.notice_time_tv).setVisibility(View.VISIBLE);
        } else
            helper.getView(R.id.notice_time_tv).setVisibility(View.GONE);

        helper.setText(R.id.resume_work_tv, "应聘职位： " + item.getApplyWork());
        helper.setText(R.id.look_time_tv, TimeUtil.QQFormatTime(item.getSendTime()));
        // The remark block is shown or hidden on every bind, so recycled rows do not keep another
        // item's remark.
        if (!TextUtils.isEmpty(item.getRemarkContent())) {
            helper.getView(R.id.resume_desc_ll).setVisibility(View.VISIBLE);
            helper.setText(R.id.resume_desc_tv, item.getRemarkContent());
        } else
            helper.getView(R.id.resume_desc_ll).setVisibility(View.GONE);
    }
}
