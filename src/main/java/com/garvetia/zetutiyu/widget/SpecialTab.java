/*
 * Builds a bottom-bar tab in code. A vertical column with a 26dp icon over a 12sp title fills the
 * item, and a red oval badge sits on top, centred at the top edge and hidden at first. The checked
 * flag is the state the setters share: setChecked records it and applies the icon and colour, and
 * the colour setters re-run setChecked with it so a new colour shows at once. Subclasses can reach
 * the icon view to decorate it.
 */
package com.garvetia.zetutiyu.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * A bottom tab with an icon over its title; checked, it shows the checked icon and text colour.
 * A message count shows as a red badge.
 */
public class SpecialTab extends BaseTabItem {

    protected final ImageView icon;
    private final TextView titleView;
    private final TextView badge;
    private int checkedRes;
    private int normalRes;
    private int defaultColor = Color.GRAY;
    private int checkedColor = Color.BLACK;
    /**
     * Remembered so the colour setters can reapply the current state.
     */
    private boolean checked;

    public SpecialTab(Context context) {
        super(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        int size = (int) (26 * context.getResources().getDisplayMetrics().density);
        icon = new ImageView(context);
        column.addView(icon, new LinearLayout.LayoutParams(size, size));
        titleView = new TextView(context);
        titleView.setTextSize(12);
        titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        column.addView(titleView);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        badge = new TextView(context);
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(10);
        badge.setGravity(Gravity.CENTER);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        badge.setBackground(dot);
        badge.setVisibility(GONE);
        // The badge is a square of half the icon size plus 8 raw pixels, for example 13 + 8 = 21
        // px at density 1, and the oval fills it.
        addView(badge, new FrameLayout.LayoutParams(size / 2 + 8, size / 2 + 8, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    /**
     * Call this before the tab is shown: until then both drawable ids are 0. It also resets the
     * tab to unchecked.
     */
    public void initialize(int checkedDrawable, int normalDrawable, String title) {
        checkedRes = checkedDrawable;
        normalRes = normalDrawable;
        titleView.setText(title);
        setChecked(false);
    }

    public void setTextDefaultColor(int color) {
        defaultColor = color;
        setChecked(checked);
    }

    public void setTextCheckedColor(int color) {
        checkedColor = color;
        setChecked(checked);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        icon.setImageResource(checked ? checkedRes : normalRes);
        titleView.setTextColor(checked ? checkedColor : defaultColor);
    }

    @Override
    public void setMessageNumber(int number) {
        // Counts over 99 show as "99+". A count of zero or less hides the badge but still sets its
        // text.
        badge.setText(number > 99 ? "99+" : String.valueOf(number));
        badge.setVisibility(number > 0 ? VISIBLE : GONE);
    }

    @Override
    public void setHasMessage(boolean hasMessage) {
        // The text is cleared, so the badge shows as a plain red dot.
        badge.setText("");
        badge.setVisibility(hasMessage ? VISIBLE : GONE);
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public String getTitle() {
        // Read back from the view, so it returns whatever initialize or setTitle set last.
        return titleView.getText().toString();
    }
}
