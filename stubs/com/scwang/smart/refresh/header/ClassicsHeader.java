// Stand-in for SmartRefreshLayout (com.scwang.smart.refresh.header.ClassicsHeader): the REFRESH_HEADER_* texts are set app-wide.
package com.scwang.smart.refresh.header;

import android.content.Context;

import com.scwang.smart.refresh.classics.ClassicsAbstract;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public class ClassicsHeader extends ClassicsAbstract implements RefreshHeader {
    /** Pulling. */
    public static String REFRESH_HEADER_PULLING = "Pull down to refresh";
    /** Refreshing. */
    public static String REFRESH_HEADER_REFRESHING = "Refreshing...";
    /** Loading. */
    public static String REFRESH_HEADER_LOADING = "Loading...";
    /** Release to refresh. */
    public static String REFRESH_HEADER_RELEASE = "Release to refresh";
    /** Finished. */
    public static String REFRESH_HEADER_FINISH = "Refresh finished";
    /** Failed. */
    public static String REFRESH_HEADER_FAILED = "Refresh failed";

    public ClassicsHeader(Context context) {
        super(context);
        show(REFRESH_HEADER_PULLING, false);
    }

    /**
     * REFRESH_HEADER_FAILED and REFRESH_HEADER_LOADING are never shown here, while the library's
     * header shows the failed text after a failed refresh.
     */
    @Override
    public void onStateChanged(RefreshState state) {
        switch (state) {
            case PullDownToRefresh:
                show(REFRESH_HEADER_PULLING, false);
                break;
            case ReleaseToRefresh:
                show(REFRESH_HEADER_RELEASE, false);
                break;
            case Refreshing:
                show(REFRESH_HEADER_REFRESHING, true);
                break;
            case RefreshFinish:
                show(REFRESH_HEADER_FINISH, false);
                break;
            default:
                break;
        }
    }
}
