// Stand-in for SmartRefreshLayout (com.scwang.smart.refresh.layout.c.e_2, the shortened OnLoadMoreListener).
package com.scwang.smart.refresh.layout.c;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.a.f_2;

public interface e_2 {
    void l(@NonNull f_2 refreshLayout);
}
