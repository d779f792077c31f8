// Stand-in for SmartRefreshLayout (api.RefreshComponent): a header or footer view that follows the layout's state.
package com.scwang.smart.refresh.layout.api;

import android.view.View;

import com.scwang.smart.refresh.layout.constant.RefreshState;

public interface RefreshComponent {
    View getView();

    /**
     * Gets only the new state, while the library's onStateChanged also gets the layout and the old
     * state.
     */
    void onStateChanged(RefreshState state);

    void setPrimaryColors(int... colors);
}
