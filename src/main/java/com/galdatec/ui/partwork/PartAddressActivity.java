/*
 * Lets the user choose up to three intended work areas from a fixed grid and returns them to the
 * caller. The generated subclass injects addressName, and initData uses it to preselect matching
 * entries; initData also builds the adapter and helper, which both receive the same list.
 * initListener sends taps through the helper and enforces a limit of three. The title bar save
 * action gathers the selected entries into comma-joined id and name strings and returns them as
 * the result.
 */
package com.galdatec.ui.partwork;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galdatec.R;
import com.galdatec.adapter.AddressSetAdapter;
import com.galdatec.base.BaseActivity;
import com.galdatec.entity.AddressEntity;
import com.galdatec.helper.AddressSetHelper;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_part_address)
public class PartAddressActivity extends BaseActivity {

    @ViewById(R.id.address_recycyler)
    RecyclerView addressRecyclerView;

    /**
     * These extra keys are the same keys saveChange writes into its result, so a caller can pass
     * an earlier result straight back in to restore the selection.
     */
    @Extra("addressId")
    String workAddress;
    @Extra("addressName")
    String workAddressName;

    /**
     * saveChange reads selection state from this list, so selection changes made through the
     * adapter and helper have to land in this same list.
     */
    private List<AddressEntity> addresses = new ArrayList<>();
    private List<AddressEntity> selectAddresses = new ArrayList<>();
    private AddressSetAdapter addressSetAdapter;
    private AddressSetHelper addressSetHelper;


    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        setActivityTitle("意向工作地点");
        setActivityBack();
        // The right title text acts as the save button; its click is bound to saveChange by its
        // id.
        setRightTitle("保存").setTextColor(getResources().getColor(R.color.main_color));
        addresses.add(new AddressEntity(331000, "全台州", false));
        addresses.add(new AddressEntity(331002, "椒江", false));
        addresses.add(new AddressEntity(331003, "黄岩", false));
        addresses.add(new AddressEntity(331004, "路桥", false));
        addresses.add(new AddressEntity(331021, "玉环", false));
        addresses.add(new AddressEntity(331022, "三门", false));
        addresses.add(new AddressEntity(331023, "天台", false));
        addresses.add(new AddressEntity(331024, "仙居", false));
        addresses.add(new AddressEntity( 331081, "温岭", false));
        addresses.add(new AddressEntity(331082, "临海", false));
        // An entry is preselected when its name occurs anywhere in workAddressName, so a saved
        // value "A,B" marks the entries named A and B.
        if(!TextUtils.isEmpty(workAddressName)) {
            for (int i = 0; i < addresses.size(); i++) {
                if (workAddressName.contains(addresses.get(i).getAddressName())) {
                    addresses.set(i, new AddressEntity(addresses.get(i).getAddressId(), addresses.get(i).getAddressName(), true));
                }
            }
        }else {
            addresses.set(0,new AddressEntity(331000, "全台州", false));
        }
        // The adapter and the helper are both given this list instance.
        addressSetAdapter = new AddressSetAdapter(addresses);
        addressSetHelper = new AddressSetHelper(addresses, addressSetAdapter);
        addressRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        addressRecyclerView.setAdapter(addressSetAdapter);
    }

    @Override
    public void initListener() {
        // Uses the adapter built in initData, so initData must have run first.
        addressSetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only entries after the first are subject to the limit check; a tap on the first
                // entry always goes to the helper unchecked.
                if(position > 0) {
                    // A tap on an entry that is already selected goes to the helper without the
                    // limit check, so it is never blocked.
                    if (addressSetHelper.getAddresses().get(position).isSelect()) {
                        addressSetHelper.refreshAddress(position);
                    } else {
                        // A tap that would add a selection is refused with a toast once the
                        // helper's count reaches 3.
                        if (addressSetHelper.getFlag() >= 3) {
                            showToast("最多选择3个意向地区");
                        } else {
                            addressSetHelper.refreshAddress(position);
                        }
                    }
                }else {
                    addressSetHelper.refreshAddress(position);
                }
            }
        });
    }

    @Click(R.id.titlebar_right_tv)
    void saveChange(){
        // Cleared first so that repeated save taps don't pile up entries.
        selectAddresses.clear();
        for(int i = 0 ; i<addresses.size() ; i++) {
            if(addresses.get(i).isSelect()) {
                selectAddresses.add(addresses.get(i));
            }
        }
        // Selected ids and names are joined in list order, and with more than three selected only
        // the first three are kept. For example, entries with ids 10 and 20 give workAddress
        // "10,20".
        if(selectAddresses.size() == 0) {
            workAddress = "";
            workAddressName = "";
        }else if(selectAddresses.size() == 1){
            workAddress = selectAddresses.get(0).getAddressId() + "";
            workAddressName = selectAddresses.get(0).getAddressName();
        }else if(selectAddresses.size() == 2) {
            workAddress = selectAddresses.get(0).getAddressId() + "," + selectAddresses.get(1).getAddressId() ;
            workAddressName = selectAddresses.get(0).getAddressName() + "," + selectAddresses.get(1).getAddressName();
        }else {
            workAddress = selectAddresses.get(0).getAddressId() + "," + selectAddresses.get(1).getAddressId() + ","
                    + selectAddresses.get(2).getAddressId();
            workAddressName = selectAddresses.get(0).getAddressName() + "," + selectAddresses.get(1).getAddressName() + ","
                    + selectAddresses.get(2).getAddressName();
        }
        // With nothing selected, a toast is shown and the screen stays open, even though both
        // fields have already been emptied.
        if(TextUtils.isEmpty(workAddress)) {
            showToast("请选择意向兼职工作地区");
        }else {
            Intent intent = new Intent();
            intent.putExtra("addressId",workAddress);
            intent.putExtra("addressName",workAddressName);
            // The result carries the same keys that the incoming extras are read from.
            this.setResult(Activity.RESULT_OK,intent);
            finish();
        }
    }
}
