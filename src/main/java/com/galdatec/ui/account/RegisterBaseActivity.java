/*
 * Collects a user's basic profile and job intention, then submits it through ObjectPresenter.
 * initData loads a province/city/district tree from a bundled JSON file and starts SystemGet
 * requests for job statuses, salary units and work types; the pickers later read their option
 * lists from MyData. Each picker or chooser screen sets both a visible TextView and a hidden id or
 * string field. saveEdit checks the visible texts in a fixed order and sends the hidden fields.
 * The presenter reports back through the ObjectView callbacks successPost and fail.
 */
package com.galdatec.ui.account;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.renvatia.mylibrary.datetimepicker.Builder;
import com.renvatia.mylibrary.datetimepicker.DateTimePicker;
import com.renvatia.mylibrary.datetimepicker.OnPickerDialog;
import com.renvatia.mylibrary.utils.TimeUtil;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.entity.CityData;
import com.galdatec.entity.District;
import com.galdatec.entity.Province;
import com.galdatec.model.impl.ObjectModel;
import com.galdatec.presenter.ObjectPresenter;
import com.galdatec.service.SystemGet;
import com.galdatec.ui.MainActivity_;
import com.galdatec.ui.resume.IntentAddressActivity_;
import com.galdatec.ui.resume.WorkTypeChooseActivity_;
import com.galdatec.view.ObjectView;
import com.galdatec.widget.StartTimePickerDialog;
import com.galdatec.widget.ThreePickerDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

/**
 * 个人信息页面
 */
@EActivity(R.layout.activity_register_base)
public class RegisterBaseActivity extends BaseActivity implements ObjectView{
    ///姓名名字
    @ViewById(R.id.base_name_tv)
    EditText nameEdit;
    ///性别
    @ViewById(R.id.gender_edit)
    TextView genderTv;
    ///出生日期
    @ViewById(R.id.person_birth_tv)
    TextView birthTv;
    ///当前居住地
    @ViewById(R.id.person_now_home_tv)
    TextView nowHomeTv;
    ///开始工作时间
    @ViewById(R.id.person_start_tv)
    TextView startTimeTv;
    ///最终学历
    @ViewById(R.id.person_edu_tv)
    TextView eduTv;
    ///意向工作地点
    private String address = "";
    /**
     * Id string returned under the "addressId" extra by the intent-address chooser; it is sent as
     * the district id of the intended work place.
     */
    private String districtId = "";
    @ViewById(R.id.intent_address_tv)
    TextView addressTv;
    ///意向职位
    private String workType = "";
    /**
     * Work-type id string from WorkTypeChooseActivity. It is sent to that chooser together with
     * workType and replaced only when the chooser returns RESULT_OK.
     */
    private String typeId = "";
    @ViewById(R.id.intent_work_tv)
    TextView workTypeTv;
    ///意向职位性质
    @ViewById(R.id.intent_type_tv)
    TextView stateTv;
    ///期望工资
    @ViewById(R.id.intent_price_tv)
    EditText priceEdit;
    //当前状态
    private int nowStateId = 0;
    /**
     * Stays 0 until the status picker is used; saveEdit never checks nowStateTv, so 0 can be
     * submitted.
     */
    @ViewById(R.id.intent_nowstate_tv)
    TextView nowStateTv;
    /**
     * Salary display-unit id taken from MyData.getAllPriceUnits(); 0 means no unit has been chosen
     * yet.
     */
    private int unitId  = 0;
    @ViewById(R.id.intent_unit_tv)
    TextView unitTv;
    @ViewById(R.id.all_price_tv)
    TextView allPriceTv;
    /**
     * Three-level tree parsed from province.json. It feeds the current-home picker and is indexed
     * again to resolve addressId from the picked positions.
     */
    private List<Province> provinces;
    private List<District> districts1;
    ///字符串用来保存最后一级的地址信息
    private String province,city,district;
    /**
     * 0 means not chosen; the gender picker stores index + 1, so the first option gives 1 and the
     * second gives 2.
     */
    private int gender = 0;
    /**
     * Built without zero padding, e.g. year 1990, March 7 gives "1990-3-7".
     */
    private String birthday = "";
    private String startTime = "";
    private int education = 0;
    /**
     * addressId is the numeric value of the chosen current-home district. stateId is 1 for the
     * first job-nature option and 3 for the second, and stays 0 if never picked, because saveEdit
     * does not check stateTv.
     */
    private int addressId = 0,stateId = 0;
    private String workTypeName = "";

    /**
     * Created in initView, so initView must run before any submit click reaches saveEdit.
     */
    private ObjectPresenter presenter;
    @Override
    public void before(){
        super.before();
    }
    @Override
    public void initData(){
        setActivityTitle("基本资料");
        setRightTitle("提交").setTextColor(getResources().getColor(R.color.main_color));
        // Reads the bundled province.json and maps it with Gson; provinces must be set before
        // setNowHome opens its picker.
        String json = MyData.getJson("province.json",this);
        CityData cityData = new Gson().fromJson(json,CityData.class);
        provinces = cityData.getCityData3();
        //意向状态
        new SystemGet().getNowStates();
        //期望价格单位
        new SystemGet().getAllPriceUnit();
        //意向职位
        new SystemGet().getAllWorkTypes();

    }

    @Override
    public void initView() {
        // The title-bar back arrow opens MainActivity and finishes this screen, instead of
        // returning to whatever screen opened it.
        ImageView back = (ImageView) findViewById(R.id.titlebar_back_image);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MainActivity_.intent(RegisterBaseActivity.this).get());
                finish();
            }
        });
        // Registered with the base activity's presenter manager right after creation, so it is
        // tracked for this activity's lifetime.
        presenter = new ObjectPresenter(this,new ObjectModel());
        addToPresenterManager(presenter);
    }

    @Click({R.id.bottom_btn,R.id.right_title_tv})
    void saveEdit(){
        // Only the first empty field triggers a toast, so the user fixes fields one at a time in
        // this order. Job status and job nature are not required.
        if(TextUtils.isEmpty(nameEdit.getText())){
            showToast("请输入你的名字");
        }else if(TextUtils.isEmpty(genderTv.getText())){
            showToast("请选择你的性别");
        }else if(TextUtils.isEmpty(birthTv.getText())){
            showToast("请选择你的出生日期");
        }else if(TextUtils.isEmpty(nowHomeTv.getText())){
            showToast("请选择你的现居住地");
        }else if(TextUtils.isEmpty(startTimeTv.getText())){
            showToast("请选择你开始工作的时间");
        }else if(TextUtils.isEmpty(eduTv.getText())){
            showToast("请选择你的学历");
        }else if(TextUtils.isEmpty(workTypeTv.getText())){
            showToast("请选择意向职位类型");
        }else if(TextUtils.isEmpty(addressTv.getText())){
            showToast("请选择意向工作地点");
        }
        else if(TextUtils.isEmpty(priceEdit.getText())){
            showToast("请输入你期望的薪资");
        }
        else if(TextUtils.isEmpty(unitTv.getText())){
            showToast("请选择期望薪资显示方式");
        }  else{
            int price = 0;
            if(!TextUtils.isEmpty(priceEdit.getText())){
                // Integer.parseInt needs whole-number text. Input such as "1.5" would throw
                // NumberFormatException here, even though getPrice accepts decimals.
                price = Integer.parseInt(priceEdit.getText().toString());
            }

            // The monthly amount is sent for every unit, as the intent editor does; the yearly
            // display (unit id 3) is worked out from it when shown.
            if(unitId == 3){
                // The arguments are the hidden ids and strings gathered by the pickers, not the
                // displayed texts, apart from the name, which is read directly from the EditText.
                presenter.registerBaseMsg(nameEdit.getText().toString(),gender,birthday,addressId,nowStateId,startTime,education,stateId,typeId
                        ,workType,districtId,price,unitId,true);
            }else{
                presenter.registerBaseMsg(nameEdit.getText().toString(),gender,birthday,addressId,nowStateId,startTime,education,stateId,typeId
                        ,workType,districtId,price,unitId,true);
            }
        }
    }

    ///选择性别
    @Click(R.id.gender_rl)
    void setGender(){
        List<String> genders = new ArrayList<>();
        genders.add("男");
        genders.add("女");
        OnPickerDialog singleDialog = new OnPickerDialog(this);
        Builder builder = new Builder();
        builder.setTitle("性别");
        builder.setRightText("确定");
        singleDialog.updateUI(builder);
        singleDialog.setItems(genders);
        singleDialog.setSelectedResultHandler(new OnPickerDialog.OnSelectedResultHandler() {
            @Override
            public void handleSelectedResult(int index, String text) {
                // Shifted by one so that 0 stays free to mean "not chosen".
                gender = index + 1;
                genderTv.setText(text);
            }
        });
        singleDialog.show(0);
    }
    ///选择出生日期
    @Click(R.id.person_birth_rl)
    void setBirthday(){
        DateTimePicker.Builder builder1 = new DateTimePicker.Builder(this);
        builder1.setShowType(DateTimePicker.ShowType.DAY);
        builder1.setTitle("出生日期");
        builder1.setOk("确定");
        // Captured when the dialog is built; each picked date is compared to this instant, not to
        // the time of confirmation.
        final Long nowTime = System.currentTimeMillis();
        Long min = 157680000000L * 3;
        Calendar calendar=Calendar.getInstance();
        // The default selection is the same month and day sixteen years before the current year.
        // One is added to the month because Calendar.MONTH counts from 0.
        String operationTimeday=(calendar.get(Calendar.YEAR)-16)+"-"+(calendar.get(Calendar.MONTH) + 1 )+"-"+calendar.get(Calendar.DAY_OF_MONTH) + " 00:00:00";
        Date defaultDate = TimeUtil.parseServerTime(operationTimeday, "yyyy-MM-dd HH:mm:ss");
        String minDateText="1940-01-01 00:00:00";
        Date minDate = TimeUtil.parseServerTime(minDateText, "yyyy-MM-dd HH:mm:ss");
        DateTimePicker dateTimePicker = new DateTimePicker(this, new DateTimePicker.ResultHandler()
        {
            @Override
            public void handle(Calendar time) {
                // A time at or after nowTime only shows a toast and leaves the previous birthday
                // unchanged.
                if (time.getTimeInMillis() < nowTime) {
                    birthday = time.get(Calendar.YEAR) + "-" + (time.get(Calendar.MONTH) + 1) + "-" + time.get(Calendar.DAY_OF_MONTH);
                    birthTv.setText(birthday);
                } else {
                    showToast("不能选择之后的时间");
                }
            }
        },minDate , defaultDate, builder1);

        dateTimePicker.show(defaultDate);
    }

    ///工作时间 开始工作时间
    @Click(R.id.person_start_rl)
    void setStartTime() {
        StartTimePickerDialog singleDialog = new StartTimePickerDialog(this, MyData.getStartTimes());
        Builder builder = new Builder();
        builder.setTitle("开始工作时间");
        builder.setRightText("确定");
        singleDialog.updateUI(builder);
        singleDialog.setSelectedResultHandler(new StartTimePickerDialog.OnSelectedResultHandler() {
            @Override
            public void handleSelectedResult(int oneIndex, String oneText, int twoIndex, String twoText) {
                // When the first column's index 0 is chosen, only its text is kept. Any other
                // choice joins both columns with "-", e.g. "A" and "B" give "A-B".
                if (oneIndex == 0) {
                    startTime = oneText;
                } else {
                    startTime = oneText + "-" + twoText;
                }
                startTimeTv.setText(startTime);
            }
        });
        singleDialog.show(0, 0);
    }
    @Click(R.id.person_edu_rl)
    void setFinalType(){
        List<String> types = new ArrayList<>();
        // Names are added in MyData order, so the picked index maps back to the same list position
        // in the handler below.
        for(int i = 0;i < MyData.getEdus().size();i++){
            types.add(MyData.getEdus().get(i).getEducationName());
        }
        OnPickerDialog singleDialog = new OnPickerDialog(this);
        Builder builder = new Builder();
        builder.setTitle("学历");
        builder.setRightText("确定");
        singleDialog.updateUI(builder);
        singleDialog.setItems(types);
        singleDialog.setSelectedResultHandler(new OnPickerDialog.OnSelectedResultHandler() {
            @Override
            public void handleSelectedResult(int index, String text) {
                education = MyData.getEdus().get(index).getEducationId();
                eduTv.setText(text);
            }
        });
        singleDialog.show(0);
    }
    ///当前居住地址
    @Click(R.id.person_now_home_rl)
    void setNowHome(){
        ThreePickerDialog singleDialog = new ThreePickerDialog(this, provinces);
        Builder builder = new Builder();
        builder.setTitle("现居住地");
        builder.setRightText("确定");
        singleDialog.updateUI(builder);
        singleDialog.setSelectedResultHandler(new ThreePickerDialog.OnSelectedResultHandler() {
            @Override
            public void handleSelectedResult(int oneIndex, String oneText, int twoIndex, String twoText, int threeIndex, String threeText) {
                district = threeText;
                // The chosen tree node's value must be an integer string, or parseInt throws. The
                // three indexes must also match the same provinces list the dialog was built from.
                addressId = Integer.parseInt(provinces.get(oneIndex).getChildren().get(twoIndex).getChildren().get(threeIndex).getValue());
                // The province, city and district names are joined with no separator for display
                // only; addressId carries the submitted value.
                nowHomeTv.setText(oneText + twoText + district);
            }
        });
        singleDialog.show(0, 0, 0);
    }

    ///意向工作类型
    @Click(R.id.intent_type_rl)
    void chooseType(){
        List<String> intentTypes = new ArrayList<>();
        intentTypes.add("全职");
        intentTypes.add("实习");
        OnPickerDialog singleDialog = new OnPickerDialog(this);
        Builder builder = new Builder();
        builder.setTitle("显示方式");
        builder.setRightText("确定");
        singleDialog.updateUI(builder);
        singleDialog.setItems(intentTypes);
        singleDialog.setSelectedResultHandler(new OnPickerDialog.OnSelectedResultHandler() {
            @Override
            public void handleSelectedResult(int index, String text) {
                // Maps the picker position to the server-side job-nature id: 0 gives 1, anything
                // else gives 3.
                if (index == 0) {
                    stateId = 1;
                } else {
                    stateId = 3;
                }

                stateTv.setText(text);
            }
        });
        singleDialog.show(0);
    }

    public static final int CHOOSE_WORK_INTENT = 30;
    ///意向工作职位
    @Click(R.id.intent_work_rl)
    void toChooseWorkType(){
        // The current workType and typeId are passed along; the result comes back through
        // getWorkType, matched by request code 30.
        startActivityForResult(WorkTypeChooseActivity_.intent(this).extra("workType",workType).extra("typeId",typeId).get(), CHOOSE_WORK_INTENT);
    }

    @OnActivityResult(CHOOSE_WORK_INTENT)
    void getWorkType(int result,Intent data){
        // On cancel or any other result, the previous workType, typeId and label are kept.
        if(result == RESULT_OK){
            workType = data.getStringExtra("workType");
            typeId = data.getStringExtra("typeId");
            workTypeTv.setText(workType);
        }

    }

    public static final int CHOOSE_ADDRESS_INTENT = 29;
    @Click(R.id.intent_address_rl)
    void toChooseAddress(){
        // Only the address text is sent to the chooser; districtId is replaced by whatever the
        // chooser returns under "addressId".
        startActivityForResult(IntentAddressActivity_.intent(this).extra("address",address).get(), CHOOSE_ADDRESS_INTENT);
    }
    @OnActivityResult(CHOOSE_ADDRESS_INTENT)
    void getAddress(int result,Intent data){
        if(result == RESULT_OK){
            address = data.getStringExtra("address");
            districtId = data.getStringExtra("addressId");
            addressTv.setText(address);
        }

    }

    ///实时计算总价
    @AfterTextChange(R.id.intent_price_tv)
    void getPrice(){
        // Converts the monthly amount to a yearly figure in units of ten thousand: value × 12 /
        // 10000, shown with one decimal. Example: 8000 gives 96000 / 10000 = 9.6, shown as "9.6万".
        // A value such as 5 gives 0.006, which formats as "0.0", so only "万" is shown. When the
        // field becomes empty, the previous total is left unchanged.
        DecimalFormat df = new DecimalFormat("0.0");
        if(!TextUtils.isEmpty(priceEdit.getText())){
                if(!df.format(Double.parseDouble(priceEdit.getText().toString()) * 12 / 10000).equals("0.0")){
                    allPriceTv.setText(df.format(Double.parseDouble(priceEdit.getText().toString()) * 12 / 10000) + "万");
                }else{
                    allPriceTv.setText("万");
                }

        }
    }
    //当前状态
    @Click(R.id.intent_nowstate_rl)
    void toChooseNowState(){
        List<String> nowStates = new ArrayList<>();
        // Built in MyData order, so the picked index selects the matching job-status id at the
        // handler below.
        for(int i = 0;i < MyData.getNowStates().size();i++){
            nowStates.add(MyData.getNowStates().get(i).getJobIntentionTypeName());
        }
        OnPickerDialog singleDialog = new OnPickerDialog(this);
        Builder builder = new Builder();
        builder.setTitle("求职状态");
        builder.setRightText("确定");
        singleDialog.updateUI(builder);
        singleDialog.setItems(nowStates);
        singleDialog.setSelectedResultHandler(new OnPickerDialog.OnSelectedResultHandler() {
            @Override
            public void handleSelectedResult(int index, String text) {
                nowStateId = MyData.getNowStates().get(index).getJobIntentionTypeId();
                nowStateTv.setText(text);
            }
        });
        singleDialog.show(0);
    }

    ///工资显示方式 固定单位
    @Click(R.id.intent_unit_rl)
    void chooseUnit(){
        List<String> intentTypes = new ArrayList<>();
        // Labels come from MyData.getAllPriceUnits() in list order; the handler reads the unit id
        // at the same index.
        for(int i = 0;i < MyData.getAllPriceUnits().size();i++){
            intentTypes.add(MyData.getAllPriceUnits().get(i).getSalaryExpectShowTypeName());
        }
        OnPickerDialog singleDialog = new OnPickerDialog(this);
        Builder builder = new Builder();
        builder.setTitle("显示方式");
        builder.setRightText("确定");
        singleDialog.updateUI(builder);
        singleDialog.setItems(intentTypes);
        singleDialog.setSelectedResultHandler(new OnPickerDialog.OnSelectedResultHandler() {
            @Override
            public void handleSelectedResult(int index, String text) {
                unitId = MyData.getAllPriceUnits().get(index).getSalaryExpectShowTypeId();
                unitTv.setText(text);
            }
        });
        singleDialog.show(0);
    }



    @Override
    public void initListener() {

    }
    @Override
    public void successPost(Object o) {
        // The screen is finished before MainActivity is started; the toast shows either way.
        showToast("提交成功");
        finish();
        startActivity(MainActivity_.intent(this).get());
    }

    @Override
    public void fail(String error) {
        // The error text from the presenter is shown as-is, and the screen stays open so the user
        // can retry.
        showToast(error);

    }
    public static final int COMPANY_DESC = 43;

}
