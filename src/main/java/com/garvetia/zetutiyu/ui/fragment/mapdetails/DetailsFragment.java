/*
 * Shows one PointBean in one of four forms picked by its type: title text, audio player, video
 * player or bitmap image, all taken from a single shared layout. setPoint must be called before
 * initView, because initView reads point straight away. For types 1 to 4 it leaves just the
 * matching view visible and fills it. onDestroy releases the Jzvd players.
 */
package com.garvetia.zetutiyu.ui.fragment.mapdetails;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.base.LazyBaseFragment;
import com.garvetia.zetutiyu.bean.PointBean;
import com.garvetia.zetutiyu.widget.JzvdStdMp3;

public class DetailsFragment extends LazyBaseFragment {
    @BindView(R.id.jzcd_std)
    JzvdStd jzcdStd;
    @BindView(R.id.detauls_iv)
    ImageView detaulsIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.jz_mp3)
    JzvdStdMp3 jzMp3;
    PointBean point;

    @Override
    protected int setContentView() {
        return R.layout.fragment_details;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Each case hides the other three views so only the matching one shows; for a type outside
        // 1 to 4 no case runs and the views keep the visibility the layout gives them.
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
                jzMp3.setUp(point.getVoiceUrl(), "");
                break;
            case 3:
                titleTv.setVisibility(View.GONE);
                jzcdStd.setVisibility(View.VISIBLE);
                detaulsIv.setVisibility(View.GONE);
                jzMp3.setVisibility(View.GONE);
                //点位视频
                jzcdStd.setUp(point.getVideoUrl(), "");
                break;
            case 4:
                titleTv.setVisibility(View.GONE);
                jzcdStd.setVisibility(View.GONE);
                detaulsIv.setVisibility(View.VISIBLE);
                jzMp3.setVisibility(View.GONE);
                //点位图片
                detaulsIv.setImageBitmap(point.getImageBitmap());
                break;
        }
    }

    public void setPoint(PointBean point) {
        this.point = point;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // releaseAllVideos is static, so it releases whichever Jzvd player is current, not only
        // this fragment's.
        Jzvd.releaseAllVideos();
        Jzvd.releaseAllVideos();
    }
}
