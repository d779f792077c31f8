// Stand-in for SmartRefreshLayout (constant.RefreshState): the states a header or footer shows.
package com.scwang.smart.refresh.layout.constant;

/**
 * Holds only these nine states, while the library's enum has more, such as None.
 */
public enum RefreshState {
    PullDownToRefresh, ReleaseToRefresh, Refreshing, RefreshFinish,
    PullUpToLoad, ReleaseToLoad, Loading, LoadFinish, NoMoreData
}
