// Stand-in for SmartRefreshLayout (com.scwang.smart.refresh.footer.ClassicsFooter): texts B..O are set app-wide; D(int) sets the spinner size.
package com.scwang.smart.refresh.footer;

import android.content.Context;

import com.scwang.smart.refresh.classics.ClassicsAbstract;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public class ClassicsFooter extends ClassicsAbstract implements RefreshFooter {
    /** Pulling. */
    public static String B = "Pull up to load more";
    /** Release to load. */
    public static String C = "Release to load more";
    /** Loading. */
    public static String D = "Loading...";
    /** Refreshing. */
    public static String E = "Refreshing...";
    /** Finished. */
    public static String F = "Load finished";
    /** Failed. */
    public static String G = "Load failed";
    /** No more data. */
    public static String O = "No more data";

    public ClassicsFooter(Context context) {
        super(context);
        show(B, false);
    }

    /** Spinner size in dp. */
    public ClassicsFooter D(int sizeDp) {
        progress.getLayoutParams().width = dp(sizeDp);
        progress.getLayoutParams().height = dp(sizeDp);
        progress.requestLayout();
        return this;
    }

    @Override
    public void onStateChanged(RefreshState state) {
        switch (state) {
            case PullUpToLoad:
                show(B, false);
                break;
            case ReleaseToLoad:
                show(C, false);
                break;
            case Loading:
                show(D, true);
                break;
            case LoadFinish:
                show(F, false);
                break;
            case NoMoreData:
                show(O, false);
                break;
            default:
                break;
        }
    }
}
