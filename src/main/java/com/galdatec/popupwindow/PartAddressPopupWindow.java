/*
 * Filter popup for part-time job lists with four panels: area, work type, pay type and other
 * options (gender, work time, sort order). showPopupWindow or selectType makes exactly one panel
 * visible, and onItemClick uses that visibility to decide which list a click came from, because
 * all three adapters share this one listener. Area and pay type clicks report through
 * PartChooseListener and close at once. Work type picks build up in typeSetHelper until the save
 * button reports them. The other options are held in fields until the sure button sends them
 * together.
 */
package com.galdatec.popupwindow;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.adapter.AddressSetAdapter;
import com.galdatec.adapter.PartWorkTypeAdapter;
import com.galdatec.entity.AddressEntity;
import com.galdatec.entity.PartWorkTypeEntity;
import com.galdatec.entity.system.PartPayTypeEntity;
import com.galdatec.entity.system.PartTypeEntity;
import com.galdatec.entity.system.PartTypeListEntity;
import com.galdatec.helper.AddressSetHelper;
import com.galdatec.helper.PartTypeSetHelper;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Filter popup for part-time jobs: area, work type, pay type and other options.
 */
public class PartAddressPopupWindow extends BasePopupWindow implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Area grid; each click reports one id and dismisses.
     */
    private RecyclerView addressRecyclerView;
    /**
     * Pay type grid; entry 0 is the first item in its list.
     */
    private RecyclerView paytypRecyclerView;
    private RecyclerView workTypeRecyclerView;
    /**
     * Work type panel holding workTypeRecyclerView and the save button.
     */
    private LinearLayout typeLl;
    /**
     * Other options panel with gender, work time and sort controls and the sure and reset buttons.
     */
    private LinearLayout chooseLl;
    private View cancelView;
    private RadioButton genderUnlimitRadio;
    private RadioButton maleRadio;
    private RadioButton femaleRadio;
    private RadioButton sortNearRadio;
    private RadioButton sortRefreshRadio;
    private CheckBox timeUnlimitRadio;
    private CheckBox morningRadio;
    private CheckBox afternoonRadio;
    private CheckBox nightRadio;
    private TextView sureTv;
    private TextView resetTv;
    private TextView saveTv;
    /**
     * Fixed area entries, with the first one starting selected.
     */
    private List<AddressEntity> addresses = new ArrayList<>();
    private List<AddressEntity> paytypes = new ArrayList<>();
    /**
     * Flat work type list: each group row (view type 1) is followed by its children (view type 2),
     * shared by workTypeAdapter and typeSetHelper.
     */
    private List<PartWorkTypeEntity> datas = new ArrayList<>();
    private AddressSetAdapter addressSetAdapter;
    private AddressSetHelper addressSetHelper;
    private AddressSetAdapter paytypeSetAdapter;
    private AddressSetHelper paytypeSetHelper;
    private PartWorkTypeAdapter workTypeAdapter;
    private PartTypeSetHelper typeSetHelper;

    private PartChooseListener partChooseListener;
    /**
     * 0 means no limit, 1 male and 2 female, as set by the gender handlers and sent by
     * chooseOther.
     */
    private int gender;
    /**
     * 1 for the refresh-sort button, 2 for the near-sort button; starts at 1 to match the default
     * checked button.
     */
    private int sortOrder = 1;
    /**
     * Empty means no limit; otherwise a comma list of the codes 1, 2 and 3 built when sure is
     * pressed.
     */
    private String workTime = "";

    /**
     * Receives each panel's result; every method is called just before the popup dismisses itself.
     */
    public interface PartChooseListener {

        void chooseWorkAddress(int addressId);

        /**
         * The argument holds a pay type id, despite its name.
         */
        void choosePayType(int addressId);

        /**
         * Receives an empty string or up to three comma-joined work type ids.
         */
        void chooseWorkType(String workType);

        void chooseOther(int gender, String workTime, int sortOrder);
    }

    public PartAddressPopupWindow(Context context, PartChooseListener partChooseListener) {
        super(context);
        this.partChooseListener = partChooseListener;
        setBackPressEnable(true);
        setAllowDismissWhenTouchOutside(false);
        setAllowInterceptTouchEvent(false);
        setAlignBackground(true);
        // Views can be looked up right after super because the base class inflates the layout
        // returned by onCreateContentView.
        addressRecyclerView = findViewById(R.id.address_recycyler);
        paytypRecyclerView = findViewById(R.id.paytype_recycyler);
        workTypeRecyclerView = findViewById(R.id.part_type_recyclerView);
        typeLl = findViewById(R.id.type_ll);
        chooseLl = findViewById(R.id.choose_ll);
        cancelView = findViewById(R.id.cancel_view);
        //筛选
        genderUnlimitRadio = findViewById(R.id.gender_unlimit_radio);
        maleRadio = findViewById(R.id.gender_male_radio);
        femaleRadio = findViewById(R.id.gender_female_radio);
        sortNearRadio = findViewById(R.id.sort_near_radio);
        sortRefreshRadio = findViewById(R.id.sort_refresh_radio);
        timeUnlimitRadio = findViewById(R.id.time_unlimit_radio);
        morningRadio = findViewById(R.id.time_morning_radio);
        afternoonRadio = findViewById(R.id.time_afternon_radio);
        nightRadio = findViewById(R.id.time_night_radio);
        sureTv = findViewById(R.id.sure_btn);
        resetTv = findViewById(R.id.reset_btn);
        saveTv = findViewById(R.id.worktype_save_tv);
        // Defaults must match the field values: gender 0, empty workTime, sortOrder 1.
        genderUnlimitRadio.setChecked(true);
        timeUnlimitRadio.setChecked(true);
        sortRefreshRadio.setChecked(true);
        // The time options act as a multi-select with "no limit" as an exclusive choice; workTime
        // itself is only recomputed in the sure handler.
        timeUnlimitRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                workTime = "";
                timeUnlimitRadio.setChecked(true);
                morningRadio.setChecked(false);
                afternoonRadio.setChecked(false);
                nightRadio.setChecked(false);
            }
        });
        // Checking the last unchecked slot would select all three, so the code returns to no limit
        // instead; after that all three are never checked together. The box is checked again on
        // each click, so clicking it cannot clear it.
        morningRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, with afternoon and night already checked, a morning click clears
                // all three and checks no limit.
                if(afternoonRadio.isChecked() && nightRadio.isChecked()){
                    timeUnlimitRadio.setChecked(true);
                    morningRadio.setChecked(false);
                    afternoonRadio.setChecked(false);
                    nightRadio.setChecked(false);
                    return;
                }
                timeUnlimitRadio.setChecked(false);
                morningRadio.setChecked(true);
            }
        });
        afternoonRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(morningRadio.isChecked() && nightRadio.isChecked()){
                    timeUnlimitRadio.setChecked(true);
                    morningRadio.setChecked(false);
                    afternoonRadio.setChecked(false);
                    nightRadio.setChecked(false);
                    return;
                }
                timeUnlimitRadio.setChecked(false);
                afternoonRadio.setChecked(true);
            }
        });
        nightRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(afternoonRadio.isChecked() && morningRadio.isChecked()){
                    timeUnlimitRadio.setChecked(true);
                    morningRadio.setChecked(false);
                    afternoonRadio.setChecked(false);
                    nightRadio.setChecked(false);
                    return;
                }
                timeUnlimitRadio.setChecked(false);
                nightRadio.setChecked(true);
            }
        });
        // The gender and sort buttons are kept exclusive by hand rather than by a group, each
        // click setting the field and the matching checks.
        maleRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gender = 1;
                maleRadio.setChecked(true);
                femaleRadio.setChecked(false);
                genderUnlimitRadio.setChecked(false);
            }
        });

        genderUnlimitRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gender = 0;
                maleRadio.setChecked(false);
                femaleRadio.setChecked(false);
                genderUnlimitRadio.setChecked(true);
            }
        });

        femaleRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gender = 2;
                maleRadio.setChecked(false);
                femaleRadio.setChecked(true);
                genderUnlimitRadio.setChecked(false);
            }
        });

        sortRefreshRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortOrder = 1;
                sortRefreshRadio.setChecked(true);
                sortNearRadio.setChecked(false);
            }
        });

        sortNearRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortOrder = 2;
                sortRefreshRadio.setChecked(false);
                sortNearRadio.setChecked(true);
            }
        });

        // Joins the first three selected ids with commas; with ids 5 and 12 the result is "5,12",
        // and any entries past the third are dropped.
        saveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(typeSetHelper.getEntityList().size() == 0){
                    partChooseListener.chooseWorkType("");
                }else if(typeSetHelper.getEntityList().size() == 1){
                    partChooseListener.chooseWorkType(((PartWorkTypeEntity) typeSetHelper.getEntityList().get(0)).getPartworkTypeId() + "");
                }else if(typeSetHelper.getEntityList().size() == 2){
                    partChooseListener.chooseWorkType(((PartWorkTypeEntity) typeSetHelper.getEntityList().get(0)).getPartworkTypeId() + "," + ((PartWorkTypeEntity) typeSetHelper.getEntityList().get(1)).getPartworkTypeId());
                }else{
                    partChooseListener.chooseWorkType(((PartWorkTypeEntity) typeSetHelper.getEntityList().get(0)).getPartworkTypeId() + "," + ((PartWorkTypeEntity) typeSetHelper.getEntityList().get(1)).getPartworkTypeId()
                            + "," + ((PartWorkTypeEntity) typeSetHelper.getEntityList().get(2)).getPartworkTypeId());
                }
                dismiss();
            }
        });
        // The first area entry is the default selection; the numeric ids are what
        // chooseWorkAddress receives.
        addresses.add(new AddressEntity(331000, "全台州", true));
        addresses.add(new AddressEntity(331002, "椒江", false));
        addresses.add(new AddressEntity(331003, "黄岩", false));
        addresses.add(new AddressEntity(331004, "路桥", false));
        addresses.add(new AddressEntity(331021, "玉环", false));
        addresses.add(new AddressEntity(331022, "三门", false));
        addresses.add(new AddressEntity(331023, "天台", false));
        addresses.add(new AddressEntity(331024, "仙居", false));
        addresses.add(new AddressEntity(331081, "温岭", false));
        addresses.add(new AddressEntity(331082, "临海", false));
        // Pay type id 0 is placed first and selected by default, followed by each type from MyData
        // in order.
        paytypes.add(new AddressEntity(0, "不限", true));
        for (int i = 0; i < MyData.getPartPayTypes().size(); i++) {
            paytypes.add(new AddressEntity(((PartPayTypeEntity) MyData.getPartPayTypes().get(i)).getSalarySettleTypeId(), ((PartPayTypeEntity) MyData.getPartPayTypes().get(i)).getSalarySettleTypeName(), false));
        }

        // Flattens the two-level type tree so one grid can show group rows and their children.
        for (int i = 0; i < MyData.getPartTypes().size(); i++) {
            datas.add(new PartWorkTypeEntity(1, ((PartTypeListEntity) MyData.getPartTypes().get(i)).getJobTypeId(), ((PartTypeListEntity) MyData.getPartTypes().get(i)).getJobTypeName(), false));
            for (int j = 0; j < ((PartTypeListEntity) MyData.getPartTypes().get(i)).getChildren().size(); j++) {
                datas.add(new PartWorkTypeEntity(2, ((PartTypeEntity) ((PartTypeListEntity) MyData.getPartTypes().get(i)).getChildren().get(j)).getJobTypeId(),
                        ((PartTypeEntity) ((PartTypeListEntity) MyData.getPartTypes().get(i)).getChildren().get(j)).getJobTypeName(), false));
            }
        }
        // Four-column grid; the helper works on the same datas list that the adapter displays.
        workTypeAdapter = new PartWorkTypeAdapter(datas);
        typeSetHelper = new PartTypeSetHelper(datas, workTypeAdapter);
        workTypeRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        workTypeRecyclerView.setAdapter(workTypeAdapter);
        addressSetAdapter = new AddressSetAdapter(addresses);
        // All three adapters share this one listener; onItemClick tells them apart by which panel
        // is visible.
        workTypeAdapter.setOnItemClickListener(this);
        addressSetHelper = new AddressSetHelper(addresses, addressSetAdapter);
        addressRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        addressRecyclerView.setAdapter(addressSetAdapter);
        addressSetAdapter.setOnItemClickListener(this);
        paytypeSetAdapter = new AddressSetAdapter(paytypes);
        paytypeSetHelper = new AddressSetHelper(paytypes, paytypeSetAdapter);
        paytypRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        paytypRecyclerView.setAdapter(paytypeSetAdapter);
        paytypeSetAdapter.setOnItemClickListener(this);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The combinations below exclude one another, so at most one sets workTime. For example,
        // morning plus night gives "1,3". If no limit is checked, workTime becomes empty.
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(timeUnlimitRadio.isChecked()){
                    workTime = "";
                }
                if(morningRadio.isChecked() && !afternoonRadio.isChecked() && !nightRadio.isChecked()){
                    workTime = "1";
                }
                if(morningRadio.isChecked() && afternoonRadio.isChecked() && !nightRadio.isChecked()){
                    workTime = "1,2";
                }
                if(morningRadio.isChecked() && !afternoonRadio.isChecked() && nightRadio.isChecked()){
                    workTime = "1,3";
                }
                if(!morningRadio.isChecked() && afternoonRadio.isChecked() && !nightRadio.isChecked()){
                    workTime = "2";
                }
                if(!morningRadio.isChecked() && afternoonRadio.isChecked() && nightRadio.isChecked()){
                    workTime = "2,3";
                }
                if(!morningRadio.isChecked() && !afternoonRadio.isChecked() && nightRadio.isChecked()){
                    workTime = "3";
                }
                // Reports the other options but leaves the area, pay type and work type selections
                // alone.
                partChooseListener.chooseOther(gender, workTime, sortOrder);
                dismiss();
            }
        });

        // Resets only the checks and fields of the other options panel and sends nothing until
        // sure is pressed. workTime is not cleared here, but the sure handler recomputes it.
        resetTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               gender = 0;
               maleRadio.setChecked(false);
               femaleRadio.setChecked(false);
               genderUnlimitRadio.setChecked(true);
               sortOrder = 1;
               sortRefreshRadio.setChecked(true);
               sortNearRadio.setChecked(false);
               timeUnlimitRadio.setChecked(true);
               morningRadio.setChecked(false);
               afternoonRadio.setChecked(false);
               nightRadio.setChecked(false);
            }
        });
    }

    /**
     * 默认选择
     *
     * @param showType 1 area, 2 work type, 3 pay type, 4 other options
     */
    public void showPopupWindow(View v, int showType) {
        // Hides every panel and then shows the one for showType; any other value leaves all four
        // hidden.
        super.showPopupWindow(v);
        addressRecyclerView.setVisibility(View.GONE);
        typeLl.setVisibility(View.GONE);
        paytypRecyclerView.setVisibility(View.GONE);
        chooseLl.setVisibility(View.GONE);
        switch (showType) {
            case 1:
                addressRecyclerView.setVisibility(View.VISIBLE);
                break;
            case 2:
                typeLl.setVisibility(View.VISIBLE);
                break;
            case 3:
                paytypRecyclerView.setVisibility(View.VISIBLE);
                break;
            case 4:
                chooseLl.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 切换选择
     *
     * @param showType 1 area, 2 work type, 3 pay type, 4 other options
     */
    public void selectType(int showType) {
        // Same panel switch as showPopupWindow, for a popup that is already showing.
        addressRecyclerView.setVisibility(View.GONE);
        typeLl.setVisibility(View.GONE);
        paytypRecyclerView.setVisibility(View.GONE);
        chooseLl.setVisibility(View.GONE);
        switch (showType) {
            case 1:
                addressRecyclerView.setVisibility(View.VISIBLE);
                break;
            case 2:
                typeLl.setVisibility(View.VISIBLE);
                break;
            case 3:
                paytypRecyclerView.setVisibility(View.VISIBLE);
                break;
            case 4:
                chooseLl.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_part_address);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Correct dispatch needs exactly one panel visible, which showPopupWindow and selectType
        // ensure; the position is then read from that panel's list.
        if (addressRecyclerView.getVisibility() == View.VISIBLE) {
            addressSetHelper.changeAddress(position);
            partChooseListener.chooseWorkAddress(addresses.get(position).getAddressId());
            dismiss();
        }
        if (paytypRecyclerView.getVisibility() == View.VISIBLE) {
            paytypeSetHelper.changeAddress(position);
            partChooseListener.choosePayType(paytypes.get(position).getAddressId());
            dismiss();
        }
        if (typeLl.getVisibility() == View.VISIBLE) {
            int type = adapter.getItemViewType(position);
            // only child work types (view type 2) can be selected; group headers are ignored
            if (type == 2) {
                // Toggles the child in typeSetHelper; nothing is reported until the save button is
                // pressed.
                typeSetHelper.refreshType(position);
            }
        }
    }
}
