/*
 * Shows a bottom-anchored popup for picking a resume state. The open and close views pass 1 and 2
 * respectively to ResumeStateChooseLister and then dismiss, while cancel only dismisses. Showing
 * forces bottom gravity and slides the content in vertically over 200 ms; dismissal reverses the
 * values.
 */
package com.galdatec.popupwindow;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import com.galdatec.R;

import razerdp.basepopup.BasePopupWindow;

public class ResumeStatePopupWindow extends BasePopupWindow implements View.OnClickListener {

    private ResumeStateChooseLister resumeStateChooseLister;

    public ResumeStatePopupWindow(Activity context, ResumeStateChooseLister resumeStateChooseLister) {
        super(context);
        this.resumeStateChooseLister = resumeStateChooseLister;
        initView();
        getDefaultSlideFromBottomAnimationSet();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getTranslateVerticalAnimation(1f, 0f, 200);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0f, 1f, 200);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_resume_state);
    }

    @Override
    public void showPopupWindow() {
        // Gravity is set again on every show, so it holds even if it was changed between shows.
        setPopupGravity(Gravity.BOTTOM);
        getDefaultSlideFromBottomAnimationSet();
        super.showPopupWindow();
    }

    private void initView() {
        findViewById(R.id.cancel_tv).setOnClickListener(this);
        findViewById(R.id.open_tv).setOnClickListener(this);
        findViewById(R.id.close_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_tv:
                dismiss();
                break;
            // Here the listener runs before dismiss(), the reverse of the other confirm handlers.
            // A null listener therefore throws before the popup closes.
            case R.id.open_tv:
                resumeStateChooseLister.chooseResumeState(1);
                dismiss();
                break;
            case R.id.close_tv:
                resumeStateChooseLister.chooseResumeState(2);
                dismiss();
                break;
        }
    }

    public interface ResumeStateChooseLister {
        void chooseResumeState(int i);
    }
}
