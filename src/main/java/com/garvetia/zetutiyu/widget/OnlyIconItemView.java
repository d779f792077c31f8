/*
 * Provides a bottom-bar tab for the pager-bottom-tab-strip library that is a 44dp square ImageView
 * centred in the item. initialize stores the two drawable ids and shows the unchecked one, and
 * each later setChecked swaps the image. The message methods do nothing, so this tab never shows a
 * badge.
 */
package com.garvetia.zetutiyu.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * A bottom tab that is only an icon (the exercise tab): checked it shows the checked icon.
 */
public class OnlyIconItemView extends BaseTabItem {

    private final ImageView icon;
    private int checkedRes;
    private int normalRes;
    private String title = "";

    public OnlyIconItemView(Context context) {
        super(context);
        icon = new ImageView(context);
        int size = (int) (44 * context.getResources().getDisplayMetrics().density);
        addView(icon, new LayoutParams(size, size, Gravity.CENTER));
    }

    /**
     * Call this before the tab is shown or checked: until then both ids are 0, and setChecked
     * would pass resource id 0.
     */
    public void initialize(int checkedDrawable, int normalDrawable) {
        checkedRes = checkedDrawable;
        normalRes = normalDrawable;
        setChecked(false);
    }

    @Override
    public void setChecked(boolean checked) {
        icon.setImageResource(checked ? checkedRes : normalRes);
    }

    @Override
    public void setMessageNumber(int number) {
    }

    @Override
    public void setHasMessage(boolean hasMessage) {
    }

    /**
     * The title is kept only for getTitle and nothing draws it. It starts as an empty string
     * rather than null.
     */
    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getTitle() {
        return title;
    }
}
