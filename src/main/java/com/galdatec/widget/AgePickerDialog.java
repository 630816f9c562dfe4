package com.galdatec.widget;

import android.content.Context;
import android.support.annotation.NonNull;

import java.util.Date;

/**
 * Two independent wheels (a lower and an upper bound) filled by setItems1/setItems2.
 */
public class AgePickerDialog extends TwoPickerDialog {
    public AgePickerDialog(Context context) {
        super(context);
    }

    /** The date result is part of the handler's shape; these pickers never give one. */
    public interface OnSelectedResultHandler extends TwoPickerDialog.OnSelectedResultHandler {
        void handleSelectedResult(@NonNull Date date);
    }
}
