package com.galdatec.widget;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * A salary range: wheel 2 offers the values of setItems2 from wheel 1's value on, so its index 0
 * is the same value (a fixed salary).
 */
public class PricePickerDialog extends AgePickerDialog {
    private List<String> items2 = new ArrayList<>();

    public PricePickerDialog(Context context) {
        super(context);
    }

    @Override
    public void setItems2(List<String> items) {
        items2 = items;
        onSelectChange(wheelView1.getCurrentSelectedIndex());
    }

    @Override
    protected void onSelectChange(int index) {
        wheelView2.setItems(items2.subList(Math.min(index, items2.size()), items2.size()));
        wheelView2.setSelected(0);
    }
}
