/*
 * Lets the user view and edit the job-seeking intent part of a resume, then save it. On setup it
 * loads the whole resume through ResumePresenter, and successGetAllResume copies the saved values
 * into both the text views and the id/string fields. The user changes values in two ways: child
 * activities (work type, address, benefits) whose results come back through request-code handlers,
 * and picker dialogs (work kind, salary unit, current state, arrival time) built from MyData
 * lists. Each change sets isChange only when the new text differs from what is shown. saveEdit
 * checks the shown texts, then sends the field values through ObjectPresenter, and successPost
 * ends the screen with RESULT_OK.
 */
package com.galdatec.ui.resume;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.renvatia.mylibrary.datetimepicker.Builder;
import com.renvatia.mylibrary.datetimepicker.OnPickerDialog;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.entity.AllResumeEntity;
import com.galdatec.model.impl.ObjectModel;
import com.galdatec.model.impl.ResumeModel;
import com.galdatec.presenter.ObjectPresenter;
import com.galdatec.presenter.ResumePresenter;
import com.galdatec.service.SystemGet;
import com.galdatec.view.AllResumeView;
import com.galdatec.view.ObjectView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

/**
 * 求职意向
 */
@EActivity(R.layout.activity_work_intent)
public class WorkIntentActivity extends BaseActivity implements ObjectView, AllResumeView{

    /**
     * objectPresenter only sends the save and resumePresenter only loads existing data; both are
     * created in initData, so views must not call them before it runs.
     */
    private ObjectPresenter objectPresenter;
    private ResumePresenter resumePresenter;

    /**
     * These fields hold what saveEdit sends, while the text views hold what is shown; each
     * selection handler updates both together. Ids loaded from the resume are comma-joined, for
     * example "12,34".
     */
    private String address = "";
    private String addressId = "";
    private String workType = "";
    private String typeId = "";
    /**
     * Starts at 1, the same value chooseType assigns for its first item, so leaving the picker
     * untouched sends the same id as choosing the first item.
     */
    private int stateId = 1;
    private int unitId = 0;
    /**
     * The chosen benefits text itself, not an id; it is passed to the benefit chooser and sent
     * unchanged on save.
     */
    String benifit = "";
    private int nowStateId = 0;
    private int comeTimeId = 0;

    @ViewById(R.id.intent_nowstate_tv)
    TextView nowStateTv;
    @ViewById(R.id.intent_cometime_tv)
    TextView comeTimeTv;
    @ViewById(R.id.intent_benifit_tv)
    TextView benifitTv;
    @ViewById(R.id.intent_unit_tv)
    TextView unitTv;
    @ViewById(R.id.intent_price_tv)
    EditText priceEdit;
    @ViewById(R.id.all_price_tv)
    TextView allPriceTv;
    @ViewById(R.id.intent_address_tv)
    TextView addressTv;
    @ViewById(R.id.intent_work_tv)
    TextView workTypeTv;
    @ViewById(R.id.intent_type_tv)
    TextView stateTv;

    /**
     * When 1, saveEdit rejects a price below 10000.
     */
    @Extra("talent")
    int talent;

    public static final int CHOOSE_ADDRESS_INTENT = 29;
    public static final int CHOOSE_WORK_INTENT = 30;
    public static final int CHOOSE_BENIFIT_INTENT = 31;

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        setBack();
        setActivityTitle("求职意向");
        // setRightTitle returns the title view, so its colour can be set in the same statement.
        setRightTitle("保存").setTextColor(getResources().getColor(R.color.main_color));
        objectPresenter = new ObjectPresenter(this, new ObjectModel());
        resumePresenter = new ResumePresenter(this, new ResumeModel());
        addToPresenterManager(objectPresenter);
        addToPresenterManager(resumePresenter);
        // The reply arrives in successGetAllResume, or in fail if the load does not succeed.
        resumePresenter.getAllResumeData(true);
    }

    @Override
    public void initView() {
        // Each of the five lookups runs on a new SystemGet instance; this screen keeps nothing
        // from them.
        new SystemGet().getBenifits();
        new SystemGet().getAllPriceUnit();
        new SystemGet().getNowStates();
        new SystemGet().getComeTimes();
        new SystemGet().getAllWorkTypes();
    }

    @Click(R.id.right_text_save)
    void saveEdit() {
        // The checks run in this order, and the first empty one shows its toast and stops the
        // save. They test the shown text, not the id fields.
        if (TextUtils.isEmpty(workTypeTv.getText())) {
            showToast("请选择意向职位类型");
            return;
        }
        if (TextUtils.isEmpty(addressTv.getText())) {
            showToast("请选择意向工作地点");
            return;
        }
        if (TextUtils.isEmpty(priceEdit.getText())) {
            showToast("请输入你期望的薪资");
            return;
        }
        if (TextUtils.isEmpty(unitTv.getText())) {
            showToast("请选择期望薪资显示方式");
            return;
        }

        // Parses the digits typed by the user, so "8000" becomes 8000.
        int price = Integer.parseInt(priceEdit.getText().toString());
        // For example 9999 is rejected here and 10000 goes on to save.
        if (talent == 1) {//高级人才才需要大于万元
            if (price < 10000) {
                showToast("月薪10000以上才可以成为高级人才哦");
                return;
            } else {
                    // The price is sent as typed, together with unitId from the unit picker or
                    // from the loaded resume.
                    if (unitId == 3){
                        objectPresenter.changeWorkIntent(stateId,typeId,workType,addressId,price,unitId,benifit,nowStateId,comeTimeId,true);
                    }else {
                        objectPresenter.changeWorkIntent(stateId,typeId,workType,addressId,price,unitId,benifit,nowStateId,comeTimeId,true);
                    }
            }
        } else {
            if (unitId == 3){
                objectPresenter.changeWorkIntent(stateId,typeId,workType,addressId,price,unitId,benifit,nowStateId,comeTimeId,true);
            }else {
                objectPresenter.changeWorkIntent(stateId,typeId,workType,addressId,price,unitId,benifit,nowStateId,comeTimeId,true);
            }
        }
    }

    /**
     * Picker with two fixed options: index 0 maps to stateId 1 and any other index maps to 3.
     */
    @Click(2131296867)
    void chooseType(){
        List<String> list = new ArrayList<>();
        list.add("全职");
        list.add("实习");

        OnPickerDialog dialog = new OnPickerDialog(this);
        Builder builder = new Builder();
        builder.setTitle("显示方式");
        builder.setRightText("确定");
        dialog.updateUI(builder);
        dialog.setItems(list);
        dialog.setSelectedResultHandler(new OnPickerDialog.OnSelectedResultHandler() {
            @Override
            public void handleSelectedResult(int selectIndex,  String resultString) {
               if(selectIndex == 0){
                   stateId = 1;
               }else {
                   stateId = 3;
               }

                // isChange is set when the label was empty or shows different text. Picking the
                // item already shown leaves isChange as it was.
                if (!TextUtils.isEmpty(stateTv.getText())){
                        if (!stateTv.getText().toString().equals(resultString)){
                            isChange = true;
                        }
                }else {
                    isChange = true;
                }

                stateTv.setText(resultString);
            }
        });
        dialog.show(0);
    }

    @Click(2131296871)
    void toChooseWorkType(){
        // Passes the current names and ids so the chooser receives the existing selection.
        startActivityForResult(WorkTypeChooseActivity_.
                intent(this).extra("workType",workType).extra("typeId",typeId).get(),CHOOSE_WORK_INTENT);
    }

    @OnActivityResult(CHOOSE_WORK_INTENT)
    void getWorkType(int resultCode, Intent data){
          // Reads the data only on RESULT_OK; with any other result the fields and label stay as
          // they were.
          if (resultCode == RESULT_OK){
              workType = data.getStringExtra("workType");
              // Replaces typeId with whatever id string the chooser returns.
              typeId = data.getStringExtra("typeId");
              if (!TextUtils.isEmpty(workTypeTv.getText())){
                  if (!workTypeTv.getText().toString().equals(workType)){
                      isChange = true;
                  }
              }else {
                  isChange = true;
              }
              workTypeTv.setText(workType);
          }
    }

    @Click(2131296855)
    void toChooseAddress(){
        // Only the address names are passed; addressId is not sent to the chooser.
        startActivityForResult(IntentAddressActivity_.
                intent(this).extra("address",address).get(),CHOOSE_ADDRESS_INTENT);
    }

    @OnActivityResult(CHOOSE_ADDRESS_INTENT)
    void getAddress(int resultCode, Intent data){
        if (resultCode == RESULT_OK){
            address = data.getStringExtra("address");
            // addressId is replaced together with address, so the two stay paired.
            addressId = data.getStringExtra("addressId");
            if (!TextUtils.isEmpty(addressTv.getText())){
                if (!addressTv.getText().toString().equals(address)){
                    isChange = true;
                }
            }else {
                isChange = true;
            }
            addressTv.setText(address);
        }
    }

    /**
     * Runs after each edit and shows the yearly total in units of 10,000 (万): monthly × 12 /
     * 10000, one decimal. For example 8000 gives 96000 / 10000, shown as "9.6万".
     */
    @AfterTextChange(R.id.intent_price_tv)
    void getPrice(){
        DecimalFormat df = new DecimalFormat("0.0");
        if (!TextUtils.isEmpty(priceEdit.getText())){
            // Small amounts that format to "0.0" show only the unit. For example 41 gives 0.0492,
            // which formats to "0.0", while 42 gives 0.0504, which formats to "0.1". Empty text
            // leaves allPriceTv unchanged.
            if (!df.format((Double.parseDouble(priceEdit.getText().toString()) * 12) / 10000).equals("0.0")){
                allPriceTv.setText(df.format((Double.parseDouble(priceEdit.getText().toString()) * 12) / 10000) + "万");
            }else {
                allPriceTv.setText("万");
            }

        }
    }

    @Click(2131296869)
    void chooseUnit(){
        List<String> list = new ArrayList<>();
        // Items follow the order of MyData.getAllPriceUnits, so selectIndex in the handler points
        // to the same entry.
        for (int i = 0;i < MyData.getAllPriceUnits().size();i++){
            list.add(MyData.getAllPriceUnits().get(i).getSalaryExpectShowTypeName());
        }

        OnPickerDialog dialog = new OnPickerDialog(this);
        Builder builder = new Builder();
        builder.setTitle("显示方式");
        builder.setRightText("确定");
        dialog.updateUI(builder);
        dialog.setItems(list);
        dialog.setSelectedResultHandler(new OnPickerDialog.OnSelectedResultHandler() {
            @Override
            public void handleSelectedResult(int selectIndex,  String resultString) {
                // Looks up the id again by index, so the MyData list must not change between
                // opening the dialog and making a selection.
                unitId = MyData.getAllPriceUnits().get(selectIndex).getSalaryExpectShowTypeId();

                if (!TextUtils.isEmpty(unitTv.getText())){
                    if (!unitTv.getText().toString().equals(resultString)){
                        isChange = true;
                    }
                }else {
                    isChange = true;
                }

                unitTv.setText(resultString);
            }
        });
        dialog.show(0);
    }

    @Click(2131296857)
    void toChooseBenifit(){
        // The current benefits text is passed so the chooser receives the existing selection.
        startActivityForResult(ChooseBenifitActivity_.
                intent(this).extra("benifit",benifit).get(),CHOOSE_BENIFIT_INTENT);
    }

    @OnActivityResult(CHOOSE_BENIFIT_INTENT)
    void getBenifit(int resultCode, Intent data){
        if (resultCode == RESULT_OK){
            // Replaces benifit with the returned text, which is also the value saveEdit sends.
            benifit = data.getStringExtra("benifit");
            if (!TextUtils.isEmpty(benifitTv.getText())){
                if (!benifitTv.getText().toString().equals(benifit)){
                    isChange = true;
                }
            }else {
                isChange = true;
            }
            benifitTv.setText(benifit);
        }
    }

    @Click(2131296862)
    void toChooseNowState(){
        List<String> list = new ArrayList<>();
        // Labels come from MyData.getNowStates in list order, the same order used for the id
        // lookup at selection time.
        for (int i = 0;i < MyData.getNowStates().size();i++){
            list.add(MyData.getNowStates().get(i).getJobIntentionTypeName());
        }

        OnPickerDialog dialog = new OnPickerDialog(this);
        Builder builder = new Builder();
        builder.setTitle("求职状态");
        builder.setRightText("确定");
        dialog.updateUI(builder);
        dialog.setItems(list);
        dialog.setSelectedResultHandler(new OnPickerDialog.OnSelectedResultHandler() {
            @Override
            public void handleSelectedResult(int selectIndex,  String resultString) {
                // The chosen entry's id is stored for saving, and the shown name is compared for
                // isChange.
                nowStateId = MyData.getNowStates().get(selectIndex).getJobIntentionTypeId();
                if (!TextUtils.isEmpty(nowStateTv.getText())){
                    if (!nowStateTv.getText().toString().equals(resultString)){
                        isChange = true;
                    }
                }else {
                    isChange = true;
                }
                nowStateTv.setText(resultString);
            }
        });
        dialog.show(0);
    }

    @Click(2131296859)
    void toChooseComeTime(){
        List<String> list = new ArrayList<>();
        // Arrival-time labels are built in MyData.getComeTimes order, so selectIndex matches the
        // list entry.
        for (int i = 0;i < MyData.getComeTimes().size();i++){
            list.add(MyData.getComeTimes().get(i).getArriveTimeTypeName());
        }

        OnPickerDialog dialog = new OnPickerDialog(this);
        Builder builder = new Builder();
        builder.setTitle("到岗时间");
        builder.setRightText("确定");
        dialog.updateUI(builder);
        dialog.setItems(list);
        dialog.setSelectedResultHandler(new OnPickerDialog.OnSelectedResultHandler() {
            @Override
            public void handleSelectedResult(int selectIndex,  String resultString) {
                // Stores the arrival-time id that saveEdit sends.
                comeTimeId = MyData.getComeTimes().get(selectIndex).getArriveTimeTypeId();
                if (!TextUtils.isEmpty(comeTimeTv.getText())){
                    if (!comeTimeTv.getText().toString().equals(resultString)){
                        isChange = true;
                    }
                }else {
                    isChange = true;
                }
                comeTimeTv.setText(resultString);
            }
        });
        dialog.show(0);
    }

    /**
     * Called after changeWorkIntent succeeds; it returns RESULT_OK with an empty Intent so the
     * caller can react, then closes the screen.
     */
    @Override
    public void successPost(Object data) {
        showToast("保存成功");
        setResult(RESULT_OK,new Intent());
        finish();
    }

    /**
     * Work types are joined with commas. For example ids 5 and 8 give typeId "5,8", and the names
     * are joined the same way. With more than three entries no branch runs, so workType keeps its
     * current value, and the label is set to that value.
     */
    @Override
    public void successGetAllResume(AllResumeEntity allResumeEntity) {
        if (allResumeEntity.getWorkTypeData().size() > 0){
            if (allResumeEntity.getWorkTypeData().size() == 1){
                typeId = "" + allResumeEntity.getWorkTypeData().get(0).getJobTypeId();
                workType = allResumeEntity.getWorkTypeData().get(0).getJobTypeName();
            }else if (allResumeEntity.getWorkTypeData().size() == 2){
                typeId = allResumeEntity.getWorkTypeData().get(0).getJobTypeId() + "," + allResumeEntity.getWorkTypeData().get(1).getJobTypeId();
                workType = allResumeEntity.getWorkTypeData().get(0).getJobTypeName()+ "," + allResumeEntity.getWorkTypeData().get(1).getJobTypeName();
            }else if (allResumeEntity.getWorkTypeData().size() == 3){
                typeId = allResumeEntity.getWorkTypeData().get(0).getJobTypeId() + "," + allResumeEntity.getWorkTypeData().get(1).getJobTypeId() +
                         "," + allResumeEntity.getWorkTypeData().get(2).getJobTypeId();
                workType = allResumeEntity.getWorkTypeData().get(0).getJobTypeName()+ "," + allResumeEntity.getWorkTypeData().get(1).getJobTypeName()+
                        "," + allResumeEntity.getWorkTypeData().get(2).getJobTypeName();
            }

            workTypeTv.setText(workType);
        }
        // A null address list is skipped. An empty list, or one with more than three entries,
        // leaves address as it is, and the label is then set to it.
        if (allResumeEntity.getWorkAddress() != null){
            if (allResumeEntity.getWorkAddress().size() == 1){
                address = allResumeEntity.getWorkAddress().get(0).getCityName();
                addressId = "" + allResumeEntity.getWorkAddress().get(0).getCityId();

            }else if (allResumeEntity.getWorkAddress().size() == 2){
                address = allResumeEntity.getWorkAddress().get(0).getCityName() + "," + allResumeEntity.getWorkAddress().get(1).getCityName();
                addressId = allResumeEntity.getWorkAddress().get(0).getCityId() + "," + allResumeEntity.getWorkAddress().get(1).getCityId();

            }else if (allResumeEntity.getWorkAddress().size() == 3){
                address = allResumeEntity.getWorkAddress().get(0).getCityName() + "," + allResumeEntity.getWorkAddress().get(1).getCityName() +
                          "," + allResumeEntity.getWorkAddress().get(2).getCityName();
                addressId = allResumeEntity.getWorkAddress().get(0).getCityId() + "," + allResumeEntity.getWorkAddress().get(1).getCityId() +
                       "," + allResumeEntity.getWorkAddress().get(2).getCityId();

            }
            addressTv.setText(address);
        }

        // Matches only digit strings, including the empty string. "8000" passes, while "8000.5" or
        // "8k" fails and leaves the price field untouched.
        Pattern pattern = Pattern.compile("[0-9]*");

        if (allResumeEntity.getWorkPrice() != null){
            if (allResumeEntity.getWorkPriceMode() != null){
                // In yearly mode the price is parsed and re-rendered as an int, so "012000"
                // becomes "12000".
                if (allResumeEntity.getWorkPriceMode().getDealShowTypeStr().equals("年薪")){
                    priceEdit.setText("" + Integer.parseInt(allResumeEntity.getWorkPrice()));
                }else {
                    if (pattern.matcher(allResumeEntity.getWorkPrice()).matches()){
                        priceEdit.setText(allResumeEntity.getWorkPrice());
                    }
                }
            }else {
                // With no pay mode, "0" is treated as unset and shows an empty field.
                if (allResumeEntity.getWorkPrice().equals("0")){
                    priceEdit.setText("");
                }else {
                    if (pattern.matcher(allResumeEntity.getWorkPrice()).matches()){
                        priceEdit.setText(allResumeEntity.getWorkPrice());
                    }
                }
            }

        }

        // Copies the unit label and id together so the shown label and the value sent on save
        // agree.
        if (allResumeEntity.getWorkPriceMode() != null){
            unitTv.setText(allResumeEntity.getWorkPriceMode().getDealShowTypeStr());
            unitId = allResumeEntity.getWorkPriceMode().getDealShowTypeId();
        }

        if (allResumeEntity.getWorkBenefits() != null){
            benifit = allResumeEntity.getWorkBenefits();
            benifitTv.setText(allResumeEntity.getWorkBenefits());
        }
        // Each optional block sets both text and id. Missing blocks keep the defaults: nowStateId
        // 0, comeTimeId 0, stateId 1.
        if (allResumeEntity.getNowState() != null){
            nowStateTv.setText(allResumeEntity.getNowState().getNowStateStr());
            nowStateId = allResumeEntity.getNowState().getNowStateId();
        }
        if (allResumeEntity.getWorkComeTime() != null){
            comeTimeTv.setText(allResumeEntity.getWorkComeTime().getWorkComeTimeStr());
            comeTimeId = allResumeEntity.getWorkComeTime().getWorkComeTimeId();
        }
        if (allResumeEntity.getWorkState() != null){
            stateId = allResumeEntity.getWorkState().getWorkTypeId();
            stateTv.setText(allResumeEntity.getWorkState().getWorkTypeStr());
        }

    }

    @Override
    public void fail(String message) {
        // Shows the message passed to fail by either presenter.
        showToast(message);
    }
}
