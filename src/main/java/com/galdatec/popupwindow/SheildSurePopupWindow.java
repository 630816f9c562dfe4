/*
 * Shows a centred confirmation dialog for a delete-style action. Cancel only dismisses; sure
 * dismisses and then calls SureDelListener.sureDel(). When the title passed to the constructor is
 * non-empty, it replaces the text in desc_tv. Show and dismiss scale the dialog to or from its
 * centre over 220 ms.
 */
package com.galdatec.popupwindow;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.galdatec.R;

import razerdp.basepopup.BasePopupWindow;

public class SheildSurePopupWindow extends BasePopupWindow implements View.OnClickListener {

    private SureDelListener sureFinishListener;
    /**
     * The constructor always overwrites this initializer, so the default never reaches the screen.
     * An empty or null argument leaves desc_tv with its layout text.
     */
    private String title = "确认删除";

    public SheildSurePopupWindow(Activity context, SureDelListener sureFinishListener, String title) {
        super(context);
        this.sureFinishListener = sureFinishListener;
        // This must be assigned before initView(), which reads it to decide whether to replace the
        // text.
        this.title = title;
        initView();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getDefaultScaleAnimation1(true);
    }

    /**
     * expand true scales from 0 to 1 and false from 1 to 0 on both axes. The 0.5 RELATIVE_TO_SELF
     * pivots place the centre at half the width and height.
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
        // The duration is fixed here, so show and dismiss both take 220 ms.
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

    private void initView() {
        findViewById(R.id.cancel_tv).setOnClickListener(this);
        findViewById(R.id.sure_tv).setOnClickListener(this);
        // The null and "" checks both keep the layout's own text in desc_tv.
        if(!TextUtils.isEmpty(title))
            ((TextView) findViewById(R.id.desc_tv)).setText(title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.sure_tv:
                // Dismissal is requested before sureDel() runs; a null listener throws only on
                // this button.
                dismiss();
                sureFinishListener.sureDel();
                break;
        }
    }

    public interface SureDelListener {
        void sureDel();
    }

}
