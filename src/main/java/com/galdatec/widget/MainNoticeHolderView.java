/*
 * Finds three text views once in initView and fills them from a notice entity on each updateUI:
 * company and job title, interview time, and district.
 */
package com.galdatec.widget;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.galdatec.R;
import com.galdatec.entity.NoticeEntity;

/**
 * A page of the home screen's interview-notice ticker (layout main_notice_banner).
 */
public class MainNoticeHolderView extends Holder<NoticeEntity> {
    private TextView companyTv;
    private TextView timeTv;
    private TextView addressTv;

    public MainNoticeHolderView(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        // The layout must contain these three ids, or the fields stay null and updateUI fails.
        companyTv = (TextView) itemView.findViewById(R.id.notice_company_tv);
        timeTv = (TextView) itemView.findViewById(R.id.notice_time_tv);
        addressTv = (TextView) itemView.findViewById(R.id.notice_address_tv);
    }

    @Override
    public void updateUI(NoticeEntity notice) {
        // Company and job name are joined by two spaces on one line.
        companyTv.setText(notice.getNoticeCompany() + "  " + notice.getNoticeWorkName());
        timeTv.setText("面试时间 " + notice.getNoticeComeTime());
        addressTv.setText(notice.getCompanyDistrict());
    }
}
