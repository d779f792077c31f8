/*
 * Supplies a list of fragments to a ViewPager through FragmentStatePagerAdapter, which saves and
 * destroys pages that fall out of range. getItemPosition returns POSITION_NONE for every page, so
 * each notifyDataSetChanged makes the pager drop its pages and recreate them from the list.
 */
package com.garvetia.zetutiyu.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class MainPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;

    public MainPagerAdapter(@NonNull FragmentManager fm, int behavior, List<Fragment> pages) {
        super(fm, behavior);
        // The list is stored by reference, so changes made to it later show through getCount and
        // getItem.
        this.fragments = pages;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }


}
