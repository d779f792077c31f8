// Stand-in for AndroidPicker (cn.qqtheme.framework.popup.ConfirmPopup): the picker base, a bottom dialog with cancel/submit bar.
package cn.qqtheme.framework.popup;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Subclasses make the centre view in makeCenterView() (called on every show) and read it in onSubmit().
 */
public abstract class ConfirmPopup<V extends View> {
    protected final Activity activity;
    protected boolean cycle = true;
    private boolean cancelOnTouchOutside;
    private CharSequence cancelText;
    private CharSequence submitText;
    private int cancelTextColor = Color.BLACK;
    private int submitTextColor = Color.BLACK;
    private int topBackgroundColor = Color.WHITE;
    private int topLineColor = 0xFFDDDDDD;
    private Dialog dialog;

    public ConfirmPopup(Activity activity) {
        this.activity = activity;
        cancelText = activity.getString(android.R.string.cancel);
        submitText = activity.getString(android.R.string.ok);
    }

    protected abstract V makeCenterView();

    protected void onSubmit() {
    }

    /** Cancel on touch outside (shortened name: no published member confirmed for it). */
    public void n0(boolean cancel) {
        cancelOnTouchOutside = cancel;
    }

    /** Wheels wrap round (shortened name: no published member confirmed for it). */
    public void o(boolean cycle) {
        this.cycle = cycle;
    }

    public void setCancelText(CharSequence text) {
        cancelText = text;
    }

    public void setCancelTextColor(int color) {
        cancelTextColor = color;
    }

    public void setSubmitText(CharSequence text) {
        submitText = text;
    }

    public void setSubmitTextColor(int color) {
        submitTextColor = color;
    }

    public void setTopBackgroundColor(int color) {
        topBackgroundColor = color;
    }

    public void setTopLineColor(int color) {
        topLineColor = color;
    }

    public void show() {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        LinearLayout top = new LinearLayout(activity);
        top.setBackgroundColor(topBackgroundColor);
        TextView cancel = button(cancelText, cancelTextColor);
        TextView submit = button(submitText, submitTextColor);
        top.addView(cancel);
        // An empty spacer fills the middle, where ConfirmPopup puts a title text set by
        // setTitleText.
        top.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1));
        top.addView(submit);
        content.addView(top);
        View line = new View(activity);
        line.setBackgroundColor(topLineColor);
        content.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        // A new centre view on each show; AndroidPicker builds the popup content once, on the
        // first show, and reuses it.
        content.addView(makeCenterView(), lp);

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Cancel only dismisses; ConfirmPopup also calls its onCancel hook.
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            onSubmit();
        });
        dialog.show();
    }

    private TextView button(CharSequence text, int color) {
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, activity.getResources().getDisplayMetrics());
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(16);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }
}
