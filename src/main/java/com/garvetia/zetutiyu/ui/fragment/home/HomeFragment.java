/*
 * Drives the home screen. On first view creation it asks a HomePresenter for four things: banner
 * slides, competitions, home news and performances. The presenter answers through the show
 * callbacks, and each one builds a fresh adapter on the UI thread and replaces the list or banner
 * contents. Pull-to-refresh repeats the same four requests. Taps on items, the banner and the
 * shortcut buttons open detail screens, switch MainActivity tabs or open a web page, and the
 * unread-message badge is shared through AppConfig and refreshed from stored preferences on every
 * resume.
 */
package com.garvetia.zetutiyu.ui.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.OnClickListener;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.adapter.SlideshowAdapter;
import com.garvetia.zetutiyu.config.AppConfig;
import com.garvetia.zetutiyu.base.LazyBaseFragment;
import com.garvetia.zetutiyu.bean.CompetitionItem;
import com.garvetia.zetutiyu.bean.HomeInformationItem;
import com.garvetia.zetutiyu.bean.PerformanceItem;
import com.garvetia.zetutiyu.bean.SlideshowBean;
import com.garvetia.zetutiyu.bean.UserManager;
import com.garvetia.zetutiyu.contract.HomeContent;
import com.garvetia.zetutiyu.http.ApiUrls;
import com.garvetia.zetutiyu.presenter.HomePresenter;
import com.garvetia.zetutiyu.ui.activity.MainActivity;
import com.garvetia.zetutiyu.ui.activity.home.ApplyActivity;
import com.garvetia.zetutiyu.ui.activity.home.ApplyDetailsActivity;
import com.garvetia.zetutiyu.ui.activity.home.PublicityActivity;
import com.garvetia.zetutiyu.ui.activity.home.PublicityMoreActivity;
import com.garvetia.zetutiyu.ui.activity.information.InformationAcitivity;
import com.garvetia.zetutiyu.ui.activity.webview.MyWebView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends LazyBaseFragment implements HomeContent.View2 {
    /**
     * 功能--------------前往比赛
     */
    @BindView(R.id.competition_bt)
    LinearLayout competitionBt;
    /**
     * 功能--------------前往资讯
     */
    @BindView(R.id.information_bt)
    LinearLayout informationBt;
    /**
     * 功能--------------前往演出
     */
    @BindView(R.id.performance_bt)
    LinearLayout performanceBt;
    /**
     * 本地--------------城市名字
     */
    @BindView(R.id.city_tv)
    TextView cityTv;
    /**
     * 本地--------------Title
     */
    @BindView(R.id.title_tv)
    TextView titleTv;
    /**
     * 网络--------------全屏刷新
     */
    @BindView(R.id.home_srl)
    SwipeRefreshLayout homeSrl;
    /**
     * 网络--------------赛事
     */
    @BindView(R.id.home_information_rv)
    RecyclerView homeInformationRv;
    /**
     * 网络--------------资讯更多按钮
     */
    @BindView(R.id.home_more_bt)
    TextView homeMoreBt;
    /**
     * 网络--------------广告Banner
     */
    @BindView(R.id.home_bga)
    Banner banner;
    /**
     * 网络--------------演出
     */
    @BindView(R.id.home_performance_rv)
    RecyclerView homePerformanceRv;
    /**
     * 网络--------------商城
     */
    @BindView(R.id.shop_bt)
    LinearLayout shopBt;
    /**
     * 网络--------------滚动条
     */
    @BindView(R.id.home_nl)
    NestedScrollView homeNl;
    /**
     * 网络--------------首页资讯
     */
    @BindView(R.id.home_information_rv2)
    RecyclerView homeInformationRv2;
    @BindView(R.id.home_rl)
    RelativeLayout homeRl;
    @BindView(R.id.msg_bt)
    RelativeLayout msgBt;
    /**
     * Unread-count badge; initView also publishes it as AppConfig.HOME_MESSAGE_BADGE, so onResume
     * updates this same view through that static.
     */
    @BindView(R.id.message_num_tv)
    TextView messageNumTv;
    /**
     * Created and registered in initView; null until then, so no load can be issued earlier.
     */
    HomePresenter presenter;

    @Override
    protected int setContentView() {
        return R.layout.fragment_home;
    }

    /**
     * Receives the home news list; the work is posted to the UI thread because it touches views.
     * Each call builds a new adapter and layout manager, so a refresh replaces the previous list
     * instead of appending to it.
     */
    @Override
    public void showHomeInformation(List<HomeInformationItem> informations) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FastItemAdapter fastItemAdapter = new FastItemAdapter();
                fastItemAdapter.add(informations);
                homeInformationRv2.setAdapter(fastItemAdapter);
                StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
                homeInformationRv2.setLayoutManager(staggeredGridLayoutManager);
                // Opens the article screen with the item id under the key "id"; returning false
                // lets the adapter's normal click handling go on.
                fastItemAdapter.withOnPreClickListener(new OnClickListener<HomeInformationItem>() {
                    @Override
                    public boolean onClick(@Nullable View v, IAdapter<HomeInformationItem> adapter, HomeInformationItem item, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getId());
                        ActivityUtils.startActivity(bundle, InformationAcitivity.class);
                        return false;
                    }
                });
            }
        });
    }

    @Override
    public void onHomeLoadFinished() {
        homeSrl.setRefreshing(false);
    }

    /**
     * Fills the horizontal performance strip. The spinner is also stopped here, so whichever of
     * this callback or onHomeLoadFinished comes first ends the refresh animation.
     */
    @Override
    public void showPerformances(List<PerformanceItem> performances) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                homeSrl.setRefreshing(false);
                // Deferred with post so it runs after the list is laid out; before that,
                // getMeasuredWidth would return 0 and the first item would store a zero width.
                homePerformanceRv.post(new Runnable() {
                    @Override
                    public void run() {
                        // The size check keeps an empty list from throwing on get(0). Only the
                        // first item carries the width, e.g. a strip 1080 px wide stores 1080 on
                        // item 0.
                        if (performances.size() >= 1) {
                            // 第一项记录列表宽度
                            performances.get(0).setWidth(homePerformanceRv.getMeasuredWidth());
                        }
                        FastItemAdapter fastItemAdapter = new FastItemAdapter();
                        fastItemAdapter.add(performances);
                        fastItemAdapter.withOnPreClickListener(new OnClickListener<PerformanceItem>() {
                            @Override
                            public boolean onClick(@Nullable View v, IAdapter<PerformanceItem> adapter, PerformanceItem item, int position) {
                                // The detail screen takes its arguments through static setters
                                // rather than a Bundle, so they must be set before startActivity.
                                // Level and type are reset to empty strings so that values left by
                                // an earlier launch are not reused.
                                PublicityActivity.setId(item.getId());
                                PublicityActivity.setlevelId("");
                                PublicityActivity.setTypeId("");
                                ActivityUtils.startActivity(PublicityActivity.class);
                                return false;
                            }
                        });
                        LinearLayoutManager manager = new LinearLayoutManager(getContext());
                        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        homePerformanceRv.setLayoutManager(manager);
                        homePerformanceRv.setAdapter(fastItemAdapter);
                    }
                });
            }
        });
    }

    /**
     * Fills the horizontal competition strip with the same post-then-measure step as
     * showPerformances, so item 0 receives the real list width.
     */
    @Override
    public void showCompetitions(List<CompetitionItem> competitions) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                homeInformationRv.post(new Runnable() {
                    @Override
                    public void run() {
                        if (competitions.size() >= 1) {
                            // 第一项记录列表宽度
                            competitions.get(0).setWidth(homeInformationRv.getMeasuredWidth());
                        }
                        FastItemAdapter fastItemAdapter = new FastItemAdapter();
                        fastItemAdapter.add(competitions);
                        LinearLayoutManager manager = new LinearLayoutManager(getContext());
                        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        homeInformationRv.setLayoutManager(manager);
                        homeInformationRv.setAdapter(fastItemAdapter);
                        // A regular click listener, unlike the pre-click ones above; returning
                        // true marks the click as handled. The id goes in through the static
                        // setter before the screen starts.
                        fastItemAdapter.withOnClickListener(new OnClickListener<CompetitionItem>() {
                            @Override
                            public boolean onClick(@Nullable View v, IAdapter<CompetitionItem> adapter, CompetitionItem item, int position) {
                                ApplyDetailsActivity.setId(item.getId());
                                ActivityUtils.startActivity(ApplyDetailsActivity.class);
                                return true;
                            }
                        });
                    }
                });
            }
        });

    }

    /**
     * The presenter is created and registered before any load call. The four requests then start
     * together, and nothing fixes the order in which their replies arrive.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        initPresenters(presenter = new HomePresenter());
        presenter.loadSlideshow();
        presenter.loadCompetitions(1, 10);
        presenter.loadHomeInformation();
        presenter.loadPerformances();
        city_tv = cityTv;
        AppConfig.HOME_MESSAGE_BADGE = messageNumTv;
        // Pulling down re-issues the same four requests; the spinner is cleared by
        // showPerformances or onHomeLoadFinished.
        homeSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadSlideshow();
                presenter.loadCompetitions(1, 10);
                presenter.loadHomeInformation();
                presenter.loadPerformances();
            }
        });

    }

    @Override
    protected void lazyLoad() {
    }

    /**
     * The binder routes clicks on the fragment's root view here; the empty body makes such clicks
     * do nothing.
     */
    @OnClick()
    public void onViewClicked() {
    }

    /**
     * Loads the banner with a new SlideshowAdapter on the UI thread; each call replaces the
     * previous slides.
     */
    @Override
    public void showSlideshow(List<SlideshowBean> slideshows) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SlideshowAdapter adapter = new SlideshowAdapter(slideshows, getContext());
                banner.setAdapter(adapter);
                banner.setBannerGalleryEffect(13, 8);
                // The location type of the slide picks the target: 0 does nothing, 1 opens the
                // article screen with relateId as "id", 2 opens the apply details screen via its
                // static setId, and 3 opens MyWebView on relateUrl with flag false and the advert
                // title. Any other value also does nothing.
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        Bundle bundle = new Bundle();
                        SlideshowBean bean = (SlideshowBean) data;
                        if (bean.getLocationType() == 0) {
                        }
                        else if (bean.getLocationType() == 1) {
                            bundle.putString("id", bean.getRelateId());
                            ActivityUtils.startActivity(bundle, InformationAcitivity.class);
                        }
                        else if (bean.getLocationType() == 2) {
                            ApplyDetailsActivity.setId(bean.getRelateId());
                            ActivityUtils.startActivity(ApplyDetailsActivity.class);
                        }
                        else if (bean.getLocationType() == 3) {
                            bundle.putString("Url", bean.getRelateUrl());
                            bundle.putBoolean("flag", false);
                            bundle.putString("title", bean.getAdvertTitle());
                            ActivityUtils.startActivity(bundle, MyWebView.class);

                        }
                    }
                });
            }
        });
    }

    /**
     * Re-reads the unread count on every resume, so a count saved under "messagenum" shows up on
     * return; a missing entry reads as 0. This depends on initView having stored the badge view.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppConfig.MESSAGE_COUNT = SPUtils.getInstance().getInt("messagenum", 0);
        // A positive count shows the number, e.g. 5 gives the text "5"; zero or below hides the
        // badge with GONE, so it takes no space.
        if (AppConfig.MESSAGE_COUNT > 0) {
            AppConfig.HOME_MESSAGE_BADGE.setVisibility(View.VISIBLE);
            AppConfig.HOME_MESSAGE_BADGE.setText(AppConfig.MESSAGE_COUNT + "");
        } else {
            AppConfig.HOME_MESSAGE_BADGE.setVisibility(View.GONE);
        }
    }

    /**
     * One handler serves all six shortcut buttons, told apart by view id; the information and more
     * buttons share a case and both switch to tab 1.
     */
    @OnClick({R.id.competition_bt, R.id.information_bt, R.id.performance_bt,
            R.id.home_more_bt, R.id.shop_bt, R.id.msg_bt})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.competition_bt:
                ActivityUtils.startActivity(ApplyActivity.class);
                break;
            case R.id.information_bt:
            case R.id.home_more_bt:
                ((MainActivity) getActivity()).setTabindex(1);
                break;
            case R.id.performance_bt:
                ActivityUtils.startActivity(PublicityMoreActivity.class);
                break;
            case R.id.shop_bt:
                ((MainActivity) getActivity()).setTabindex(3);
                break;
            // Builds the message page URL from the base H5 address, the user id and close=1,
            // adding coordinates only when a location is known. For example, uid 42 at 30.5, 114.3
            // appends ?uid=42&close=1&lat=30.5&lng=114.3.
            case R.id.msg_bt:
                if (AppConfig.CURRENT_LOCATION != null) {
                    bundle.putString("Url", ApiUrls.H5_BASE_URL + "?uid=" + UserManager.getUserId() + "&close=1&lat=" + AppConfig.CURRENT_LOCATION.latitude + "&lng=" + AppConfig.CURRENT_LOCATION.longitude);
                } else {
                    bundle.putString("Url", ApiUrls.H5_BASE_URL + "?uid=" + UserManager.getUserId() + "&close=1");
                }
                ActivityUtils.startActivity(bundle, MyWebView.class);
                break;
        }
    }

    /**
     * Needs bound views, since cityTv is null before binding and after unbind.
     */
    public void setCityName(String cityName) {
        cityTv.setText(cityName);
    }
}
