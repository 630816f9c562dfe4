/*
 * Binds followed companies in a draggable list. Every field is read from the nested company info,
 * including the type, people-count and trade sub-objects, so each of them must be non-null. The
 * last text line combines job name and job count. The delete area, content click and content
 * long-click go to the screen as child events.
 */
package com.galdatec.adapter;

import android.net.Uri;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galdatec.R;
import com.galdatec.entity.FollowCompanyEntity;

import java.util.List;

public class FollowCompanyAdapter extends BaseItemDraggableAdapter<FollowCompanyEntity, BaseViewHolder> {

    public FollowCompanyAdapter(@Nullable List<FollowCompanyEntity> data) {
        super(R.layout.item_follow_company, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowCompanyEntity item) {


        SimpleDraweeView headImage = helper.getView(R.id.item_company_image);
        headImage.setImageURI(Uri.parse(item.getCompanyInfo().getHeadUrl()));

        helper.setText(R.id.company_name_tv, item.getCompanyInfo().getCompanyName());
        helper.setText(R.id.work_company_type_tv, item.getCompanyInfo().getCompanyType().getCompanyTypeStr());
        helper.setText(R.id.work_company_number_tv, item.getCompanyInfo().getCompanyNumberOfpeople().getCompanyNumberOfpeopleStr());
        helper.setText(R.id.work_company_trade_tv, item.getCompanyInfo().getCompanyTrade().getCompanyTradeStr());
        // This line joins a prefix, the job name, a connective, the count and a suffix, so job
        // name X with count 3 reads 热招: X等3个职位.
        helper.setText(R.id.company_work_number_tv, "热招: " + item.getJobName() + "等" + item.getWorkNumber() + "个职位");

        // The long-click on content is registered together with its click, so the screen can tell
        // the two gestures apart by callback.
        helper.addOnClickListener(R.id.right_del)
                .addOnClickListener(R.id.content)
                .addOnLongClickListener(R.id.content);
    }
}
