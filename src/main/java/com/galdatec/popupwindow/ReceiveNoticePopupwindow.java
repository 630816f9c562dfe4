/*
 * Shows a centred popup that announces a received notice: a remote animated image loads into
 * notice_bg_image, and the company, work and price strings are written into three text views 3500
 * ms after construction. The image's animation is started when Fresco reports the final image and
 * stopped 3500 ms after that, so the two timers count from different moments. Show and dismiss use
 * a 220 ms scale to or from the centre. The open and cancel views both dismiss, and only open
 * reports back through OpenListener.
 */
package com.galdatec.popupwindow;

import android.app.Activity;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.galdatec.R;

import razerdp.basepopup.BasePopupWindow;

public class ReceiveNoticePopupwindow extends BasePopupWindow implements View.OnClickListener {

    /**
     * Called in onClick after dismiss(); it is never null-checked, so a null listener throws
     * NullPointerException only once open_view is tapped.
     */
    private OpenListener openListener;

    public ReceiveNoticePopupwindow(Activity context, final String companyName, final String workName, final String price, OpenListener openListener) {
        super(context);
        this.openListener = openListener;
        // The no-argument Handler binds to the Looper of the constructing thread, so the delayed
        // text update runs on that thread. The lookups inside rely on the content view that
        // super(context) has already built.
        Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                ((TextView) findViewById(R.id.notice_company_tv)).setText(companyName);
                ((TextView) findViewById(R.id.notice_work_tv)).setText(workName);
                ((TextView) findViewById(R.id.notice_price_tv)).setText(price);
            }
        };
        // The message's what value 0 is ignored by handleMessage; only the 3500 ms delay matters.
        mHandler.sendEmptyMessageDelayed(0, 3500);
        final SimpleDraweeView loadingImg = (SimpleDraweeView) findViewById(R.id.notice_bg_image);
        findViewById(R.id.open_view).setOnClickListener(this);
        findViewById(R.id.cancel_view).setOnClickListener(this);
        // Fresco calls onFinalImageSet once the final image is in place; for a still image anim is
        // null and no stop is scheduled.
        BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(
                    String id,
                    @Nullable final ImageInfo imageInfo,
                    @Nullable final Animatable anim) {
                if (anim != null) {
                    anim.start();
                    // stop the animation after it has played for a while
                    Handler mHandler1 = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            anim.stop();
                        }
                    };
                    // This delay is counted from when the final image was set, not from
                    // construction. If loading takes 1000 ms, the animation stops about 4500 ms
                    // after the popup was built, while the texts appear at 3500 ms.
                    mHandler1.sendEmptyMessageDelayed(0, 3500);
                }
            }
        };
        // Passing the view's current controller as the old one lets Fresco reuse it where
        // possible. The listener is the only route by which the Animatable handle reaches this
        // class.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse("https://img.jobapp.example/android_image_receive_notice.gif"))
                .setAutoPlayAnimations(true)
                .setOldController(loadingImg.getController())
                .setControllerListener(controllerListener).build();
        loadingImg.setController(controller);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getDefaultScaleAnimation1(true);
    }

    /**
     * With expand true, both axes scale from 0 to 1; with false, from 1 to 0. A pivot of 0.5
     * RELATIVE_TO_SELF puts the centre at half the view's width and height, so a 300 px wide popup
     * grows out of x = 150.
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
        // The length is fixed here for both show and dismiss, whatever values are passed in.
        as.setDuration(220);
        return as;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getDefaultScaleAnimation1(false);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_receive_notice);
    }

    private void initView() {
        findViewById(R.id.cancel_tv).setOnClickListener(this);
        findViewById(R.id.sure_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Dismissal is requested before the callback, so openNotice() runs with the popup
            // already closing.
            case R.id.open_view:
                dismiss();
                openListener.openNotice();
                break;
            case R.id.cancel_view:
                dismiss();
                break;
        }
    }

    public interface OpenListener {
        void openNotice();
    }

}
