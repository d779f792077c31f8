// Stand-in for MaterialDrawer (com.mikepenz.materialdrawer.Drawer): a side panel with a scrim over its root.
package com.mikepenz.materialdrawer;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.mikepenz.materialdrawer.model.DividerDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import java.util.ArrayList;
import java.util.List;

public class Drawer {

    /** Returns true to keep the drawer open. */
    public interface OnDrawerItemClickListener {
        boolean onItemClick(View view, int position, IDrawerItem drawerItem);
    }

    private final View scrim;
    private final LinearLayout panel;

    Drawer(DrawerBuilder b) {
        ViewGroup root = b.root != null ? b.root : (ViewGroup) b.activity.findViewById(android.R.id.content);
        Context context = root.getContext();
        scrim = new View(context);
        scrim.setBackgroundColor(0x66000000);
        scrim.setOnClickListener(v -> closeDrawer());
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        if (b.header != null) {
            panel.addView(b.header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        LinearLayout.LayoutParams fill = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
        if (b.customView != null) {
            panel.addView(b.customView, fill);
        } else {
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            List<View> rows = new ArrayList<>();
            for (int i = 0; i < b.items.size(); i++) {
                IDrawerItem item = b.items.get(i);
                View row = item.generateView(context);
                list.addView(row);
                if (item instanceof DividerDrawerItem) {
                    continue;
                }
                rows.add(row);
                row.setActivated(item.isSelectable() && item.getIdentifier() == b.selection);
                int position = i;
                row.setOnClickListener(v -> {
                    if (item.isSelectable()) {
                        for (View r : rows) {
                            r.setActivated(r == v);
                        }
                    }
                    if (b.listener == null || !b.listener.onItemClick(v, position, item)) {
                        closeDrawer();
                    }
                });
            }
            ScrollView scroll = new ScrollView(context);
            scroll.addView(list);
            panel.addView(scroll, fill);
        }
        int width = b.width > 0 ? b.width
                : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280, context.getResources().getDisplayMetrics());
        root.addView(scrim, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(panel, new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
        closeDrawer();
    }

    public void closeDrawer() {
        scrim.setVisibility(View.GONE);
        panel.setVisibility(View.GONE);
    }

    public void openDrawer() {
        scrim.setVisibility(View.VISIBLE);
        panel.setVisibility(View.VISIBLE);
        scrim.bringToFront();
        panel.bringToFront();
    }
}
