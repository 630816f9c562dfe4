/*
 * Binds each education history entry to one list row through BaseQuickAdapter, which inflates the
 * row layout and calls convert with a recycled holder and the entry. Every branch sets the type
 * icon, the divider and the background text's visibility, so a reused row never keeps the state of
 * an earlier entry.
 */
package com.galdatec.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdatec.R;
import com.galdatec.entity.EduHistoryListBean;

import java.util.List;

public class LookEduAdapter extends BaseQuickAdapter<EduHistoryListBean, BaseViewHolder> {
    public LookEduAdapter(@Nullable List<EduHistoryListBean> data) {
        super(R.layout.item_look_edu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EduHistoryListBean item) {
        // Each timestamp keeps only the part before its first space, so "yyyy-MM-dd HH:mm:ss"
        // becomes "yyyy-MM-dd", and the row shows "start - end".
        helper.setText(R.id.edu_time_tv,item.getEduStartTime().split(" ")[0]+" - "+item.getEduEndTime().split(" ")[0]);
        helper.setText(R.id.edu_school_tv,item.getEduSchool());
        if (item.getEduBackgrround()!=null){
            helper.setText(R.id.edu_background_tv,item.getEduBackgrround().getEduBackgroundStr());
        }else {
            helper.setText(R.id.edu_background_tv,"");
        }
        helper.setText(R.id.edu_major_tv,item.getEduSpecial());
        if (item.getEduType()!=null){
            // Type id 2 shows the training icon and hides the background text and divider. Any
            // other id shows both; the school icon appears only when the state flag is true, and
            // resource 0 otherwise.
            if (item.getEduType().getEduTypeId()==2){
                helper.setImageResource(R.id.edu_type_image,R.mipmap.edu_train_icon);
                helper.getView(R.id.edu_background_tv).setVisibility(View.GONE);
                helper.getView(R.id.edu_line).setVisibility(View.GONE);
            }else {
                if (item.isEduState()==true){
                    helper.setImageResource(R.id.edu_type_image,R.mipmap.edu_school_icon);
                    helper.getView(R.id.edu_background_tv).setVisibility(View.VISIBLE);
                }else {
                    helper.setImageResource(R.id.edu_type_image,0);
                    helper.getView(R.id.edu_background_tv).setVisibility(View.VISIBLE);
                }
                helper.getView(R.id.edu_line).setVisibility(View.VISIBLE);
            }
        }else {
            helper.setImageResource(R.id.edu_type_image,R.mipmap.edu_school_icon);
            helper.getView(R.id.edu_background_tv).setVisibility(View.VISIBLE);
            helper.getView(R.id.edu_line).setVisibility(View.VISIBLE);
        }
    }
}
