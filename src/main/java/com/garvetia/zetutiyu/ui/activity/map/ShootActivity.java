/*
 * Runs the camera screen for short video capture. A VideoControlView drives recording:
 * onRecordStart begins a capped recording into the external movies directory. onRecordStateChanged
 * then either stops and discards a too-short take or marks the take as kept and stops. The
 * CameraListener sends a finished video to VideoActivity only when the recording flag is set, and
 * sends a captured picture to PictureActivity, each through a static setter called before the
 * activity starts. The camera follows this activity's lifecycle, is closed in onDestroy if still
 * open, and is reopened after a permission result grants everything.
 */
package com.garvetia.zetutiyu.ui.activity.map;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.PathUtils;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.base.BaseActivity;
import com.garvetia.zetutiyu.config.AppConfig;
import com.garvetia.zetutiyu.widget.VideoControlView;

import java.io.File;

public class ShootActivity extends BaseActivity {
    @BindView(R.id.ps_cv)
    CameraView psCv;
    @BindView(R.id.video_bt)
    VideoControlView videoBt;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_shoot;
    }

    /**
     * Set true only on a normal finish (state 1) and false on a too-short take (state 0).
     * onVideoTaken reads it to decide whether the result is shown.
     */
    boolean recording = false;
    @Override
    protected void initViewAndData(Bundle savedInstanceState) {
        psCv.addCameraListener(new CameraListener() {
            @Override
            public void onCameraError(@NonNull CameraException exception) {
                super.onCameraError(exception);
            }

            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                super.onPictureTaken(result);
                // The result travels through a static field instead of the intent, so it must be
                // set before PictureActivity starts.
                PictureActivity.setPictureResult(result);
                ActivityUtils.startActivity(PictureActivity.class);
            }

            @Override
            public void onVideoRecordingEnd() {
                super.onVideoRecordingEnd();
                BmLogD("onVideoRecordingEnd!");
            }

            @Override
            public void onVideoTaken(@NonNull VideoResult result) {
                super.onVideoTaken(result);
                // A take stopped as too short arrives here with recording false and is not passed
                // on.
                if (recording) {
                    VideoActivity.setVideoResult(result);
                    ActivityUtils.startActivity(VideoActivity.class);
                }
            }
        });
        // Binding the camera to this activity's lifecycle lets it open and close with the
        // activity's resume and pause.
        psCv.setLifecycleOwner(this);

        videoBt.setOnRecordListener(new VideoControlView.RecordListener() {
            @Override
            public void onRecordStart() {
                File videoFile = new File(PathUtils.getExternalMoviesPath(), "video.mp4");
                // The second argument caps the clip at 15000 ms, which is 15 seconds.
                psCv.takeVideo(videoFile,15000);
            }

            @Override
            public void onRecordStateChanged(int state) {
                // 0: recording too short, 1: recording finished
                if (state == 0) {
                    ToastUtils.showShort("录制时间过短");
                    psCv.stopVideo();
                    recording = false;
                    // Deletes whatever file sits at AppConfig.VIDEO_PATH; if no file exists there,
                    // the delete is skipped.
                    File file = new File(AppConfig.VIDEO_PATH);
                    if (file.exists()) {
                        file.delete();
                    }
                } else if (state == 1) {
                    ToastUtils.showShort("录制结束");
                    // The flag is set before stopVideo, so it is already true when onVideoTaken
                    // delivers this take.
                    recording = true;
                    psCv.stopVideo();
                }
            }

            @Override
            public void onRecordCancel() {
                psCv.P();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before the views were bound, and isOpened
        // avoids closing an already closed camera.
        if (psCv != null && psCv.isOpened()) {
            psCv.close();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Opens the camera only if every entry in grantResults is granted, whatever the
        // requestCode. For example, {GRANTED, DENIED} ends false and the camera stays closed. With
        // an empty array the loop never runs, openCamera stays true, and the camera opens.
        boolean openCamera = true;
        for (int result : grantResults) {
            openCamera = openCamera && result == PackageManager.PERMISSION_GRANTED;
        }

        if (openCamera && !psCv.isOpened()) {
            psCv.open();
        }
    }
}
