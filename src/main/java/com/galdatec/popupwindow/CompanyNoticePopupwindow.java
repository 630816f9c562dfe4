/*
 * Shows a notice with a title, a description and cancel/confirm buttons; confirm dismisses and
 * then calls NoticeFinishListener.noticeFinish, while cancel only dismisses. Both texts are set
 * once in the constructor, and show and dismiss run a 220 ms scale about the centre. toCall opens
 * the phone dialer with a given number and closes the popup.
 */
package com.galdatec.popupwindow;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.galdatec.R;

import razerdp.basepopup.BasePopupWindow;

public class CompanyNoticePopupwindow extends BasePopupWindow implements View.OnClickListener {
    private NoticeFinishListener noticeFinishListener;

    public CompanyNoticePopupwindow(Activity context, String noticeTitle, String noticeDesc, NoticeFinishListener finishListener) {
        super(context);
        this.noticeFinishListener = finishListener;
        findViewById(R.id.cancel_tv).setOnClickListener(this);
        findViewById(R.id.sure_tv).setOnClickListener(this);
        TextView titleTv = (TextView) findViewById(R.id.notice_title_tv);
        titleTv.setText(noticeTitle);
        TextView descTv = (TextView) findViewById(R.id.notice_desc_tv);
        descTv.setText(noticeDesc);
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
        return createPopupById(R.layout.pop_company_notice);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.sure_tv:
                dismiss();
                noticeFinishListener.noticeFinish();
                break;
        }
    }

    public interface NoticeFinishListener {
        void noticeFinish();
    }

    /**
     * Opens the dialer prefilled with phone rather than placing the call. FLAG_ACTIVITY_NEW_TASK
     * lets the context from getContext() start the activity even when it is not an Activity.
     */
    void toCall(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("tel:" + phone));//跳转到拨号界面，同时传递电话号码
        getContext().startActivity(intent);
        dismiss();
    }
}
