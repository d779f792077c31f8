// Stand-in for SmartRefreshLayout (listener.OnRefreshListener): called when a pull down lets go past the trigger or on autoRefresh().
package com.scwang.smart.refresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
