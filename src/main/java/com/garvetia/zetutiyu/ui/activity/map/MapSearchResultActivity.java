/*
 * A search-results screen with three tabs, each holding a SearchResultFragment for category ids 1,
 * 2 and 3. The search text comes from the static userName set before launch, and every fragment
 * receives the shared search box and the top-right view. Selecting a tab or tapping the top-right
 * view asks the current fragment to reload its category.
 */
package com.garvetia.zetutiyu.ui.activity.map;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.adapter.MainPagerAdapter;
import com.garvetia.zetutiyu.base.BaseActivity;
import com.garvetia.zetutiyu.presenter.MapSearchPresenter;
import com.garvetia.zetutiyu.ui.fragment.mapdetails.SearchResultFragment;
import com.garvetia.zetutiyu.widget.HackyViewPager;

import java.util.LinkedList;

public class MapSearchResultActivity extends BaseActivity {


    /**
     * Static, so a value set through setUserName before the activity starts is used to prefill the
     * search box, and it persists across instances.
     */
    private static String userName;
    @BindView(R.id.fl_back)
    FrameLayout flBack;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.tl_1)
    SlidingTabLayout tl1;
    @BindView(R.id.hack_vp)
    HackyViewPager hackVp;
    MapSearchPresenter presenter;
    LinkedList<Fragment> fragments;
    /**
     * Tab titles, in order; the title at index i matches the fragment with category id i+1.
     */
    private String[] tabTitles = {"徒步","跑步","自行车"};
    String searchText ="";

    public static void setUserName(String userName){
        MapSearchResultActivity.userName = userName;
    }
    @Override
    protected void initViewAndData(Bundle savedInstanceState) {
        // The presenter is created and registered before any view setup.
        initPresenters(presenter = new MapSearchPresenter());
        setStatusBar(Color.WHITE);
        // A null userName leaves the search box empty.
        etContent.setText(userName);
        fragments  = new LinkedList<>();
        // All three fragments share the same EditText and title view, so they read the search text
        // from, and act on, the same widgets.
        SearchResultFragment searchResultFragment1 = new SearchResultFragment();
        searchResultFragment1.setCategoryId(1);
        searchResultFragment1.setTitleView(tvTopRight);
        searchResultFragment1.setSearchInput(etContent);
        SearchResultFragment searchResultFragment2 = new SearchResultFragment();
        searchResultFragment2.setCategoryId(2);
        searchResultFragment2.setTitleView(tvTopRight);
        searchResultFragment2.setSearchInput(etContent);
        SearchResultFragment searchResultFragment3 = new SearchResultFragment();
        searchResultFragment3.setCategoryId(3);
        searchResultFragment3.setTitleView(tvTopRight);
        searchResultFragment3.setSearchInput(etContent);
        fragments.add(searchResultFragment1);
        fragments.add(searchResultFragment2);
        fragments.add(searchResultFragment3);
        // The fragment list order defines the page order: index 0 holds category 1, up to index 2
        // holding category 3.
        hackVp.setAdapter(new MainPagerAdapter(getSupportFragmentManager(),FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,fragments));
        // A limit of 3 is at least the number of other pages, so all three fragments stay alive
        // while the user moves between tabs.
        hackVp.setOffscreenPageLimit(3);
        tl1.setViewPager(hackVp,tabTitles);
        hackVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Maps the page index to a category id, for example page 1 gives refreshCategory(2) on
            // the second fragment.
            @Override
            public void onPageSelected(int position) {
                ((SearchResultFragment) fragments.get(position)).refreshCategory(position+1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.fl_back, R.id.tv_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            // Re-runs the search for the tab currently selected, using the same index-to-category
            // mapping as page selection, then hides the keyboard.
            case R.id.tv_top_right:
                ((SearchResultFragment) fragments.get(tl1.getCurrentTab())).refreshCategory(tl1.getCurrentTab()+1);
                KeyboardUtils.hideSoftInput(tvTopRight);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_result;
    }
}
