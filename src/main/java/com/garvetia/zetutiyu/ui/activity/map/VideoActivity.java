/*
 * Previews a just-recorded video and lets the user discard or accept it. The player is set up and
 * started on entry, and all players are released in onDestroy. Cancel finishes and deletes the
 * file at AppConfig.VIDEO_PATH. Confirm passes the clip length in whole seconds to VoiceActivity
 * through its static setters, opens it, and finishes both this screen and ShootActivity.
 */
package com.garvetia.zetutiyu.ui.activity.map;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.ActivityUtils;
import com.otaliastudios.cameraview.VideoResult;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.base.BaseActivity;
import com.garvetia.zetutiyu.config.AppConfig;

import java.io.File;

public class VideoActivity extends BaseActivity {
    @BindView(R.id.jzvdStd)
    JzvdStd jzvdStd;
    private static VideoResult videoResult;
    public static void setVideoResult(@Nullable VideoResult result){
        videoResult =result;
    }
    @BindView(R.id.cancel_bt)
    ImageView cancelBt;
    @BindView(R.id.notarize_bt)
    ImageView notarizeBt;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected void initViewAndData(Bundle savedInstanceState) {
        // Plays from the fixed path, not from the VideoResult given to setVideoResult.
        jzvdStd.setUp(AppConfig.VIDEO_PATH, "");
        jzvdStd.startVideo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
    }

    @OnClick({R.id.cancel_bt, R.id.notarize_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_bt:
                // finish only schedules the close, so the file deletion below still runs in this
                // call.
                finish();
                File file = new File(AppConfig.VIDEO_PATH);
                if (file.exists()) {
                    file.delete();
                }
                break;
            case R.id.notarize_bt:
                VoiceActivity.setType(3);
                // The cast applies before the division, and integer division truncates. For
                // example, a 15300 ms clip gives 15300/1000 = 15, which is sent as "15".
                VoiceActivity.setTime((int)jzvdStd.getDuration()/1000+"");
                BmLogD((int)jzvdStd.getDuration()/1000+"    getDrawingTime");
                ActivityUtils.startActivity(VoiceActivity.class);
                finish();
                // Closing ShootActivity as well removes the camera screen from the back stack
                // behind VoiceActivity.
                ActivityUtils.finishActivity(ShootActivity.class);
                break;

        }
    }
}
