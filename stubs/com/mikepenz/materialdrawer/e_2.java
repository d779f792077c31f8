// Stand-in for MaterialDrawer (com.mikepenz.materialdrawer): DrawerBuilder, builds a d_2 over a FrameLayout.
package com.mikepenz.materialdrawer;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.mikepenz.materialdrawer.model.j.c_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class e_2 {
    Activity activity;
    FrameLayout root;
    View header;
    View customView;
    int width = -1;
    long selection = -1;
    final List<c_2> items = new ArrayList<>();
    d_2.a listener;

    /** with activity */
    public e_2 y(Activity activity) {
        this.activity = activity;
        return this;
    }

    /** root view the drawer is laid over (default: the activity's content) */
    public e_2 k0(FrameLayout root) {
        this.root = root;
        return this;
    }

    /** saved state: the drawer starts closed, so there is nothing to restore */
    public e_2 l0(Bundle savedInstanceState) {
        return this;
    }

    /** custom view in place of the item list */
    public e_2 C(View customView) {
        this.customView = customView;
        return this;
    }

    /** width in px */
    public e_2 L(int width) {
        this.width = width;
        return this;
    }

    // U, x, q0, F: status-bar and toolbar flags; the overlay drawer has neither, so they change nothing
    public e_2 U(boolean flag) {
        return this;
    }

    public e_2 x(boolean flag) {
        return this;
    }

    public e_2 q0(boolean flag) {
        return this;
    }

    public e_2 F(boolean flag) {
        return this;
    }

    /** header view above the items */
    public e_2 W(View header) {
        this.header = header;
        return this;
    }

    /** identifier of the selected item (-1: none) */
    public e_2 n0(long identifier) {
        this.selection = identifier;
        return this;
    }

    /** add items */
    public e_2 a(c_2... drawerItems) {
        items.addAll(Arrays.asList(drawerItems));
        return this;
    }

    /** item click listener */
    public e_2 e0(d_2.a listener) {
        this.listener = listener;
        return this;
    }

    /** build */
    public d_2 e() {
        return new d_2(this);
    }
}
