/*
 * Resume-details screen that offers a birth-date picker and fills sample lists for year and
 * three-level region pickers. initData sets the back action and title, then builds 30 year labels
 * and a 10 by 10 by 10 tree of province, city and district entries. Clicking birth_ll opens a
 * day-level DateTimePicker whose choice comes back through handle(Calendar). The three result
 * handlers only show a toast with the chosen values.
 */
package com.galdatec.ui;

import com.renvatia.mylibrary.datetimepicker.DateTimePicker;
import com.renvatia.mylibrary.datetimepicker.OnPickerDialog;
import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.entity.CityEntity;
import com.galdatec.entity.DistrictEntity;
import com.galdatec.entity.ProvinceEntity;
import com.galdatec.widget.ThreePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_resume_part)
public class ResumePartActivity extends BaseActivity implements DateTimePicker.ResultHandler, OnPickerDialog.OnSelectedResultHandler, ThreePickerDialog.OnSelectedResultHandler {

    private List<String> datas = new ArrayList<>();
    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("简历信息");
        // The arithmetic happens as int before the suffix is appended, because + evaluates left to
        // right; if the current year is Y, the labels run from Y-30 up to Y-1.
        for (int i = 0; i < 30; i++){
            datas.add(Calendar.getInstance().get(Calendar.YEAR) - 30 + i + "年");
        }
        for (int i = 0; i < 10; i++){
            List<CityEntity> cities = new ArrayList<>();
            for (int j = 0; j < 10; j++){
                List<DistrictEntity> districts = new ArrayList<>();
                for (int k = 0; k < 10; k++){
                    // Each name concatenates i, j, a fixed label and k, so i=1, j=2, k=3 gives 1,
                    // 2, the label, then 3.
                    districts.add(new DistrictEntity(i + "" + j + "椒江区" + k));
                }
                cities.add(new CityEntity(i + "台州市" + j, districts));
            }
            // provinces is declared further down but initialised at construction, so it is already
            // non-null here.
            provinces.add(new ProvinceEntity("浙江省" + i, cities));
        }
    }

    @Click(R.id.birth_ll)
    void chooseBirth(){
        DateTimePicker.Builder builder = new DateTimePicker.Builder(this);
        builder.setShowType(DateTimePicker.ShowType.DAY);
        // The start lies as far before the epoch as now lies after it, so the range is symmetric
        // around the epoch and ends at the current moment.
        Date beginDate = new Date(0 - System.currentTimeMillis());
        Date endDate = new Date(System.currentTimeMillis());

        DateTimePicker dateTimePicker = new DateTimePicker(this,this,beginDate,endDate,builder);
        dateTimePicker.show(new Date(System.currentTimeMillis()));
    }

    @Override
    public void handle(Calendar calendar) {
        // Calendar.MONTH is zero-based, hence the +1: a March pick shows 3.
        showToast("年" + calendar.get(Calendar.YEAR) + "月" + (calendar.get(Calendar.MONTH) + 1) + "日" + calendar.get(Calendar.DATE));
    }

    @Override
    public void handleSelectedResult(int index, String value) {
        showToast(value + index);
    }


    private List<ProvinceEntity> provinces = new ArrayList<>();

    @Override
    public void handleSelectedResult(int firstIndex, String firstValue, int secondIndex, String secondValue, int thirdIndex, String thirdValue) {
        showToast(firstIndex + firstValue + "----" + secondIndex + secondValue + "---" + thirdIndex + thirdValue);
    }

}
