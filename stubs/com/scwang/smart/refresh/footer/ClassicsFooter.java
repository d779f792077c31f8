// Stand-in for SmartRefreshLayout (com.scwang.smart.refresh.footer.ClassicsFooter): the REFRESH_FOOTER_* texts are set app-wide; setDrawableSize sets the spinner size.
package com.scwang.smart.refresh.footer;

import android.content.Context;

import com.scwang.smart.refresh.classics.ClassicsAbstract;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public class ClassicsFooter extends ClassicsAbstract implements RefreshFooter {
    /** Pulling. */
    public static String REFRESH_FOOTER_PULLING = "Pull up to load more";
    /** Release to load. */
    public static String REFRESH_FOOTER_RELEASE = "Release to load more";
    /** Loading. */
    public static String REFRESH_FOOTER_LOADING = "Loading...";
    /** Refreshing. */
    public static String REFRESH_FOOTER_REFRESHING = "Refreshing...";
    /** Finished. */
    public static String REFRESH_FOOTER_FINISH = "Load finished";
    /** Failed. */
    public static String REFRESH_FOOTER_FAILED = "Load failed";
    /** No more data. */
    public static String REFRESH_FOOTER_NOTHING = "No more data";

    public ClassicsFooter(Context context) {
        super(context);
        show(REFRESH_FOOTER_PULLING, false);
    }

    /** Spinner size in dp. */
    public ClassicsFooter setDrawableSize(float sizeDp) {
        progress.getLayoutParams().width = dp(sizeDp);
        progress.getLayoutParams().height = dp(sizeDp);
        progress.requestLayout();
        return this;
    }

    /**
     * No state here shows REFRESH_FOOTER_FAILED or REFRESH_FOOTER_REFRESHING, while the library's
     * footer shows the failed text after a failed load.
     */
    @Override
    public void onStateChanged(RefreshState state) {
        switch (state) {
            case PullUpToLoad:
                show(REFRESH_FOOTER_PULLING, false);
                break;
            case ReleaseToLoad:
                show(REFRESH_FOOTER_RELEASE, false);
                break;
            case Loading:
                show(REFRESH_FOOTER_LOADING, true);
                break;
            case LoadFinish:
                show(REFRESH_FOOTER_FINISH, false);
                break;
            case NoMoreData:
                show(REFRESH_FOOTER_NOTHING, false);
                break;
            default:
                break;
        }
    }
}
