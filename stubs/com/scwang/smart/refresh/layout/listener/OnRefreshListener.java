// Stand-in for SmartRefreshLayout (listener.OnRefreshListener): one thing with the shortened g_2.
package com.scwang.smart.refresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.a.f_2;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.c.g_2;

public interface OnRefreshListener extends g_2 {
    void onRefresh(@NonNull RefreshLayout refreshLayout);

    @Override
    default void f(@NonNull f_2 refreshLayout) {
        onRefresh(refreshLayout);
    }
}
