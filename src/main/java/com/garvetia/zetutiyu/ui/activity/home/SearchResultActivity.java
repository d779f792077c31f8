/*
 * Shows paged search results for the term and context handed over through static setters before
 * launch. On start it fills the search box, asks SearchPresenter for page 1, and wires
 * pull-to-refresh (back to page 1) and load-more (next page). The presenter answers through
 * SearchSuccess from Search.View2, which uses the refresh layout's state to decide whether to
 * replace or append the list. pageNum is the only paging state, and every request passes it with
 * pageSize 20.
 */
package com.garvetia.zetutiyu.ui.activity.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.base.BaseActivity;
import com.garvetia.zetutiyu.bean.SearchItem;
import com.garvetia.zetutiyu.contract.Search;
import com.garvetia.zetutiyu.presenter.SearchPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class SearchResultActivity extends BaseActivity implements Search.View2 {
    @BindView(R.id.fl_back)
    FrameLayout flBack;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;

    @BindView(R.id.search_rv)
    RecyclerView searchRv;
    @BindView(R.id.home_srl)
    SmartRefreshLayout homeSrl;

    SearchPresenter presenter;

    /**
     * Static, so the last values set persist across launches; userName is also overwritten by the
     * top-right search.
     */
    private static String matchId;
    private static String mode;
    private static String typeId;
    private static String userName;
    private static String index;

    public static void setMatchId(String id) {
        matchId = id;
    }

    public static void setMode(String mode) {
        SearchResultActivity.mode = mode;
    }

    public static void setTypeId(String type) {
        typeId = type;
    }

    public static void setUserName(String userName) {
        SearchResultActivity.userName = userName;
    }

    public static void setIndex(String index) {
        SearchResultActivity.index = index;
    }

    FastItemAdapter<SearchItem> adapter;
    /**
     * Page counter starting at 1: refresh and new searches reset it to 1, and load-more increments
     * it before asking.
     */
    int pageNum = 1;
    int pageSize = 20;

    @Override
    protected void initViewAndData(Bundle savedInstanceState) {
        setStatusBar(Color.WHITE);
        presenter=new SearchPresenter();
        initPresenters(presenter);
        etContent.setText(userName);
        // This first request starts with no refresh or load-more in progress, so its answer takes
        // SearchSuccess's replace-all branch.
        presenter.searchItems(matchId, userName, mode, typeId,pageNum, pageSize);
        adapter=new FastItemAdapter<>();
        searchRv.setLayoutManager(new LinearLayoutManager(this));
        searchRv.setAdapter(adapter);
        homeSrl.setEnableRefresh(true);
        homeSrl.setEnableLoadMore(true);
        homeSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                presenter.searchItems(matchId, userName, mode, typeId,pageNum, pageSize);
            }
        });
        homeSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter moves before the request, so the first load-more after page 1 asks
                // for page 2.
                pageNum++;
                presenter.searchItems(matchId, userName, mode, typeId,pageNum, pageSize);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_searchresult;
    }

    @OnClick({R.id.fl_back, R.id.tv_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.tv_top_right:
               // A new search: the typed text, from page 1.
               userName = etContent.getText().toString().trim();
               pageNum = 1;
               // No refresh or load is in progress here, so the result replaces the list instead
               // of appending to it.
               presenter.searchItems(matchId, userName, mode, typeId,pageNum,pageSize);
                break;
        }
    }

    @Override
    public void SearchSuccess(List<SearchItem> bean) {
        // The branch follows the gesture in progress: a refresh replaces the items, a load-more
        // appends them, and anything else (first load or top-right search) replaces them.
        if (homeSrl.isRefreshing()) {
            homeSrl.finishRefresh();
            adapter.set(bean);
        } else if (homeSrl.isLoading()) {
            homeSrl.finishLoadMore();
            adapter.add(bean);
        } else {
            adapter.set(bean);
        }
        // A page with fewer than 20 items is treated as the last one; e.g. 20 items on page 1 and
        // then 7 on page 2 shows all 27 and stops further load-more.
        if (bean.size() < 20) {
            homeSrl.finishLoadMoreWithNoMoreData();
        }
    }
}
