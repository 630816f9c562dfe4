/*
 * Fills wheel 1 with province names and, whenever wheel 1 moves, refills wheel 2 with that
 * province's city names and resets it to the first city.
 */
package com.galdatec.widget;

import android.content.Context;

import com.galdatec.entity.City;
import com.galdatec.entity.Province;

import java.util.ArrayList;
import java.util.List;

/**
 * Province on wheel 1, its cities on wheel 2.
 */
public class ProvinceCityPickerDialog extends TwoPickerDialog {
    private final List<Province> provinces;

    public ProvinceCityPickerDialog(Context context, List<Province> provinces) {
        super(context);
        this.provinces = provinces;
        List<String> names = new ArrayList<>();
        for (Province province : provinces) names.add(province.getText());
        // Works here because the wheels already exist: initView created them during the base
        // constructor.
        setItems1(names);
    }

    @Override
    protected void onSelectChange(int index) {
        List<String> names = new ArrayList<>();
        for (City city : provinces.get(index).getChildren()) names.add(city.getText());
        setItems2(names);
        wheelView2.setSelected(0);
    }
}
