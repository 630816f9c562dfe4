/*
 * Fills wheel 1 with district names and, whenever wheel 1 moves, refills wheel 2 with the street
 * names of that district and resets it to the first street.
 */
package com.galdatec.widget;

import android.content.Context;

import com.galdatec.entity.City;
import com.galdatec.entity.District;

import java.util.ArrayList;
import java.util.List;

/**
 * District (county) on wheel 1, its streets on wheel 2.
 */
public class StateStreetPickerDialog extends TwoPickerDialog {
    private final List<City> states;

    public StateStreetPickerDialog(Context context, List<City> states) {
        super(context);
        this.states = states;
        List<String> names = new ArrayList<>();
        for (City state : states) names.add(state.getText());
        setItems1(names);
    }

    @Override
    protected void onSelectChange(int index) {
        List<String> names = new ArrayList<>();
        // index is wheel 1's position, so it lines up with the order of states.
        for (District street : states.get(index).getChildren()) names.add(street.getText());
        setItems2(names);
        wheelView2.setSelected(0);
    }
}
