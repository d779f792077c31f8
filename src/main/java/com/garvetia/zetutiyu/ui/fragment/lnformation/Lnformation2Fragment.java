/*
 * Shows a paged list of HomeInformationItem entries for one category in a single-column list
 * inside a SmartRefreshLayout, and opens InformationAcitivity with the tapped item's id. initView
 * creates an InformationListPresenter, attaches this fragment to it and requests page 1. It then
 * wires pull-to-refresh (page reset to 1) and load-more (page advanced) to that same request.
 * Results come back through showHomeInformation, which uses the refresh layout's state to decide
 * whether to replace or append. setCategoryId must run before initView for the first request to
 * use it.
 */
package com.garvetia.zetutiyu.ui.fragment.lnformation;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.OnClickListener;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.base.LazyBaseFragment;
import com.garvetia.zetutiyu.bean.HomeInformationItem;
import com.garvetia.zetutiyu.contract.HomeInformation;
import com.garvetia.zetutiyu.presenter.InformationListPresenter;
import com.garvetia.zetutiyu.ui.activity.information.InformationAcitivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class Lnformation2Fragment extends LazyBaseFragment implements HomeInformation.View2 {
    FastItemAdapter<HomeInformationItem> adapter;
    @BindView(R.id.information2_rv)
    RecyclerView information2Rv;
    List<HomeInformationItem> items = new ArrayList<>();
    InformationListPresenter presenter;
    /**
     * 1-based page number sent with every request; refresh sets it back to 1 and load-more raises
     * it by one.
     */
    int page = 1;
    int pageSize = 20;
    /**
     * Sent as a decimal string, so 7 becomes "7"; it stays 0 if setCategoryId is never called.
     */
    int categoryId;
    @BindView(R.id.home_srl)
    SmartRefreshLayout homeSrl;

    @Override
    protected int setContentView() {
        return R.layout.fragment_lnformation2;
    }

    @Override
    public void showHomeInformation(List<HomeInformationItem> informationList) {
        // The first two branches call different adapter methods. When neither homeSrl check holds,
        // as on the first load, the list goes through set just like the first branch.
        if (homeSrl.isRefreshing()) {
            homeSrl.finishRefresh();
            adapter.set(informationList);
        } else if (homeSrl.isLoading()) {
            homeSrl.finishLoadMore();
            // add appends, so pages fetched by load-more pile up after the rows already shown
            // instead of replacing them.
            adapter.add(informationList);
        } else {
            adapter.set(informationList);
        }
        // A page shorter than 20 items is taken as the last one, so load-more switches to its
        // no-more-data state; 20 items keeps it open, while 13 or 0 closes it.
        if (informationList.size() < 20) {
            homeSrl.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        presenter = new InformationListPresenter();
        presenter.attachView(this);
        // categoryId + "" turns the int into the string form the presenter's request takes.
        presenter.loadHomeInformation(categoryId + "", page, pageSize);
        adapter = new FastItemAdapter<>();
        information2Rv.setAdapter(adapter);
        // Span count 1 with vertical orientation lays the items out as one vertical column.
        information2Rv.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter.withOnClickListener(new OnClickListener<HomeInformationItem>() {
            @Override
            public boolean onClick(@Nullable View view, IAdapter<HomeInformationItem> adapter, HomeInformationItem item, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getId());
                ActivityUtils.startActivity(bundle, InformationAcitivity.class);
                // Returning false leaves the click unconsumed, so FastAdapter's other click
                // handling may still run.
                return false;
            }
        });

        homeSrl.setEnableRefresh(true);
        homeSrl.setEnableLoadMore(true);
        homeSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The reset comes before the request, so a refresh always fetches page 1; the
                // answer replaces the list because the layout is refreshing then.
                page = 1;
                presenter.loadHomeInformation(categoryId+"", page, pageSize);
            }
        });
        homeSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Going from page 1 to 2 here fetches the next page; showHomeInformation appends
                // it because the layout is loading when the answer comes.
                page++;
                presenter.loadHomeInformation(categoryId+"", page, pageSize);
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView in initView.
        presenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Only affects requests made after the call, so it must come before initView for the first
     * load to use this category.
     */
    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }
}
