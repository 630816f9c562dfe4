/*
 * Shows a single delete button with no backdrop that scales in and out from its centre over 220
 * ms. Tapping the button only dismisses the popup and reports nothing.
 */
package com.galdatec.popupwindow;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.galdatec.R;

import razerdp.basepopup.BasePopupWindow;

public class DelPopupWindow extends BasePopupWindow implements View.OnClickListener {

    public DelPopupWindow(Activity context) {
        super(context);
        // A null background removes the popup's backdrop, so only the content view shows.
        setBackground(null);
        initView();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getDefaultScaleAnimation1(true);
    }

    /**
     * With enter true, scale runs from 0 to 1 on both axes; with false, from 1 to 0, about the
     * view's centre.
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
        return createPopupById(R.layout.pop_del);
    }

    private void initView() {
        findViewById(R.id.del_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.del_tv:
                dismiss();
                break;
        }
    }
}
