/*
 * Binds each PartWorkEntity to an item_notice_invite row, using its item type as a reply state.
 * The switch sets the state label, its color and the small type icon. Every row then gets the same
 * fixed head picture loaded from one remote URL, whatever the item holds.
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

public class NoticeInviteAdapter extends BaseQuickAdapter<PartWorkEntity, BaseViewHolder> {


    public NoticeInviteAdapter(@Nullable List<PartWorkEntity> data) {
        super(R.layout.item_notice_invite,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartWorkEntity item) {
       //设置类型
        switch (item.getItemType()){
            // Types 1 to 5 each set a label, a color and the icon. Only type 2 shows the part-work
            // icon; the others pass resource id 0, which leaves the image view with no drawable,
            // so a reused row drops any earlier icon. Types 2, 4 and 5 share the refusal color,
            // and types 1 and 3 use the main color.
            case 1:
                helper.setText(R.id.notice_state_tv,"已同意").setTextColor(R.id.notice_state_tv,
                        mContext.getResources().getColor(R.color.main_color));
                helper.setImageResource(R.id.notice_type_image,0);
                break;

            case 2:
                helper.setText(R.id.notice_state_tv,"已婉拒").setTextColor(R.id.notice_state_tv,
                        mContext.getResources().getColor(R.color.notice_refuse_state));
                helper.setImageResource(R.id.notice_type_image,R.mipmap.part_work_icon);
                break;

            case 3:
                helper.setText(R.id.notice_state_tv,"调整申请").setTextColor(R.id.notice_state_tv,
                        mContext.getResources().getColor(R.color.main_color));
                helper.setImageResource(R.id.notice_type_image,0);
                break;
            case 4:
                helper.setText(R.id.notice_state_tv,"已过期").setTextColor(R.id.notice_state_tv,
                        mContext.getResources().getColor(R.color.notice_refuse_state));
                helper.setImageResource(R.id.notice_type_image,0);
                break;
            case 5:
                helper.setText(R.id.notice_state_tv,"未回复").setTextColor(R.id.notice_state_tv,
                        mContext.getResources().getColor(R.color.notice_refuse_state));
                helper.setImageResource(R.id.notice_type_image,0);
                break;

        }

        ((SimpleDraweeView)helper.getView(R.id.notice_head_image))
                .setImageURI(Uri.parse("https://m.jobsite.example/app/download/icon_app.png"));

    }
}
