/*
 * Emergency call screen that shows the location handed in through setLatLng and submits it to
 * HelpPresenter after the user confirms in a popup. setLatLng must run before the activity starts,
 * because setup reads the static fields and closes the screen at once when no location was set.
 * The help button opens the popup, and the popup's confirm button calls submitHelp. HelpSuccess,
 * the presenter's success callback, shows a toast and closes the screen.
 */
package com.garvetia.zetutiyu.ui.activity.map;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.base.BaseActivity;
import com.garvetia.zetutiyu.contract.Help;
import com.garvetia.zetutiyu.presenter.HelpPresenter;
import com.garvetia.zetutiyu.popup.HelpPopup;

public class HelpActivity extends BaseActivity implements Help.View2 {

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
    @BindView(R.id.latlog_tv)
    TextView latlogTv;
    @BindView(R.id.help_bt)
    Button helpBt;
    HelpPopup popup;
    /**
     * Static so the caller can set them before launching, and they stay set for later instances
     * too.
     */
    private static LatLng latLng;
    private static String address;
    HelpPresenter presenter;

    public static void setLatLng(LatLng latLng,String address) {
        HelpActivity.latLng = latLng;
        HelpActivity.address = address;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void initViewAndData(Bundle savedInstanceState) {
        // Created first so it exists before any popup button can call submitHelp.
        presenter=new HelpPresenter();
        initPresenters(presenter);
        titleTv.setText("紧急呼救");
        titleTv.setTextSize(16f);
        titleTv.setTextColor(Color.parseColor("#000000"));

        Glide.with(this).load(R.mipmap.finish_icon).into(backBt);
        setStatusBar(Color.WHITE);
        titleRl.setBackgroundResource(R.color.white);
        // Without a location handed over (e.g. restored after the process was killed) there is
        // nothing to send.
        if (latLng == null) {
            ToastUtils.showShort("暂无获取到定位，稍后重试");
            finish();
            return;
        }
        latlogTv.setText(latLng.latitude+","+latLng.longitude);
        popup = new HelpPopup(this);
        View contentView = popup.getContentView();
        // These ids belong to the popup's own content view, so help_bt here is a different view
        // from the activity's bound helpBt.
        TextView helpbutton = contentView.findViewById(R.id.help_bt);
        TextView dismiss = contentView.findViewById(R.id.dismiss_bt);
        helpbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends longitude before latitude, each turned into a string by concatenation,
                // which is the reverse of the order shown in latlogTv.
                presenter.submitHelp(address,latLng.longitude+"",latLng.latitude+"");
            }
        });
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
    }

    @OnClick({R.id.back_bt, R.id.help_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_bt:
                finish();
                break;
            case R.id.help_bt:

                // The popup is built only when a location exists, and without one the screen has
                // already finished.
                popup.showPopupWindow();
                break;
        }
    }

    @Override
    public void HelpSuccess() {
        ToastUtils.showShort("呼救成功");
        finish();
    }
}
