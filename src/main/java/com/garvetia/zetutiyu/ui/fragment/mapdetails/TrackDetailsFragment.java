/*
 * Shows one PointBean on the same layout and with the same type-to-view choice as DetailsFragment.
 * Here every form takes its content from point.getUrl(): the audio and video players are set up
 * with that URL, and the image is loaded from it through Glide. setPoint must be called before
 * initView, which reads point at once. onDestroy releases the Jzvd players.
 */
package com.garvetia.zetutiyu.ui.fragment.mapdetails;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.garvetia.zetutiyu.MyApp;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.base.LazyBaseFragment;
import com.garvetia.zetutiyu.bean.PointBean;
import com.garvetia.zetutiyu.widget.JzvdStdMp3;

public class TrackDetailsFragment extends LazyBaseFragment {
    @BindView(R.id.jzcd_std)
    JzvdStd jzcdStd;
    @BindView(R.id.detauls_iv)
    ImageView detaulsIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.jz_mp3)
    JzvdStdMp3 jzMp3;
    PointBean point;
    /**
     * handleMessage adds nothing to Handler's default handling.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    protected int setContentView() {
        return R.layout.fragment_details;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only types 1 to 4 change any view; each case leaves exactly one of the four visible.
        switch (point.getType()) {
            case 1:
                titleTv.setVisibility(View.VISIBLE);
                jzcdStd.setVisibility(View.GONE);
                detaulsIv.setVisibility(View.GONE);
                jzMp3.setVisibility(View.GONE);
                //点位讲解
                titleTv.setText(point.getTitle());
                break;
            case 2:
                titleTv.setVisibility(View.GONE);
                jzcdStd.setVisibility(View.GONE);
                detaulsIv.setVisibility(View.GONE);
                jzMp3.setVisibility(View.VISIBLE);
                //点位音频
                jzMp3.setUp(point.getUrl(), "");
                break;
            case 3:
                titleTv.setVisibility(View.GONE);
                jzcdStd.setVisibility(View.VISIBLE);
                detaulsIv.setVisibility(View.GONE);
                jzMp3.setVisibility(View.GONE);
                //点位视频
                jzcdStd.setUp(point.getUrl(), "");
                break;
            case 4:
                titleTv.setVisibility(View.GONE);
                jzcdStd.setVisibility(View.GONE);
                detaulsIv.setVisibility(View.VISIBLE);
                jzMp3.setVisibility(View.GONE);
                //点位图片
                Glide.with(MyApp.getAppContext())
                        .asBitmap()
                        .load(point.getUrl())
                        .centerCrop()
                        .into(detaulsIv);

                break;
        }
    }

    public void setPoint(PointBean point) {
        this.point = point;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // releaseAllVideos is static and acts on whichever Jzvd player is current.
        Jzvd.releaseAllVideos();
        Jzvd.releaseAllVideos();
    }
}
