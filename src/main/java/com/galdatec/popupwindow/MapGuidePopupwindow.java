/*
 * Shows a bottom sheet with two navigation choices and reports the pick through
 * GuideChooseLister.chooseGuide after dismissing. showPopupWindow pins gravity to the bottom on
 * every show, and show and dismiss slide the content vertically over 200 ms.
 */
package com.galdatec.popupwindow;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import com.galdatec.R;

import razerdp.basepopup.BasePopupWindow;

public class MapGuidePopupwindow extends BasePopupWindow implements View.OnClickListener {
    // chooseGuide: 1 = Gaode, 2 = Baidu
    private GuideChooseLister guideChooseLister;

    public MapGuidePopupwindow(Activity context, GuideChooseLister guideChooseLister) {
        super(context);
        this.guideChooseLister = guideChooseLister;
        initView();
        getDefaultSlideFromBottomAnimationSet();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Y offset from 1 to 0 slides the content in from below; dismiss runs 0 to 1 to slide it
        // back out.
        return getTranslateVerticalAnimation(1f, 0f, 200);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0f, 1f, 200);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_map_guide);
    }

    @Override
    public void showPopupWindow() {
        //直接设置Gravity
        setPopupGravity(Gravity.BOTTOM);
        //直接设置动画
        getDefaultSlideFromBottomAnimationSet();
        super.showPopupWindow();
    }

    private void initView() {
        findViewById(R.id.gaode_tv).setOnClickListener(this);
        findViewById(R.id.baidu_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each branch dismisses first, then reports its code to the listener.
        switch (view.getId()) {
            case R.id.baidu_tv:
                dismiss();
                guideChooseLister.chooseGuide(2);
                break;
            case R.id.gaode_tv:
                dismiss();
                guideChooseLister.chooseGuide(1);
                break;
        }
    }

    public interface GuideChooseLister {
        void chooseGuide(int chooseType);
    }
}
