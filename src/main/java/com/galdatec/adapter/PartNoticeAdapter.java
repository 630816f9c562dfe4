/*
 * Binds NoticeEntity items to item_part_notice rows in a BaseQuickAdapter list. The library calls
 * convert for each row it shows, passing a holder that may be recycled. convert fills the
 * district, company, time and work name, then uses the notice state to pick the state label, its
 * color, the interview label and the time colors. Each handled state sets every state-dependent
 * view, including whether the change views are visible, so a reused holder does not keep the look
 * of the row it showed before.
 */
package com.galdatec.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdatec.R;
import com.galdatec.entity.NoticeEntity;

import java.util.List;

public class PartNoticeAdapter extends BaseQuickAdapter<NoticeEntity, BaseViewHolder> {
    /**
     * The list may be null; it is passed straight to the library together with the row layout.
     */
    public PartNoticeAdapter(@Nullable List<NoticeEntity> data) {
        super(R.layout.item_part_notice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeEntity item) {
        helper.setText(R.id.notice_address_tv,item.getCompanyDistrict());
        helper.setText(R.id.notice_company_tv,item.getNoticeCompany());
        helper.setText(R.id.notice_time_tv,item.getNoticeComeTime());
        // Notice state picks the row styling. A value outside 1 to 5 matches no case, so the state
        // label, the colors and the change views are not written for that row.
        switch (item.getNoticeState()){
            // State 1 shows its label in the red text color, while the interview label and the
            // time use the main color.
            case 1:
                helper.setText(R.id.notice_state_tv,"未处理");
                helper.setTextColor(R.id.notice_state_tv,mContext.getResources().getColor(R.color.red_text_color));
                helper.setText(R.id.notice_tv,"面试时间");
                helper.setTextColor(R.id.notice_tv,mContext.getResources().getColor(R.color.main_color));
                helper.setTextColor(R.id.notice_time_tv,mContext.getResources().getColor(R.color.main_color));
                // States 1 to 4 hide the change marker and the original-time view, so a holder
                // last bound to state 5 stops showing them.
                helper.getView(R.id.notice_change_tv).setVisibility(View.GONE);
                helper.getView(R.id.notice_original_time_tv).setVisibility(View.GONE);
                break;
            case 2:
                helper.setText(R.id.notice_state_tv,"已同意");
                helper.setTextColor(R.id.notice_state_tv,mContext.getResources().getColor(R.color.main_color));
                helper.setText(R.id.notice_tv,"面试时间");
                helper.setTextColor(R.id.notice_tv,mContext.getResources().getColor(R.color.main_color));
                helper.setTextColor(R.id.notice_time_tv,mContext.getResources().getColor(R.color.main_color));

                helper.getView(R.id.notice_change_tv).setVisibility(View.GONE);
                helper.getView(R.id.notice_original_time_tv).setVisibility(View.GONE);
                break;
            // State 3 greys the interview label and the time with the small-text color. States 1,
            // 2 and 4 use the main color for these.
            case 3:
                helper.setText(R.id.notice_state_tv,"已婉拒");
                helper.setTextColor(R.id.notice_state_tv,mContext.getResources().getColor(R.color.notice_refuse_state));
                helper.setText(R.id.notice_tv,"面试时间");
                helper.setTextColor(R.id.notice_tv,mContext.getResources().getColor(R.color.text_small_color));
                helper.setTextColor(R.id.notice_time_tv,mContext.getResources().getColor(R.color.text_small_color));
                helper.getView(R.id.notice_change_tv).setVisibility(View.GONE);
                helper.getView(R.id.notice_original_time_tv).setVisibility(View.GONE);
                break;
            // State 4 uses the same label color as state 3, but it keeps the interview label and
            // the time in the main color.
            case 4:
                helper.setText(R.id.notice_state_tv,"已过期");
                helper.setTextColor(R.id.notice_state_tv,mContext.getResources().getColor(R.color.notice_refuse_state));
                helper.setText(R.id.notice_tv,"面试时间");
                helper.setTextColor(R.id.notice_tv,mContext.getResources().getColor(R.color.main_color));
                helper.setTextColor(R.id.notice_time_tv,mContext.getResources().getColor(R.color.main_color));
                helper.getView(R.id.notice_change_tv).setVisibility(View.GONE);
                helper.getView(R.id.notice_original_time_tv).setVisibility(View.GONE);
                break;
            // State 5 is the only one that shows the change view and the asked-for time after it. Its
            // label differs from the other states so it can lead from the interview time to it.
            case 5:
                helper.setText(R.id.notice_state_tv,"调整申请");
                helper.setTextColor(R.id.notice_state_tv,mContext.getResources().getColor(R.color.main_color));
                helper.setText(R.id.notice_tv,"面试时间由");
                helper.setTextColor(R.id.notice_tv,mContext.getResources().getColor(R.color.main_color));
                helper.setTextColor(R.id.notice_time_tv,mContext.getResources().getColor(R.color.main_color));
                helper.getView(R.id.notice_change_tv).setVisibility(View.VISIBLE);
                helper.getView(R.id.notice_original_time_tv).setVisibility(View.VISIBLE);
                // Only this state writes the change time. The other states hide this view and do
                // not clear its text.
                helper.setText(R.id.notice_original_time_tv,item.getNoticeChangeTime());
                break;
        }
        // Set after the switch, so the work name is filled for every state, including values that
        // match no case.
        helper.setText(R.id.notice_work_name_tv,item.getNoticeWorkName());
    }
}
