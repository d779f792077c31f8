// Stand-in for SmartRefreshLayout (listener.OnLoadMoreListener): one thing with the shortened e_2.
package com.scwang.smart.refresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.a.f_2;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.c.e_2;

public interface OnLoadMoreListener extends e_2 {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);

    @Override
    default void l(@NonNull f_2 refreshLayout) {
        onLoadMore(refreshLayout);
    }
}
