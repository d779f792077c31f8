/*
 * Shows three news tabs in a HackyViewPager under a SlidingTabLayout. Each tab is a
 * Lnformation2Fragment set to its own category id, with labels taken from titles in the same
 * order.
 */
package com.garvetia.zetutiyu.ui.fragment.home;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.adapter.MainPagerAdapter;
import com.garvetia.zetutiyu.base.LazyBaseFragment;
import com.garvetia.zetutiyu.ui.fragment.lnformation.Lnformation2Fragment;
import com.garvetia.zetutiyu.widget.HackyViewPager;

import java.util.LinkedList;

/**
 * 资讯
 */
public class InformationFragment extends LazyBaseFragment {
    @BindView(R.id.tl_1)
    SlidingTabLayout tl1;
    @BindView(R.id.hack_vp)
    HackyViewPager hackVp;

    /**
     * Titles pair with pages by position, so this order must match the order in which fragments
     * are added: index 0 is category 1.
     */
    private String[] titles = {"赛事资讯", "景区资讯", "其他"};

    @Override
    protected int setContentView() {
        return R.layout.fragment_information;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        LinkedList<Fragment> fragments = new LinkedList<>();
        Lnformation2Fragment matchFragment = new Lnformation2Fragment();
        matchFragment.setCategoryId(1);
        Lnformation2Fragment scenicFragment = new Lnformation2Fragment();
        scenicFragment.setCategoryId(2);
        Lnformation2Fragment tourismFragment = new Lnformation2Fragment();
        tourismFragment.setCategoryId(3);
        fragments.add(matchFragment);
        fragments.add(scenicFragment);
        fragments.add(tourismFragment);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed. An
        // offscreen limit of 3 covers all three pages, so none is destroyed while swiping.
        hackVp.setAdapter(new MainPagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments));
        hackVp.setOffscreenPageLimit(3);
        // setViewPager needs the adapter already set, and titles must have as many entries as the
        // pager has pages.
        tl1.setViewPager(hackVp, titles);

    }

    @Override
    protected void lazyLoad() {

    }
}
