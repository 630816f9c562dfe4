/*
 * Fills wheel 1 with year labels and, whenever wheel 1 moves, shows that entry's month list on
 * wheel 2, starting at its first month.
 */
package com.galdatec.widget;

import android.content.Context;

import com.galdatec.entity.StartTimeEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Year on wheel 1 (first "应届生"), its months on wheel 2.
 */
public class StartTimePickerDialog extends TwoPickerDialog {
    private final List<StartTimeEntity> times;

    public StartTimePickerDialog(Context context, List<StartTimeEntity> times) {
        super(context);
        this.times = times;
        List<String> years = new ArrayList<>();
        for (StartTimeEntity time : times) years.add(time.getYear());
        setItems1(years);
    }

    @Override
    protected void onSelectChange(int index) {
        // The entity's own month list is handed straight to wheel 2; no copy is made here.
        setItems2(times.get(index).getMonths());
        wheelView2.setSelected(0);
    }
}
