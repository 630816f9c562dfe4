/*
 * Builds a centered vertical layout in code, a progress spinner over a text view, with the app's
 * Dialog style; createDialog and then setTitile prepare it before show.
 */
package com.galdatec.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small waiting dialog: a spinner and a hint.
 */
public class DialogCustomProgress extends Dialog {
    private final TextView hintTv;

    public DialogCustomProgress(Context context) {
        super(context, com.galdatec.R.style.Dialog);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 16 dp in pixels: on a density 2 screen the padding is 32 px.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        hintTv = new TextView(context);
        layout.addView(hintTv);
        setContentView(layout);
    }

    public static DialogCustomProgress createDialog(Context context) {
        return new DialogCustomProgress(context);
    }

    /**
     * Returns the dialog so the hint can be chained between createDialog and show.
     */
    public DialogCustomProgress setTitile(String hint) {
        hintTv.setText(hint);
        return this;
    }
}
