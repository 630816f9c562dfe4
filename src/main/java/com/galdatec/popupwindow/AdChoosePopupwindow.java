/*
 * Shows a three-action menu popup and reports the tapped action to an AdChooseListener as a code:
 * 1 for change_tv, 2 for share_tv and 3 for save_tv. The popup scales in from its centre when
 * shown and back to its centre when dismissed, each over 220 ms. The listener passed to the
 * constructor is called on every handled click without a null check, so a listener must be
 * supplied.
 */
package com.galdatec.popupwindow;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.galdatec.R;

import razerdp.basepopup.BasePopupWindow;

public class AdChoosePopupwindow extends BasePopupWindow implements View.OnClickListener {
    private AdChooseListener adChooseListener;

    public AdChoosePopupwindow(Activity context,AdChooseListener adChooseListener) {
        super(context);
        this .adChooseListener=adChooseListener;
        initView();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getDefaultScaleAnimation1(true);
    }

    /**
     * With expand true, both axes scale from 0 to 1; with false, they scale from 1 to 0. Both
     * pivots are 0.5 relative to the view itself, so the popup grows from and shrinks toward its
     * own centre.
     */
    public Animation getDefaultScaleAnimation1(boolean expand) {
        return getScaleAnimation1(expand ? 0.0f : 1.0f,
                expand ? 1.0f : 0.0f,
                expand ? 0.0f : 1.0f,
                expand ? 1.0f : 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
    }

    public Animation getScaleAnimation1(float fromX, float toX,
                                        float fromY, float toY,
                                        int pivotXType, float pivotXValue,
                                        int pivotYType, float pivotYValue) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(fromX, toX, fromY, toY, pivotXType, pivotXValue, pivotYType, pivotYValue);
        scaleAnimation.setDuration(220L);
        return scaleAnimation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getDefaultScaleAnimation1(false);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_add_choose);
    }

    private void initView(){
        findViewById(R.id.change_tv).setOnClickListener(this);
        findViewById(R.id.share_tv).setOnClickListener(this);
        findViewById(R.id.save_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Codes 1 and 2 dismiss the popup right after the listener returns. Ids other than the
        // three wired in initView match no case and have no effect.
        switch (v.getId()){
            case R.id.change_tv:
                adChooseListener.chooseAd(1);
                dismiss();
                break;
            case R.id.share_tv:
                adChooseListener.chooseAd(2);
                dismiss();
                break;
            case R.id.save_tv:
                // saving keeps the popup open
                adChooseListener.chooseAd(3);
                break;
        }
    }

    public interface AdChooseListener {
        void chooseAd(int isAd);
    }

}
