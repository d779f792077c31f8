// Stand-in for MaterialDrawer (com.mikepenz.materialdrawer.DrawerBuilder): builds a Drawer over a root view.
package com.mikepenz.materialdrawer;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DrawerBuilder {
    Activity activity;
    ViewGroup root;
    View header;
    View customView;
    int width = -1;
    long selection = -1;
    final List<IDrawerItem> items = new ArrayList<>();
    Drawer.OnDrawerItemClickListener listener;

    public DrawerBuilder withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    /** root view the drawer is laid over (default: the activity's content) */
    public DrawerBuilder withRootView(ViewGroup root) {
        this.root = root;
        return this;
    }

    /** the drawer starts closed, so there is nothing to restore */
    public DrawerBuilder withSavedInstance(Bundle savedInstanceState) {
        return this;
    }

    /** in place of the item list */
    public DrawerBuilder withCustomView(View customView) {
        this.customView = customView;
        return this;
    }

    public DrawerBuilder withDrawerWidthPx(int width) {
        this.width = width;
        return this;
    }

    // The overlay drawer keeps no ids, has no toolbar toggle or status bar and is opened only by the app: these change nothing
    public DrawerBuilder withHasStableIds(boolean flag) {
        return this;
    }

    public DrawerBuilder withActionBarDrawerToggleAnimated(boolean flag) {
        return this;
    }

    public DrawerBuilder withShowDrawerOnFirstLaunch(boolean flag) {
        return this;
    }

    public DrawerBuilder withDisplayBelowStatusBar(boolean flag) {
        return this;
    }

    /** above the items */
    public DrawerBuilder withHeader(View header) {
        this.header = header;
        return this;
    }

    /** identifier of the selected item (-1: none) */
    public DrawerBuilder withSelectedItem(long identifier) {
        this.selection = identifier;
        return this;
    }

    public DrawerBuilder addDrawerItems(IDrawerItem... drawerItems) {
        items.addAll(Arrays.asList(drawerItems));
        return this;
    }

    public DrawerBuilder withOnDrawerItemClickListener(Drawer.OnDrawerItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public Drawer build() {
        return new Drawer(this);
    }
}
