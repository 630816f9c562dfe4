/*
 * Binds each ApplySecretResumeEntity to one row of the item_apply_secret layout. convert first
 * sets the status label, its color and the head picture from the apply status. It then fills the
 * full-time or part-time block, the city list, name, intended position, age and gender from the
 * nested person info. Each of these later steps reads getPersonInfo(), so every item needs a
 * non-null person info.
 */
package com.galdatec.company.tzzpcompany.adapter;

import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galdatec.R;
import com.galdatec.company.tzzpcompany.entity.ApplySecretResumeEntity;

import java.util.List;

public class MyLookAdapter extends BaseQuickAdapter<ApplySecretResumeEntity, BaseViewHolder> {


    /**
     * The data list and the row layout id go to the base adapter, which inflates that layout for
     * each row and calls convert to fill it.
     */
    public MyLookAdapter(@Nullable List<ApplySecretResumeEntity> data) {
        super(R.layout.item_apply_secret,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplySecretResumeEntity item) {
        // Statuses 1 and 3 show the placeholder head icon, and only status 2 loads the real head
        // picture from its URL, so the photo appears only once an application is agreed. A value
        // outside 1 to 3 sets neither label nor picture.
        switch (item.getApplyStatus()){
            case 1://申请中
                helper.setText(R.id.apply_state_tv,"申请中").setTextColor(R.id.apply_state_tv,mContext.getResources()
                        .getColor(R.color.red_text_color));
                ((SimpleDraweeView)helper.getView(R.id.resume_head_image)).setImageResource(R.mipmap.secret_head_icon);
                break;
            case 2://同意
                ((SimpleDraweeView)helper.getView(R.id.resume_head_image))
                        .setImageURI(Uri.parse(item.getPersonInfo().getHeadUrl()));
                helper.setText(R.id.apply_state_tv,"已同意").setTextColor(R.id.apply_state_tv,
                        mContext.getResources().getColor(R.color.main_color));
                break;
            case 3://拒绝
                helper.setText(R.id.apply_state_tv,"已婉拒").setTextColor(R.id.apply_state_tv,
                        mContext.getResources().getColor(R.color.notice_refuse_state));
                ((SimpleDraweeView)helper.getView(R.id.resume_head_image)).setImageResource(R.mipmap.secret_head_icon);
                break;

        }

        // A full-time resume shows the experience and education blocks and any other type hides
        // both; since both branches set the visibility, a reused row always matches its current
        // item.
        if (item.getPersonInfo().isResumeType()){//全职
            //判断类型
            helper.setImageResource(R.id.resume_type_image, R.mipmap.all_small_icon);
            helper.getView(R.id.resume_exper_ll).setVisibility(View.VISIBLE);
            helper.getView(R.id.resume_edu_ll).setVisibility(View.VISIBLE);
            helper.setText(R.id.resume_exper_tv, item.getPersonInfo().getWorkExper());
            if (item.getPersonInfo().getEducation()!=null){
                helper.setText(R.id.resume_edu_tv, item.getPersonInfo().getEducation().getEducationStr());
            }
        }else {
            helper.setImageResource(R.id.resume_type_image, R.mipmap.part_small_icon);
            helper.getView(R.id.resume_exper_ll).setVisibility(View.GONE);
            helper.getView(R.id.resume_edu_ll).setVisibility(View.GONE);
        }
        //先判断地址问题
        helper.setText(R.id.resume_address_tv, "");
        // The address text was just cleared, so a null list or a list with no cities or more than
        // three shows nothing. One to three city names are joined with commas; for example, cities
        // A and B give "A,B".
        if (item.getPersonInfo().getWorkAddress()!=null) {
            if (item.getPersonInfo().getWorkAddress().size() == 1) {
                helper.setText(R.id.resume_address_tv, item.getPersonInfo().getWorkAddress().get(0).getCityName());
            } else if (item.getPersonInfo().getWorkAddress().size() == 2) {
                helper.setText(R.id.resume_address_tv, item.getPersonInfo().getWorkAddress().get(0).getCityName() +
                        "," + item.getPersonInfo().getWorkAddress().get(1).getCityName());
            } else if (item.getPersonInfo().getWorkAddress().size() == 3) {
                helper.setText(R.id.resume_address_tv, item.getPersonInfo().getWorkAddress().get(0).getCityName() +
                        "," + item.getPersonInfo().getWorkAddress().get(1).getCityName() + "," +
                        item.getPersonInfo().getWorkAddress().get(2).getCityName());
            }
        }
        helper.setText(R.id.resume_name_tv, item.getPersonInfo().getNickname());//设置名字
        helper.setText(R.id.resume_intent_work_tv, "意向职位："+" "+item.getWorkTypeName());
        // Age is shown as the number followed by the years suffix, e.g. 25 becomes "25岁".
        helper.setText(R.id.resume_age_tv, item.getPersonInfo().getAge()+"岁");
        // Gender 1 and 2 map to the two gender labels, and any other value, including 0, maps to
        // the unknown label.
        if (item.getPersonInfo().getGender() ==1) {
            helper.setText(R.id.resume_gender_tv, "男");
        } else if (item.getPersonInfo().getGender() == 2){
            helper.setText(R.id.resume_gender_tv, "女");
        } else {
            helper.setText(R.id.resume_gender_tv, "性别未知");
        }

    }
}
