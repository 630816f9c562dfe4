/*
 * The base dialog's constructor calls initView, which builds two equal-width wheels and wires the
 * buttons. After that, items are set per wheel and show(select1, select2) positions both. Only
 * moves of wheel 1 trigger onSelectChange, and OK passes both wheels' current index and text to
 * the handler before closing.
 */
package com.galdatec.widget;

import android.content.Context;
import android.widget.LinearLayout;

import com.renvatia.mylibrary.datetimepicker.BaseWheelDialog;
import com.renvatia.mylibrary.datetimepicker.Builder;
import com.renvatia.mylibrary.datetimepicker.WheelView;

import java.util.List;

/**
 * A dialog with two wheels; OK hands both indices and texts to the handler. A subclass that
 * links wheel 2 to wheel 1 refills it in onSelectChange.
 */
public class TwoPickerDialog extends BaseWheelDialog {
    /**
     * Assigned in initView during the base constructor; these fields must keep no initializer,
     * since one would run afterwards and overwrite the wheels.
     */
    protected WheelView wheelView1;
    protected WheelView wheelView2;
    private OnSelectedResultHandler selectedResultHandler;

    public TwoPickerDialog(Context context) {
        super(context);
    }

    @Override
    public void initView(LinearLayout wheelViewContainer) {
        wheelView1 = new WheelView(wheelViewContainer.getContext());
        wheelView2 = new WheelView(wheelViewContainer.getContext());
        wheelViewContainer.addView(wheelView1, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        wheelViewContainer.addView(wheelView2, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        wheelView1.setOnSelectListener((index, item) -> onSelectChange(index));
        btnCancel.setOnClickListener(v -> dismiss());
        // Without a handler, OK just closes the dialog.
        btnOK.setOnClickListener(v -> {
            if (selectedResultHandler != null) {
                selectedResultHandler.handleSelectedResult(wheelView1.getCurrentSelectedIndex(), wheelView1.getCurrentSelectedItem(),
                        wheelView2.getCurrentSelectedIndex(), wheelView2.getCurrentSelectedItem());
            }
            dismiss();
        });
    }

    /** Wheel 1 now stands at index. */
    protected void onSelectChange(int index) {
    }

    public void updateUI(Builder builder) {
        updateBaseUI(builder);
    }

    public void setItems1(List<String> items) {
        wheelView1.setItems(items);
    }

    public void setItems2(List<String> items) {
        wheelView2.setItems(items);
    }

    public void setSelectedResultHandler(OnSelectedResultHandler selectedResultHandler) {
        this.selectedResultHandler = selectedResultHandler;
    }

    /**
     * Order matters: wheel 1 is placed, wheel 2 is refilled for it, and only then is select2
     * applied, overriding a subclass's reset to 0. show(3, 2) in the province picker opens
     * province 3 with its city 2.
     */
    public void show(int select1, int select2) {
        wheelView1.setSelected(select1);
        onSelectChange(select1);
        wheelView2.setSelected(select2);
        show();
    }

    public interface OnSelectedResultHandler {
        void handleSelectedResult(int index1, String item1, int index2, String item2);
    }
}
