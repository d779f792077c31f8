/*
 * Adds an oval GradientDrawable that becomes the icon's background only while the tab is checked,
 * filled with the checked text colour.
 */
package com.garvetia.zetutiyu.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

/**
 * A SpecialTab whose icon sits on a round background while checked.
 */
public class SpecialTabRound extends SpecialTab {

    /**
     * Initialised only after the SpecialTab constructor returns. That constructor never calls
     * setChecked, so the override never sees this field as null.
     */
    private final GradientDrawable round = new GradientDrawable();

    public SpecialTabRound(Context context) {
        super(context);
        round.setShape(GradientDrawable.OVAL);
    }

    @Override
    public void setTextCheckedColor(int color) {
        // The colour is set first, so the setChecked that super re-runs attaches an oval already
        // in the new colour.
        round.setColor(color);
        super.setTextCheckedColor(color);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        icon.setBackground(checked ? round : null);
    }
}
