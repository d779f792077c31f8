// Stand-in for BasePopup 2.x (razerdp.basepopup): BasePopupWindow, content centred over a dimmed full-screen dialog.
package razerdp.basepopup;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The content is made on first use (getContentView, showPopupWindow) by onCreateContentView, then
 * handed to onViewCreated.
 */
public abstract class BasePopupWindow {
    private final Context context;
    private FrameLayout mask;
    private View contentView;
    private Dialog dialog;
    private boolean outSideDismiss = true;
    private boolean backPressEnable = true;

    public BasePopupWindow(Context context) {
        this.context = context;
    }

    public abstract View onCreateContentView();

    public void onViewCreated(View contentView) {
    }

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, mask, false);
    }

    public View getContentView() {
        if (contentView == null) {
            mask = new FrameLayout(context);
            mask.setBackgroundColor(0x99000000);
            mask.setOnClickListener(v -> {
                if (outSideDismiss) {
                    dismiss();
                }
            });
            contentView = onCreateContentView();
            FrameLayout.LayoutParams lp = contentView.getLayoutParams() instanceof FrameLayout.LayoutParams
                    ? (FrameLayout.LayoutParams) contentView.getLayoutParams()
                    : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (lp.gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
                lp.gravity = Gravity.CENTER;
            }
            contentView.setClickable(true);
            mask.addView(contentView, lp);
            onViewCreated(contentView);
        }
        return contentView;
    }

    public BasePopupWindow setOutSideDismiss(boolean outSideDismiss) {
        this.outSideDismiss = outSideDismiss;
        return this;
    }

    public BasePopupWindow setBackPressEnable(boolean backPressEnable) {
        this.backPressEnable = backPressEnable;
        return this;
    }

    /**
     * Shows through a Dialog with no animations; BasePopup 2.x shows through a PopupWindow and
     * plays onCreateShowAnimation and onCreateDismissAnimation.
     */
    public void showPopupWindow() {
        getContentView();
        if (dialog == null) {
            dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(mask);
        }
        dialog.setCancelable(backPressEnable);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
