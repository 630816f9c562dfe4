/*
 * Shows a centred popup for dialing one or two phone numbers. The constructor stores both numbers
 * and then wires the layout. It shows the single-number card when the second number is empty and
 * the two-number list otherwise. Showing and dismissing both use a 220 ms scale around the popup's
 * centre, growing on show and shrinking on dismiss. Tapping any number view opens the system
 * dialer and closes the popup; the two cancel views only close it.
 */
package com.galdatec.company.tzzpcompany.popupwindow;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdatec.R;

import razerdp.basepopup.BasePopupWindow;

public class PhonePopupWindow extends BasePopupWindow implements View.OnClickListener {

    private String telNumber1, telNumber2;

    public PhonePopupWindow(Activity context, String telNumber1, String telNumber2) {
        super(context);
        this.telNumber1 = telNumber1;
        this.telNumber2 = telNumber2;
        // Runs after super(context) and after both numbers are assigned, because it copies the
        // stored numbers into the text views it looks up.
        initView();
    }

    protected Animation onCreateShowAnimation() {
        return getDefaultScaleAnimation1(true);
    }

    public Animation getDefaultScaleAnimation1(boolean enter) {
        // Pivot type 1 is Animation.RELATIVE_TO_SELF with 0.5 on both axes, so the scale is
        // centred on the popup; enter=true goes from 0 to 1 and enter=false goes from 1 to 0.
        return getScaleAnimation1(enter ? 0.0F : 1.0F, enter ? 1.0F : 0.0F, enter ? 0.0F : 1.0F, enter ? 1.0F : 0.0F, 1, 0.5F, 1, 0.5F);
    }

    public Animation getScaleAnimation1(float fromX, float toX, float fromY, float toY, int pivotXType, float pivotXValue, int pivotYType, float pivotYValue) {
        Animation scaleAnimation = new ScaleAnimation(fromX, toX, fromY, toY, pivotXType, pivotXValue, pivotYType, pivotYValue);
        scaleAnimation.setDuration(220L);
        return scaleAnimation;
    }

    protected Animation onCreateDismissAnimation() {
        return getDefaultScaleAnimation1(false);
    }

    public View onCreateContentView() {
        return this.createPopupById(R.layout.pop_phone_call);
    }

    private void initView() {
        findViewById(R.id.cancel_tv2).setOnClickListener(this);
        findViewById(R.id.cancel_tv).setOnClickListener(this);
        findViewById(R.id.call_tv).setOnClickListener(this);
        findViewById(R.id.phone_tv1).setOnClickListener(this);
        findViewById(R.id.phone_tv2).setOnClickListener(this);
        TextView phoneDescTv = findViewById(R.id.phone_tv);
        TextView telNumber1Tv = findViewById(R.id.phone_tv1);
        TextView telNumber2Tv = findViewById(R.id.phone_tv2);
        phoneDescTv.setText(telNumber1);
        telNumber1Tv.setText(telNumber1);
        telNumber2Tv.setText(telNumber2);
        CardView oneRl = findViewById(R.id.one_phone_ll);
        LinearLayout twoRl = findViewById(R.id.two_phone_ll);
        // TextUtils.isEmpty treats null and an empty string alike. A missing second number
        // therefore shows the one_phone_ll card, whose call_tv and phone_tv both use telNumber1.
        if (!TextUtils.isEmpty(telNumber2)) {
            oneRl.setVisibility(View.GONE);
            twoRl.setVisibility(View.VISIBLE);
        } else {
            oneRl.setVisibility(View.VISIBLE);
            twoRl.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_tv2:
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.call_tv:
                toCall(telNumber1);
                break;
            case R.id.phone_tv1:
                toCall(telNumber1);
                break;
            case R.id.phone_tv2:
                toCall(telNumber2);
                break;
        }
    }

    /**
     * 去拨号
     */
    void toCall(String tel) {

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        // ACTION_DIAL only prefills the dialer without placing the call. NEW_TASK lets
        // startActivity work even when getContext() is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri data = Uri.parse("tel:" + tel);
        intent.setData(data);
        getContext().startActivity(intent);
        dismiss();
    }
}
