package com.galdatec.widget;

import android.content.Context;

/**
 * The salary range picker of talent posts, as PricePickerDialog.
 */
public class YearPricePickerDialog extends PricePickerDialog {
    public YearPricePickerDialog(Context context) {
        super(context);
    }
}
