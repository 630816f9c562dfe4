/*
 * Shows a centred confirmation dialog on the pop_sure layout. Cancel only dismisses; sure
 * dismisses and then calls SureFinishListener.sureFinish(). Show and dismiss use a 220 ms scale
 * built by the two helpers, growing from or shrinking to the dialog's centre.
 */
package com.galdatec.popupwindow;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.galdatec.R;

import razerdp.basepopup.BasePopupWindow;

public class SurePopupWindow extends BasePopupWindow implements View.OnClickListener {

    /**
     * This field is never null-checked; a null listener throws only when the sure button is
     * tapped.
     */
    private SureFinishListener sureFinishListener;

    public SurePopupWindow(Activity context, SureFinishListener sureFinishListener) {
        super(context);
        this.sureFinishListener = sureFinishListener;
        initView();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getDefaultScaleAnimation1(true);
    }

    /**
     * expand true scales from 0 to 1 and false from 1 to 0. With RELATIVE_TO_SELF, 0.5 puts the
     * pivot at the centre, so a 200 px wide dialog pivots at x = 100.
     */
    public Animation getDefaultScaleAnimation1(boolean expand) {
        return getScaleAnimation1(
                expand ? 0.0f : 1f,
                expand ? 1f : 0.0f,
                expand ? 0.0f : 1f,
                expand ? 1f : 0.0f,
                ScaleAnimation.RELATIVE_TO_SELF,
                0.5f,
                ScaleAnimation.RELATIVE_TO_SELF,
                0.5f
        );
    }

    public Animation getScaleAnimation1(float fromX,
                                        float toX,
                                        float fromY,
                                        float toY,
                                        int pivotXType,
                                        float pivotXValue,
                                        int pivotYType,
                                        float pivotYValue) {
        ScaleAnimation as = new ScaleAnimation(
                fromX,
                toX,
                fromY,
                toY,
                pivotXType,
                pivotXValue,
                pivotYType,
                pivotYValue);
        // The duration is set here, so callers can't change the length through the parameters.
        as.setDuration(220);
        return as;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getDefaultScaleAnimation1(false);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_sure);
    }

    /**
     * This runs from the constructor right after super(context), so the pop_sure views must
     * already be inflated by then.
     */
    private void initView() {
        findViewById(R.id.cancel_tv).setOnClickListener(this);
        findViewById(R.id.sure_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.sure_tv:
                // sureFinish() runs only after dismiss() has been requested.
                dismiss();
                sureFinishListener.sureFinish();
                break;
        }
    }

    public interface SureFinishListener {
        void sureFinish();
    }

}
