// Stand-in for MaterialDrawer (com.mikepenz.materialdrawer.model.interfaces.IDrawerItem): a drawer row.
package com.mikepenz.materialdrawer.model.interfaces;

import android.content.Context;
import android.view.View;

public interface IDrawerItem {

    long getIdentifier();

    boolean isSelectable();

    View generateView(Context context);
}
