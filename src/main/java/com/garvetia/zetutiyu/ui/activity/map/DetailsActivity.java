/*
 * Shows a pager of detail pages for a list of map points, with a scrollable strip of type icons
 * below it and a position counter in the title. Setup builds one DetailsFragment and one icon
 * bitmap per point, selects the current point in both widgets, and shows its title and text.
 * Listeners on the pager and the strip keep the selected position, the counter and the texts in
 * step. Deleting removes the point's media file, posts the point on the default EventBus, and
 * drops its page and icon.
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
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.adapter.MainPagerAdapter;
import com.garvetia.zetutiyu.base.BaseActivity;
import com.garvetia.zetutiyu.bean.PointBean;
import com.garvetia.zetutiyu.ui.fragment.mapdetails.DetailsFragment;
import com.garvetia.zetutiyu.widget.BitmapScrollPicker;
import com.garvetia.zetutiyu.widget.HackyViewPager;
import com.garvetia.zetutiyu.widget.ScrollPickerView;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the points passed to setBeanList and starts at the one passed to setCurrentPoint. Both
 * must be set before launch, because initViewAndData reads them. Pager pages and picker bitmaps
 * share positions.
 */
public class DetailsActivity extends BaseActivity {
    @BindView(R.id.back_bt)
    ImageView backBt;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.delete_bt)
    ImageView deleteBt;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.detauls_hv)
    HackyViewPager detaulsHv;
    @BindView(R.id.details_title)
    TextView detailsTitle;
    @BindView(R.id.title_ll)
    LinearLayout titleLl;
    @BindView(R.id.details_bsp)
    BitmapScrollPicker detailsBsp;
    @BindView(R.id.details_rl)
    RelativeLayout detailsRl;
    @BindView(R.id.content_tv)
    TextView contentTv;
    /**
     * Icons and pages are filled in the same loop, so index i in each list belongs to
     * pointList.get(i).
     */
    List<Bitmap> bitmaps = new ArrayList<>();
    List<Fragment> mFragments = new ArrayList<>();
    /**
     * Static, so the list and current point set through the setters outlive any one instance and
     * are read by the next one started.
     */
    private static List<PointBean> pointList = new ArrayList<>();
    private static PointBean currentPoint;
    /**
     * Tracks the page on screen so the delete button knows which point to remove.
     */
    int currentPosition;

    public static void setBeanList(List<PointBean> pointList) {
        DetailsActivity.pointList = pointList;

    }

    public static void setCurrentPoint(PointBean currentPoint) {
        DetailsActivity.currentPoint = currentPoint;
    }

    MainPagerAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_details;
    }

    @Override
    protected void initViewAndData(Bundle savedInstanceState) {
        setStatusBar(Color.WHITE);
        // Only types 1 to 4 add an icon, so each point is expected to have one of these types for
        // icons and pages to keep the same index.
        for (PointBean pointBean : pointList) {
            switch (pointBean.getType()) {
                case 1:
                    bitmaps.add(BitmapFactory.decodeResource(getResources(), R.mipmap.detail_t));
                    break;
                case 2:
                    bitmaps.add(BitmapFactory.decodeResource(getResources(), R.mipmap.details_voice));

                    break;
                case 3:
                    bitmaps.add(BitmapFactory.decodeResource(getResources(), R.mipmap.details_video));

                    break;
                case 4:
                    bitmaps.add(BitmapFactory.decodeResource(getResources(), R.mipmap.details_picture));

                    break;
            }
            DetailsFragment fragment = new DetailsFragment();
            fragment.setPoint(pointBean);
            mFragments.add(fragment);
        }
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed, and the
        // others stop at the started state.
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mFragments);
        detaulsHv.setAdapter(pagerAdapter);
        detailsBsp.setData(bitmaps);
        // currentPoint is expected to be an element of pointList. The index plus one is added as
        // ints before string concatenation, so a point at index 2 of 5 shows "3/5".
        titleTv.setText(pointList.indexOf(currentPoint) + 1 + "/" + pointList.size());
        currentPosition = pointList.indexOf(currentPoint);
        detaulsHv.setCurrentItem(pointList.indexOf(currentPoint));
        detailsBsp.setSelectedPosition(pointList.indexOf(currentPoint));
        // A limit equal to the point count keeps every page created, so no fragment is rebuilt
        // while paging.
        detaulsHv.setOffscreenPageLimit(pointList.size());
        // Type 1 points show no title, only their content text, and the page listener and delete
        // path repeat this rule.
        if (currentPoint.getType() != 1) {

            detailsTitle.setText(currentPoint.getTitle());
            contentTv.setText(currentPoint.getConten());

        } else {

            detailsTitle.setText("");
            contentTv.setText(currentPoint.getConten());
        }
        detaulsHv.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // The pager and the picker drive each other. Picking sets the pager item, and the
                // page change moves the picker selection and updates the counter and texts.
                detailsBsp.setSelectedPosition(position);
                currentPosition = position;
                titleTv.setText(position + 1 + "/" + pointList.size());
                if (pointList.get(position).getType() != 1) {

                    detailsTitle.setText(pointList.get(position).getTitle());
                    contentTv.setText(pointList.get(position).getConten());

                } else {

                    detailsTitle.setText("");
                    contentTv.setText(pointList.get(position).getConten());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        detailsBsp.setOnSelectedListener(new ScrollPickerView.OnSelectedListener() {
            @Override
            public void onSelected(ScrollPickerView view, int position) {
                detaulsHv.setCurrentItem(position);
                titleTv.setText(position + 1 + "/" + pointList.size());

            }
        });
        detailsBsp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The strip loops only when there are more than five icons: six icons circulate, five do
        // not.
        if (bitmaps.size() > 5) {
            detailsBsp.setIsCirculation(true);

        } else {
            detailsBsp.setIsCirculation(false);

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @OnClick({R.id.back_bt, R.id.delete_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_bt:
                finish();
                break;
            case R.id.delete_bt:


                // Only types 2, 3 and 4 have a media file to delete, and each file is removed only
                // if it still exists on disk.
                if (pointList.get(currentPosition).getType() == 2) {
                    File file = new File(pointList.get(currentPosition).getVoiceUrl());
                    if (file.exists()) {
                        file.delete();
                    }
                } else if (pointList.get(currentPosition).getType() == 3) {
                    File file = new File(pointList.get(currentPosition).getVideoUrl());
                    if (file.exists()) {
                        file.delete();
                    }
                } else if (pointList.get(currentPosition).getType() == 4) {
                    File file = new File(pointList.get(currentPosition).getImageUrl());
                    if (file.exists()) {
                        file.delete();
                    }
                }
                // Posted before the local lists change, while currentPosition still points at the
                // deleted point.
                EventBus.getDefault().post(pointList.get(currentPosition));
                bitmaps.remove(currentPosition);
                detailsBsp.setData(bitmaps);
                mFragments.remove(currentPosition);
                pagerAdapter.notifyDataSetChanged();
                if (pointList.size() < 1) {
                    finish();
                } else {
                    // Steps back one page unless the first page was deleted: deleting index 2
                    // shows index 1, and deleting index 0 stays at 0.
                    if (currentPosition > 0) {
                        currentPosition = currentPosition - 1;
                    }
                    if (pointList.get(currentPosition).getType() != 1) {

                        detailsTitle.setText(pointList.get(currentPosition).getTitle());
                        contentTv.setText(pointList.get(currentPosition).getConten());

                    } else {

                        detailsTitle.setText("");
                        contentTv.setText(pointList.get(currentPosition).getConten());
                    }
                    detailsBsp.setSelectedPosition(currentPosition);
                    detaulsHv.setCurrentItem(currentPosition);
                }
                // The counter reads the strip's selection, which the non-finishing path has just
                // set to currentPosition.
                titleTv.setText(detailsBsp.getSelectedPosition() + 1 + "/" + pointList.size());

                break;
        }
    }
}
