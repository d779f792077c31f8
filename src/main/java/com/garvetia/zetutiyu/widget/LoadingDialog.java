/*
 * Builds a dialog whose content is a horizontal row made in code: a ProgressBar followed by a
 * TextView, with the same padding around the row and between spinner and text. setLoadingText
 * changes only that text.
 */
package com.garvetia.zetutiyu.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small dialog with a spinner and a line of text.
 */
public class LoadingDialog extends Dialog {

    private final TextView textView;

    public LoadingDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // 16dp converted to pixels. At density 2.0 this is 32 px, and the cast truncates, so
        // density 1.5 gives 24.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        textView = new TextView(context);
        textView.setPadding(padding, 0, 0, 0);
        layout.addView(textView);
        setContentView(layout);
    }

    public void setLoadingText(String text) {
        textView.setText(text);
    }
}
