// Stand-in for SmartRefreshLayout (com.scwang.smart.refresh.layout.a.f_2, the shortened RefreshLayout).
package com.scwang.smart.refresh.layout.a;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface f_2 extends RefreshLayout {
}
