/*
 * Builds a poster for one shared track and saves it to the picture gallery as a PNG. The caller
 * sets the track id with the static setShareId before starting this screen; initViewAndData styles
 * the title and asks SharePresenter for that id, and ShareSuccess fills the poster's images and
 * texts from the returned ShareBean. The share button draws the imageCv card, with everything
 * ShareSuccess put into it, to a bitmap and saves it.
 */
package com.garvetia.zetutiyu.ui.activity.map;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.PathUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.base.BaseActivity;
import com.garvetia.zetutiyu.bean.ShareBean;
import com.garvetia.zetutiyu.contract.Share;
import com.garvetia.zetutiyu.presenter.SharePresenter;
import com.garvetia.zetutiyu.sport_motion.SportFormatter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ShareActivity extends BaseActivity implements Share.View2 {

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
    @BindView(R.id.image_cv)
    CardView imageCv;
    @BindView(R.id.share_bg)
    ImageView shareBg;
    @BindView(R.id.share_code_iv)
    ImageView shareCodeIv;
    @BindView(R.id.share_rl)
    RelativeLayout shareRl;
    @BindView(R.id.share_spee_tv)
    TextView shareSpeeTv;
    @BindView(R.id.speed1_tv)
    TextView speed1Tv;
    @BindView(R.id.speed2_tv)
    TextView speed2Tv;
    @BindView(R.id.share_bt)
    Button shareBt;
    @BindView(R.id.track_tx_img)
    ImageView trackTxImg;
    @BindView(R.id.track_name_tv)
    TextView trackNameTv;
    @BindView(R.id.track_date_tv)
    TextView trackDateTv;
    @BindView(R.id.track_logo_img)
    ImageView trackLogoImg;
    @BindView(R.id.share_type_tv)
    TextView shareTypeTv;

    SharePresenter presenter;
    /**
     * Static handoff set before launch; only setShareId assigns it, so it keeps its value until
     * the next call and is passed to the presenter as it is.
     */
    private static String shareId;

    public static void setShareId(String id) {
        shareId = id;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    protected void initViewAndData(Bundle savedInstanceState) {
        initPresenters(presenter = new SharePresenter());
        setStatusBar(Color.parseColor("#394366"));
        titleTv.setText("生成海报");
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleTv.setTextSize(16);
        titleTv.setTextColor(Color.WHITE);
        presenter.shareItem(shareId);
    }

    @OnClick({R.id.back_bt, R.id.share_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_bt:
                finish();
                break;
            case R.id.share_bt:
                // The file is named after the current time, as "yyyy-MM-dd HH-mm-ss.png" (shared
                // storage takes no colons). Two saves within the same second get the same name.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");
                String date = simpleDateFormat.format(new Date());
                File posterFile = new File(PathUtils.getExternalPicturesPath() + "/" + date + ".png");
                // The card is drawn as it looks at that moment, so any image Glide has not
                // finished loading is left out of the poster. When the save fails, the screen
                // stays open so the user can try again.
                if (!ImageUtils.save(ImageUtils.view2Bitmap(imageCv), posterFile, Bitmap.CompressFormat.PNG)) {
                    ToastUtils.showShort("保存失败");
                    break;
                }
                // The media scanner broadcast makes the new file appear in the gallery without
                // waiting for a full rescan.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(posterFile)));
                ToastUtils.showShort("保存成功");
                finish();
                break;

        }
    }

    @Override
    public void ShareSuccess(ShareBean shareBean) {
        Glide.with(this)
                .load(shareBean.getShareBGUrl())
                .into(shareBg);

        Glide.with(this)
                .load(shareBean.getShareEWMUrl())
                .into(shareCodeIv);

        trackNameTv.setText(shareBean.getUser().getUserName());
        RequestOptions options = new RequestOptions().circleCrop();
        Glide.with(this)
                .load(shareBean.getUser().getAvatar())
                .apply(options)
                .into(trackTxImg);//用户头像
        trackDateTv.setText(shareBean.getUser().getCreateDate());
        // Type ids 1, 2 and 3 each get a fixed label; any other id leaves the label as the layout
        // set it.
        if (shareBean.getTypeId().equals("1")) {
            shareTypeTv.setText("徒步");
        } else if (shareBean.getTypeId().equals("2")) {
            shareTypeTv.setText("跑步");
        } else if (shareBean.getTypeId().equals("3")) {
            shareTypeTv.setText("自行车");
        }
        // Concatenating with the empty string turns the distance into text exactly as Java prints
        // the value.
        shareSpeeTv.setText(shareBean.getDistance() + "");
        speed1Tv.setText(SportFormatter.formatTime(shareBean.getTime()));
        // If the value has a fraction, the cast to long truncates it before formatting: 5.8 is
        // formatted as 5.
        speed2Tv.setText(SportFormatter.formatSpeed((long) shareBean.getSpace()));
    }
}
