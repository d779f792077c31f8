/*
 * Shows a white title bar over a pager of three tabs, each holding its own list fragment given
 * apply type 1, 2 or 3. The binding class below fills the annotated view fields and routes
 * back-button taps to onViewClicked; the fields are null until it has run. initViewAndData then
 * styles the title bar, builds the fragments in tab order and hands the filled pager to the tab
 * strip.
 */
package com.garvetia.zetutiyu.ui.activity.home;

import android.graphics.Color;
import android.graphics.Typeface;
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
import com.garvetia.zetutiyu.ui.fragment.apply.ApplyListFragment;
import com.garvetia.zetutiyu.widget.HackyViewPager;

import java.util.LinkedList;

/**
 * 说明： - 赛事报名
 */

public class ApplyActivity extends BaseActivity {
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
    @BindView(R.id.tl_1)
    SlidingTabLayout tl1;
    @BindView(R.id.hack_vp)
    HackyViewPager hackVp;
    /**
     * Labels for the tabs, matched to the fragments by index, so both must keep the same length
     * and order.
     */
    private String[] tabTitles = new String[]{"越野跑", "自行车", "综合赛"};


    /**
     * Closing the activity is the only action; repeated quick taps are filtered by the binding's
     * listener.
     */
    @OnClick(R.id.back_bt)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply;
    }

    @Override
    protected void initViewAndData(Bundle savedInstanceState) {
        setStatusBar(Color.WHITE);
        titleTv.setText("赛事报名");
        titleTv.setTextColor(Color.BLACK);
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        Glide.with(this)
                .load(R.mipmap.finish_icon)
                .into(backBt);
        titleRl.setBackgroundResource(R.color.white);
        LinkedList<Fragment> fragments = new LinkedList<>();
        // Each tab gets its own instance with its type set before it is added: tab 0 gets 1, tab 1
        // gets 2, tab 2 gets 3.
        ApplyListFragment frg1 = new ApplyListFragment();
        frg1.setApplyType(1);
        ApplyListFragment frg2 = new ApplyListFragment();
        frg2.setApplyType(2);
        ApplyListFragment frg3 = new ApplyListFragment();
        frg3.setApplyType(3);

        fragments.add(frg1);
        fragments.add(frg2);
        fragments.add(frg3);

        // With this behavior only the visible page's fragment is resumed; the others stay started.
        hackVp.setAdapter(new MainPagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments));
        // A limit of 3 keeps both other pages alive beside the current one, so switching tabs does
        // not recreate their fragments.
        hackVp.setOffscreenPageLimit(3);
        // Runs after setAdapter, since the tab strip reads pages from the pager's adapter.
        tl1.setViewPager(hackVp, tabTitles);
    }
}
