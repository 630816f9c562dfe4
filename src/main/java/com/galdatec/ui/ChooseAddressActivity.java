/*
 * Lets the user pick an address from a two-column list built from the bundled street.json, or use
 * the device's current location, and hands the choice back to the caller through setResult.
 * initData parses the JSON once into citys, fills addresses (left column) and streets (right
 * column, the children of the selected left entry), and attaches both adapters. Both click
 * handlers rebuild these shared lists in place and then notify their adapters. Tapping the
 * location row asks for fine-location permission; LocationHelper then calls successLocation, which
 * returns the located place. onDestroy releases the helper created at the end of initData.
 */
package com.galdatec.ui;

import android.Manifest;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.renvatia.mylibrary.permission.PermissionChecker;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.adapter.ChooseAddressAdapter;
import com.galdatec.adapter.ChooseStateAdapter;
import com.galdatec.base.BaseActivity;
import com.galdatec.entity.AddressEntity;
import com.galdatec.entity.City;
import com.galdatec.entity.District;
import com.galdatec.entity.StreetData;
import com.galdatec.helper.LocationHelper;
import com.galdatec.impl.ILocationListener;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_choose_address)
public class ChooseAddressActivity extends BaseActivity implements ILocationListener {

    @ViewById(R.id.state_recycler)
    RecyclerView stateRecycler;
    @ViewById(R.id.street_recycler)
    RecyclerView streetRecycler;

    private ChooseStateAdapter stateAdapter;
    private ChooseAddressAdapter streetAdapter;


    private BDLocation bdLocation;
    private double latitude;
    private double longitude;
    /**
     * Backing list for the left column. The click handler keeps this same list instance and only
     * replaces elements, so the adapter given it in initData sees every change after
     * notifyDataSetChanged.
     */
    private List<AddressEntity> addresses = new ArrayList<>();
    /**
     * Backing list for the right column, always holding the children of the selected left entry.
     * It is cleared and refilled in place, never reassigned.
     */
    private List<AddressEntity> streets = new ArrayList<>();
    private LocationHelper locationHelper;

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("选择地址");

        // The whole address tree is read from an asset-style file through MyData.getJson and
        // parsed with Gson into StreetData.
        String json = MyData.getJson("street.json", ChooseAddressActivity.this);
        List<City> citys = new Gson().fromJson(json, StreetData.class).getCityData2();
        // The first city must exist, or get(0) throws. Unlike the others it gets id 0 instead of
        // its parsed value, and it starts selected.
        addresses.add(new AddressEntity(0, citys.get(0).getText(), true));
        for (int i = 1; i < citys.size(); i++) {
            // Integer.parseInt throws NumberFormatException if a value is not a plain integer,
            // which aborts initData.
            addresses.add(new AddressEntity(Integer.parseInt(citys.get(i).getValue()),
                    citys.get(i).getText(), false));
        }
        // The initial right column matches the preselected first entry, so both columns agree
        // before any click.
        for (int i = 0; i < citys.get(0).getChildren().size(); i++) {
            streets.add(new AddressEntity(Integer.parseInt(citys.get(0).getChildren().get(i).getValue()),
                    citys.get(0).getChildren().get(i).getText(), false));
        }

        stateAdapter = new ChooseStateAdapter(addresses);
        streetAdapter = new ChooseAddressAdapter(streets);

        stateRecycler.setLayoutManager(new LinearLayoutManager(this));
        stateRecycler.setAdapter(stateAdapter);
        streetRecycler.setLayoutManager(new LinearLayoutManager(this));
        streetRecycler.setAdapter(streetAdapter);

        stateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every flag and then setting only the clicked one keeps exactly one
                // entry selected.
                for (int i = 0; i < addresses.size(); i++) {
                    addresses.set(i, new AddressEntity(addresses.get(i).getAddressId(), addresses.get(i).getAddressName(), false));
                }
                addresses.set(position, new AddressEntity(addresses.get(position).getAddressId(), addresses.get(position).getAddressName(), true));
                streets.clear();
                // Indexing citys with an adapter position works because addresses was built from
                // citys index by index, so both lists have the same order and size.
                for (int i = 0; i < citys.get(position).getChildren().size(); i++) {
                    streets.add(new AddressEntity(Integer.parseInt(citys.get(position).getChildren().get(i).getValue()),
                            citys.get(position).getChildren().get(i).getText(), false));
                }
                stateAdapter.notifyDataSetChanged();
                streetAdapter.notifyDataSetChanged();
            }
        });

        streetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < streets.size(); i++) {
                    streets.set(i, new AddressEntity(streets.get(i).getAddressId(), streets.get(i).getAddressName(), false));
                }
                // Same single-selection rule as the left column, applied to streets.
                streets.set(position, new AddressEntity(streets.get(position).getAddressId(), streets.get(position).getAddressName(), true));
                streetAdapter.notifyDataSetChanged();

                Intent intent = new Intent();
                // The coordinates put here are fixed constants and do not depend on the chosen
                // street. Only the name and id come from the selection.
                intent.putExtra("latitude", 28.643742);
                intent.putExtra("longitude", 121.422447);
                intent.putExtra("address", streets.get(position).getAddressName());
                // The id is the integer parsed from the child's value in initData.
                intent.putExtra("districtId", streets.get(position).getAddressId());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // Created last, with this activity as the ILocationListener that receives successLocation.
        // onDestroy relies on it being set.
        locationHelper = new LocationHelper(this, getApplicationContext());
    }

    /**
     * Bound to the location row's click by the subclass's onViewChanged.
     */
    @Click(R.id.address_location_ll)
    void toLocation() {
        permissionChecker.checkPermissions(this, new PermissionChecker.OnPermissionCheckListener() {
            @Override
            public void onResult(int requestCode, boolean allGranted, @NonNull List<String> deniedPermissions, @Nullable List<String> forEverDenyPermissions, @Nullable List<String> partGrantPermissions) {
                // Location is requested only when every requested permission was granted.
                if (allGranted) {
                    locationHelper.getLocation();
                } else {
                    // Otherwise a dialog lists the descriptions of the permissions denied for
                    // good. A further dialog lists any partly granted ones.
                    String tips = "当前应用需要以下权限:" + "\n\n" +
                            PermissionChecker.getAllPermissionDes(getBaseContext(), forEverDenyPermissions);
                    showPermissionRationaleDialog("温馨提示", tips, "去设置", "暂不");
                    if (partGrantPermissions != null && partGrantPermissions.size() > 0) {

                        String tip = "当前应用需要以下权限:" + "\n\n" +
                                PermissionChecker.getAllPermissionDes(getBaseContext(), partGrantPermissions);
                        showPermissionRationaleDialog("温馨提示", tip, "去设置", "暂不");
                    }
                }

            }
        }, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    public void successLocation(BDLocation bdLocation) {
        this.bdLocation = bdLocation;
        bdLocation.getProvince();
        latitude = bdLocation.getLatitude();
        longitude = bdLocation.getLongitude();
        if (!TextUtils.isEmpty(bdLocation.getLocationDescribe())) {
            bdLocation.getLocationDescribe().substring(1, bdLocation.getLocationDescribe().length() - 2);
        }
        // The screen finishes only with a non-zero latitude and a non-empty description. Otherwise
        // it stays open and nothing is returned.
        if (bdLocation.getLatitude() != 0 && !TextUtils.isEmpty(bdLocation.getLocationDescribe())) {
            Intent intent = new Intent();
            intent.putExtra("city", bdLocation.getCity());
            intent.putExtra("district", bdLocation.getDistrict());
            intent.putExtra("province", bdLocation.getProvince());
            intent.putExtra("latitude", bdLocation.getLatitude());
            intent.putExtra("longitude", bdLocation.getLongitude());
            if (!TextUtils.isEmpty(bdLocation.getLocationDescribe())) {
                // substring(1, length-2) drops the first character and the last two. For example,
                // a 10-character description yields characters 1 to 7. A description of two
                // characters or fewer makes substring throw.
                intent.putExtra("address", bdLocation.getLocationDescribe().substring(1, bdLocation.getLocationDescribe().length() - 2));
            } else {
                intent.putExtra("address", bdLocation.getStreet());
            }
            intent.putExtra("street", bdLocation.getStreet());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Assumes initData ran and created locationHelper before the activity is destroyed.
        locationHelper.clearLocation();
    }
}
