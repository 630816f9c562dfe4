/*
 * Binds each viewer record in the "who viewed me" list to a row: an avatar or a secret
 * placeholder, the nickname, the view time formatted by TimeUtil, a part-time or full-time icon,
 * and the viewed and intended job names, all taken from the LookMeResumeEntity given for that row.
 */
package com.galdatec.company.tzzpcompany.adapter;

import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvatia.mylibrary.utils.TimeUtil;
import com.galdatec.R;
import com.galdatec.company.tzzpcompany.entity.LookMeResumeEntity;

import java.util.List;

/**
 * 谁看过我的   兼职 adapter
 */
public class LookMePartAdapter extends BaseQuickAdapter<LookMeResumeEntity, BaseViewHolder> {

    public LookMePartAdapter(@Nullable List<LookMeResumeEntity> data) {
        super(R.layout.item_part_look_me, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LookMeResumeEntity item) {
        // An isSecret of 0 loads the avatar from its URL and hides the secret badge; any other
        // value uses the local secret head icon and shows the badge, so both branches set both
        // views and a recycled row keeps nothing from before.
        if (item.getIsSecret() == 0) {
            ((SimpleDraweeView) helper.getView(R.id.resume_head_image)).setImageURI(Uri.parse(item.getHeadUrl()));
            helper.getView(R.id.resume_secret_image).setVisibility(View.GONE);
        } else {
            ((SimpleDraweeView) helper.getView(R.id.resume_head_image)).setImageResource(R.mipmap.secret_head_icon);
            helper.getView(R.id.resume_secret_image).setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.resume_name_tv, item.getNickname());
        helper.setText(R.id.look_time_tv, TimeUtil.QQFormatTime(item.getLookTime()));
        // A workState of 2 picks the part-time icon; every other value falls back to the full-time
        // icon.
        if (item.getWorkState() == 2) {
            helper.setImageResource(R.id.resume_type_image, R.mipmap.part_small_icon);
        } else {
            helper.setImageResource(R.id.resume_type_image, R.mipmap.all_small_icon);
        }

        helper.setText(R.id.look_work_tv, "浏览职位： " + item.getLookWorkName());
        helper.setText(R.id.intent_work_tv, "意向职位： " + item.getWorkTypeName());
    }
}
