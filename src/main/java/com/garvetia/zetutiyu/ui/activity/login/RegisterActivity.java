/*
 * Registration screen holding two registration forms as pages of a HackyViewPager that cannot be
 * swiped, so the SegmentTabLayout is the only way to switch pages. The tab listener maps a tab
 * position straight to a page index, which holds because tabTitles and the fragment list are
 * filled in the same order. Its views come from ButterKnife @BindView fields.
 */
package com.garvetia.zetutiyu.ui.activity.login;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.adapter.MainPagerAdapter;
import com.garvetia.zetutiyu.base.BaseActivity;
import com.garvetia.zetutiyu.ui.fragment.register.Register1Fragment;
import com.garvetia.zetutiyu.ui.fragment.register.Register2Fragment;
import com.garvetia.zetutiyu.widget.HackyViewPager;

import java.util.LinkedList;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Registration: a plain account (Register1Fragment) or one with a certificate
 * (Register2Fragment), chosen in the segment bar.
 */
public class RegisterActivity extends BaseActivity {
    @BindView(R.id.back_bt)
    ImageView backBt;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_icon_bt)
    ImageView rightIconBt;
    @BindView(R.id.hack_vp)
    HackyViewPager hackVp;
    @BindView(R.id.tl_1)
    SegmentTabLayout tl1;

    /**
     * Order must match the fragment list below: index 0 is Register1Fragment, index 1 is
     * Register2Fragment.
     */
    private final String[] tabTitles = new String[]{"普通注册", "证书注册"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initViewAndData(Bundle savedInstanceState) {
        setStatusBar(Color.WHITE);
        titleTv.setText("注册");
        LinkedList<Fragment> fragments = new LinkedList<>();
        fragments.add(new Register1Fragment());
        fragments.add(new Register2Fragment());
        // With this behaviour only the shown page is resumed; the other page stays at STARTED.
        hackVp.setAdapter(new MainPagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments));
        // Locked so a swipe cannot change the page without the tab bar following; tab and page
        // stay in step.
        hackVp.setLocked(true);
        tl1.setTabData(tabTitles);
        tl1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                hackVp.setCurrentItem(position);
            }

            // Reselecting the current tab needs nothing, as its page is already shown.
            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @OnClick({R.id.back_bt, R.id.right_icon_bt})
    public void onViewClicked(View view) {
        // Only the back button closes the screen, returning to the screen beneath it.
        if (view.getId() == R.id.back_bt) {
            finish();
        }
    }
}
