/*
 * Shows four tabbed pages, each a PublicityFragment for one category id, under a white title bar
 * whose back button closes the activity. initViewAndData builds the fragments and hands them to a
 * MainPagerAdapter on the HackyViewPager. It then ties the SlidingTabLayout to that pager using
 * the tab titles.
 */
package com.garvetia.zetutiyu.ui.activity.home;

import android.graphics.Typeface;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.adapter.MainPagerAdapter;
import com.garvetia.zetutiyu.base.BaseActivity;
import com.garvetia.zetutiyu.ui.fragment.publicity.PublicityFragment;
import com.garvetia.zetutiyu.widget.HackyViewPager;

import java.util.LinkedList;

public class PublicityMoreActivity extends BaseActivity {
    @BindView(R.id.back_bt)
    ImageView backBt;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_text_bt)
    TextView rightTextBt;
    @BindView(R.id.right_icon_bt)
    ImageView rightIconBt;
    @BindView(R.id.tl_1)
    SlidingTabLayout tl1;
    @BindView(R.id.hack_vp)
    HackyViewPager hackVp;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    /**
     * One title per page, in the same order as the fragments, so tab i shows category i+1; the
     * array needs one entry for each of the four pages.
     */
    private String[] tabTitles = {"越野跑","自行车","综合赛","其他"};

    @Override
    protected void initViewAndData(Bundle savedInstanceState) {
        titleTv.setText("更多赛事成绩公示");
        titleTv.setTextColor(Color.BLACK);
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        Glide.with(this)
                .load(R.mipmap.finish_icon).into(backBt);
        setStatusBar(Color.WHITE);

        titleRl.setBackgroundResource(R.color.white);
        // Category ids 1 to 4 are set before the fragments reach the adapter, and list order
        // matches tabTitles.
        LinkedList<Fragment> list = new LinkedList<>();
        PublicityFragment fragment1=new PublicityFragment();
        fragment1.setCategoryId(1);
        PublicityFragment fragment2=new PublicityFragment();
        fragment2.setCategoryId(2);
        PublicityFragment fragment3=new PublicityFragment();
        fragment3.setCategoryId(3);
        PublicityFragment fragment4=new PublicityFragment();
        fragment4.setCategoryId(4);
        list.add(fragment1);
        list.add(fragment2);
        list.add(fragment3);
        list.add(fragment4);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is moved to the
        // resumed state, while neighbouring pages stay started.
        hackVp.setAdapter(new MainPagerAdapter(getSupportFragmentManager(),FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,list));
        // Called after the adapter is set, because the tab layout reads its pages from the pager.
        tl1.setViewPager(hackVp, tabTitles);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publicity_more;
    }

    @OnClick(R.id.back_bt)
    public void onViewClicked() {
        finish();
    }
}
