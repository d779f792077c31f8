// Stand-in for SmartRefreshLayout (com.scwang.smart.refresh.header.ClassicsHeader): texts P..U are set app-wide.
package com.scwang.smart.refresh.header;

import android.content.Context;

import com.scwang.smart.refresh.classics.ClassicsAbstract;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public class ClassicsHeader extends ClassicsAbstract implements RefreshHeader {
    /** Pulling. */
    public static String P = "Pull down to refresh";
    /** Refreshing. */
    public static String Q = "Refreshing...";
    /** Loading. */
    public static String R_2 = "Loading...";
    /** Release to refresh. */
    public static String S = "Release to refresh";
    /** Finished. */
    public static String T = "Refresh finished";
    /** Failed. */
    public static String U = "Refresh failed";

    public ClassicsHeader(Context context) {
        super(context);
        show(P, false);
    }

    @Override
    public void onStateChanged(RefreshState state) {
        switch (state) {
            case PullDownToRefresh:
                show(P, false);
                break;
            case ReleaseToRefresh:
                show(S, false);
                break;
            case Refreshing:
                show(Q, true);
                break;
            case RefreshFinish:
                show(T, false);
                break;
            default:
                break;
        }
    }
}
