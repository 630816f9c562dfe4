/*
 * A multi-type adapter for a company's jobs. The item's type picks the layout:
 * item_company_work_part for type 2 and item_company_work_all for types 0, 1 and 3. convert then
 * fills the fields that layout has. Types 1 and 3 bind the same way and skip a missing experience
 * or education value. Type 0 binds the same fields without those checks.
 */
package com.galdatec.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdatec.R;
import com.galdatec.entity.CompanyLiveWorkEntity;

import java.util.List;

/**
 *
 * 入驻企业 - 职位 adapter
 */

public class CompanyWorkAdapter extends BaseMultiItemQuickAdapter<CompanyLiveWorkEntity,BaseViewHolder> {

    /**
     * These constants must match the values returned by each entity's getItemType. A type not
     * registered in the constructor has no layout.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;
    public static final int TYPE_LEVEL_3 = 3;

    public CompanyWorkAdapter(@Nullable List<CompanyLiveWorkEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0,R.layout.item_company_work_all);
        addItemType(TYPE_LEVEL_1,R.layout.item_company_work_all);
        addItemType(TYPE_LEVEL_2,R.layout.item_company_work_part);
        addItemType(TYPE_LEVEL_3,R.layout.item_company_work_all);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyLiveWorkEntity item) {
        // The holder's view type is the registered item type, so it picks the same branch as the
        // layout chosen for this row.
        switch (helper.getItemViewType()){
            case TYPE_LEVEL_0:
                helper.setText(R.id.work_name_tv,item.getWorkName());
                helper.setText(R.id.work_address_tv,item.getWorkAddress());
                // Type 0 expects experience and education objects to be present, and a null in
                // either throws here.
                helper.setText(R.id.work_exper_tv,item.getWorkExper().getWorkExperStr());
                helper.setText(R.id.work_edu_tv,item.getWorkEducation().getWorkEducationStr());
                helper.setText(R.id.work_price_tv,item.getWorkPrice());

                break;
            case TYPE_LEVEL_1:
                helper.setText(R.id.work_name_tv,item.getWorkName());
                helper.setText(R.id.work_address_tv,item.getWorkAddress());
                if(item.getWorkExper() != null){
                    helper.setText(R.id.work_exper_tv,item.getWorkExper().getWorkExperStr());
                }
                if(item.getWorkEducation() != null){
                    helper.setText(R.id.work_edu_tv,item.getWorkEducation().getWorkEducationStr());
                }
                helper.setText(R.id.work_price_tv,item.getWorkPrice());
                break;
            case TYPE_LEVEL_2:
                helper.setText(R.id.work_name_tv,item.getWorkName());
                helper.setText(R.id.work_address_tv,item.getWorkAddress());
                // Settle type, end time and unit are optional for part-time jobs. A missing value
                // leaves that view untouched, so it may show text from a recycled row.
                if(item.getPartWorkSettleType() != null){
                    helper.setText(R.id.work_final_tv,item.getPartWorkSettleType().getPartWorkSettleTypeStr());
                }
                if(!TextUtils.isEmpty(item.getPartWorkEndTime())){
                    // The prefix 截止至 means "until". Only the part of the end time before the first
                    // space is shown.
                    helper.setText(R.id.work_endtime_tv,"截止至"+item.getPartWorkEndTime().split(" ")[0]);
                }
                if(item.getPartWorkUnit() != null){
                    // With a unit, the price text is parsed as a double and rounded to the nearest
                    // whole number before the unit is appended. For example, "150.6" with unit "U"
                    // shows "151U". A non-numeric price throws NumberFormatException.
                    helper.setText(R.id.work_price_tv,Math.round(Double.parseDouble(item.getWorkPrice().toString()))+item.getPartWorkUnit().getPartWorkUnitStr());
                }else{
                    // Without a unit, the raw price is shown unrounded.
                    helper.setText(R.id.work_price_tv,item.getWorkPrice());
                }
                break;
                // Type 3 binds exactly as type 1 does, with the same null checks, into the same
                // full-time layout.
                case TYPE_LEVEL_3:
                helper.setText(R.id.work_name_tv,item.getWorkName());
                helper.setText(R.id.work_address_tv,item.getWorkAddress());
                if(item.getWorkExper() != null){
                    helper.setText(R.id.work_exper_tv,item.getWorkExper().getWorkExperStr());
                }
                if(item.getWorkEducation() != null){
                    helper.setText(R.id.work_edu_tv,item.getWorkEducation().getWorkEducationStr());
                }
                helper.setText(R.id.work_price_tv,item.getWorkPrice());
                break;
        }
    }
}
