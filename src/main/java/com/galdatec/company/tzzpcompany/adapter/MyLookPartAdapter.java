/*
 * Fills one item_part_my_look row per ApplySecretResumeEntity with the same resume fields as the
 * applied list, plus the browse date. The head picture depends on the person's secret flag instead
 * of an apply status, and the secret badge is shown or hidden to match. After that the type block,
 * cities, name, date, intended position, age and gender are set from the person info and the item.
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

public class MyLookPartAdapter extends BaseQuickAdapter<ApplySecretResumeEntity, BaseViewHolder> {


    public MyLookPartAdapter(@Nullable List<ApplySecretResumeEntity> data) {
        super(R.layout.item_part_my_look,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplySecretResumeEntity item) {
        // A non-secret person gets the real head picture from its URL and no badge, while a secret
        // one gets the placeholder icon with the badge visible. Both branches set the badge
        // visibility, so a reused row never keeps the other state.
        if (!item.getPersonInfo().isIsSecret()){
            ((SimpleDraweeView)helper.getView(R.id.resume_head_image))
                    .setImageURI(Uri.parse(item.getPersonInfo().getHeadUrl()));
            helper.getView(R.id.resume_secret_image).setVisibility(View.GONE);
        }else {
            ((SimpleDraweeView)helper.getView(R.id.resume_head_image)).setImageResource(R.mipmap.secret_head_icon);
            helper.getView(R.id.resume_secret_image).setVisibility(View.VISIBLE);
        }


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
        // Only one to three cities produce text, joined by commas; a null list or any other size
        // leaves the empty text set just before.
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

        // Only the part before the first space of the browse time is shown, so a value with a date
        // and a time separated by a space keeps just the date, and a value with no space is shown
        // whole. split needs a non-null browse time.
        helper.setText(R.id.apply_time_tv, item.getBrowseTime().split(" ")[0]);
        helper.setText(R.id.resume_intent_work_tv, "意向职位："+" "+item.getWorkTypeName());
        helper.setText(R.id.resume_age_tv, item.getPersonInfo().getAge()+"岁");
        // Gender 1 and 2 map to the two gender labels, and every other value maps to the unknown
        // label.
        if (item.getPersonInfo().getGender() ==1) {
            helper.setText(R.id.resume_gender_tv, "男");
        } else if (item.getPersonInfo().getGender() == 2){
            helper.setText(R.id.resume_gender_tv, "女");
        } else {
            helper.setText(R.id.resume_gender_tv, "性别未知");
        }

    }
}
