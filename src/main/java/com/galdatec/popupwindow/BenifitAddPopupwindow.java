/*
 * Shows an input dialog for adding one custom entry. Confirm dismisses and passes the typed text
 * to SureFinishListener.sureFinish only when it is non-empty, then clears the field. Show and
 * dismiss use the library's default scale animations.
 */
package com.galdatec.popupwindow;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;

import com.galdatec.R;

import razerdp.basepopup.BasePopupWindow;

public class BenifitAddPopupwindow extends BasePopupWindow implements View.OnClickListener {
    private SureFinishListener sureFinishListener;
    private EditText benifitEdit;

    public BenifitAddPopupwindow(Activity context, SureFinishListener finishListener) {
        super(context);
        this.sureFinishListener = finishListener;
        initView();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getDefaultScaleAnimation(false);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_benifit_add);
    }

    private void initView() {
        findViewById(R.id.cancel_tv).setOnClickListener(this);
        findViewById(R.id.sure_tv).setOnClickListener(this);
        benifitEdit = (EditText) findViewById(R.id.custom_benifit_edit);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.sure_tv:
                dismiss();
                // Empty input closes the popup with no callback, so the listener never receives an
                // empty string, unlike the confirm path in the edit dialog.
                if (!TextUtils.isEmpty(benifitEdit.getText())) {
                    sureFinishListener.sureFinish(benifitEdit.getText().toString());
                    benifitEdit.setText("");
                }
                break;
        }
    }

    public interface SureFinishListener {
        void sureFinish(String benifit);
    }
}
