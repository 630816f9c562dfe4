/*
 * Shows three membership plans for one membership type and lets the user highlight one of them.
 * initData asks SystemGet for the plan list, passing the fragment as the VipTypeView callback.
 * successVips then fills each of the three rows with the period, publish count and price of the
 * matching plan in entry number type. The listeners from initListener only swap backgrounds
 * between the three rows and keep no record of which one is chosen.
 */
package com.galdatec.company.tzzpcompany.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdatec.R;
import com.galdatec.base.BaseFragment;
import com.galdatec.company.tzzpcompany.entity.VipTypeEntity;
import com.galdatec.service.SystemGet;
import com.galdatec.view.VipTypeView;

import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_vip)
public class VipFragment extends BaseFragment implements VipTypeView {


    /**
     * Rows 1 to 3 show items 0 to 2 of the chosen entry's plan list, each row with a period, a
     * count and a price view.
     */
    @ViewById(R.id.vip_time_tv1)
    TextView timeTv1;
    @ViewById(R.id.vip_number_tv1)
    TextView numberTv1;
    @ViewById(R.id.vip_price_tv1)
    TextView priceTv1;
    @ViewById(R.id.vip_time_tv2)
    TextView timeTv2;
    @ViewById(R.id.vip_number_tv2)
    TextView numberTv2;
    @ViewById(R.id.vip_price_tv2)
    TextView priceTv2;
    @ViewById(R.id.vip_time_tv3)
    TextView timeTv3;
    @ViewById(R.id.vip_number_tv3)
    TextView numberTv3;
    @ViewById(R.id.vip_price_tv3)
    TextView priceTv3;

    /**
     * Clickable containers of the three rows; their backgrounds mark the highlighted row.
     */
    @ViewById(R.id.vip_ll1)
    LinearLayout vipLl1;
    @ViewById(R.id.vip_ll2)
    LinearLayout vipLl2;
    @ViewById(R.id.vip_ll3)
    LinearLayout vipLl3;

    /**
     * Index into the list passed to successVips; it stays 0 when the arguments carry no "type"
     * key. For example, builder().type(1) makes the rows show the second entry.
     */
    @FragmentArg("type")
    int type;


    @Override
    public void before() {
        super.before();

    }

    @Override
    public void initData() {

        // Results come back to this fragment through successVips or failVips.
        new SystemGet().getVipType(this);
    }


    @Override
    public void initListener() {
        // Each listener sets the select drawable on its own row and the normal drawable on the
        // other two, so only one row looks highlighted at a time.
        vipLl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                vipLl1.setBackground(VipFragment.this.getResources().getDrawable(R.drawable.vip_open_select));
                vipLl2.setBackground(VipFragment.this.getResources().getDrawable(R.drawable.vip_open_noraml));
                vipLl3.setBackground(VipFragment.this.getResources().getDrawable(R.drawable.vip_open_noraml));

            }
        });
        vipLl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                vipLl2.setBackground(VipFragment.this.getResources().getDrawable(R.drawable.vip_open_select));
                vipLl1.setBackground(VipFragment.this.getResources().getDrawable(R.drawable.vip_open_noraml));
                vipLl3.setBackground(VipFragment.this.getResources().getDrawable(R.drawable.vip_open_noraml));

            }
        });
        vipLl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                vipLl3.setBackground(VipFragment.this.getResources().getDrawable(R.drawable.vip_open_select));
                vipLl2.setBackground(VipFragment.this.getResources().getDrawable(R.drawable.vip_open_noraml));
                vipLl1.setBackground(VipFragment.this.getResources().getDrawable(R.drawable.vip_open_noraml));

            }
        });
    }

    @Override
    public void successVips(List<VipTypeEntity> vipTypeEntities) {

        // Only a null or empty list is skipped. The code below also needs an entry at index type
        // with at least three plans, or get throws IndexOutOfBoundsException.
        if (vipTypeEntities != null && vipTypeEntities.size() > 0){
            timeTv1.setText(vipTypeEntities.get(type).getSetMealType().get(0).getServicePeriod());
            timeTv2.setText(vipTypeEntities.get(type).getSetMealType().get(1).getServicePeriod());
            timeTv3.setText(vipTypeEntities.get(type).getSetMealType().get(2).getServicePeriod());

            numberTv1.setText(vipTypeEntities.get(type).getSetMealType().get(0).getAvailablePublishCount());
            numberTv2.setText(vipTypeEntities.get(type).getSetMealType().get(1).getAvailablePublishCount());
            numberTv3.setText(vipTypeEntities.get(type).getSetMealType().get(2).getAvailablePublishCount());

            // Appending an empty string turns the price into its text form before it is shown.
            priceTv1.setText(vipTypeEntities.get(type).getSetMealType().get(0).getPrice()+"");
            priceTv2.setText(vipTypeEntities.get(type).getSetMealType().get(1).getPrice()+"");
            priceTv3.setText(vipTypeEntities.get(type).getSetMealType().get(2).getPrice()+"");
        }
    }

    @Override
    public void failVips(String s) {

    }
}
