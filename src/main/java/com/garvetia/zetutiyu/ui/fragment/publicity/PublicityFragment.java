/*
 * Shows one category's list of publicity items in a RecyclerView inside a SmartRefreshLayout,
 * fetched page by page through PublicityMorePresenter. initView loads page 1 for categoryId, so
 * setCategoryId has to run before the view is initialised, and an unset id is sent as "0".
 * Pull-to-refresh resets page to 1 and load-more increments it, and both call the same presenter
 * method. showPublicityMore then uses the layout's refresh or loading state to decide whether to
 * replace or append the adapter contents. Tapping an item hands its id to PublicityActivity
 * through static setters and starts that activity.
 */
package com.garvetia.zetutiyu.ui.fragment.publicity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.OnClickListener;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.base.LazyBaseFragment;
import com.garvetia.zetutiyu.bean.PublicityMoreItem;
import com.garvetia.zetutiyu.contract.PublicityMore;
import com.garvetia.zetutiyu.presenter.PublicityMorePresenter;
import com.garvetia.zetutiyu.ui.activity.home.PublicityActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class PublicityFragment extends LazyBaseFragment implements PublicityMore.View2 {

    @BindView(R.id.publicity_rv)
    RecyclerView publicityRv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    PublicityMorePresenter presenter;
    /**
     * Page number of the next request, starting at 1; only the refresh and load-more listeners
     * change it.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Sent to the presenter as a decimal string, so 7 becomes "7".
     */
    int categoryId;

    FastItemAdapter<PublicityMoreItem> adapter;

    @Override
    protected int setContentView() {
        return R.layout.fragment_pulicity;
    }

    @Override
    protected void initView(Bundle mSavedInstanceState) {
        presenter = new PublicityMorePresenter();
        initPresenters(presenter);
        // The first page is requested while the layout is neither refreshing nor loading more, so
        // its result takes the last, replacing branch in showPublicityMore.
        presenter.loadPublicityMore(categoryId + "", page, pageSize);

        adapter = new FastItemAdapter<>();
        publicityRv.setLayoutManager(new LinearLayoutManager(getContext()));
        publicityRv.setAdapter(adapter);
        adapter.withOnPreClickListener(new OnClickListener<PublicityMoreItem>() {
            @Override
            public boolean onClick(@Nullable View view, IAdapter<PublicityMoreItem> adapter, PublicityMoreItem item, int position) {
                // PublicityActivity takes its arguments from static state, so the id and the two
                // emptied values must be set before the activity starts; setting levelId and
                // typeId to "" keeps values left from an earlier launch from being reused.
                PublicityActivity.setId(item.getId());
                PublicityActivity.setlevelId("");
                PublicityActivity.setTypeId("");
                ActivityUtils.startActivity(PublicityActivity.class);
                // Returning false leaves the click unconsumed, so the adapter's own click handling
                // still runs.
                return false;
            }
        });
        srl.setEnableRefresh(true);
        srl.setEnableLoadMore(true);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.loadPublicityMore(categoryId + "", page, pageSize);
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                presenter.loadPublicityMore(categoryId + "", page, pageSize);
            }
        });
    }

    @Override
    public void showPublicityMore(List<PublicityMoreItem> models) {
        // The layout's state shows which request this result answers: a refresh replaces the list,
        // a load-more appends to it, and the first load from initView replaces it.
        if (srl.isRefreshing()) {
            srl.finishRefresh();
            adapter.set(models);
        } else if (srl.isLoading()) {
            srl.finishLoadMore();
            adapter.add(models);
        } else {
            adapter.set(models);
        }
        //低于20条说明是最后一页
        if (models.size() < 20) {
            // For example, a page 3 of 12 items is appended, and then load-more is switched off
            // because 12 < 20; a full page of 20 keeps it on.
            srl.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Must be called before initView, which sends the first request with the value held at that
     * time; each later refresh or load-more reads the field again.
     */
    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }
}
