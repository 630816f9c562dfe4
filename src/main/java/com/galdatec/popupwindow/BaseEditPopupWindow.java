/*
 * Shows a titled single-field input dialog whose confirm button always hands its text to
 * SureFinishListener.sureFinish, passing an empty string when the field is empty. The second
 * constructor prefills the field with desc. Both constructors wire cancel and confirm to onClick,
 * and show and dismiss use a 220 ms scale about the centre.
 */
package com.galdatec.popupwindow;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.TextView;

import com.galdatec.R;

import razerdp.basepopup.BasePopupWindow;

public class BaseEditPopupWindow extends BasePopupWindow implements View.OnClickListener {
    private SureFinishListener sureFinishListener;
    private EditText customEdit;
    private TextView titleTv;

    public BaseEditPopupWindow(Activity context, String title, SureFinishListener finishListener) {
        super(context);
        this.sureFinishListener = finishListener;
        findViewById(R.id.cancel_tv).setOnClickListener(this);
        findViewById(R.id.sure_tv).setOnClickListener(this);
        customEdit = (EditText) findViewById(R.id.custom_edit);
        titleTv = (TextView) findViewById(R.id.desc_tv);
        titleTv.setText(title);
    }

    public BaseEditPopupWindow(Activity context, String title, String desc, SureFinishListener finishListener) {
        super(context);
        this.sureFinishListener = finishListener;
        findViewById(R.id.cancel_tv).setOnClickListener(this);
        findViewById(R.id.sure_tv).setOnClickListener(this);
        customEdit = (EditText) findViewById(R.id.custom_edit);
        customEdit.setText(desc);
        titleTv = (TextView) findViewById(R.id.desc_tv);
        titleTv.setText(title);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getDefaultScaleAnimation1(true);
    }

    /**
     * With enter true, both axes scale from 0 to 1; with false, from 1 to 0, with the pivot at the
     * centre of the view.
     */
    public Animation getDefaultScaleAnimation1(boolean enter) {
        return getScaleAnimation1(enter ? 0f : 1f, enter ? 1f : 0f, enter ? 0f : 1f, enter ? 1f : 0f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
    }

    public Animation getScaleAnimation1(float startX, float endX, float startY, float endY, int pivotXType, float pivotXValue, int pivotYType, float pivotYValue) {
        Animation scale = new ScaleAnimation(startX, endX, startY, endY, pivotXType, pivotXValue, pivotYType, pivotYValue);
        scale.setDuration(220);
        return scale;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getDefaultScaleAnimation1(false);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_base_add);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.sure_tv:
                dismiss();
                // Non-empty text is sent and then cleared, so a reused popup reopens blank; an
                // empty field sends "" and nothing is cleared.
                if (!TextUtils.isEmpty(customEdit.getText())) {
                    sureFinishListener.sureFinish(customEdit.getText().toString());
                    customEdit.setText("");
                }else{
                    sureFinishListener.sureFinish("");
                }
                break;
        }
    }

    public interface SureFinishListener {
        void sureFinish(String content);
    }
}
