// Stand-in for SmartRefreshLayout (com.scwang.smart.refresh.layout.SmartRefreshLayout): hosts one content view; pull down refreshes, pull up loads more.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private RefreshHeader header;
    private RefreshFooter footer;
    private int[] primaryColorIds;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    /**
     * Load more is on from the start in this stub, while in the library it starts off and
     * setOnLoadMoreListener turns it on unless setEnableLoadMore was called first.
     */
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;

    private final int touchSlop;
    /** How far a pull must go before letting go starts a refresh or a load. */
    private final float triggerDistance;
    private float downY;
    /** 1 pulling down, -1 pulling up, 0 not pulling. */
    private int pull;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * getResources().getDisplayMetrics().density;
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    /** The header and footer go over the content, added after it so they draw on top. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (header != null) {
            return;
        }
        header = headerCreator != null ? headerCreator.createRefreshHeader(getContext(), this) : new ClassicsHeader(getContext());
        footer = footerCreator != null ? footerCreator.createRefreshFooter(getContext(), this) : new ClassicsFooter(getContext());
        addComponent(header, Gravity.TOP);
        addComponent(footer, Gravity.BOTTOM);
    }

    private void addComponent(RefreshComponent component, int gravity) {
        if (primaryColorIds != null) {
            int[] colors = new int[primaryColorIds.length];
            for (int k = 0; k < colors.length; k++) {
                colors[k] = getContext().getColor(primaryColorIds[k]);
            }
            component.setPrimaryColors(colors);
        }
        View view = component.getView();
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorIds) {
        this.primaryColorIds = primaryColorIds;
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    /** Auto refresh: shows the header and calls the refresh listener. */
    public boolean autoRefresh() {
        // This stub calls the refresh listener at once, inside this call, with no animation, while
        // the library first animates the header open and only then calls onRefresh.
        if (enableRefresh && !refreshing && !loading) {
            refreshing = true;
            state(header, RefreshState.Refreshing);
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            }
            return true;
        }
        return false;
    }

    private void startLoadMore() {
        loading = true;
        state(footer, RefreshState.Loading);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    /** Finish refresh; a refreshed list may have more pages again. */
    public RefreshLayout finishRefresh() {
        refreshing = false;
        noMoreData = false;
        finish(header, RefreshState.RefreshFinish);
        return this;
    }

    /** Finish load more. */
    public RefreshLayout finishLoadMore() {
        loading = false;
        finish(footer, RefreshState.LoadFinish);
        return this;
    }

    /** Finish load more; there is no more to load until the next refresh. */
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
        finish(footer, RefreshState.NoMoreData);
        return this;
    }

    /**
     * Only the header or footer appears over the content, and the content never moves with the
     * finger here, unlike the library, which drags the content along with the pull.
     */
    private void state(RefreshComponent component, RefreshState state) {
        if (component != null) {
            component.onStateChanged(state);
            component.getView().setVisibility(VISIBLE);
        }
    }

    private void finish(RefreshComponent component, RefreshState state) {
        if (component != null && component.getView().getVisibility() == VISIBLE) {
            component.onStateChanged(state);
            postDelayed(() -> {
                if (!refreshing && !loading && pull == 0) {
                    component.getView().setVisibility(GONE);
                }
            }, 300);
        }
    }

    private View content() {
        for (int k = 0; k < getChildCount(); k++) {
            View child = getChildAt(k);
            if ((header == null || child != header.getView()) && (footer == null || child != footer.getView())) {
                return child;
            }
        }
        return null;
    }

    /** Which way a vertical move of dy would pull, or 0 when the content scrolls instead. */
    private int pullFor(float dy) {
        if (refreshing || loading || Math.abs(dy) <= touchSlop) {
            return 0;
        }
        View content = content();
        if (dy > 0 && enableRefresh && (content == null || !content.canScrollVertically(-1))) {
            return 1;
        }
        if (dy < 0 && enableLoadMore && (content == null || !content.canScrollVertically(1))) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pull = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            pull = pullFor(ev.getY() - downY);
        }
        return pull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pull == 0) {
                    pull = pullFor(dy);
                }
                if (pull > 0) {
                    state(header, dy >= triggerDistance ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else if (pull < 0) {
                    state(footer, noMoreData ? RefreshState.NoMoreData
                            : -dy >= triggerDistance ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int ended = pull;
                pull = 0;
                boolean release = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (ended > 0 && release && dy >= triggerDistance) {
                    autoRefresh();
                } else if (ended < 0 && release && -dy >= triggerDistance && !noMoreData) {
                    startLoadMore();
                } else if (ended != 0) {
                    RefreshComponent component = ended > 0 ? header : footer;
                    if (component != null) {
                        component.getView().setVisibility(GONE);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
