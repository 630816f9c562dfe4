/*
 * Shows a bottom choice popup for publishing to all or to part, and reports the pick through
 * PublishChooseListener. Each choice calls the listener before dismissing, while cancel_view only
 * dismisses. Show and dismiss slide vertically with mirrored arguments over 200 ms.
 */
package com.galdatec.company.tzzpcompany.popupwindow;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.galdatec.R;

import razerdp.basepopup.BasePopupWindow;

public class PublishChoosePopupwindow extends BasePopupWindow {

    public interface PublishChooseListener {
        void publishAll();

        void publishPart();
    }
    /**
     * Must be non-null, because both choice handlers call it without a check.
     */
    private PublishChooseListener chooseListener;
    public PublishChoosePopupwindow(Context context, PublishChooseListener chooseListener) {
        super(context);
        this.chooseListener = chooseListener;
        initClick();
    }

    /**
     * Called from the constructor after super(context), when the layout's views can be looked up.
     */
    private void initClick() {
        findViewById(R.id.publish_all_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseListener.publishAll();
                dismiss();
            }
        });
        findViewById(R.id.publish_part_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseListener.publishPart();
                dismiss();
            }
        });

        findViewById(R.id.cancel_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_publish_choose);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // The dismiss animation uses the same call with start and end swapped, so closing retraces
        // the opening slide.
        return getTranslateVerticalAnimation(1, 0, 200);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0, 1, 200);
    }
}
