/*
 * A confirmation dialog that shows a caller-supplied title and description and reports only a
 * confirm through NoticeFinishListener. It scales in from the centre when shown and scales back
 * out when dismissed. Cancel just closes the dialog.
 */
package com.galdatec.company.tzzpcompany.popupwindow;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.galdatec.R;

import razerdp.basepopup.BasePopupWindow;

public class NoticePopupwindow extends BasePopupWindow implements  View.OnClickListener{

    private NoticeFinishListener noticeFinishListener;
    /**
     * Looks up the two buttons and the two text views in the content view and binds them. The
     * layout must provide all four ids.
     */
    public NoticePopupwindow(Activity activity,String title,String desc,NoticeFinishListener noticeFinishListener) {
        super(activity);
        this.noticeFinishListener = noticeFinishListener;
        findViewById(R.id.cancel_tv).setOnClickListener(this);
        findViewById(R.id.sure_tv).setOnClickListener(this);
        TextView titleTv = findViewById(R.id.notice_title_tv);
        TextView descTv = findViewById(R.id.notice_desc_tv);

        titleTv.setText(title);
        descTv.setText(desc);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        //在这里创建你的Show动画

        return getDefaultScaleAnimation1(true);
    }

    /**
     * When showing, both axes scale from 0 to 1. When hiding, they scale from 1 to 0. The pivot
     * sits at 0.5 of the popup's own size on each axis, which is its centre.
     */
    public Animation getDefaultScaleAnimation1(boolean toShow) {
        return getScaleAnimation1(toShow ? 0.0f : 1.0f, toShow ? 1.0f : 0.0f,
                toShow ? 0.0f : 1.0f, toShow ? 1.0f : 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
    }

    public Animation getScaleAnimation1(float fromX,
                                       float toX,
                                       float fromY,
                                       float toY,
                                       int pivotXType,
                                       float pivotXValue,
                                       int pivotYType,
                                       float pivotYValue) {

        Animation scaleAnimation = new ScaleAnimation(fromX, toX, fromY, toY, pivotXType, pivotXValue, pivotYType, pivotYValue);
        // Each show or dismiss scale lasts 220 ms.
        scaleAnimation.setDuration(220);
        return scaleAnimation;
    }


    @Override
    protected Animation onCreateDismissAnimation() {
        //创建你的关闭动画
        return getDefaultScaleAnimation1(false);
    }
    @Override
    public View onCreateContentView() {
        //创建你的View并且返回
        return createPopupById(R.layout.pop_notice);

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.cancel_tv) {
            dismiss();
        } else if (i == R.id.sure_tv) {
            dismiss();
            noticeFinishListener.noticeFinish();
        }
    }


    public interface NoticeFinishListener {
        void noticeFinish();
    }
}
