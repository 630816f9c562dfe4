/*
 * Form for creating a part-time resume. initView fetches the user's existing resume data to
 * prefill name, gender, birthday and home address. The user picks gender, birthday and home
 * address in dialogs on this screen. Work type, work area and weekly schedule come from other
 * screens, each started with its own request code and read back in a matching result handler.
 * Submitting checks the fields in a fixed order, turns the flat 21-slot schedule into seven day
 * entries, sends them as a JSON string with the other fields, and on success signals an update and
 * moves on to the part-time resume screen.
 */
package com.galdatec.ui.partwork;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.renvatia.mylibrary.datetimepicker.Builder;
import com.renvatia.mylibrary.datetimepicker.DateTimePicker;
import com.renvatia.mylibrary.datetimepicker.OnPickerDialog;
import com.renvatia.mylibrary.utils.DeviceUtil;
import com.renvatia.mylibrary.utils.TimeUtil;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.company.tzzpcompany.ui.PartTimeSetActivity_;
import com.galdatec.entity.AddressEntity;
import com.galdatec.entity.AllResumeEntity;
import com.galdatec.entity.City;
import com.galdatec.entity.CityData;
import com.galdatec.entity.District;
import com.galdatec.entity.Province;
import com.galdatec.entity.system.PartTimeEntity;
import com.galdatec.model.impl.ObjectModel;
import com.galdatec.model.impl.ResumeModel;
import com.galdatec.presenter.ObjectPresenter;
import com.galdatec.presenter.ResumePresenter;
import com.galdatec.view.AllResumeView;
import com.galdatec.view.ObjectView;
import com.galdatec.widget.ThreePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 创建兼职简历
 */
@EActivity(R.layout.activity_create_part)
public class CreatePartActivity extends BaseActivity implements AllResumeView, ObjectView {

    /**
     * Used only to fetch existing resume data for prefilling; submission goes through
     * objectPresenter.
     */
    private ResumePresenter resumePresenter;

    private List<AddressEntity> addresses = new ArrayList<>();
    /**
     * Province/city/district tree read in initData. The home-address picker's three indexes are
     * followed down this tree to get addressId.
     */
    private List<Province> provinces;
    private List<District> districts1;

    @ViewById(R.id.base_name_tv)
    EditText nameEdit;
    @ViewById(R.id.gender_edit)
    TextView genderTv;
    @ViewById(R.id.person_birth_tv)
    TextView birthTv;
    @ViewById(R.id.person_now_home_tv)
    TextView nowHomeTv;
    @ViewById(R.id.part_type_tv)
    TextView workTypeTv;
    @ViewById(R.id.part_address_tv)
    TextView workAddressTv;
    @ViewById(R.id.part_time_tv)
    TextView timeTv;

    /**
     * 0 until chosen; 1 is 男 and 2 is 女, both in the prefill and in the picker (index + 1).
     */
    private int gender = 0;
    /**
     * Either the date part of the server value or the picker's unpadded year-month-day, e.g. month
     * 3 and day 5 give "-3-5".
     */
    private String birthday = "";
    private String province;
    private String city;
    private String district = "";
    /**
     * Stays 0 until prefilled or picked in the home-address dialog.
     */
    private int addressId = 0;
    /**
     * Set only by the work-type result. Validation tests this field, not the text view.
     */
    private String workType = "";
    private String workId = "";
    /**
     * Filled from the work-area screen's result under request code 41.
     */
    private String workAddressId = "";
    private String addressName = "";
    private String partTime = "";
    /**
     * Rebuilt from times on every submit attempt.
     */
    private List<PartTimeEntity> timeDatas = new ArrayList<>();
    /**
     * Flat schedule returned by the time screen under request code 17; submit reads indexes 0 to
     * 20.
     */
    private ArrayList<Integer> times = new ArrayList<>();

    private ObjectPresenter objectPresenter;

    /**
     * Request code for the work-type screen; the work-area and time screens use the literals 41
     * and 17, so each result reaches only its own handler.
     */
    public static final int WORK_TYPE_SET = 0x4f;

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("创建兼职简历");
        String jsonFormAssets = MyData.getJson("province.json", this);
        Gson gson = new Gson();
        // Parses the asset JSON with Gson into CityData and keeps the list from getCityData3().
        provinces = gson.fromJson(jsonFormAssets, CityData.class).getCityData3();
        // Ten fixed entries; only the first is flagged true.
        addresses.add(new AddressEntity(331000, "全台州", true));
        addresses.add(new AddressEntity(331002, "椒江区", false));
        addresses.add(new AddressEntity(331003, "黄岩区", false));
        addresses.add(new AddressEntity(331004, "路桥区", false));
        addresses.add(new AddressEntity(331021, "玉环县", false));
        addresses.add(new AddressEntity(331022, "三门县", false));
        addresses.add(new AddressEntity(331023, "天台县", false));
        addresses.add(new AddressEntity(331024, "仙居县", false));
        addresses.add(new AddressEntity(331081, "温岭市", false));
        addresses.add(new AddressEntity(331082, "临海市", false));
    }

    @Override
    public void initView() {
        resumePresenter = new ResumePresenter(this, new ResumeModel());
        objectPresenter = new ObjectPresenter(this, new ObjectModel());
        addToPresenterManager(resumePresenter);
        addToPresenterManager(objectPresenter);

        // The answer arrives in successGetAllResume, or in fail with a message.
        resumePresenter.getAllResumeData(false);
    }

    @Override
    public void successGetAllResume(AllResumeEntity data) {
        if (data.getRealName() != null) {
            nameEdit.setText(data.getRealName());
        }
        // Ids other than 1 and 2 clear the text but leave gender as it was; the blank text then
        // stops submission at the gender check.
        if (data.getGender().getGenderId() == 1) {
            genderTv.setText("男");
            gender = data.getGender().getGenderId();
        } else if (data.getGender().getGenderId() == 2) {
            genderTv.setText("女");
            gender = data.getGender().getGenderId();
        } else {
            genderTv.setText("");
        }
        if (data.getAddress() != null) {
            nowHomeTv.setText(data.getAddress().getAddressStr());
            addressId = data.getAddress().getAddressId();
        }
        if (data.getBirthday() != null) {
            // Keeps only the part before the first space, so "1990-05-12 00:00:00" becomes
            // "1990-05-12".
            birthday = data.getBirthday().split(" ")[0];
            birthTv.setText(data.getBirthday().split(" ")[0]);
        }
    }

    @Override
    public void successPost(Object obj) {
        // Sets a static shared value, then posts 1 under the tag "update" to subscribers of that
        // tag.
        MyData.RESUME_NUMBER = 2;
        EventBus.getDefault().post(1, "update");
        startActivity(PartResumeActivity_.intent(this).get());
        // Closing the form means Back from the resume screen does not return to it.
        finish();
    }

    @Override
    public void fail(String msg) {

        showToast(msg);
    }

    @Click(R.id.create_part_btn)
    void toCreate() {
        // Cleared first so a repeated submit, such as after a failed post, does not add a second
        // week of entries.
        if (timeDatas.size() > 0) {
            timeDatas.clear();
        }
        // Checks run in order; the first empty field shows its message and nothing is sent.
        if (TextUtils.isEmpty(nameEdit.getText())) {
            showToast("请输入你的名字");
        } else if (TextUtils.isEmpty(genderTv.getText())) {
            showToast("请选择你的性别");
        } else if (TextUtils.isEmpty(birthTv.getText())) {
            showToast("请选择你的出生日期");
        } else if (TextUtils.isEmpty(nowHomeTv.getText())) {
            showToast("请选择你的现居住地");
        } else if (TextUtils.isEmpty(workType)) {
            showToast("请选择意向兼职工作类型");
        } else if (TextUtils.isEmpty(workAddressTv.getText())) {
            showToast("请选择意向兼职工作地区");
        } else if (times.size() == 0) {
            showToast("请设置兼职工作时间");
        } else {
            // times 按上午(0-6)、下午(7-13)、晚上(14-20)分段，每段对应一周七天
            timeDatas.add(new PartTimeEntity(times.get(0), times.get(7), times.get(14)));
            timeDatas.add(new PartTimeEntity(times.get(1), times.get(8), times.get(15)));
            timeDatas.add(new PartTimeEntity(times.get(2), times.get(9), times.get(16)));
            timeDatas.add(new PartTimeEntity(times.get(3), times.get(10), times.get(17)));
            timeDatas.add(new PartTimeEntity(times.get(4), times.get(11), times.get(18)));
            timeDatas.add(new PartTimeEntity(times.get(5), times.get(12), times.get(19)));
            timeDatas.add(new PartTimeEntity(times.get(6), times.get(13), times.get(20)));

            // The result arrives in successPost, or in fail, which only shows the message, so the
            // form stays open for another try.
            objectPresenter.createPartResume(1, DeviceUtil.getDeviceId(this), nameEdit.getText().toString(), gender, birthday, addressId, workId, workAddressId, freeTimeList2Json(timeDatas).toString(), false);
        }
    }

    /**
     * Builds one object per entity, in list order, with the keys morningIsFree, afterIsFree and
     * nightIsFree. An empty list gives an empty array. If a put throws, the object is still
     * appended with whatever keys were set.
     */
    public static JSONArray freeTimeList2Json(List<PartTimeEntity> timeList) {
        JSONArray freeTimes = new JSONArray();
        for (PartTimeEntity timeEntity : timeList) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("morningIsFree", timeEntity.getMorningIsFree());
                obj.put("afterIsFree", timeEntity.getAfterIsFree());
                obj.put("nightIsFree", timeEntity.getNightIsFree());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            freeTimes.put(obj);
        }
        return freeTimes;
    }

    @Click(R.id.gender_edit)
    void setGender() {
        // The list order sets the code: index 0 (男) becomes gender 1 and index 1 (女) becomes
        // gender 2.
        final List<String> genderData = new ArrayList<>();
        genderData.add("男");
        genderData.add("女");

        OnPickerDialog onPickerDialog = new OnPickerDialog(CreatePartActivity.this);
        final Builder builder = new Builder();
        builder.setTitle("性别");
        builder.setRightText("确定");

        onPickerDialog.updateUI(builder);
        onPickerDialog.setItems(genderData);

        onPickerDialog.setSelectedResultHandler(new OnPickerDialog.OnSelectedResultHandler() {
            @Override
            public void handleSelectedResult(int selectedIndex, String selectedString) {
                gender = selectedIndex + 1;
                genderTv.setText(selectedString);
            }
        });

        // Always opens on the first item, whatever gender is currently set.
        onPickerDialog.show(0); // 设置初始选择
    }

    @Click(R.id.person_birth_lly)
    void setBirthday() {
        final DateTimePicker.Builder builder = new DateTimePicker.Builder(CreatePartActivity.this);
        builder.setShowType(DateTimePicker.ShowType.DAY);
        builder.setTitle("出生日期");
        builder.setOk("确定");

        // Captured when the dialog opens; a choice is judged against this moment and not against
        // the time of confirming.
        final Long nowTime = System.currentTimeMillis();
        Long fifteenYearsTime = 473040000000L;
        final Calendar calendar = Calendar.getInstance();
        // Default is today's month and day 16 years back at midnight: with month 3 and day 5 of
        // year Y, the string is "(Y-16)-3-5 00:00:00".
        Date defaultDate = TimeUtil.parseServerTime((calendar.get(Calendar.YEAR) - 16) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH) + " 00:00:00", "yyyy-MM-dd HH:mm:ss");
        // Earliest selectable date, passed to the picker together with the default.
        Date minDate = TimeUtil.parseServerTime("1940-01-01 00:00:00", "yyyy-MM-dd HH:mm:ss");
        DateTimePicker picker = new DateTimePicker(this, new DateTimePicker.ResultHandler() {
            @Override
            public void handle(Calendar selectedCalender) {
                // A time later than nowTime only shows a toast; birthday and the text keep their
                // earlier values.
                if (selectedCalender.getTimeInMillis() < nowTime) {
                    birthday = selectedCalender.get(Calendar.YEAR) + "-" + (selectedCalender.get(Calendar.MONTH) + 1) + "-" + selectedCalender.get(Calendar.DAY_OF_MONTH);
                    birthTv.setText(birthday);
                } else {
                    showToast("不能选择之后的时间");
                }
            }
        }, minDate, defaultDate, builder);

        picker.show(defaultDate);
    }

    @Click(R.id.person_now_home_lly)
    void setNowHome() {
        // The picker is built over the same provinces list that the handler later indexes into.
        ThreePickerDialog threePickerDialog = new ThreePickerDialog(CreatePartActivity.this, provinces);
        Builder builder = new Builder();
        builder.setTitle("现居住地");
        builder.setRightText("确定");

        threePickerDialog.updateUI(builder);

        threePickerDialog.setSelectedResultHandler(new ThreePickerDialog.OnSelectedResultHandler() {
            @Override
            public void handleSelectedResult(int selectedIndex1, String selected1, int selectedIndex2, String selected2, int selectedIndex3, String selected3) {

                district = selected3;
                // Follows the three selected indexes down the tree. Integer.parseInt throws if the
                // district value is not a decimal integer.
                addressId = Integer.parseInt(provinces.get(selectedIndex1).getChildren().get(selectedIndex2).getChildren().get(selectedIndex3).getValue());
                // The three names are joined with no separator; only the district name is kept in
                // its own field.
                nowHomeTv.setText(selected1 + selected2 + district);
            }
        });
        // Opens on the first province, city and district rather than the current choice.
        threePickerDialog.show(0, 0, 0);
    }

    @Click(R.id.part_type_lly)
    void toTypeSet() {
        // Sends the current id and name so the type screen can show the existing choice.
        startActivityForResult(PartTypeSetActivity_.intent(this).extra("typeId", workId).extra("workType", workType).get(), WORK_TYPE_SET);
    }

    @OnActivityResult(WORK_TYPE_SET)
    void getWorkType(int result, Intent data) {
        // A cancelled screen leaves all values unchanged. A missing "workType" extra makes
        // workType null, which the submit check treats as empty.
        if (result == RESULT_OK) {
            workType = data.getStringExtra("workType");
            workId = data.getStringExtra("workId");
            workTypeTv.setText(workType);
        }
    }

    @OnActivityResult(41)
    void getWorkAddress(int result, Intent data) {
        if (result == RESULT_OK) {
            workAddressId = data.getStringExtra("addressId");
            addressName = data.getStringExtra("addressName");
            workAddressTv.setText(addressName);
        }
    }

    @Click(R.id.part_address_lly)
    void setWorkAddress() {
        // Request code 41 matches getWorkAddress; the current id and name are passed along.
        startActivityForResult(PartAddressActivity_.intent(this).extra("addressId", workAddressId).extra("addressName", addressName).get(), 41);
    }

    @Click(R.id.part_time_lly)
    void setPartTime() {
        // Passes the current schedule list so it can be edited. Request code 17 matches
        // getPartTime.
        startActivityForResult(PartTimeSetActivity_.intent(this).extra("times", times).get(), 17);
    }

    @OnActivityResult(17)
    void getPartTime(int result, Intent data) {
        if (result == RESULT_OK) {
            partTime = data.getStringExtra("time");
            // The schedule is replaced as a whole, not merged with the old one.
            times.clear();
            times.addAll(data.getIntegerArrayListExtra("times"));
            timeTv.setText(partTime);
        }
    }
}
