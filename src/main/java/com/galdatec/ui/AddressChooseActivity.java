/*
 * Lets the user pick one area from a fixed list shown as a four-column grid. initData builds the
 * list, marks the entry matching the addressId extra as selected and shows its name, then gives
 * the same list to the adapter and the helper. A tap updates the helper, posts the choice on
 * EventBus under the "address" tag, returns it as the activity result and closes the screen.
 * refreshView syncs the label with the helper's current selection.
 */
package com.galdatec.ui;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galdatec.R;
import com.galdatec.adapter.AddressSetAdapter;
import com.galdatec.base.BaseActivity;
import com.galdatec.entity.AddressEntity;
import com.galdatec.helper.AddressSetHelper;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.simple.eventbus.EventBus;

@EActivity(R.layout.activity_address_choose)
public class AddressChooseActivity extends BaseActivity {
    /**
     * Defaults to 0 when the extra is absent, and 0 means no preselection: the first entry starts
     * selected and the label stays hidden.
     */
    @Extra("addressId")
    int addressId;
    @ViewById(R.id.address_recycyler)
    RecyclerView recyclerView;
    @ViewById(R.id.address_ll)
    LinearLayout addressLl;
    @ViewById(R.id.address_tv)
    TextView addressTv;
    private List<AddressEntity> addresses = new ArrayList<>();
    private List<AddressEntity> types = new ArrayList<>();
    private AddressSetAdapter addressSetAdapter;
    private AddressSetHelper addressSetHelper;

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        setActivityTitle("地区选择");
        setActivityBack();
        // With a non-zero id the first entry starts unselected and the label is shown; the loop
        // below marks the matching entry. If no entry matches, the label is visible but its text
        // is never set.
        if (addressId != 0) {
            addresses.add(new AddressEntity(331000, "全台州", false));
            addressLl.setVisibility(View.VISIBLE);
        } else {
            addresses.add(new AddressEntity(331000, "全台州", true));
        }
        addresses.add(new AddressEntity(331002, "椒江区", false));
        addresses.add(new AddressEntity(331003, "黄岩区", false));
        addresses.add(new AddressEntity(331004, "路桥区", false));
        addresses.add(new AddressEntity(331021, "玉环市", false));
        addresses.add(new AddressEntity(331022, "三门县", false));
        addresses.add(new AddressEntity(331023, "天台县", false));
        addresses.add(new AddressEntity(331024, "仙居县", false));
        addresses.add(new AddressEntity(331081, "温岭市", false));
        addresses.add(new AddressEntity(331082, "临海市", false));
        // The matching entry is replaced by a new selected instance rather than changed in place.
        // Example: addressId 331003 matches index 2, which becomes a selected copy, and its name
        // fills the label.
        for (int i = 0; i < addresses.size(); i++) {
            if (addresses.get(i).getAddressId() == addressId) {
                addresses.set(i, new AddressEntity(addressId, addresses.get(i).getAddressName(), true));
                addressTv.setText(addresses.get(i).getAddressName());
            }
        }
        addressSetAdapter = new AddressSetAdapter(addresses);
        // Adapter and helper share this one list, so both see the same entries.
        addressSetHelper = new AddressSetHelper(addresses, addressSetAdapter);
    }

    @Override
    public void initView() {
        // Four columns place the ten entries in three rows of 4, 4 and 2.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(addressSetAdapter);
    }

    @Override
    public void initListener() {
        addressSetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is read from the same list, so the label, event and result all
                // describe the tapped entry.
                addressSetHelper.changeAddress(position);
                addressTv.setText(addresses.get(position).getAddressName());
                addressLl.setVisibility(View.VISIBLE);
                // Posts a fresh selected copy with the "address" tag, so subscribers for that tag
                // learn of the choice as well as the caller that reads the result.
                EventBus.getDefault().post(new AddressEntity(addresses.get(position).getAddressId(), addresses.get(position).getAddressName(), true), "address");
                Intent intent = new Intent();
                intent.putExtra("addressId",addresses.get(position).getAddressId());
                // The latitude and longitude extras carry the same fixed values for every choice.
                intent.putExtra("latitude",28.643742);
                intent.putExtra("longitude",121.422447);
                intent.putExtra("address",addresses.get(position).getAddressName());
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    /**
     * Copies the helper's list into types, then acts on its size: 0 hides the label, 1 shows that
     * entry's name, and two or more leave the label as it was.
     */
    public void refreshView() {
        types.clear();
        types.addAll(addressSetHelper.getAddresses());
        switch (types.size()){
            case 0:addressLl.setVisibility(View.GONE);break;
            case 1:addressTv.setText(types.get(0).getAddressName());
                addressLl.setVisibility(View.VISIBLE);break;
            default:break;
        }
    }


}
