// Stand-in for SmartRefreshLayout (com.scwang.smart.refresh.layout.c.g_2, the shortened OnRefreshListener).
package com.scwang.smart.refresh.layout.c;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.a.f_2;

public interface g_2 {
    void f(@NonNull f_2 refreshLayout);
}
