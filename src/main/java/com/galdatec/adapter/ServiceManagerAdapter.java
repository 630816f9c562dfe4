/*
 * Binds service company entries to item_service_manager rows. Each row shows the company avatar
 * through Fresco's SimpleDraweeView, the name, an optional type, size and trade, the last message
 * time and a click count.
 */
package com.galdatec.adapter;

import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvatia.mylibrary.utils.TimeUtil;
import com.galdatec.R;
import com.galdatec.entity.service.ServiceCompanyrEntity;

import java.util.List;

public class ServiceManagerAdapter extends BaseQuickAdapter<ServiceCompanyrEntity, BaseViewHolder> {
    public ServiceManagerAdapter(@Nullable List<ServiceCompanyrEntity> data) {
        super(R.layout.item_service_manager, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceCompanyrEntity item) {
        ((SimpleDraweeView) helper.getView(R.id.item_company_image)).setImageURI(Uri.parse(item.getCompanyInfo().getHeadUrl()));
        // The company name is written with no null branch, unlike the optional fields that follow.
        helper.setText(R.id.company_name_tv, item.getCompanyInfo().getCompanyName());
        // Each optional company field clears its view when null, so a reused row does not keep
        // its previous text for that view.
        if(item.getCompanyInfo().getCompanyType()!=null){
            helper.setText(R.id.work_company_type_tv,item.getCompanyInfo().getCompanyType().getCompanyTypeStr());
        } else {
            helper.setText(R.id.work_company_type_tv, "");
        }
        if(item.getCompanyInfo().getCompanyNumberOfpeople()!=null){
        helper.setText(R.id.work_company_number_tv,item.getCompanyInfo().getCompanyNumberOfpeople().getCompanyNumberOfpeopleStr());
        } else {
            helper.setText(R.id.work_company_number_tv, "");
        }

        if(item.getCompanyInfo().getCompanyTrade()!=null){
        helper.setText(R.id.work_company_trade_tv,item.getCompanyInfo().getCompanyTrade().getCompanyTradeStr());} else {
            helper.setText(R.id.work_company_trade_tv, "");
        }

        // A null or empty time clears the view. Otherwise slashes become dashes before formatting,
        // so a/b/c reaches TimeUtil.QQFormatTime as a-b-c.
        if (!TextUtils.isEmpty(item.getLastMsgTime())) {
            helper.setText(R.id.look_time_tv, TimeUtil.QQFormatTime(item.getLastMsgTime().replace('/', '-')));
        } else {
            helper.setText(R.id.look_time_tv, "");

        }
        // The click count sits between a fixed prefix and suffix.
        helper.setText(R.id.look_type_tv, "被点击次数：" + item.getChatClicks() + "次");

    }
}
