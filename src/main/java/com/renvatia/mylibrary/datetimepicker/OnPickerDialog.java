/*
 * Single-wheel picker dialog. The caller fills it with setItems, may register a handler, and opens
 * it with show(index), which positions the row first. OK reports the wheel's current index and
 * text when a handler is set and then dismisses; Cancel only dismisses.
 */
package com.renvatia.mylibrary.datetimepicker;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.List;

/**
 * A one-wheel picker; OK passes the selected index and text to the handler.
 */
public class OnPickerDialog extends BaseWheelDialog {
    public interface OnSelectedResultHandler {
        void handleSelectedResult(int index, String item);
    }

    private WheelView wheelView;
    private OnSelectedResultHandler handler;

    public OnPickerDialog(Context context) {
        super(context);
    }

    @Override
    public void initView(LinearLayout wheelViewContainer) {
        wheelView = new WheelView(wheelViewContainer.getContext());
        wheelViewContainer.addView(wheelView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        btnCancel.setOnClickListener(v -> dismiss());
        btnOK.setOnClickListener(v -> {
            if (handler != null) {
                handler.handleSelectedResult(wheelView.getCurrentSelectedIndex(), wheelView.getCurrentSelectedItem());
            }
            dismiss();
        });
    }

    public void updateUI(Builder builder) {
        updateBaseUI(builder);
    }

    public void setItems(List<String> items) {
        wheelView.setItems(items);
    }

    public void setSelectedResultHandler(OnSelectedResultHandler handler) {
        this.handler = handler;
    }

    public void show(int index) {
        // setSelected moves the wheel without firing its listener; the handler reads the wheel
        // only when OK is pressed.
        wheelView.setSelected(index);
        show();
    }
}
