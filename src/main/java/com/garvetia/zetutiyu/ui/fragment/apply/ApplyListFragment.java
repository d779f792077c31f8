/*
 * Shows one type of applications as a paged list with pull-to-refresh and load-more. Every load
 * goes through the presenter with the type, page number and page size. The presenter answers
 * through showApplyList, which chooses between replacing and appending based on the refresh
 * layout's current state. Tapping a row stores its id on ApplyDetailsActivity and opens that
 * screen.
 */
package com.garvetia.zetutiyu.ui.fragment.apply;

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
import com.garvetia.zetutiyu.bean.ApplyItem;
import com.garvetia.zetutiyu.contract.ApplyList;
import com.garvetia.zetutiyu.presenter.ApplyListPresenter;
import com.garvetia.zetutiyu.ui.activity.home.ApplyDetailsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class ApplyListFragment extends LazyBaseFragment implements ApplyList.View2 {

    /**
     * Must be set through setApplyType before initView, where the first request is sent; it is
     * passed as text, so 3 becomes "3".
     */
    private int applyType;

    @BindView(R.id.apply_rv)
    RecyclerView applyRv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    ApplyListPresenter presenter;
    FastItemAdapter<ApplyItem> adapter;

    /**
     * One-based; reset on refresh and advanced before each load-more.
     */
    int page = 1;
    /**
     * Also serves as the end-of-data threshold in showApplyList.
     */
    int pageSize = 20;

    @Override
    protected int setContentView() {
        return R.layout.fragment_apply_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The presenter is created and passed to initPresenters before its first use in the next
        // line.
        initPresenters(presenter = new ApplyListPresenter());
        presenter.loadApplyList(applyType + "",page,pageSize);
        adapter = new FastItemAdapter<>();
        applyRv.setLayoutManager(new LinearLayoutManager(getContext()));
        applyRv.setAdapter(adapter);

        adapter.withOnClickListener(new OnClickListener<ApplyItem>() {
            @Override
            public boolean onClick(@Nullable View v, IAdapter<ApplyItem> adapter, ApplyItem item, int position) {
                // The id travels through a static setter, so it must be set before the activity
                // starts.
                ApplyDetailsActivity.setId(item.getId());
                ActivityUtils.startActivity(ApplyDetailsActivity.class);
                // Returning true marks the click as handled.
                return true;
            }
        });

        srl.setEnableRefresh(true);
        srl.setEnableLoadMore(true);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Back to the first page; showApplyList replaces the list because the layout is
                // refreshing.
                page = 1;
                presenter.loadApplyList(applyType +"",page,pageSize);
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // After the first page this requests page 2, whose items are appended.
                page ++;
                presenter.loadApplyList(applyType +"",page,pageSize);
            }
        });
    }

    @Override
    protected void lazyLoad() {

    }

    public void setApplyType(int applyType){
        this.applyType = applyType;
    }

    @Override
    public void showApplyList(List<ApplyItem> data) {
        // The layout state decides the outcome: a refresh replaces, a load-more appends, and the
        // initial load, when neither is active, replaces.
        if (srl.isRefreshing()){
            srl.finishRefresh();
            adapter.set(data);
        }else if (srl.isLoading()){
            srl.finishLoadMore();
            adapter.add(data);
        }else {
            adapter.set(data);
        }

        // A short page, e.g. 13 of 20 items, ends paging; a full page of 20 leaves load-more
        // enabled even if nothing follows.
        if (data.size() < pageSize){
            srl.finishLoadMoreWithNoMoreData();
        }
    }
}
