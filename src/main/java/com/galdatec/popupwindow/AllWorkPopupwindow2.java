/*
 * Shows one of three filter panels (sort order, benefit multi-select, salary range) in a single
 * popup and reports each choice through PriceRangeChooseListener. The constructor builds both
 * grids: benefit entries from MyData.getSearchBenifits() with the first preselected, and salary
 * ranges from MyData.getPriceRanges() behind a prepended id-0 entry that starts selected. Callers
 * open it with showPopupWindow(anchor, type) or switch panels with selectType, and whichever panel
 * is visible decides how the shared onItemClick handles a tap. Sort and salary choices report and
 * dismiss at once, while benefit choices build up until the confirm button joins and sends them.
 */
package com.galdatec.popupwindow;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.adapter.AddressSetAdapter;
import com.galdatec.adapter.PriceRangeAdapter;
import com.galdatec.entity.AddressEntity;
import com.galdatec.entity.system.PriceRangeEntity;
import com.galdatec.helper.BenifitSetHelper;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Registered as the item-click listener on both grid adapters, so one handler serves the benefit
 * grid and the salary grid.
 */
public class AllWorkPopupwindow2 extends BasePopupWindow implements BaseQuickAdapter.OnItemClickListener {
    private List<AddressEntity> addresses = new ArrayList<>();
    private List<PriceRangeEntity> prices = new ArrayList<>();
    private PriceRangeChooseListener priceRangeChooseListener;
    private RecyclerView priceRecycler;
    private PriceRangeAdapter rangeAdapter;
    private RecyclerView addressRecyclerView;
    private LinearLayout sortLl;
    private LinearLayout addressLl;
    private View cancelView;
    private RadioButton sortOrderRadioBtn2;
    private RadioButton sortOrderRadioBtn3;

    private int sortOrder;

    /**
     * Hold the last confirmed comma-joined benefit ids and names; until the first confirm they
     * keep these initial values.
     */
    private String addressId = "";
    private String addressName = "地区";

    private TextView addressSureTv;
    private TextView addressResetTv;

    private AddressSetAdapter addressSetAdapter;
    /**
     * Built over the addresses list and its adapter; the confirm handler reads the current
     * selection back through its getAddresses().
     */
    private BenifitSetHelper addressSetHelper;

    public AllWorkPopupwindow2(Context context, final PriceRangeChooseListener priceRangeChooseListener) {
        super(context);
        this.priceRangeChooseListener = priceRangeChooseListener;
        // The back key closes the popup but a touch outside does not; the cancel view is the other
        // way to close without choosing.
        setBackPressEnable(true);
        setAllowDismissWhenTouchOutside(false);
        setAllowInterceptTouchEvent(false);
        setAlignBackground(true);
        priceRecycler = (RecyclerView) findViewById(R.id.recycyler);
        addressRecyclerView = (RecyclerView) findViewById(R.id.address_recycyler);
        sortLl = (LinearLayout) findViewById(R.id.sort_ll);
        addressLl = (LinearLayout) findViewById(R.id.address_ll);
        cancelView = findViewById(R.id.cancel_view);
        sortOrderRadioBtn2 = (RadioButton) findViewById(R.id.sort_radio2);
        sortOrderRadioBtn3 = (RadioButton) findViewById(R.id.sort_radio3);
        addressSureTv = (TextView) findViewById(R.id.address_sure_btn);
        addressResetTv = (TextView) findViewById(R.id.address_reset_btn);
        // The sort panel starts with its first option checked.
        sortOrderRadioBtn2.setChecked(true);
        // Index 0 is marked selected so the benefit grid opens with its first entry chosen; an
        // empty source list leaves the grid empty.
        for (int i = 0; i < MyData.getSearchBenifits().size(); i++) {
            if (i == 0) {
                addresses.add(new AddressEntity(MyData.getSearchBenifits().get(i).getBenefitId(), MyData.getSearchBenifits().get(i).getBenefitName(), true));
            } else {
                addresses.add(new AddressEntity(MyData.getSearchBenifits().get(i).getBenefitId(), MyData.getSearchBenifits().get(i).getBenefitName(), false));
            }
        }
        addressSetAdapter = new AddressSetAdapter(addresses);
        addressSetHelper = new BenifitSetHelper(addresses, addressSetAdapter);
        // Four columns per row, the same as the salary grid below.
        addressRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        addressRecyclerView.setAdapter(addressSetAdapter);
        addressSetAdapter.setOnItemClickListener(this);

        // The prepended entry with id 0 starts selected, so the salary grid opens on it and
        // picking it reports id 0.
        PriceRangeEntity priceRangeEntity = new PriceRangeEntity();
        priceRangeEntity.setSalaryRangeId(0);
        priceRangeEntity.setSalaryRangeName("不限");
        priceRangeEntity.setSelect(true);
        prices.add(priceRangeEntity);
        prices.addAll(MyData.getPriceRanges());
        rangeAdapter = new PriceRangeAdapter(prices);
        priceRecycler.setLayoutManager(new GridLayoutManager(context, 4));
        priceRecycler.setAdapter(rangeAdapter);
        rangeAdapter.setOnItemClickListener(this);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Each sort button sets both radio states itself so only the clicked one shows checked,
        // reports its code (this button 1, the next one 2) and closes the popup.
        sortOrderRadioBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortOrderRadioBtn2.setChecked(true);
                sortOrderRadioBtn3.setChecked(false);
                priceRangeChooseListener.chooseSort(1);
                dismiss();
            }
        });
        sortOrderRadioBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortOrderRadioBtn2.setChecked(false);
                sortOrderRadioBtn3.setChecked(true);
                priceRangeChooseListener.chooseSort(2);
                dismiss();
            }
        });

        // Reset passes index 0 to the helper, the same entry the constructor preselects.
        addressResetTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addressSetHelper.refreshAddress(0);
            }
        });

        addressSureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Joins the ids and names of every selected entry with commas and cuts the
                // trailing comma; e.g. selected ids 3 and 7 build "3,7," and send "3,7".
                StringBuilder sb = new StringBuilder();
                StringBuilder sb1 = new StringBuilder();

                for (int i = 0; i < addressSetHelper.getAddresses().size(); i++) {
                    if (addressSetHelper.getAddresses().get(i).isSelect()) {
                        sb.append(addressSetHelper.getAddresses().get(i).getAddressId() + ",");
                        sb1.append(addressSetHelper.getAddresses().get(i).getAddressName() + ",");
                    }
                }

                addressId = sb.substring(0, sb.length() - 1);
                addressName = sb1.substring(0, sb1.length() - 1);

                priceRangeChooseListener.chooseBenifit(addressId, addressName);
                dismiss();
            }
        });
    }

    /**
     * Shows the popup, hides all three panels, then reveals only the one for type (1 sort, 2
     * benefits, 3 salary); any other type leaves all three hidden.
     */
    public void showPopupWindow(View anchorView, int type) {
        super.showPopupWindow(anchorView);
        sortLl.setVisibility(View.GONE);
        addressLl.setVisibility(View.GONE);
        priceRecycler.setVisibility(View.GONE);
        switch (type) {
            case 1:
                sortLl.setVisibility(View.VISIBLE);
                break;
            case 2:
                addressLl.setVisibility(View.VISIBLE);
                break;
            case 3:
                priceRecycler.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Same panel switch as showPopupWindow but without showing, for changing the visible panel
     * while the popup is open.
     */
    public void selectType(int type) {
        sortLl.setVisibility(View.GONE);
        addressLl.setVisibility(View.GONE);
        priceRecycler.setVisibility(View.GONE);
        switch (type) {
            case 1:
                sortLl.setVisibility(View.VISIBLE);
                break;
            case 2:
                addressLl.setVisibility(View.VISIBLE);
                break;
            case 3:
                priceRecycler.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_all_work2);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        // Both grids report here, and the visible panel tells which one was tapped; benefit taps
        // only update the selection through the helper and keep the popup open.
        if (addressLl.getVisibility() == View.VISIBLE) {
            addressSetHelper.refreshAddress(i);
        }
        if (priceRecycler.getVisibility() == View.VISIBLE) {
            // Replaces every entry with a fresh copy of its id and name, marking only index i
            // selected; e.g. tapping index 2 leaves entries 0, 1 and 3 onward unselected. The grid
            // is then redrawn, the tapped entry reported, and the popup closed.
            for (int j = 0; j < prices.size(); j++) {
                PriceRangeEntity priceRangeEntity = new PriceRangeEntity();
                priceRangeEntity.setSalaryRangeName(prices.get(j).getSalaryRangeName());
                priceRangeEntity.setSalaryRangeId(prices.get(j).getSalaryRangeId());
                if (j == i) {
                    priceRangeEntity.setSelect(true);
                } else {
                    priceRangeEntity.setSelect(false);
                }
                prices.set(j, priceRangeEntity);
            }
            rangeAdapter.notifyDataSetChanged();
            priceRangeChooseListener.priceRangeChoose(prices.get(i).getSalaryRangeId(), prices.get(i).getSalaryRangeName());
            dismiss();
        }
    }


    /**
     * Callbacks for the three panels: salary range id and name, joined benefit ids and names, and
     * sort code 1 or 2.
     */
    public interface PriceRangeChooseListener {
        void priceRangeChoose(int priceRangeId, String priceRange);

        void chooseBenifit(String benifitId, String benifitName);

        void chooseSort(int sortOrder);
    }
}
