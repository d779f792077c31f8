// Stand-in for MaterialDrawer (com.mikepenz.materialdrawer): IDrawerItem, a drawer row.
package com.mikepenz.materialdrawer.model.j;

import android.content.Context;
import android.view.View;

public interface c_2 {

    long getIdentifier();

    boolean isSelectable();

    View generateView(Context context);
}
