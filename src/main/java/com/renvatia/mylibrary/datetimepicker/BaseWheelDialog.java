/*
 * Builds the whole layout in code: a white vertical root, a button bar, then the wheel container
 * handed to initView. It then pins the window to the screen bottom at full width. updateBaseUI
 * later replaces the title and OK text from a Builder.
 */
package com.renvatia.mylibrary.datetimepicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A bottom dialog: a bar with 取消, the title and the OK button over a horizontal container that
 * the subclass fills with wheels in initView, which runs from this constructor.
 */
public abstract class BaseWheelDialog extends Dialog {
    protected TextView btnCancel;
    protected TextView btnOK;
    protected TextView tvTitle;

    public BaseWheelDialog(Context context) {
        super(context);
        // Must come before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        btnCancel = text(bar, "取消", 0);
        tvTitle = text(bar, "", 1);
        btnOK = text(bar, "确定", 0);
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        root.addView(wheels);
        // Runs before the subclass constructor body and its field initializers, so initView can
        // use only the bar views and the container.
        initView(wheels);
        setContentView(root);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Weight 0 makes a wrap-content button; any other weight gives zero width plus weight, so the
     * title takes the space between the two buttons. Padding is 12 dp.
     */
    private TextView text(LinearLayout bar, String s, int weight) {
        TextView t = new TextView(bar.getContext());
        t.setText(s);
        t.setTextSize(16);
        t.setGravity(Gravity.CENTER);
        int p = (int) (12 * bar.getResources().getDisplayMetrics().density);
        t.setPadding(p, p, p, p);
        bar.addView(t, new LinearLayout.LayoutParams(weight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : 0, ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return t;
    }

    public abstract void initView(LinearLayout wheelViewContainer);

    /**
     * Title and OK text from builder; null leaves them.
     */
    public void updateBaseUI(Builder builder) {
        if (builder != null) {
            tvTitle.setText(builder.getTitle());
            btnOK.setText(builder.getRightText());
        }
    }
}
