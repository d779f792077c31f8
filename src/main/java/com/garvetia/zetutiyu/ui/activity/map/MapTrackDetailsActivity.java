/*
 * A screen for the points of a track, where a view pager of TrackDetailsFragment pages and a
 * bitmap scroll picker stay in step. The point list and the starting point come from static fields
 * set before launch. For each point the activity builds one page, plus one icon chosen by the
 * point's type. The pager and the picker each move the other when one changes. Both paths update
 * the "n/total" counter and the point's title and content text through showPoint.
 */
package com.garvetia.zetutiyu.ui.activity.map;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.adapter.MainPagerAdapter;
import com.garvetia.zetutiyu.base.BaseActivity;
import com.garvetia.zetutiyu.bean.PointBean;
import com.garvetia.zetutiyu.log.LogUtil;
import com.garvetia.zetutiyu.ui.fragment.mapdetails.TrackDetailsFragment;
import com.garvetia.zetutiyu.widget.BitmapScrollPicker;
import com.garvetia.zetutiyu.widget.HackyViewPager;
import com.garvetia.zetutiyu.widget.ScrollPickerView;

import java.util.ArrayList;
import java.util.List;

public class MapTrackDetailsActivity extends BaseActivity {
    @BindView(R.id.back_bt)
    ImageView backBt;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.detauls_hv)
    HackyViewPager detaulsHv;
    @BindView(R.id.title_ll)
    LinearLayout titleLl;
    @BindView(R.id.details_bsp)
    BitmapScrollPicker detailsBsp;
    @BindView(R.id.details_rl)
    RelativeLayout detailsRl;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.details_title)
    TextView detailsTitle;


    /**
     * Pager adapter built from fragments, which holds one page for each point, in beanList order.
     */
    MainPagerAdapter pagerAdapter;
    List<Fragment> fragments;
    /**
     * Picker icons, built in the same loop as the pages.
     */
    List<Bitmap> bitmaps;
    /**
     * Index of the shown point, set at start and on every pager page change.
     */
    int currentPosition;
    /**
     * Static input that must be set through setBeanList and setCurrentPoint before launch. It defaults
     * to an empty list and is shared by every instance.
     */
    private static List<PointBean> beanList =  new ArrayList<>();
    /**
     * The point to open first; it must be non-null, because initViewAndData calls getType on it.
     */
    private static PointBean currentPoint;

    /**
     * The lists are created here, before initViewAndData fills them, so they exist as soon as the
     * activity object does.
     */
    public MapTrackDetailsActivity(){
        bitmaps = new ArrayList<>();
        fragments = new ArrayList<>();
    }


    public static void setBeanList(List<PointBean> beanList){
        MapTrackDetailsActivity.beanList = beanList;
    }

    public static void setCurrentPoint( PointBean currentPoint){
        MapTrackDetailsActivity.currentPoint = currentPoint;
    }

    @Override
    protected void initViewAndData(Bundle savedInstanceState) {
        setStatusBar(Color.WHITE);
        // Types 1 to 4 each add one icon; a point of any other type still gets a page but no icon.
        for (PointBean pointBean: beanList) {
            switch (pointBean.getType()){
                case 1:
                    bitmaps.add( BitmapFactory.decodeResource(getResources(),R.mipmap.detail_t));
                    break;
                case 2:
                    bitmaps.add( BitmapFactory.decodeResource(getResources(),R.mipmap.details_voice));
                    break;
                case 3:
                    bitmaps.add( BitmapFactory.decodeResource(getResources(),R.mipmap.details_video));
                    break;
                case 4:
                    bitmaps.add( BitmapFactory.decodeResource(getResources(),R.mipmap.details_picture));
                    break;
            }
            TrackDetailsFragment detailsFragment = new TrackDetailsFragment();
            detailsFragment.setPoint(pointBean);
            fragments.add(detailsFragment);
        }
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(),FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,fragments);
        detaulsHv.setAdapter(pagerAdapter);
        detailsBsp.setData(bitmaps);
        // indexOf relies on PointBean equality, and currentPoint is expected to be in beanList. For
        // example, the third of five points shows "3/5", and a point that is not found shows
        // "0/5".
        titleTv.setText(beanList.indexOf(currentPoint)+1+"/"+beanList.size());
        // The same index starts the pager and the picker, so both show the starting point.
        currentPosition = beanList.indexOf(currentPoint);
        detaulsHv.setCurrentItem(beanList.indexOf(currentPoint));
        detailsBsp.setSelectedPosition(beanList.indexOf(currentPoint));

        // Type 1 points show content only, with an empty title; this matches the rule in
        // showPoint.
        if (currentPoint.getType()!=1){
            detailsTitle.setText(currentPoint.getTitle());
            contentTv.setText(currentPoint.getConten());
        }else {
            detailsTitle.setText("");
            contentTv.setText(currentPoint.getConten());
        }


        detaulsHv.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe moves the picker, records currentPosition and shows the counter and text
                // of the new page, as picker selection does.
                detailsBsp.setSelectedPosition(position);
                currentPosition=position;
                showPoint(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Choosing an icon moves the pager, and when the page changes, onPageSelected also updates
        // currentPosition and selects the picker again.
        detailsBsp.setOnSelectedListener(new ScrollPickerView.OnSelectedListener() {
            @Override
            public void onSelected(ScrollPickerView view, int position) {
                detaulsHv.setCurrentItem(position);
                // Logs the type of the selected point; beanList.get throws if the position is
                // outside the list.
                LogUtil.log(beanList.get(position).getType());
                showPoint(position);
            }
        });
        detailsBsp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Circular scrolling only once there are more than five items
        if (bitmaps.size()>5){
            detailsBsp.setIsCirculation(true);
        }else {
            detailsBsp.setIsCirculation(false);
        }
    }

    /** The counter, title and content of the point at position; type 1 points show no title. */
    private void showPoint(int position) {
        // The counter is 1-based; for example, position 0 of 4 points shows "1/4".
        titleTv.setText(position+1+"/"+beanList.size());
        if (beanList.get(position).getType()!=1){
            detailsTitle.setText(beanList.get(position).getTitle());
            contentTv.setText(beanList.get(position).getConten());
        }else {
            detailsTitle.setText("");
            contentTv.setText(beanList.get(position).getConten());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_track_details;
    }

    /**
     * The back button's only action is to close the screen.
     */
    @OnClick(R.id.back_bt)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_bt:
                finish();
                break;
        }
    }

}
