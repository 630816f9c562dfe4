/*
 * Shows a message with cancel and confirm buttons; confirm dismisses and then calls
 * BaseSureFinishListener.baseSureFinish, and cancel only dismisses. The message is set once in the
 * constructor, and the dialog scales in and out from its centre over 220 ms.
 */
package com.galdatec.popupwindow;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.galdatec.R;

import razerdp.basepopup.BasePopupWindow;

public class BaseSurePopupWindow extends BasePopupWindow implements View.OnClickListener {
    private BaseSureFinishListener sureFinishListener;

    public BaseSurePopupWindow(Activity context, String mess, BaseSureFinishListener finishListener) {
        super(context);
        this.sureFinishListener = finishListener;
        findViewById(R.id.cancel_tv).setOnClickListener(this);
        findViewById(R.id.sure_tv).setOnClickListener(this);
        TextView descTv = (TextView) findViewById(R.id.desc_tv);
        descTv.setText(mess);

    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getDefaultScaleAnimation1(true);
    }

    /**
     * With enter true, scale runs from 0 to 1 on both axes; with false, from 1 to 0, pivoting at
     * half the view's width and height.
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
        return createPopupById(R.layout.pop_sure);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                dismiss();
                break;
            // The callback comes after dismiss, so the listener runs once the popup is already
            // closing.
            case R.id.sure_tv:
                dismiss();
                sureFinishListener.baseSureFinish();
                break;
        }
    }

    public interface BaseSureFinishListener {
        void baseSureFinish();
    }
}
