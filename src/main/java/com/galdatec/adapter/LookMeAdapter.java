/*
 * Binds each record of a company that viewed the user's resume to a list row. The row shows the
 * company logo, name, type, headcount and trade, the viewing day, and which kind of resume was
 * viewed. Absent company labels are set to empty text, so reused rows keep no old values.
 */
package com.galdatec.adapter;

import android.net.Uri;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galdatec.R;
import com.galdatec.entity.LookMeCompanyEntity;

import java.util.List;

public class LookMeAdapter extends BaseQuickAdapter<LookMeCompanyEntity, BaseViewHolder> {
    public LookMeAdapter(@Nullable List<LookMeCompanyEntity> data) {
        super(R.layout.item_look_me, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LookMeCompanyEntity item) {
        SimpleDraweeView image = helper.getView(R.id.item_company_image);
        // The Fresco view loads the logo from the head URL. Company info is read with no null
        // check, so each entry needs it set.
        image.setImageURI(Uri.parse(item.getCompanyInfo().getHeadUrl()));
        helper.setText(R.id.company_name_tv, item.getCompanyInfo().getCompanyName());
        if (item.getCompanyInfo().getCompanyType() != null) {
            helper.setText(R.id.work_company_type_tv, item.getCompanyInfo().getCompanyType().getCompanyTypeStr());
        } else {
            helper.setText(R.id.work_company_type_tv, "");
        }
        if (item.getCompanyInfo().getCompanyNumberOfpeople() != null) {
            helper.setText(R.id.work_company_number_tv, item.getCompanyInfo().getCompanyNumberOfpeople().getCompanyNumberOfpeopleStr());
        } else {
            helper.setText(R.id.work_company_number_tv, "");
        }
        if (item.getCompanyInfo().getCompanyTrade() != null) {
            helper.setText(R.id.work_company_trade_tv, item.getCompanyInfo().getCompanyTrade().getCompanyTradeStr());
        } else {
            helper.setText(R.id.work_company_trade_tv, "");
        }
        // Only the date part before the first space of the browse time is kept, and a fixed phrase
        // follows it.
        helper.setText(R.id.look_time_tv, item.getBrowseTime().split(" ")[0] + "查看了您的");
        // Resume type 2 selects the part-time label. Any other value falls back to the full-time
        // label.
        if (item.getResumeType()==2){
            helper.setText(R.id.look_type_tv,"兼职简历");
        }else {
            helper.setText(R.id.look_type_tv,"全职简历");
        }
    }
}
