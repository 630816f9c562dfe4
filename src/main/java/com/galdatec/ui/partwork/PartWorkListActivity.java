/*
 * Shows a job list screen that switches between a part-time list and a full-time list, each held
 * in its own fragment, and offers a right-hand filter drawer for the full-time list. initData
 * creates or restores the two fragments and picks the visible one from the "workType" extra.
 * initView asks for location and storage permissions and starts a location request. initListener
 * wires the filter radio groups and the district grid, whose choices are sent out as EventBus
 * posts tagged "address" and "other". Location fixes, map picks and the district choice are
 * written into shared MyData fields that other screens also read.
 */
package com.galdatec.ui.partwork;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvatia.mylibrary.permission.PermissionChecker;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.adapter.AddressSetAdapter;
import com.galdatec.base.BaseActivity;
import com.galdatec.entity.AddressEntity;
import com.galdatec.fragment.AllListFragment2_;
import com.galdatec.fragment.PartListFragment_;
import com.galdatec.helper.AddressSetHelper;
import com.galdatec.helper.LocationHelper;
import com.galdatec.impl.ILocationListener;
import com.galdatec.service.SystemGet;
import com.galdatec.ui.ChooseAddressActivity_;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 兼职全职列表页面
 */
@EActivity(R.layout.activity_part_work_list)
public class PartWorkListActivity extends BaseActivity implements ILocationListener {
    @ViewById(R.id.titlebar_back_image)
    ImageView backImage;
    /**
     * Launch extra: 2 opens the part-time list; any other value opens the full-time list.
     * chooseAllOrPart later sets it to 2 or 1.
     */
    @Extra("workType")
    int typeFlag;
    @ViewById(R.id.to_which_image)
    ImageView whichImage;
    @ViewById(R.id.to_which_tv)
    TextView whichTv;
    @Extra("search")
    String search;

    private LocationHelper locationHelper;
    private BDLocation bdLocation;
    @ViewById(R.id.main_drawer_layout)
    DrawerLayout drawerLayout;
    @ViewById(R.id.main_right_drawer_layout)
    LinearLayout rightLl;

    @ViewById(R.id.edu_radiogroup)
    RadioGroup eduRadioGroup;
    @ViewById(R.id.edu_unlimit_radio)
    RadioButton eduUnlimitRadio;
    @ViewById(R.id.exper_radiogroup)
    RadioGroup experRadioGroup;
    @ViewById(R.id.exper_unlimit_radio)
    RadioButton experUnlimitRadio;
    @ViewById(R.id.type_radiogroup)
    RadioGroup typeRadioGroup;
    @ViewById(R.id.type_unlimit_radio)
    RadioButton typeUnlimitRadio;
    @ViewById(R.id.address_recycyler)
    RecyclerView addressRecycler;
    /**
     * The adapter, the helper and the addresses list are created together in initListener. The
     * drawer code reaches the selection state only through addressSetHelper.changeAddress.
     */
    private AddressSetAdapter addressSetAdapter;
    private AddressSetHelper addressSetHelper;
    private List<AddressEntity> addresses = new ArrayList<>();
    /**
     * Filled by otherSureBtn with the district entries that are selected when the filter is
     * confirmed. It is cleared on every confirm.
     */
    private List<AddressEntity> selectAddresses = new ArrayList<>();

    private Fragment allFragment;
    private Fragment partFragment;
    private String address = "";
    private double latitude;
    private double longitude;

    //筛选条件元素
    private int education;
    private int exper;
    private int workType;
    private int districtId;
    /**
     * Long district names. They are read by index with the indexes of addresses, so both lists
     * must keep the same order and length. For example, index 3 is 331004 in both lists.
     */
    private List<AddressEntity> completeAddresses = new ArrayList<>();
    private String workAddress = "";

    private ActionBarDrawerToggle drawerbar;

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // A new fragment pair is always built here. The else branch below replaces it with the
        // restored pair when a recreated activity already holds tagged fragments.
        partFragment = PartListFragment_.builder().build();
        if (TextUtils.isEmpty(search)) {
            allFragment = AllListFragment2_.builder()
                    .arg("search",search)
                    .build();
        } else {
            allFragment = AllListFragment2_.builder()
                    .arg("search",search)
                    .build();
        }
        // A re-created screen gets both lists back from the fragment manager instead.
        if (getSupportFragmentManager().findFragmentByTag("part") == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.work_list_container, partFragment, "part")
                    .add(R.id.work_list_container, allFragment, "all")
                    .commit();
        } else {
            partFragment = getSupportFragmentManager().findFragmentByTag("part");
            allFragment = getSupportFragmentManager().findFragmentByTag("all");
        }

        // The part-time view locks the filter drawer closed, so the drawer can only be opened
        // while the full-time list is visible.
        if (typeFlag == 2) {
            getSupportFragmentManager().beginTransaction()
                    .show(partFragment)
                    .hide(allFragment)
                    .commit();
            whichImage.setImageResource(R.mipmap.to_part_icon);
            whichTv.setText("兼职");
            whichTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            whichTv.setTextColor(getResources().getColor(R.color.main_color));
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        } else {
            getSupportFragmentManager().beginTransaction()
                    .show(allFragment)
                    .hide(partFragment)
                    .commit();
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }

        // A saved address, if there is one, becomes the title. It also moves the current district
        // id to the saved address's id, which the drawer later uses to preselect its grid.
        if (!TextUtils.isEmpty(MyData.ADDRESS)) {
            setActivityTitle(MyData.ADDRESS);
            MyData.DISTRICTID = MyData.ADDRESS_ID;
        }

        completeAddresses.add(new AddressEntity(331000, "全台州", true));
        completeAddresses.add(new AddressEntity(331002, "椒江区", false));
        completeAddresses.add(new AddressEntity(331003, "黄岩区", false));
        completeAddresses.add(new AddressEntity(331004, "路桥区", false));
        completeAddresses.add(new AddressEntity(331021, "玉环市", false));
        completeAddresses.add(new AddressEntity(331022, "三门县", false));
        completeAddresses.add(new AddressEntity(331023, "天台县", false));
        completeAddresses.add(new AddressEntity(331024, "仙居县", false));
        completeAddresses.add(new AddressEntity(331081, "温岭市", false));
        completeAddresses.add(new AddressEntity(331082, "临海市", false));

    }

    @Override
    public void initView() {

        locationHelper = new LocationHelper(this, getApplicationContext());

        // When all four permissions are granted, the location request starts. LocationHelper was
        // given this activity as its ILocationListener. If any permission is refused, a dialog
        // lists the denied permissions. A second dialog follows when some permissions can no
        // longer be asked for.
        permissionChecker.checkPermissions(this, new PermissionChecker.OnPermissionCheckListener() {
            @Override
            public void onResult(int requestCode, boolean success, @NonNull List<String> grantedPermissions, @Nullable List<String> opDeniedPermissions, @Nullable List<String> opNeverRequestPermissions) {
                if (success) {
                    locationHelper.getLocation();
                } else {
                    String allPermissionDes = PermissionChecker.getAllPermissionDes(getBaseContext(), opDeniedPermissions);
                    String message_1 = "当前应用需要以下权限:\n\n" + allPermissionDes;
                    showPermissionRationaleDialog("温馨提示", message_1, "去设置", "暂不");
                    if (opNeverRequestPermissions != null && opNeverRequestPermissions.size() > 0) {
                        String allPermissionDes_1 = PermissionChecker.getAllPermissionDes(getBaseContext(), opNeverRequestPermissions);
                        String message_2 = "当前应用需要以下权限:\n\n" + allPermissionDes_1;
                        showPermissionRationaleDialog("温馨提示", message_2, "去设置", "暂不");
                    }
                }
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // These two requests run whether or not the permissions were granted.
        SystemGet systemGet = new SystemGet();
        systemGet.getSearchBenifits();
        systemGet.getPriceRanges();
    }

    /**
     * Opens the drawer when a post tagged "openRight" arrives, and ignores the posted value. It
     * reselects the grid entry whose id equals MyData.DISTRICTID. If that id matches no entry, no
     * changeAddress call is made.
     */
    @Subscriber(tag = "openRight")
    public void getOpenMsg(int flag) {
        drawerLayout.openDrawer(Gravity.RIGHT);
        for (int j = 0; j < addresses.size(); j++) {
            if (addresses.get(j).getAddressId() == MyData.DISTRICTID) {
                addressSetHelper.changeAddress(j);
            }
        }
    }

    /**
     * Toggles the filter drawer. Only the opening branch syncs the grid to MyData.DISTRICTID, so
     * closing leaves the current selection as it is.
     */
    public void openRightLayout() {
        if (drawerLayout.isDrawerOpen(rightLl)) {
            drawerLayout.closeDrawer(rightLl);
        } else {
            drawerLayout.openDrawer(rightLl);
            for (int j = 0; j < addresses.size(); j++) {
                if (addresses.get(j).getAddressId() == MyData.DISTRICTID) {
                    addressSetHelper.changeAddress(j);
                }
            }
        }
    }


    @Click({R.id.to_map_tv, R.id.to_map_image, 2131297867})
    void toMapView() {
        Intent intent = ChooseAddressActivity_.intent(this).get();
        startActivityForResult(intent, 15);
    }

    /**
     * Handles the result of the map picker started with request code 15. A cancelled result
     * changes nothing.
     */
    @OnActivityResult(15)
    void getAddress(int result, Intent data) {
        if (result == RESULT_OK) {
            address = data.getStringExtra("address");
            latitude = data.getDoubleExtra("latitude", 0);
            longitude = data.getDoubleExtra("longitude", 0);
            // Missing extras read as 0. A district id of 0 leaves MyData.DISTRICTID at its old
            // value, but the title and the coordinates are still updated.
            districtId = data.getIntExtra("districtId", 0);
            setActivityTitle(address);
            MyData.LAT = latitude;
            MyData.LNG = longitude;
            if (districtId != 0) {
                MyData.DISTRICTID = districtId;
            }

            // Listeners of "chooseAddress" are expected to read the new MyData coordinates and
            // district.
            EventBus.getDefault().post(1, "chooseAddress");
        }
    }

    @Override
    public void initListener() {
        // The unlimited choice is checked before each listener is attached. Because of this, the
        // fields keep their default of 0 without a callback.
        eduUnlimitRadio.setChecked(true);
        eduRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup rgg, int i) {
                switch (i) {
                    //不限
                    case R.id.edu_unlimit_radio:
                        education = 0;
                        break;
                    case R.id.edu_choose_radio1:
                        education = 1;
                        break;
                    case R.id.edu_choose_radio2:
                        education = 2;
                        break;
                    case R.id.edu_choose_radio3:
                        education = 3;
                        break;
                    case R.id.edu_choose_radio4:
                        education = 4;
                        break;
                    case R.id.edu_choose_radio5:
                        education = 5;
                        break;
                    case R.id.edu_choose_radio6:
                        education = 6;
                        break;
                    case R.id.edu_choose_radio7:
                        education = 7;
                        break;
                    case R.id.edu_choose_radio8:
                        education = 8;
                        break;

                }
            }
        });
        experUnlimitRadio.setChecked(true);
        experRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup rgg, int i) {
                switch (i) {
                    //不限
                    case R.id.exper_unlimit_radio:
                        exper = 0;
                        break;
                    case R.id.exper_choose_radio1:
                        exper = 1;
                        break;
                    case R.id.exper_choose_radio2:
                        exper = 2;
                        break;
                    case R.id.exper_choose_radio3:
                        exper = 3;
                        break;
                    case R.id.exper_choose_radio4:
                        exper = 4;
                        break;
                    case R.id.exper_choose_radio5:
                        exper = 5;
                        break;
                    case R.id.exper_choose_radio6:
                        exper = 6;
                        break;

                }
            }
        });
        typeUnlimitRadio.setChecked(true);
        typeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup rgg, int i) {
                // The second type button maps to 3, not 2. The values sent for work type are
                // therefore 0, 1 or 3.
                switch (i) {
                    //不限
                    case R.id.type_unlimit_radio:
                        workType = 0;
                        break;
                    case R.id.type_choose_radio1:
                        workType = 1;
                        break;
                    case R.id.type_choose_radio2:
                        workType = 3;
                        break;

                }
            }
        });
        // The grid entries, in the same order as completeAddresses. Entry 0 (331000) is the
        // unlimited choice and starts selected.
        addresses.add(new AddressEntity(331000, "不限", true));
        addresses.add(new AddressEntity(331002, "椒江", false));
        addresses.add(new AddressEntity(331003, "黄岩", false));
        addresses.add(new AddressEntity(331004, "路桥", false));
        addresses.add(new AddressEntity(331021, "玉环", false));
        addresses.add(new AddressEntity(331022, "三门", false));
        addresses.add(new AddressEntity(331023, "天台", false));
        addresses.add(new AddressEntity(331024, "仙居", false));
        addresses.add(new AddressEntity(331081, "温岭", false));
        addresses.add(new AddressEntity(331082, "临海", false));
        addressSetAdapter = new AddressSetAdapter(addresses);
        addressSetHelper = new AddressSetHelper(addresses, addressSetAdapter);
        // The districts are shown as a grid three columns wide.
        addressRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        addressRecycler.setAdapter(addressSetAdapter);

        addressSetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Tapping an already selected district always goes to changeAddress. A new
                // district is refused with a toast once the helper's getFlag() reaches 3. Index 0
                // is never limited.
                if (i > 0) {
                    if (addressSetHelper.getAddresses().get(i).isSelect()) {
                        addressSetHelper.changeAddress(i);
                    } else {
                        if (addressSetHelper.getFlag() >= 3) {
                            showToast("最多选择3个意向地区");
                        } else {
                            addressSetHelper.changeAddress(i);
                        }
                    }
                } else {
                    addressSetHelper.changeAddress(i);
                }
            }
        });
    }

    /**
     * Resets all three codes and their radio groups, and sends the grid back to entry 0. Nothing
     * is posted until the confirm button is pressed.
     */
    @Click(R.id.other_clear_btn)
    void otherClearBtn() {
        education = 0;
        exper = 0;
        workType = 0;
        addressSetHelper.changeAddress(0);
        experRadioGroup.check(R.id.exper_unlimit_radio);
        eduRadioGroup.check(R.id.edu_unlimit_radio);
        typeRadioGroup.check(R.id.type_unlimit_radio);
    }

    /**
     * For each selected grid index, posts the matching long-named entry from completeAddresses
     * under "address". MyData.DISTRICTID ends up as the id of the last selected entry in list
     * order. For example, with 黄岩 (index 2) and 温岭 (index 8) both selected, there are two posts
     * and DISTRICTID becomes 331081.
     */
    @Click(R.id.other_sure_btn)
    void otherSureBtn() {
        selectAddresses.clear();
        for (int i = 0; i < addresses.size(); i++) {
            if (addresses.get(i).isSelect()) {
                selectAddresses.add(addresses.get(i));
                MyData.DISTRICTID = addresses.get(i).getAddressId();
                EventBus.getDefault().post(new AddressEntity(completeAddresses.get(i).getAddressId(), completeAddresses.get(i).getAddressName(), true), "address");
            }
        }
        // The filter codes are sent as one comma-joined string. For example, education 2, exper 0
        // and work type 3 give "2,0,3".
        EventBus.getDefault().post(education + "," + exper + "," + workType, "other");
        // The drawer is open at this point, so this call closes it without resyncing the grid.
        openRightLayout();
    }


    @Click(R.id.to_which_linear)
    void chooseAllOrPart() {
        // Any value other than 2 means the full-time list is shown, so the tap switches to part-time.
        if (typeFlag != 2) {
            typeFlag = 2;
            whichImage.setImageResource(R.mipmap.to_part_icon);
            whichTv.setText("兼职");
            whichTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            whichTv.setTextColor(getResources().getColor(R.color.main_color));
            // The part-time view is bold in the main color and locks the drawer. The full-time
            // branch below restores normal style and unlocks the drawer.
            getSupportFragmentManager().beginTransaction().show(partFragment).hide(allFragment).commit();
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        } else {
            typeFlag = 1;
            whichImage.setImageResource(R.mipmap.to_all_icon);
            whichTv.setText("全职");
            whichTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            whichTv.setTextColor(getResources().getColor(R.color.all_choose_text));
            getSupportFragmentManager().beginTransaction().show(allFragment).hide(partFragment).commit();
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
        // Sent after every switch. Listeners of "part" receive only the value 1, not which list is
        // now shown.
        EventBus.getDefault().post(1, "part");
    }

    //下面是解决输入框和外布局点击事件的冲突
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each finger-down, the soft keyboard is hidden and focus is cleared when the focused
        // view is an EditText and the touch falls outside it. The event then continues through
        // normal dispatch, so taps still reach their targets.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    v.clearFocus();
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // For all other actions this repeats the usual activity dispatch: the window first, then
        // onTouchEvent if the window does not consume the event.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    public boolean isShouldHideInput(View v, MotionEvent ev) {
        boolean result = false;
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                result = false;
            } else {
                result = true;
            }
        }
        return result;
    }


    @Override
    public void successLocation(BDLocation bdLocation) {
        this.bdLocation = bdLocation;
        bdLocation.getProvince();
        latitude = bdLocation.getLatitude();
        longitude = bdLocation.getLongitude();
        this.address = bdLocation.getAddrStr();
        if (!TextUtils.isEmpty(this.address)) {
            // A location description longer than 3 characters loses its first character and its
            // last two. For example, "在某某大厦附近" becomes "某某大厦". Otherwise the full street address
            // is kept.
            if (!TextUtils.isEmpty(bdLocation.getLocationDescribe()) && bdLocation.getLocationDescribe().length() > 3) {
                this.address = bdLocation.getLocationDescribe().substring(1, bdLocation.getLocationDescribe().length() - 2);
            } else this.address = bdLocation.getAddrStr();
            // The title follows the fix only while the current district is 331000, the first,
            // unlimited grid entry. Any specific district chosen in the grid or on the map keeps
            // its title.
            if (MyData.DISTRICTID == 331000) {
                setActivityTitle(this.address);
            }

        }
        MyData.LAT = latitude;
        MyData.LNG = longitude;
    }
}
