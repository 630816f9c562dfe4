/*
 * Dialog offering to dial one or two phone numbers. initView fills in both numbers and shows the
 * two-number panel when the second number is non-empty, or the single-number panel otherwise.
 * Clicks open the dialer with the chosen number, and the popup grows in from its centre and
 * shrinks back to it when closing.
 */
package com.galdatec.popupwindow;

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

    private String telNumber1;
    private String telNumber2;

    public PhonePopupWindow(Activity activity, String telNumber1, String telNumber2) {
        super(activity);
        this.telNumber1 = telNumber1;
        this.telNumber2 = telNumber2;
        initView();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getDefaultScaleAnimation1(true);
    }

    /**
     * When showing, scales both axes from 0 to 1 around the centre; when hiding, from 1 to 0.
     */
    public Animation getDefaultScaleAnimation1(boolean show) {
        return getScaleAnimation1(show ? 0.0f : 1.0f,
                show ? 1.0f : 0.0f,
                show ? 0.0f : 1.0f,
                show ? 1.0f : 0.0f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);
    }

    public Animation getScaleAnimation1(float fromX, float toX, float fromY, float toY, int pivotXType, float pivotXValue, int pivotYType, float pivotYValue) {
        Animation scaleAnimation = new ScaleAnimation(
                fromX, toX, fromY, toY,
                pivotXType,
                pivotXValue,
                pivotYType,
                pivotYValue
        );
        // Both the show and dismiss animations last 220 ms.
        scaleAnimation.setDuration(220);
        return scaleAnimation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getDefaultScaleAnimation1(false);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_phone_call);
    }

    private void initView() {
        findViewById(R.id.cancel_tv2).setOnClickListener(this);
        findViewById(R.id.cancel_tv).setOnClickListener(this);
        findViewById(R.id.call_tv).setOnClickListener(this);
        findViewById(R.id.phone_tv1).setOnClickListener(this);
        findViewById(R.id.phone_tv2).setOnClickListener(this);
        TextView phone_tv = findViewById(R.id.phone_tv);
        TextView phone_tv1 = findViewById(R.id.phone_tv1);
        TextView phone_tv2 = findViewById(R.id.phone_tv2);
        // The single-number panel and the first row of the two-number panel both show telNumber1.
        phone_tv.setText(telNumber1);
        phone_tv1.setText(telNumber1);
        phone_tv2.setText(telNumber2);
        CardView one_phone_ll = findViewById(R.id.one_phone_ll);
        LinearLayout two_phone_ll = findViewById(R.id.two_phone_ll);
        // An empty or null second number selects the single-number layout.
        if(!TextUtils.isEmpty(telNumber2)){
            one_phone_ll.setVisibility(View.GONE);
            two_phone_ll.setVisibility(View.VISIBLE);
        }else{
            one_phone_ll.setVisibility(View.VISIBLE);
            two_phone_ll.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_tv:
            case R.id.cancel_tv2:
                dismiss();
                break;
            // call_tv belongs to the single-number panel, so it always uses telNumber1.
            case R.id.call_tv:
                toCall(telNumber1);
                break;
            case R.id.phone_tv1:
                toCall(telNumber1);
                break;
            case R.id.phone_tv2:
                toCall(telNumber2);
                break;
            default:
                break;
        }
    }


    /**
     * ACTION_DIAL opens the dialer with the number filled in and places no call by itself.
     * NEW_TASK lets the start succeed even when the popup context is not an activity.
     */
    void toCall(String telNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("tel:" + telNumber));
        getContext().startActivity(intent);
    }
}
