/*
 * Lets the user edit part-time job preferences: up to three regions, free slots over a
 * seven-column grid of three rows, and job types picked in PartTypeSetActivity. initData builds
 * the fixed region list and a 21-slot time list of zeros, and initView attaches both to grid
 * RecyclerViews and asks PartDetailPresenter for the saved preferences. successGetPartDetail
 * overwrites the lists, the type ids and the type names from that reply. saveChange packs the
 * selection into a comma-joined region string and a JSON array of seven day objects, then submits
 * it through ObjectPresenter; successPost returns RESULT_OK and closes the screen.
 */
package com.galdatec.ui.partwork;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvatia.mylibrary.utils.DeviceUtil;
import com.galdatec.R;
import com.galdatec.adapter.AddressSetAdapter;
import com.galdatec.adapter.TimeAdapter;
import com.galdatec.base.BaseActivity;
import com.galdatec.entity.AddressEntity;
import com.galdatec.entity.PartDetailEntity;
import com.galdatec.entity.system.PartTimeEntity;
import com.galdatec.helper.AddressSetHelper;
import com.galdatec.model.impl.ObjectModel;
import com.galdatec.model.impl.ResumeModel;
import com.galdatec.presenter.ObjectPresenter;
import com.galdatec.presenter.PartDetailPresenter;
import com.galdatec.view.ObjectView;
import com.galdatec.view.PartDetailView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.activity_part_intent_set)
public class PartIntentSetActivity extends BaseActivity implements ObjectView, PartDetailView {

    public static final int WORK_TYPE_SET = 0x4f; //意向工作类型设置
    @ViewById(R.id.address_recycyler)
    RecyclerView addressRecyclerView;
    @ViewById(R.id.part_time_recyclerview)
    RecyclerView timeRecyclerView;
    @ViewById(R.id.partset_notice_ll)
    LinearLayout noticeLl;
    @ViewById(R.id.work_type_tv)
    TextView workTypeTv;
    private AddressSetAdapter addressSetAdapter;
    /**
     * Fixed region choices; entry 0 is a catch-all that starts selected and is handled separately
     * in the click and load logic.
     */
    private List<AddressEntity> addresses = new ArrayList<>();
    private List<AddressEntity> selectAddresses = new ArrayList<>();
    /**
     * 21 flags of 0 or 1, laid out as three rows of seven: indices 0-6 are mornings, 7-13
     * afternoons, 14-20 nights, matching the seven-column grid.
     */
    private List<Integer> times = new ArrayList<>();
    private AddressSetHelper addressSetHelper;
    private TimeAdapter timeAdapter;
    private ObjectPresenter objectPresenter; //更新简历通用
    private String workAddress = "";
    private String workType = "";
    /**
     * Comma-joined job type ids, for example "3,5", sent both to the type picker as "typeId" and
     * to the server.
     */
    private String workId = "";
    /**
     * Set to 1 when a loaded region other than entry 0 matches, which then decides whether the
     * catch-all entry stays selected.
     */
    private int count;
    private PartDetailPresenter partDetailPresenter;
    private List<PartTimeEntity> datas = new ArrayList<>();

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initView() {
        //地址
        addressRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        addressRecyclerView.setAdapter(addressSetAdapter);
        //时间
        timeAdapter = new TimeAdapter(times);
        timeRecyclerView.setLayoutManager(new GridLayoutManager(this, 7));
        timeRecyclerView.setAdapter(timeAdapter);

        //初始化presenter
        partDetailPresenter = new PartDetailPresenter(this, new ResumeModel());
        addToPresenterManager(partDetailPresenter);

        //获取工作类型时间地址
        partDetailPresenter.getPartDetail(false);
    }

    @Override
    public void initData() {
        setActivityTitle("兼职意向设置");
        setActivityBack();
        //设置可选择的城市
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
        // Twenty-one zeros give an all-free-false grid until saved data replaces it.
        for (int i = 0; i < 21; i++) {
            times.add(0);
        }
        addressSetAdapter = new AddressSetAdapter(addresses);
        addressSetHelper = new AddressSetHelper(addresses, addressSetAdapter);
        timeAdapter = new TimeAdapter(times);
        objectPresenter = new ObjectPresenter(this, new ObjectModel());
    }

    @Override
    public void initListener() {
        timeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each tap flips one slot between 0 and 1; the whole grid is redrawn.
                if (times.get(position) == 0) {
                    times.set(position, 1);
                } else {
                    times.set(position, 0);
                }
                timeAdapter.notifyDataSetChanged();
            }
        });
        addressSetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on entry 0 are always passed on, and so are taps that deselect; only
                // selecting a new specific region is limited.
                if (position > 0) {
                    if (addressSetHelper.getAddresses().get(position).isSelect()) {
                        addressSetHelper.refreshAddress(position);
                    } else {
                        // getFlag() is compared against 3, the same limit the toast announces; at
                        // 3 or more the tap is refused and nothing changes.
                        if (addressSetHelper.getFlag() >= 3) {
                            showToast("最多选择3个意向地区");
                        } else {
                            addressSetHelper.refreshAddress(position);
                        }
                    }
                } else {
                    addressSetHelper.refreshAddress(position);
                }

            }
        });
    }

    @Click(R.id.part_type_notice_ll)
    void toTypeSet() {
        // Passes the current ids and names so the picker can show the existing choice.
        startActivityForResult(PartTypeSetActivity_.intent(this).extra("typeId", workId).extra("workType", workType).get(), WORK_TYPE_SET);
    }

    @OnActivityResult(WORK_TYPE_SET)
    void getWorkType(int resultCode, Intent data) {
        // A cancelled picker leaves workType, workId and the label unchanged.
        if (resultCode == RESULT_OK) {
            workType = data.getStringExtra("workType");
            workId = data.getStringExtra("workId");
            workTypeTv.setText(workType);
        }
    }

    @Click(R.id.notice_close_iv)
    void hideNotice() {
        noticeLl.setVisibility(View.GONE);
    }

    @Click(R.id.edit_btn)
    void saveChange() {
        // Rebuilds the selection from scratch each time so repeated saves never accumulate stale
        // entries.
        selectAddresses.clear();

        for (int i = 0; i < addresses.size(); i++) {
            if (addresses.get(i).isSelect()) {
                selectAddresses.add(addresses.get(i));
            }
        }
        datas.clear();
        // Each day takes its morning, afternoon and night flags from indices d, d+7 and d+14; for
        // day 0 that is slots 0, 7 and 14.
        datas.add(new PartTimeEntity(times.get(0), times.get(7), times.get(14)));
        datas.add(new PartTimeEntity(times.get(1), times.get(8), times.get(15)));
        datas.add(new PartTimeEntity(times.get(2), times.get(9), times.get(16)));
        datas.add(new PartTimeEntity(times.get(3), times.get(10), times.get(17)));
        datas.add(new PartTimeEntity(times.get(4), times.get(11), times.get(18)));
        datas.add(new PartTimeEntity(times.get(5), times.get(12), times.get(19)));
        datas.add(new PartTimeEntity(times.get(6), times.get(13), times.get(20)));
        //判断选择了几个城市
        if (selectAddresses.size() == 0) {
            workAddress = "";
        } else if (selectAddresses.size() == 1) {
            workAddress = "" + selectAddresses.get(0).getAddressId();
        } else if (selectAddresses.size() == 2) {
            workAddress = selectAddresses.get(0).getAddressId() + "," + selectAddresses.get(1).getAddressId();
        } else {
            workAddress = selectAddresses.get(0).getAddressId() + "," + selectAddresses.get(1).getAddressId() + "," + selectAddresses.get(2).getAddressId();
        }

        // Type is checked before region, so only the first missing field is reported.
        if (TextUtils.isEmpty(workType)) {
            showToast("请选择意向兼职工作类型");
        } else if (TextUtils.isEmpty(workAddress)) {
            showToast("请选择意向兼职工作地区");
        } else {
            // Results come back through successPost or fail.
            objectPresenter.changePartResume(2,
                    DeviceUtil.getDeviceId(this),
                    workId,
                    workAddress,
                    freeTimeList2Json(datas).toString(),
                    false);
        }
    }

    /**
     * Produces one object per entry in list order, such as
     * {"morningIsFree":1,"afterIsFree":0,"nightIsFree":0}; an empty list gives an empty array.
     */
    public static JSONArray freeTimeList2Json(List<PartTimeEntity> params) {
        JSONArray jsonArray = new JSONArray();
        for (PartTimeEntity timeEntity : params) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("morningIsFree", timeEntity.getMorningIsFree());
                jsonObject.put("afterIsFree", timeEntity.getAfterIsFree());
                jsonObject.put("nightIsFree", timeEntity.getNightIsFree());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(jsonObject);
        }
        return jsonArray;
    }

    @Override
    public void successPost(Object body) {
        showToast("设置成功");
        // RESULT_OK with an empty Intent tells the caller the preferences changed without
        // returning any data.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void fail(String message) {
        showToast(message);
    }

    @Override
    public void successGetPartDetail(PartDetailEntity entity) {
//        time
        if (entity.getWorkTimeList().size() > 0) {
            // The slots are refilled as all mornings, then all afternoons, then all nights, the
            // same layout saveChange reads; seven saved days restore the 21 slots.
            times.clear();
            for (int i = 0; i < entity.getWorkTimeList().size(); i++) {
                times.add(entity.getWorkTimeList().get(i).getMorningIsFree());
            }
            for (int i = 0; i < entity.getWorkTimeList().size(); i++) {
                times.add(entity.getWorkTimeList().get(i).getAfterIsFree());
            }
            for (int i = 0; i < entity.getWorkTimeList().size(); i++) {
                times.add(entity.getWorkTimeList().get(i).getNightIsFree());
            }
            timeAdapter.notifyDataSetChanged();
        }
//        address
        if (entity.getWorkAddress() != null && entity.getWorkAddress().size() > 0) {
            for (int i = 0; i < addresses.size(); i++) {
                for (int j = 0; j < entity.getWorkAddress().size(); j++) {
                    if (addresses.get(i).getAddressId() == entity.getWorkAddress().get(j).getCityId()) {
                        // Matching entry 0 itself does not set count, so a reply holding only the
                        // catch-all id keeps entry 0 selected.
                        if (i > 0) {
                            count = 1;
                        }
                        addresses.set(i, new AddressEntity(entity.getWorkAddress().get(j).getCityId(),
                                addresses.get(i).getAddressName(), true));
                    }
                }
            }

            // If any specific region matched, entry 0 is cleared; otherwise it is selected, so the
            // two kinds of choice are not shown together.
            if (count == 1) {
                addresses.set(0, new AddressEntity(addresses.get(0).getAddressId(), addresses.get(0).getAddressName(), false));
            } else {
                addresses.set(0, new AddressEntity(addresses.get(0).getAddressId(), addresses.get(0).getAddressName(), true));
            }
            addressSetHelper.setAddresses(addresses);
            addressSetAdapter.notifyDataSetChanged();
        }
//        type
        if (entity.getWorkType() != null) {
            if (entity.getWorkType().size() == 1) {
                workTypeTv.setText(entity.getWorkType().get(0).getJobTypeName());
                workId = entity.getWorkType().get(0).getJobTypeId() + "";
                workType = entity.getWorkType().get(0).getJobTypeName() + "";
            } else if (entity.getWorkType().size() == 2) {
                workTypeTv.setText(entity.getWorkType().get(0).getJobTypeName() + "," + entity.getWorkType().get(1).getJobTypeName());
                workId = entity.getWorkType().get(0).getJobTypeId() + "," + entity.getWorkType().get(1).getJobTypeId();
                workType = entity.getWorkType().get(0).getJobTypeName() + "," + entity.getWorkType().get(1).getJobTypeName();
            } else if (entity.getWorkType().size() == 3) {
                workTypeTv.setText(entity.getWorkType().get(0).getJobTypeName() + "," + entity.getWorkType().get(1).getJobTypeName()
                        + "," + entity.getWorkType().get(2).getJobTypeName());
                workId = entity.getWorkType().get(0).getJobTypeId() + "," + entity.getWorkType().get(1).getJobTypeId()
                        + "," + entity.getWorkType().get(2).getJobTypeId();
                workType = entity.getWorkType().get(0).getJobTypeName() + "," + entity.getWorkType().get(1).getJobTypeName()
                        + "," + entity.getWorkType().get(2).getJobTypeName();
            }
        }
    }

    @Override
    public void failGetPartDetail(String message) {
        showToast(message);
    }
}
