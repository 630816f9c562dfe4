/*
 * Filter popup for a resume list with three panels: sort order, area and experience. Only one
 * panel is visible at a time. The constructor builds both option grids and wires every button, and
 * showPopupWindow or selectType picks the panel to show. A sort tap is reported to the listener at
 * once. Area and experience picks are instead held in addressId/addressName and experId/experName
 * by onItemClick, and reported only when that panel's confirm button is pressed. Reset goes back
 * to the first entry without reporting anything or closing the popup.
 */
package com.galdatec.company.tzzpcompany.popupwindow;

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
import com.galdatec.helper.AddressSetHelper;
import com.galdatec.entity.AddressEntity;
import com.galdatec.entity.system.ExperEntity;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class AllResumeChoosePopupwindow extends BasePopupWindow implements BaseQuickAdapter.OnItemClickListener {


    private RecyclerView addressRecyclerView;
    private RecyclerView experRecyclerView;
    private AddressSetAdapter addressSetAdapter;
    private AddressSetAdapter experSetAdapter;
    private AddressSetHelper addressSetHelper;
    private AddressSetHelper experSetHelper;
    private List<AddressEntity> addresses = new ArrayList<>();
    private List<AddressEntity> expers = new ArrayList<>();
    private AllResumeChooseListener allResumeChooseListener;
    private LinearLayout sortLl;
    private LinearLayout addressLl;
    private LinearLayout experLl;
    private View cancelView;
    private RadioButton sortOrderRadioBtn2;
    private RadioButton sortOrderRadioBtn3;
    /**
     * Starts at the id of the first area entry, the same value reset restores. The twelfth entry
     * also uses 331000, so the listener gets the same id for either entry and only the name tells
     * them apart.
     */
    private int addressId = 331000;
    private int sortOrder;
    private TextView addressSureTv;
    private TextView addressResetTv;
    /**
     * These starting labels differ from the first entries' labels that reset assigns. A confirm
     * before any pick or reset therefore reports these labels.
     */
    private String addressName = "地区";
    private String experName = "经验";
    /**
     * Defaults to 0, which matches the id of the first experience entry and the value reset
     * restores.
     */
    private int experId;
    private TextView experSureTv;
    private TextView experResetTv;

    /**
     * chooseSort fires directly on a sort tap; chooseAddress and chooseExper fire only from the
     * matching confirm button.
     */
    public interface AllResumeChooseListener {

        public void chooseSort(int sortOrder);

        public void chooseAddress(int addressId, String addressName);

        public void chooseExper(int experId, String experName);

    }

    public AllResumeChoosePopupwindow(Context context, AllResumeChooseListener allResumeChooseListener) {
        super(context);
        this.allResumeChooseListener = allResumeChooseListener;
        setBackPressEnable(true);
        // Outside touches do not close the popup. Cancel, back press and the action buttons are
        // the only ways to close it.
        setAllowDismissWhenTouchOutside(false);
        setAllowInterceptTouchEvent(false);
        setAlignBackground(true);
        addressRecyclerView = findViewById(R.id.address_recycyler);
        experRecyclerView = findViewById(R.id.exper_recycyler);

        sortLl = findViewById(R.id.sort_ll);
        addressLl = findViewById(R.id.address_ll);
        experLl = findViewById(R.id.exper_ll);
        cancelView = findViewById(R.id.cancel_view);
        sortOrderRadioBtn2 = findViewById(R.id.sort_radio2);
        sortOrderRadioBtn3 = findViewById(R.id.sort_radio3);
        addressSureTv = findViewById(R.id.address_sure_btn);
        addressResetTv = findViewById(R.id.address_reset_btn);
        experSureTv = findViewById(R.id.exper_sure_btn);
        experResetTv = findViewById(R.id.exper_reset_btn);
        // Radio 2, which reports sort 1, starts checked; the checked state is not taken from the
        // owner's current sort.
        sortOrderRadioBtn2.setChecked(true);

        // Entry 0 must be the catch-all area, because reset selects position 0 and copies its id
        // and label into the staged fields by hand.
        addresses.add(new AddressEntity(331000, "不限地区", true));
        addresses.add(new AddressEntity(331002, "椒江", false));
        addresses.add(new AddressEntity(331003, "黄岩", false));
        addresses.add(new AddressEntity(331004, "路桥", false));
        addresses.add(new AddressEntity(331021, "玉环", false));
        addresses.add(new AddressEntity(331022, "三门", false));
        addresses.add(new AddressEntity(331023, "天台", false));
        addresses.add(new AddressEntity(331024, "仙居", false));
        addresses.add(new AddressEntity(331081, "温岭", false));
        addresses.add(new AddressEntity(331082, "临海", false));
        addresses.add(new AddressEntity(331099, "集聚区", false));
        addresses.add(new AddressEntity(331000, "全台州", false));
        addresses.add(new AddressEntity(-1, "台州外", false));
        expers.add(new AddressEntity(0, "不限经验", true));
        // Each experience from MyData is wrapped as an AddressEntity with its id in the address id
        // field, so the same adapter and helper type serve both grids. Positions are shifted by
        // one against MyData because of the catch-all entry added first. The cast requires every
        // item to be an ExperEntity.
        for (int i = 0; i < MyData.getExpers().size(); i++) {
            expers.add(new AddressEntity(((ExperEntity) MyData.getExpers().get(i)).getExperienceId(), ((ExperEntity) MyData.getExpers().get(i)).getExperienceName(), false));
        }

        addressSetAdapter = new AddressSetAdapter(addresses);
        addressSetHelper = new AddressSetHelper(addresses, addressSetAdapter);
        // Four columns: the 13 area entries fill three rows and put one item on a fourth.
        addressRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        addressRecyclerView.setAdapter(addressSetAdapter);
        // Both adapters share this click listener; onItemClick tells them apart by which panel is
        // visible.
        addressSetAdapter.setOnItemClickListener(this);

        experSetAdapter = new AddressSetAdapter(expers);
        experSetHelper = new AddressSetHelper(expers, experSetAdapter);
        experRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        experRecyclerView.setAdapter(experSetAdapter);
        experSetAdapter.setOnItemClickListener(this);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The radios are toggled by hand so exactly one stays checked. Radio 2 sends 1 and radio 3
        // sends 2, then the popup closes.
        sortOrderRadioBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortOrderRadioBtn2.setChecked(true);
                sortOrderRadioBtn3.setChecked(false);
                allResumeChooseListener.chooseSort(1);
                dismiss();
            }
        });

        sortOrderRadioBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortOrderRadioBtn2.setChecked(false);
                sortOrderRadioBtn3.setChecked(true);
                allResumeChooseListener.chooseSort(2);
                dismiss();

            }
        });

        // Moves the helper back to position 0 and restores the staged id and label to that entry's
        // values. Nothing is reported.
        addressResetTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addressSetHelper.changeAddress(0);
                addressId = 331000;
                addressName = "不限地区";
            }
        });

        // Reports the staged area, which is the last grid tap or reset or the initial value, then
        // closes.
        addressSureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                allResumeChooseListener.chooseAddress(addressId, addressName);
                dismiss();
            }
        });

        experSureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                allResumeChooseListener.chooseExper(experId, experName);
                dismiss();
            }
        });

        // Same reset pattern as the area panel, with 0 matching the first experience entry's id.
        experResetTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                experSetHelper.changeAddress(0);
                experId = 0;
                experName = "不限经验";
            }
        });

    }

    // type: 1 = sort, 2 = address, 3 = experience
    public void showPopupWindow(View view, int type) {
        // Shows first, then hides all three panels and reveals one. A type outside 1 to 3 leaves
        // every panel hidden, and onItemClick then ignores all taps.
        super.showPopupWindow(view);
        sortLl.setVisibility(View.GONE);
        addressLl.setVisibility(View.GONE);
        experLl.setVisibility(View.GONE);
        switch (type) {
            case 1:
                sortLl.setVisibility(View.VISIBLE);
                break;
            case 2:
                addressLl.setVisibility(View.VISIBLE);
                break;
            case 3:
                experLl.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Same panel switch as showPopupWindow but without showing the popup, so it only changes which
     * panel is visible.
     */
    public void selectType(int type) {
        sortLl.setVisibility(View.GONE);
        addressLl.setVisibility(View.GONE);
        experLl.setVisibility(View.GONE);
        switch (type) {
            case 1:
                sortLl.setVisibility(View.VISIBLE);
                break;
            case 2:
                addressLl.setVisibility(View.VISIBLE);
                break;
            case 3:
                experLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateContentView() {

        return createPopupById(R.layout.pop_all_resume_choose);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // The visible panel identifies which grid was tapped. Position indexes the same list that
        // adapter was built from, so the lookup matches the tapped cell.
        if (addressLl.getVisibility() == View.VISIBLE) {
            addressSetHelper.changeAddress(position);
            addressId = addresses.get(position).getAddressId();
            addressName = addresses.get(position).getAddressName();
        }

        if (experLl.getVisibility() == View.VISIBLE) {
            experSetHelper.changeAddress(position);
            experId = expers.get(position).getAddressId();
            experName = expers.get(position).getAddressName();
        }
    }
}
