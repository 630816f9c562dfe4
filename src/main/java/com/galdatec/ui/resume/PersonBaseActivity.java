/*
 * Edits the base section of a job seeker's resume: it loads the saved resume, fills the form, lets
 * the user change each field with pickers, and sends the result back. initData reads a bundled
 * province/city/district tree from JSON and asks ResumePresenter for the resume, which comes back
 * through successGetAllResume. Each picker callback keeps two things in step: the visible text and
 * the numeric id or formatted string kept in a field. Each callback also sets isChange when the
 * new text differs from the old. saveEdit checks the required fields, then passes the stored ids
 * and strings to ObjectPresenter, whose reply arrives at successPost or fail.
 */
package com.galdatec.ui.resume;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.renvatia.mylibrary.datetimepicker.Builder;
import com.renvatia.mylibrary.datetimepicker.DateTimePicker;
import com.renvatia.mylibrary.datetimepicker.OnPickerDialog;
import com.renvatia.mylibrary.utils.TimeUtil;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.entity.AllResumeEntity;
import com.galdatec.entity.CityData;
import com.galdatec.entity.Province;
import com.galdatec.model.impl.ObjectModel;
import com.galdatec.model.impl.ResumeModel;
import com.galdatec.popupwindow.SurePopupWindow;
import com.galdatec.presenter.ObjectPresenter;
import com.galdatec.presenter.ResumePresenter;
import com.galdatec.ui.CardAuthActivity_;
import com.galdatec.view.AllResumeView;
import com.galdatec.view.ObjectView;
import com.galdatec.widget.StartTimePickerDialog;
import com.galdatec.widget.ThreePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_person_base)
public class PersonBaseActivity extends BaseActivity implements ObjectView,SurePopupWindow.SureFinishListener
,AllResumeView{

    @ViewById(R.id.base_name_tv)
    EditText nameEdit;
    @ViewById(R.id.gender_edit)
    TextView genderTv;
    @ViewById(R.id.base_height_edit)
    EditText heightEdit;
    @ViewById(R.id.base_weight_edit)
    EditText weightEdit;
    @ViewById(R.id.person_birth_tv)
    TextView birthTv;
    @ViewById(R.id.person_start_tv)
    TextView startTimeTv;
    @ViewById(R.id.person_edu_tv)
    TextView eduTv;
    @ViewById(R.id.person_now_home_tv)
    TextView nowHomeTv;
    @ViewById(R.id.person_marry_tv)
    TextView marryTv;
    @ViewById(R.id.person_face_tv)
    TextView faceTv;
    @ViewById(R.id.titlebar_right_tv)
    TextView rightTv;
    @ViewById(R.id.base_idcard_edit)
    TextView idcardEdit;
    @ViewById(R.id.person_regist_home_tv)
    TextView registHomeTv;
    @ViewById(R.id.anonymous_normal_radioBtn)
    RadioButton normalRadioBtn;
    @ViewById(R.id.anonymous_select_radioBtn)
    RadioButton selectRadioBtn;

    /**
     * Mirrors which anonymity radio button is checked; the click listeners and successGetAllResume
     * set it, and saveEdit sends it.
     */
    private boolean isAnonymouse;

    private ObjectPresenter presenter;
    private ResumePresenter resumePresenter;

    /**
     * These ids and strings hold what saveEdit sends, not what the views show; 0 or an empty
     * string stands for a choice the user has not made yet.
     */
    private int height = 0;
    private int weight = 0;
    private int gender = 0;
    private String birthday = "";
    private String startTime = "";
    private int education = 0;
    private String province;
    private String city;
    private String district = "";
    private int addressId = 0;
    private String province1;
    private String city1;
    private String district1 = "";
    private int birthAddress = 0;
    private int marryId = 0;
    private int faceId = 0;
    /**
     * Province → city → district tree parsed from province.json; both address pickers read it and
     * map their selected indexes back to a region value.
     */
    private List<Province> provinces;
    public static final int COMPANY_DESC = 43;

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        setBack();
        setActivityTitle("基本资料");
        setRightTitle("保存").setTextColor(getResources().getColor(R.color.main_color));
        // The region data must be loaded before any address picker opens, because setNowHome and
        // setProvince1 pass this list straight to ThreePickerDialog.
        String json = MyData.getJson("province.json",this);
        CityData cityData = new Gson().fromJson(json,CityData.class);
        provinces = cityData.getCityData3();
        presenter = new ObjectPresenter(this,new ObjectModel());
        resumePresenter = new ResumePresenter(this,new ResumeModel());
        // Registering both presenters with the base class's presenter manager ties them to this
        // activity.
        addToPresenterManager(presenter);
        addToPresenterManager(resumePresenter);
        // Starts the load of the saved resume; the form is filled later, when the result reaches
        // successGetAllResume.
        resumePresenter.getAllResumeData(true);
    }

    @Override
    public void initView() {
        // Non-anonymous is the default until the loaded resume says otherwise; isAnonymouse starts
        // as false to match.
        normalRadioBtn.setChecked(true);
    }

    @Override
    public void initListener() {
        // The listeners go on clicks rather than on checked-state changes, so checks set from code
        // (initView, successGetAllResume) change the flag only where that code sets it directly.
        selectRadioBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isAnonymouse = true;
            }
        });
        normalRadioBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isAnonymouse = false;
            }
        });
    }

    @Override
    public void successGetAllResume(AllResumeEntity entity) {
        // Each block below fills one view, and where the form also needs an id, copies it into the
        // field that saveEdit sends. A null section leaves both view and field as they were.
        if (entity.getRealName() != null){
            nameEdit.setText(entity.getRealName());
        }
        // Both the flag and the radio button are set, because the click listeners do not fire when
        // a button is checked from code.
        if (entity.isAnonymous()){
            isAnonymouse = true;
            selectRadioBtn.setChecked(true);
        }else{
            isAnonymouse = false;
            normalRadioBtn.setChecked(true);
        }

        // Only ids 1 and 2 map to a label, matching the picker's index + 1 scheme in setGender;
        // any other id blanks the text, so saveEdit will ask for a gender.
        if (entity.getGender().getGenderId() == 1){
            genderTv.setText("男");
            gender = entity.getGender().getGenderId();
        }else if(entity.getGender().getGenderId() == 2){
            genderTv.setText("女");
            gender = entity.getGender().getGenderId();
        }else{
            genderTv.setText("");
        }

        // The server value is cut at the first space, so only its date part before the time is
        // kept and shown.
        if (!TextUtils.isEmpty(entity.getWorkStartTime())){
            startTime = entity.getWorkStartTime().split(" ")[0];
            startTimeTv.setText(startTime);
        }

        if (entity.getEducation() != null){
            eduTv.setText(entity.getEducation().getEducationStr());
            education = entity.getEducation().getEducationId();
        }

        if (entity.getAddress() != null){
            nowHomeTv.setText(entity.getAddress().getAddressStr());
            addressId = entity.getAddress().getAddressId();
        }

        if (entity.getBirthday() != null){
            // Same cut as the start time: the text before the first space goes both into birthday
            // (sent on save) and into the view.
            birthday = entity.getBirthday().split(" ")[0];
            birthTv.setText(entity.getBirthday().split(" ")[0]);
        }

        if (entity.getMaritalStatus() != null){
            marryTv.setText(entity.getMaritalStatus().getMaritalStr());
            marryId = entity.getMaritalStatus().getMaritalId();
        }

        if (entity.getPoliticalStatus() != null){
            faceTv.setText(entity.getPoliticalStatus().getPoliticalStatusStr());
            faceId = entity.getPoliticalStatus().getPoliticalStatusId();
        }

        // Height and weight are only shown here; their int fields are filled from the edit text
        // when the user saves.
        if (entity.getHeight() != null){
            heightEdit.setText(entity.getHeight());
        }

        if (entity.getWeight() != null){
            weightEdit.setText(entity.getWeight());
        }

        if (entity.getIdCard() != null){
            idcardEdit.setText(entity.getIdCard());
        }

        if (entity.getBirthAddress() != null){
            registHomeTv.setText(entity.getBirthAddress().getBirthAddressStr());
            birthAddress = entity.getBirthAddress().getBirthAddressId();
        }

    }

    @Click(R.id.titlebar_right_tv)
    void saveEdit(){
        // Checks run in form order and stop at the first empty required field, showing its prompt
        // toast. Height, weight, id card, marriage, political status and registered home are
        // optional.
        if (TextUtils.isEmpty(nameEdit.getText())){
            showToast("请输入你的名字");
        }else if(TextUtils.isEmpty(genderTv.getText())){
            showToast("请选择你的性别");
        }else if(TextUtils.isEmpty(birthTv.getText())){
            showToast("请选择你的出生日期");
        }else if(TextUtils.isEmpty(startTimeTv.getText())){
            showToast("请选择你开始工作的时间");
        }else if(TextUtils.isEmpty(eduTv.getText())){
            showToast("请选择你的学历");
        }else if(TextUtils.isEmpty(nowHomeTv.getText())){
            showToast("请选择你的现居住地");
        }else{
            // Height and weight are parsed only when typed in. An empty box leaves the previous
            // value, 0 unless set, and Integer.parseInt throws NumberFormatException on text that
            // is not an integer.
            if (!TextUtils.isEmpty(heightEdit.getText())){
                height = Integer.parseInt(heightEdit.getText().toString());
            }
            if(!TextUtils.isEmpty(weightEdit.getText())){
                weight = Integer.parseInt(weightEdit.getText().toString());
            }
            // Sends the stored ids and strings rather than the view texts, except for the name and
            // id card, which are read from their views.
            presenter.changeBaseNsg(nameEdit.getText().toString()
                    ,isAnonymouse, gender,birthday,startTime,education,
                    addressId,birthAddress,marryId,faceId,height,weight,idcardEdit.getText().toString(),true);
        }
    }

    @Click(R.id.base_gender_view)
    void setGender(){
        // Picker index 0 is 男 and 1 is 女; the handler turns the index into the gender id.
        List<String> genders = new ArrayList<>();
        genders.add("男");
        genders.add("女");
        OnPickerDialog pickerDialog = new OnPickerDialog(this);
        pickerDialog.updateUI((new Builder()).setTitle("性别").setRightText("确定"));
        pickerDialog.setItems(genders);

        pickerDialog.setSelectedResultHandler(new OnPickerDialog.OnSelectedResultHandler() {
            @Override
            public void handleSelectedResult(int index, String text) {
                // Index 0 gives id 1 and index 1 gives id 2, the same ids successGetAllResume maps
                // back to labels.
                gender = index + 1;
                // Marks the form as changed when the text was empty or differs from the new
                // choice; each picker handler below repeats this check.
                if (!TextUtils.isEmpty(genderTv.getText())){
                    if(!genderTv.getText().toString().equals(text)){
                        isChange = true;
                    }
                }else{
                    isChange = true;
                }
                genderTv.setText(text);
            }
        });
        pickerDialog.show(0);
    }

    @Click(R.id.base_birth_view)
    void setBirthday(){
        final DateTimePicker.Builder builder = new DateTimePicker.Builder(this);
        builder.setShowType(DateTimePicker.ShowType.DAY);
        builder.setTitle("出生日期").setOk("确定");

        // Captured once, when the dialog opens; the handler compares each picked date against this
        // moment.
        final Long nowTime = System.currentTimeMillis();
        Long dateNum = 473040000000L;

        Calendar calendar1 = Calendar.getInstance();
        // The latest allowed birth date is today's day and month, 16 years back. Calendar.MONTH is
        // zero-based, so a MONTH of 4 becomes month 5 in the string.
        int year = calendar1.get(Calendar.YEAR) - 16;   //当前年 - 最低年龄
        int month = calendar1.get(Calendar.MONTH) + 1;
        int day = calendar1.get(Calendar.DAY_OF_MONTH);

        String maxTime = year + "-" + month + "-" + day + " 00:00:00";

        // The picker range runs from the fixed earliest date (time2) up to the 16-years-back limit
        // (time1).
        final Date time1 = TimeUtil.parseServerTime(maxTime,"yyyy-MM-dd HH:mm:ss");
        final Date time2 = TimeUtil.parseServerTime("1940-01-01 00:00:00","yyyy-MM-dd HH:mm:ss");
        final DateTimePicker dateTimePicker2 = new DateTimePicker(this, new DateTimePicker.ResultHandler() {
            @Override
            public void handle(Calendar date) {
                // A date not earlier than nowTime is refused with a toast, and birthday and the
                // view keep their old values.
                if (date.getTimeInMillis() < nowTime){
                    // The parts are joined without zero padding, so month 3, day 7 is written as
                    // -3-7, in the same form the view shows.
                    birthday = date.get(Calendar.YEAR) + "-" +
                            (date.get(Calendar.MONTH)+1) + "-" + date.get(Calendar.DAY_OF_MONTH);
                    if (!TextUtils.isEmpty(birthTv.getText())){
                        if(!birthTv.getText().toString().equals(birthday)){
                            isChange = true;
                        }
                    }else{
                        isChange = true;
                    }
                    birthTv.setText(birthday);
                }else{
                    showToast("不能选择之后的时间");
                }
            }
        }, time2, time1, builder);
        // The picker opens on the latest allowed date.
        dateTimePicker2.show(time1);
    }

    @Click(R.id.base_start_view)
    void setStartTime(){
        final StartTimePickerDialog pickerDialog = new StartTimePickerDialog(this, MyData.getStartTimes());
        pickerDialog.updateUI((new Builder()).setTitle("开始工作时间").setRightText("确定"));

        pickerDialog.setSelectedResultHandler(new StartTimePickerDialog.OnSelectedResultHandler() {
            @Override
            public void handleSelectedResult(int indexSubtitle, String subtitle, int indexEntry, String entry) {
                // Subtitle index 0 is an entry that is used as it stands, both shown and sent,
                // with no entry part attached.
                if (indexSubtitle == 0){
                    startTime = subtitle;
                    if (!TextUtils.isEmpty(startTimeTv.getText())){
                        if (!startTimeTv.getText().toString().equals(startTime)){
                            isChange = true;
                        }
                    }else{
                        isChange = true;
                    }
                    startTimeTv.setText(startTime);
                }else{
                    // Any other subtitle is combined with the chosen entry: subtitle X and entry Y
                    // show as X-Y and are sent as X-Y-1, a fixed first day added to the year and
                    // month.
                    if (TextUtils.isEmpty(startTimeTv.getText()) || !startTimeTv.getText().toString().equals(subtitle + "-" + entry)){
                        isChange = true;
                    }
                    startTimeTv.setText(subtitle + "-" + entry);
                    startTime = subtitle + "-" + entry + "-1";
                }
            }
        });
        pickerDialog.show(0,0);
    }

    @Click(R.id.base_edu_view)
    void setFinalType(){
        List<String> edu = new ArrayList<>();
        // The labels are built in MyData.getEdus() order, so the picker index can be used to look
        // up the education id in the same list.
        for (int i = 0;i < MyData.getEdus().size();i++){
            edu.add(MyData.getEdus().get(i).getEducationName());
        }
        OnPickerDialog pickerDialog = new OnPickerDialog(this);
        pickerDialog.updateUI((new Builder()).setTitle("学历").setRightText("确定"));
        pickerDialog.setItems(edu);
        pickerDialog.setSelectedResultHandler(new OnPickerDialog.OnSelectedResultHandler() {
            @Override
            public void handleSelectedResult(int index, String text) {
                // Stores the list entry's own id, not the index, so ids need not be consecutive.
                education = MyData.getEdus().get(index).getEducationId();
                if (!TextUtils.isEmpty(eduTv.getText())){
                    if (!eduTv.getText().toString().equals(text)){
                        isChange = true;
                    }
                }else{
                    isChange = true;
                }
                eduTv.setText(text);
            }
        });
        pickerDialog.show(0);
    }

    @Click(R.id.base_now_home_view)
    void setNowHome(){
        // The three indexes from the picker walk the province tree to the chosen district, whose
        // value is parsed as the address id.
        ThreePickerDialog pickerDialog = new ThreePickerDialog(this,provinces);
        pickerDialog.updateUI((new Builder()).setTitle("现居住地").setRightText("确定"));
        pickerDialog.setSelectedResultHandler(new ThreePickerDialog.OnSelectedResultHandler() {
            @Override
            public void handleSelectedResult(int indexProvince, String province, int indexCity, String city, int indexDistrict, String district) {
                PersonBaseActivity.this.district = district;
                // Integer.parseInt needs the district node's value to be a decimal string;
                // otherwise the handler throws NumberFormatException.
                addressId = Integer.parseInt(
                        provinces.get(indexProvince).getChildren()
                                .get(indexCity).getChildren()
                                .get(indexDistrict)
                        .getValue());
                // The comparison uses the same unseparated province+city+district text that is
                // then shown, so a server-loaded text in another form counts as a change.
                if (!TextUtils.isEmpty(nowHomeTv.getText())){
                    if (!nowHomeTv.getText().toString().equals(province + city + district)){
                        isChange = true;
                    }
                }else{
                    isChange = true;
                }
                nowHomeTv.setText(province + city + district);
            }
        });
        pickerDialog.show(0,0,0);
    }

    @Click(R.id.base_regist_home_view)
    void setProvince1(){
        ThreePickerDialog pickerDialog = new ThreePickerDialog(this,provinces);
        pickerDialog.updateUI((new Builder()).setTitle("户口所在地").setRightText("确定"));
        pickerDialog.setSelectedResultHandler(new ThreePickerDialog.OnSelectedResultHandler() {
            @Override
            public void handleSelectedResult(int indexProvince, String province, int indexCity, String city, int indexDistrict, String district) {
                // Unlike the current-address picker, this one keeps the region names and shows
                // them joined with hyphens; the id comes from the same tree walk.
                province1 = province;
                city1 = city;
                district1 = district;
                birthAddress = Integer.parseInt(
                        provinces.get(indexProvince).getChildren()
                                .get(indexCity).getChildren()
                                .get(indexDistrict)
                                .getValue());
                if (!TextUtils.isEmpty(registHomeTv.getText())){
                    if (!registHomeTv.getText().toString().equals(province1 + "-" + city1 + "-" + district1)){
                        isChange = true;
                    }
                }else{
                    isChange = true;
                }
                registHomeTv.setText(province1 + "-" + city1 + "-" + district1);
            }
        });
        pickerDialog.show(0,0,0);
    }

    @Click(R.id.base_marry_view)
    void setMarryType(){
        // The id sent is the plain picker index, so 保密 is 0 and 离异 is 3.
        List<String> marrys = new ArrayList<>();
        marrys.add("保密");
        marrys.add("未婚");
        marrys.add("已婚");
        marrys.add("离异");
        OnPickerDialog pickerDialog = new OnPickerDialog(this);
        pickerDialog.updateUI((new Builder()).setTitle("婚姻状况").setRightText("确定"));
        pickerDialog.setItems(marrys);
        pickerDialog.setSelectedResultHandler(new OnPickerDialog.OnSelectedResultHandler() {
            @Override
            public void handleSelectedResult(int index, String text) {
                // Unlike gender and political status, no +1 is added: ids run from 0 to 3.
                marryId = index;
                if (!TextUtils.isEmpty(marryTv.getText())){
                    if (!marryTv.getText().toString().equals(text)){
                        isChange = true;
                    }
                }else{
                    isChange = true;
                }
                marryTv.setText(text);
            }
        });
        pickerDialog.show(0);
    }

    @Click(R.id.base_face_view)
    void setFaceType(){
        // The four options map to ids 1 to 4 through index + 1 in the handler.
        List<String> marrys = new ArrayList<>();
        marrys.add("普通群众");
        marrys.add("共青团员");
        marrys.add("中共党员");
        marrys.add("其他");
        OnPickerDialog pickerDialog = new OnPickerDialog(this);
        pickerDialog.updateUI((new Builder()).setTitle("政治面貌").setRightText("确定"));
        pickerDialog.setItems(marrys);
        pickerDialog.setSelectedResultHandler(new OnPickerDialog.OnSelectedResultHandler() {
            @Override
            public void handleSelectedResult(int index, String text) {
                faceId = index + 1;
                if (!TextUtils.isEmpty(faceTv.getText())){
                    if (!faceTv.getText().toString().equals(text)){
                        isChange = true;
                    }
                }else{
                    isChange = true;
                }
                faceTv.setText(text);
            }
        });
        pickerDialog.show(0);
    }

    /**
     * Opens the ID card screen with request code 99; the result comes back to updateMessage, which
     * is bound to the same code.
     */
    @Click(R.id.person_authen_tv)
    void toIdcard(){
        //跳转身份证验证
        startActivityForResult(CardAuthActivity_.intent(this).get(),99);
    }

    @OnActivityResult(99)
    void updateMessage(int resultCode, Intent data){
        // A result code other than RESULT_OK, such as the user backing out, leaves the id card
        // view unchanged.
        if (resultCode == RESULT_OK){
            // The checked card number comes back in the "card" extra; it fills the view that
            // saveEdit reads directly.
            String card = data.getStringExtra("card");
            if(!TextUtils.isEmpty(idcardEdit.getText())){
                if (!idcardEdit.getText().toString().equals(card)){
                    isChange = true;
                }
            }else{
                isChange = true;
            }
            idcardEdit.setText(card);
        }
    }

    @Override
    public void successPost(Object entity) {
        showToast("保存成功");
        setResult(RESULT_OK,new Intent());
        finish();
    }

    @Override
    public void fail(String error) {
        // Failures from either presenter, the resume load or the save, arrive here as a toast; the
        // form stays open so the user can retry.
        showToast(error);
    }
}
