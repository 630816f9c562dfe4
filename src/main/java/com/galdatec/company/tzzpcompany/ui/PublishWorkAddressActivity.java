/*
 * Lets the user set a work address as a province and city, a district or street, and a free-text
 * detail, then returns them to the caller. initData parses province.json into a province, city,
 * district tree and street.json into a city, street tree; when a district id was passed in, it
 * searches them to restore province, city and the district list. chooseCity fills districts from
 * the chosen city and clears the shown street. chooseStrees then offers either the two-level
 * street tree, when the city is 台州市, or a flat list of those districts. saveClick validates the
 * three fields and sends them back under the same extra keys this activity reads.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.renvatia.mylibrary.datetimepicker.Builder;
import com.renvatia.mylibrary.datetimepicker.OnPickerDialog;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.entity.City;
import com.galdatec.entity.CityData;
import com.galdatec.entity.District;
import com.galdatec.entity.Province;
import com.galdatec.entity.StreetData;
import com.galdatec.widget.ProvinceCityPickerDialog;
import com.galdatec.widget.StateStreetPickerDialog;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_publish_work_address)
public class PublishWorkAddressActivity extends BaseActivity {

    @Extra("province")
    String province;
    /**
     * Bound to the "district" extra; it holds the street or district text that saveClick returns,
     * not the combined text shown in streetTv.
     */
    @Extra("district")
    String street;
    @Extra("address")
    String address;
    /**
     * 0 means no district was passed, which skips the lookup in initData.
     */
    @Extra("districtId")
    int districtId;//区县id
    /**
     * Set only when a city is picked in chooseCity.
     */
    private int cityId;
    @ViewById(R.id.work_city_tv)
    TextView cityTv;
    @ViewById(R.id.work_street_tv)
    TextView streetTv;
    @ViewById(R.id.work_address_edit)
    EditText addressEdit;

    /**
     * Empty until a city is resolved or chosen; chooseStrees refuses to open while it is empty.
     */
    private String city = "";
    /**
     * Last first-level text picked in chooseStrees.
     */
    private String status = "";
    private List<City> cities = new ArrayList<>();
    /**
     * Districts of the chosen city that feed the flat picker in chooseStrees; picker index i maps
     * to districts.get(i).
     */
    private List<District> districts = new ArrayList<>();

    private List<Province> provinces;

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("工作地点");

        // Both files are parsed on each initData call: province.json gives the three-level tree
        // used by chooseCity, and street.json gives the two-level tree used for 台州市.
        String jsonStr = MyData.getJson("province.json", this);
        CityData cdata = new Gson().fromJson(jsonStr, CityData.class);
        provinces = cdata.getCityData3();

        String cityStr = MyData.getJson("street.json", this);
        StreetData cityData = new Gson().fromJson(cityStr, StreetData.class);
        cities = cityData.getCityData2();
        // With districtId 0 nothing is resolved and city stays empty, so the user must pick a city
        // before a street.
        if (districtId != 0) {//区县ID有数据
            // The province extra holds the combined province-and-city text that saveClick
            // returned, so a value ending in 台州市 selects the street tree.
            if (province.endsWith("台州市")) {
                //台州市的区县街道
                for (int i = 0; i < cities.size(); i++) {
                    for (int j = 0; j < cities.get(i).getChildren().size(); j++) {
                        // Values are parsed as ints to compare with districtId, and a non-numeric
                        // value throws NumberFormatException. A match here fixes province and city
                        // but leaves districts empty, which the 台州市 picker does not use.
                        int district = Integer.parseInt(cities.get(i).getChildren().get(j).getValue());
                        if (district == districtId) {
                            province = "浙江省";
                            city = "台州市";
                        }
                    }
                }
            } else {
                //其他省市的区县
                for (int i = 0; i < provinces.size(); i++) {
                    for (int j = 0; j < provinces.get(i).getChildren().size(); j++) {
                        if (provinces.get(i).getChildren().get(j).getChildren() != null) {
                            for (int k = 0; k < provinces.get(i).getChildren().get(j).getChildren().size(); k++) {
                                int district = Integer.parseInt(provinces.get(i).getChildren().get(j).getChildren().get(k).getValue());
                                if (district == districtId) {
                                    province = provinces.get(i).getText();
                                    city = provinces.get(i).getChildren().get(j).getText();
                                    districts.clear();
                                    districts.addAll(provinces.get(i).getChildren().get(j).getChildren());
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void initView() {
        if (!TextUtils.isEmpty(province)) {
            // For example, province 浙江省 and city 台州市 show as 浙江省台州市, the same combined text
            // saveClick later returns under "province".
            cityTv.setText(province + city);
        }
        if (!TextUtils.isEmpty(street)) {
            streetTv.setText(street);
        }
        if (!TextUtils.isEmpty(address)) {
            addressEdit.setText(address);
        }
    }

    @Click(R.id.save_btn)
    void saveClick() {
        // Checks run in order, and only the first empty field is reported.
        if (TextUtils.isEmpty(cityTv.getText())) {
            showToast("请选择工作地点省市");
        } else if (TextUtils.isEmpty(streetTv.getText())) {
            showToast("请选择工作地点区县街道");
        } else if (TextUtils.isEmpty(addressEdit.getText())) {
            showToast("请填写详细地址");
        } else {
            Intent intent = new Intent();
            // Returns the displayed combined province and city text, and under "district" the
            // street field rather than streetTv's text. A 台州市 pick of level X and street Y
            // therefore shows XY but returns Y.
            intent.putExtra("province", cityTv.getText());
            intent.putExtra("district", street);
            intent.putExtra("address", addressEdit.getText().toString());
            intent.putExtra("districtId", districtId);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    //选择市
    @Click(R.id.work_city_ll)
    void chooseCity() {
        ProvinceCityPickerDialog pickerDialog = new ProvinceCityPickerDialog(this, provinces);
        Builder builder = new Builder();
        builder.setTitle("省市");
        builder.setRightText("确定");
        pickerDialog.updateUI(builder);
        pickerDialog.setSelectedResultHandler(new ProvinceCityPickerDialog.OnSelectedResultHandler() {
            @Override
            public void handleSelectedResult(int provinceIndex, String provinceString, int cityIndex, String cityString) {

                province = provinceString;
                city = cityString;
                // provinceIndex and cityIndex index into the same provinces list the dialog was
                // given, and the chosen city's value is parsed into cityId.
                cityId = Integer.parseInt(provinces.get(provinceIndex).getChildren().get(cityIndex).getValue());
                cityTv.setText(province + city);
                districts.clear();
                districts.addAll(provinces.get(provinceIndex).getChildren().get(cityIndex).getChildren());
                // Clearing the shown street makes saveClick demand a new district pick for the new
                // city.
                streetTv.setText("");
            }
        });
        pickerDialog.show(0, 0);
    }

    //选择区县街道
    @Click(R.id.work_street_ll)
    void chooseStrees() {
        if (!TextUtils.isEmpty(city)) {
            // 台州市 uses the two-level street tree from street.json; every other city uses the flat
            // districts list loaded for it.
            if (city.equals("台州市")) {
                StateStreetPickerDialog pickerDialog = new StateStreetPickerDialog(this, cities);
                Builder builder = new Builder();
                builder.setTitle("区县街道");
                builder.setRightText("确定");
                pickerDialog.updateUI(builder);
                pickerDialog.setSelectedResultHandler(new StateStreetPickerDialog.OnSelectedResultHandler() {
                    @Override
                    public void handleSelectedResult(int stateIndex, String stateString, int streetIndex, String streetString) {
                        status = stateString;
                        street = streetString;
                        // districtId comes from the selected street's value in the same cities
                        // list the dialog shows.
                        districtId = Integer.parseInt(cities.get(stateIndex).getChildren().get(streetIndex).getValue());
                        // When both levels carry the same text it is shown once: X and X display
                        // X, while X and Y display XY.
                        if (status.equals(street)) {
                            streetTv.setText(status);
                        } else {
                            streetTv.setText(status + street);
                        }
                    }
                });
                pickerDialog.show(0, 0);
            } else {
                // Picker items mirror districts in order, so the selected index maps straight back
                // to its entry.
                List<String> items = new ArrayList<>();
                for (int i = 0; i < districts.size(); i++) {
                    items.add(districts.get(i).getText());
                }
                OnPickerDialog pickerDialog = new OnPickerDialog(this);
                Builder builder = new Builder();
                builder.setTitle("区县街道");
                builder.setRightText("确定");
                pickerDialog.updateUI(builder);
                pickerDialog.setItems(items);
                pickerDialog.setSelectedResultHandler(new OnPickerDialog.OnSelectedResultHandler() {
                    @Override
                    public void handleSelectedResult(int index, String selectedText) {
                        districtId = Integer.parseInt(districts.get(index).getValue());
                        status = selectedText;
                        // status and street both get the district text, so the shown value and the
                        // returned value match.
                        street = status;
                        streetTv.setText(status);
                    }
                });
                pickerDialog.show(0);
            }
        } else {
            showToast("请先选择省市");
        }
    }
}
