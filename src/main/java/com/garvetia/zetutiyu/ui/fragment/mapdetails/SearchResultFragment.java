/*
 * Runs a map search for the text of an EditText supplied from outside, within one category, and
 * lists the paged MapSerachItem results vertically. Tapping a result opens
 * MapSearchDetailsActivity for that item. setSearchInput, and setCategoryId if wanted, must be
 * called before initView, which makes the first request. Refresh and load-more re-read the input
 * each time, so edits to the box apply to the next request. Results arrive through
 * showSearchResults, which replaces or appends by the refresh layout's state; refreshCategory
 * switches the category and triggers a refresh.
 */
package com.garvetia.zetutiyu.ui.fragment.mapdetails;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import com.garvetia.zetutiyu.bean.MapSerachItem;
import com.garvetia.zetutiyu.contract.MapSearch;
import com.garvetia.zetutiyu.presenter.MapSearchPresenter;
import com.garvetia.zetutiyu.ui.activity.map.MapSearchDetailsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class SearchResultFragment extends LazyBaseFragment implements MapSearch.View2 {
    int categoryId;
    private TextView titleView;
    private EditText searchInput;
    MapSearchPresenter presenter;
    FastItemAdapter<MapSerachItem> adapter;
    @BindView(R.id.search_rl)
    RecyclerView searchRl;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private int page = 1;
    private int pageSize = 20;
    int total = 0;
    String keyword = "";

    @Override
    protected int setContentView() {
        return R.layout.fragment_searchresult;
    }
    /**
     * Only affects later requests, so it must come before initView for the first search to use it.
     */
    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    protected void lazyLoad() {

    }

    public void setTitleView(TextView titleView) {
        this.titleView = titleView;
    }

    /**
     * initView and both listeners read this box, so it must be set before initView runs.
     */
    public void setSearchInput(EditText searchInput) {
        this.searchInput = searchInput;
    }


    @Override
    public void showSearchResults(List<MapSerachItem> items) {
        // Refresh replaces and load-more appends; the else branch covers the first request from
        // initView, when neither is active, and replaces too.
        if (srl.isRefreshing()) {
            srl.finishRefresh();
            adapter.set(items);
        } else if (srl.isLoading()) {
            srl.finishLoadMore();
            adapter.add(items);
        } else {
            adapter.set(items);
        }
        // Fewer than 20 results marks the last page, so 20 keeps load-more open while 8 stops it.
        if (items.size() < 20) {
            srl.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        presenter = new MapSearchPresenter();
        presenter.attachView(this);
        // The query is the trimmed input text, so "  park " is sent as "park"; categoryId goes as
        // a string, for example "3".
        presenter.searchMap(searchInput.getText().toString().trim(), categoryId + "", page, pageSize);
        adapter = new FastItemAdapter<>();
        searchRl.setAdapter(adapter);
        searchRl.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.withOnClickListener(new OnClickListener<MapSerachItem>() {
            @Override
            public boolean onClick(@Nullable View view, IAdapter<MapSerachItem> adapter, MapSerachItem item, int position) {
                // The id is handed over through a static setter on the activity rather than intent
                // extras, so it has to be set before startActivity.
                MapSearchDetailsActivity.setId(item.getId());
                ActivityUtils.startActivity(MapSearchDetailsActivity.class);
                // Returning true marks the click as consumed.
                return true;
            }
        });
        srl.setEnableRefresh(true);
        srl.setEnableLoadMore(true);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The reset comes first so a pull-to-refresh always asks for page 1 with the
                // current input text.
                page = 1;
                presenter.searchMap(searchInput.getText().toString().trim(), categoryId + "", page, pageSize);
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request, so page 2 follows page 1; the answer is
                // appended because the layout is loading.
                page++;
                presenter.searchMap(searchInput.getText().toString().trim(), categoryId + "", page, pageSize);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Needs the view bound, since srl is used. categoryId and page are updated before srl.autoRefresh() so
     * the new values are in place when it runs.
     */
    public void refreshCategory(int categoryId) {
        com.garvetia.zetutiyu.log.LogUtil.log("position", this.categoryId + " 111111111111111111111");
        this.categoryId = categoryId;
        page = 1;
        // autoRefresh starts the refresh state and runs the listener set in initView, which sends
        // the new categoryId with page 1; because the layout is refreshing when the answer comes,
        // the list is replaced.
        srl.autoRefresh();
    }
}
