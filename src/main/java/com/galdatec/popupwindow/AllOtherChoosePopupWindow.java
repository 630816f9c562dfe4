/*
 * Shows a filter panel that slides in from the left and slides back out to the left. It can be
 * closed by the back key or by tapping cancel_view, because touches outside are set not to dismiss
 * it and are not intercepted. Both animations run for 500 ms over a distance of 375 dp, converted
 * to pixels for the current screen.
 */
package com.galdatec.popupwindow;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RadioButton;

import com.renvatia.mylibrary.utils.DimensUtils;
import com.galdatec.R;

import razerdp.basepopup.BasePopupWindow;

public class AllOtherChoosePopupWindow extends BasePopupWindow {
    private RadioButton sortRefreshRadio;
    private RadioButton genderUnlimitRadio;
    private View cancelView;

    public AllOtherChoosePopupWindow(Context context) {
        super(context);
        setBackPressEnable(true);
        setAllowDismissWhenTouchOutside(false);
        setAllowInterceptTouchEvent(false);
        setAlignBackground(true);
        cancelView=findViewById(R.id.cancel_view);
        cancelView .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void showPopupWindow(View view, int mode) {
        super.showPopupWindow(view);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_all_other_choose);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // The panel starts 375 dp to the left of its resting place and moves to it. An overshoot
        // tension of 1 lets it pass slightly beyond the end point before settling back.
        TranslateAnimation animation = new TranslateAnimation(-DimensUtils.dipToPx(getContext(), 375), 0, 0, 0);
        animation.setDuration(500);
        animation.setInterpolator(new OvershootInterpolator(1f));
        return animation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        TranslateAnimation animation = new TranslateAnimation(0, -DimensUtils.dipToPx(getContext(), 375), 0, 0);
        animation.setDuration(500);
        // A tension of -4 makes the interpolated fraction dip below zero at the start. For
        // example, at 10% of the time it is about -0.05, so the panel first nudges right before
        // sliding 375 dp out to the left.
        animation.setInterpolator(new OvershootInterpolator(-4f));
        return animation;
    }
}
