/*
 * Shows a centred confirmation dialog whose message and confirm-button text come from the
 * constructor. Confirming calls UpdateSureFinishListener and then dismisses, while cancel only
 * dismisses. Show and dismiss use a 220 ms scale about the centre, growing from 0 to 1 and
 * shrinking back.
 */
package com.galdatec.company.tzzpcompany.popupwindow;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.galdatec.R;

import razerdp.basepopup.BasePopupWindow;

public class UpdateCardPopupWindow extends BasePopupWindow implements View.OnClickListener {

    public interface UpdateSureFinishListener {
        void updateSureFinish();
    }

    /**
     * Called on confirm without a null check, so a listener must be passed.
     */
    private UpdateSureFinishListener sureFinishListener;

    public UpdateCardPopupWindow(Activity context, String desc, String sureTip, UpdateSureFinishListener updateSureFinishListener) {
        super(context);
        this.sureFinishListener = updateSureFinishListener;
        findViewById(R.id.cancel_tv).setOnClickListener(this);
        findViewById(R.id.sure_tv).setOnClickListener(this);
        ((TextView) findViewById(R.id.sure_tv)).setText(sureTip);
        ((TextView) findViewById(R.id.desc_tv)).setText(desc);
    }

    protected Animation onCreateShowAnimation() {
        return getDefaultScaleAnimation1(true);
    }

    public Animation getDefaultScaleAnimation1(boolean enter) {
        // Pivot type 1 is Animation.RELATIVE_TO_SELF and 0.5 is the middle, so the dialog scales
        // out from its own centre and back into it.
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
        return this.createPopupById(R.layout.pop_update_card);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.sure_tv:
                sureFinishListener.updateSureFinish();
                dismiss();
                break;
        }
    }
}
