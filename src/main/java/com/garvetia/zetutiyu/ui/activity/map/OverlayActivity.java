/*
 * Shows the saved list of loaded overlays and lets the user go and pick more. On every resume it
 * reads the JSON string stored under the "OverlayList" preference key, turns it into OverlayBean
 * objects and gives them to a fresh OverlayAdapter, so whatever OverlayTrackActivity saved appears
 * when the user comes back. The right-hand title button opens OverlayTrackActivity and the back
 * button finishes this screen; both clicks reach onViewClicked through the generated binding.
 */
package com.garvetia.zetutiyu.ui.activity.map;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.adapter.OverlayAdapter;
import com.garvetia.zetutiyu.base.BaseActivity;
import com.garvetia.zetutiyu.bean.OverlayBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:轨迹
 */
public class OverlayActivity extends BaseActivity {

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
    private int pageNum = 0;

    /**
     * Static, so every instance of this screen shares one list. When the stored string is empty
     * the list is not replaced, and the list from an earlier parse stays on screen.
     */
    private static List<OverlayBean> overlayList = new ArrayList<>();
    List<String> pathList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_overlay;
    }

    @Override
    protected void initViewAndData(Bundle savedInstanceState) {

        titleTv.setText("载入轨迹");
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleTv.setTextSize(16);
        titleTv.setTextColor(Color.parseColor("#000000"));
        Glide.with(this)
                .load(R.mipmap.finish_icon)
                .into(backBt);
        titleRl.setBackgroundColor(Color.WHITE);
        setStatusBar(Color.WHITE);
        rightTextBt.setText("添加");
        rightTextBt.setTextColor(Color.parseColor("#18A4FB"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An empty stored value is skipped, so the JSON parse only ever sees a non-empty string.
        if (!SPUtils.getInstance().getString("OverlayList", "").equals("")) {
            overlayList = GsonUtils.fromJson(SPUtils.getInstance().getString("OverlayList", ""), new com.google.gson.reflect.TypeToken<List<OverlayBean>>() {
            }.getType());
        }
        // A new adapter is built on each resume instead of updating the old one, so the list shows
        // the latest parsed value.
        OverlayAdapter overlayAdapter = new OverlayAdapter(OverlayActivity.this, overlayList);
        overlayRl.setAdapter(overlayAdapter);
        overlayRl.setLayoutManager(new LinearLayoutManager(OverlayActivity.this));
    }


    @OnClick({R.id.back_bt, R.id.right_text_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_bt:
                finish();
                break;
            case R.id.right_text_bt:
                // Opens the selection screen without finishing this one; after saving a selection,
                // that screen starts this activity again.
                com.blankj.utilcode.util.ActivityUtils.startActivity(OverlayTrackActivity.class);
                break;
        }
    }


}
