/*
 * Loading popup that shows a caller-given message. Tapping its progress area dismisses it, so it
 * never blocks the screen for good.
 */
package com.galdatec.company.tzzpcompany.popupwindow;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.galdatec.R;

import razerdp.basepopup.BasePopupWindow;

public class LoadingPopupWindow extends BasePopupWindow {

        private String title = "";

        public LoadingPopupWindow(Activity activity,String title) {
                super(activity);
                // Must be assigned before initView, which copies it into load_tv. Otherwise the
                // field's empty default would be shown.
                this.title = title;

                initView();
        }

        @Override
        public View onCreateContentView() {

                return createPopupById(R.layout.pop_loading);
        }


        private void initView(){
                TextView loadTv = findViewById(R.id.load_tv);
                loadTv.setText(title);
                findViewById(R.id.progress_rl).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                dismiss();
                        }
                });
        }

}
