// Stand-in for MaterialDrawer (com.mikepenz.materialdrawer.model.PrimaryDrawerItem): an icon and a name.
package com.mikepenz.materialdrawer.model;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

public class PrimaryDrawerItem implements IDrawerItem {
    private String name;
    private int icon;
    private long identifier = -1;
    private boolean selectable = true;

    public PrimaryDrawerItem withName(String name) {
        this.name = name;
        return this;
    }

    public PrimaryDrawerItem withIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public PrimaryDrawerItem withIdentifier(long identifier) {
        this.identifier = identifier;
        return this;
    }

    public PrimaryDrawerItem withSelectable(boolean selectable) {
        this.selectable = selectable;
        return this;
    }

    @Override
    public long getIdentifier() {
        return identifier;
    }

    @Override
    public boolean isSelectable() {
        return selectable;
    }

    @Override
    public View generateView(Context context) {
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        if (icon != 0) {
            ImageView iv = new ImageView(context);
            iv.setImageResource(icon);
            iv.setPadding(0, 0, pad, 0);
            row.addView(iv);
        }
        TextView tv = new TextView(context);
        tv.setText(name);
        tv.setTextSize(16);
        row.addView(tv);
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{android.R.attr.state_activated}, new ColorDrawable(0x1F000000));
        row.setBackground(bg);
        return row;
    }
}
