/*
 * Shows a confirm/cancel dialog that scales in and out from its centre and calls
 * SureFinishListener.sureClick only when the confirm button is tapped. Both constructors wire the
 * two buttons via initView, and the second also sets the message text first.
 */
package com.galdatec.popupwindow;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.galdatec.R;

import razerdp.basepopup.BasePopupWindow;

public class AutoRefreshPopupwindow extends BasePopupWindow implements View.OnClickListener {
    private SureFinishListener sureFinishListener;

    public AutoRefreshPopupwindow(Activity context, SureFinishListener finishListener) {
        super(context);
        this.sureFinishListener = finishListener;
        initView();

    }

    public AutoRefreshPopupwindow(Activity context, String mess, SureFinishListener finishListener) {
        super(context);
        this.sureFinishListener = finishListener;
        TextView descTv = (TextView) findViewById(R.id.desc_tv);
        descTv.setText(mess);
        initView();

    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getDefaultScaleAnimation1(true);
    }

    /**
     * With enter true, both axes scale from 0 to 1 around the view's centre (pivot 0.5 relative to
     * itself); with false they run from 1 to 0.
     */
    public Animation getDefaultScaleAnimation1(boolean enter) {
        return getScaleAnimation1(enter ? 0f : 1f, enter ? 1f : 0f, enter ? 0f : 1f, enter ? 1f : 0f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
    }

    public Animation getScaleAnimation1(float startX, float endX, float startY, float endY, int pivotXType, float pivotXValue, int pivotYType, float pivotYValue) {
        Animation scale = new ScaleAnimation(startX, endX, startY, endY, pivotXType, pivotXValue, pivotYType, pivotYValue);
        // 220 ms applies to both show and dismiss.
        scale.setDuration(220);
        return scale;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getDefaultScaleAnimation1(false);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_auto_refresh);
    }

    private void initView() {
        findViewById(R.id.cancel_tv).setOnClickListener(this);
        findViewById(R.id.sure_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                dismiss();
                break;
            // Dismisses before calling back, so the listener runs after the popup has started
            // closing.
            case R.id.sure_tv:
                dismiss();
                sureFinishListener.sureClick();
                break;
        }
    }

    public interface SureFinishListener {
        void sureClick();
    }
}
