/*
 * Confirmation popup that shows a caller-supplied description with cancel and confirm actions. It
 * scales in from its centre and back out over 220 ms. Confirm opens the phone dialer with a fixed
 * number and then closes the popup.
 */
package com.galdatec.company.tzzpcompany.popupwindow;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.galdatec.R;

import razerdp.basepopup.BasePopupWindow;

public class CallUsPopupWindow extends BasePopupWindow implements View.OnClickListener {

        public CallUsPopupWindow(Activity activity, String desc) {
                super(activity);
                findViewById(R.id.cancel_tv).setOnClickListener(this);
                findViewById(R.id.sure_tv).setOnClickListener(this);

                ((TextView)findViewById(R.id.desc_tv)).setText(desc);
        }

        @Override
        public View onCreateContentView() {
                return   createPopupById(R.layout.pop_call_us);
        }

        @Override
        protected Animation onCreateShowAnimation() {
                return getDefaultScaleAnimation1(true);
        }

        /**
         * With expand true it scales from 0 to 1 on both axes for showing; with false it scales
         * from 1 to 0 for dismissal. A pivot of 0.5 relative to self is the view's centre.
         */
        public Animation getDefaultScaleAnimation1(boolean expand) {
                return getScaleAnimation1(
                        expand ? 0.0f : 1.0f,
                        expand ? 1.0f : 0.0f,
                        expand ? 0.0f : 1.0f,
                        expand ? 1.0f : 0.0f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f);
        }

        public Animation getScaleAnimation1(float fromX,
                                            float toX,
                                            float fromY,
                                            float toY,
                                            int pivotXType,
                                            float pivotXValue,
                                            int pivotYType,
                                            float pivotYValue) {
                ScaleAnimation scaleAnimation = new ScaleAnimation(fromX, toX, fromY, toY, pivotXType, pivotXValue, pivotYType, pivotYValue);
                // The 220 ms duration applies to both the show and the dismiss animation, since
                // both come from this method.
                scaleAnimation.setDuration(220);
                return scaleAnimation;
        }

        @Override
        protected Animation onCreateDismissAnimation() {
                return getDefaultScaleAnimation1(false);
        }

        @Override
        public void onClick(View v) {
                switch (v.getId()) {
                        case R.id.cancel_tv:
                                dismiss();
                                break;
                        case R.id.sure_tv:
                                // ACTION_DIAL only opens the dialer with the number filled in; the
                                // user still places the call. FLAG_ACTIVITY_NEW_TASK lets
                                // startActivity run even when the popup's context is not an
                                // Activity.
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setData(Uri.parse("tel:" +"0000-12345678"));
                                getContext().startActivity(intent);
                                dismiss();
                                break;
                }
        }
}
