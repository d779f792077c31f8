/*
 * Lets the user pick overlays from a paged server list, download the chosen files and save them as
 * the list that OverlayActivity shows. initViewAndData asks OverlayPresenter for page 1 and wires
 * pull-to-refresh and load-more to further page requests; OverlaySuccess puts each returned page
 * into the FastItemAdapter. On confirm, the presenter downloads each selected item's file, and
 * DownloadFileSuccess collects the results in downloadedBeans. Once as many files have arrived as
 * there are ids under the "OverlayId" preference, the list is written as JSON to "OverlayList" and
 * OverlayActivity is started.
 */
package com.garvetia.zetutiyu.ui.activity.map;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.base.BaseActivity;
import com.garvetia.zetutiyu.bean.OverlayBean;
import com.garvetia.zetutiyu.bean.OverlayItem;
import com.garvetia.zetutiyu.contract.Overlay;
import com.garvetia.zetutiyu.presenter.OverlayPresenter;
import com.garvetia.zetutiyu.log.LogUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description:轨迹
 */
public class OverlayTrackActivity extends BaseActivity implements Overlay.View2 {


    @BindView(R.id.back_bt)
    ImageView backBt;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_text_bt)
    TextView rightTextBt;
    @BindView(R.id.right_icon_bt)
    ImageView rightIconBt;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.overlay_rl)
    RecyclerView overlayRl;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    OverlayPresenter presenter;

    /**
     * Pages start at 1; refresh resets this to 1 and load-more adds 1 before each request.
     */
    private int pageNum = 1;
    /**
     * Also serves as the end-of-data test: a page with fewer than 20 items means there are no more
     * pages.
     */
    private int pageSize = 20;
    FastItemAdapter<OverlayItem> adapter;
    /**
     * Parsed from the "OverlayId" preference on confirm; its size is the number of downloads to
     * wait for.
     */
    List<String> overlayIds = new ArrayList<>();
    /**
     * Gets one entry per finished download and is cleared at the start of each confirm.
     */
    List<OverlayBean> downloadedBeans = new ArrayList<>();
    List<String> downloadNames = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_overlay_track;
    }

    @Override
    protected void initViewAndData(Bundle savedInstanceState) {
        initPresenters(presenter = new OverlayPresenter());
        presenter.loadOverlays(pageNum, pageSize);
        titleTv.setText("选择轨迹");
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleTv.setTextSize(16);
        titleTv.setTextColor(Color.parseColor("#000000"));
        Glide.with(this)
                .load(R.mipmap.finish_icon)
                .into(backBt);
        setStatusBar(Color.WHITE);
        titleRl.setBackgroundColor(Color.WHITE);
        rightTextBt.setText("确认");
        rightTextBt.setTextColor(Color.parseColor("#18A4FB"));
        adapter = new FastItemAdapter<>();
        overlayRl.setLayoutManager(new LinearLayoutManager(OverlayTrackActivity.this));
        overlayRl.setAdapter(adapter);
        srl.setEnableRefresh(true);
        srl.setEnableLoadMore(true);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageNum = 1;
                presenter.loadOverlays(pageNum, pageSize);

            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                pageNum++;
                presenter.loadOverlays(pageNum, pageSize);

            }
        });
    }


    @OnClick({R.id.back_bt, R.id.right_text_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_bt:
                finish();
                break;
            case R.id.right_text_bt:
                downloadedBeans.removeAll(downloadedBeans);//先全部删除，在选择
                String overlayIdJson = SPUtils.getInstance().getString("OverlayId", "");
                LogUtil.log(overlayIdJson);
                // Only the exact string "[]" counts as no selection: an empty list is saved and
                // OverlayActivity opens without any download, and this screen stays open.
                if (overlayIdJson.equals("[]")) {
                    SPUtils.getInstance().put("OverlayList", GsonUtils.toJson(downloadedBeans));
                    ActivityUtils.startActivity(OverlayActivity.class);
                } else {
                    // The stored ids are used only for their count; which files are downloaded is
                    // decided by each item's own selected flag below.
                    overlayIds = GsonUtils.fromJson(overlayIdJson, new com.google.gson.reflect.TypeToken<List<String>>() {
                    }.getType());
                    showLoginLoadingDialog("轨迹下载中。。。", true);
                    // Each selected item with type id 1, 2 or 3 is downloaded with a fixed colour:
                    // 1 gives #18A4FB, 2 gives #CC00FF and 3 gives #FF6600. Items with any other
                    // type id start no download and so never count toward completion.
                    List<OverlayItem> list = adapter.getAdapterItems();
                    for (OverlayItem overlayItem : list) {
                        if (overlayItem.isPitch()) {
                            if (overlayItem.getTypeId().equals("1")) {
                                presenter.downloadFile(overlayItem.getFilePath(), overlayItem.getFileName(), "#18A4FB");
                            } else if (overlayItem.getTypeId().equals("2")) {
                                presenter.downloadFile(overlayItem.getFilePath(), overlayItem.getFileName(), "#CC00FF");
                            } else if (overlayItem.getTypeId().equals("3")) {
                                presenter.downloadFile(overlayItem.getFilePath(), overlayItem.getFileName(), "#FF6600");
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void OverlaySuccess(List<OverlayItem> overlayItems) {
        if (srl.isRefreshing()) {
            srl.finishRefresh();
            adapter.set(overlayItems);
        } else {
            if (srl.isLoading()) {
                srl.finishLoadMore();
                adapter.add(overlayItems);
            } else {
                adapter.set(overlayItems);
            }
        }
        // With pageSize 20, a page of 20 items keeps load-more enabled and a page of 7 marks the
        // end. When the total is an exact multiple of 20, one more empty page is needed before the
        // end is known.
        if (overlayItems.size() < pageSize) {
            srl.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void DownloadFileSuccess(File file, String name, String color) {
        OverlayBean downloadedBean = new OverlayBean();
        downloadedBean.setKmlpath(file.getAbsolutePath());
        downloadedBean.setKmlname(name);
        downloadedBean.setOverlaycolor(color);
        downloadedBeans.add(downloadedBean);
        // Completion is judged by count alone: with 3 stored ids, the first two callbacks only
        // collect, and the third saves all three beans, closes the loading dialog, opens
        // OverlayActivity and finishes this screen.
        if (downloadedBeans.size() == overlayIds.size()) {
            dismissLoginLoadingDialog();
            SPUtils.getInstance().put("OverlayList", GsonUtils.toJson(downloadedBeans));
            ActivityUtils.startActivity(OverlayActivity.class);
            finish();
        }
    }
}
