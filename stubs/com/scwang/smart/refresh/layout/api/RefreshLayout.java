// Stand-in for SmartRefreshLayout (com.scwang.smart.refresh.layout.api.RefreshLayout): what listeners and creators get.
package com.scwang.smart.refresh.layout.api;

/**
 * Declares only setPrimaryColorsId, while the library's RefreshLayout also has finishRefresh,
 * finishLoadMore and the other setters.
 */
public interface RefreshLayout {
    /** Colour resources: the header/footer background, then their text. */
    RefreshLayout setPrimaryColorsId(int... primaryColorIds);
}
