/*
 * Records microphone audio to a fixed file while a popup shows a running mm:ss counter, then
 * either hands the file to the voice screen or deletes it. startRecording creates the recorder and
 * a one-second timer together, then configures the recorder and starts it. The timer updates the
 * counter and finishes the recording itself when it reaches maxDuration. finishRecording and
 * cancelRecording both stop and release the recorder, close the popup and dispose the timer, so
 * they expect startRecording to have run first.
 */
package com.garvetia.zetutiyu.popup;

import android.content.Context;
import android.media.MediaRecorder;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.config.AppConfig;
import com.garvetia.zetutiyu.log.LogUtil;
import com.garvetia.zetutiyu.util.RxSchedulers;
import com.garvetia.zetutiyu.ui.activity.map.VoiceActivity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import razerdp.basepopup.BasePopupWindow;

public class VoicePopup extends BasePopupWindow {

    private Disposable disposable;

    @BindView(R.id.js_tv)
    TextView jsTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    private MediaRecorder recorder;
    /**
     * Recording limit in seconds; the timer emits the values 0 through 120, which is 121 ticks,
     * and ends the recording on the last one.
     */
    private int maxDuration = 120;
    /**
     * 录音耗时
     */
    long elapsedSeconds = 0;

    public VoicePopup(Context context) {
        super(context);
    }

    /**
     * 取消录音
     */
    public void cancelRecording() {
        //停止录音并释放资源
        try {
            // If stop throws, the catch resets and releases the same recorder instead, so it is
            // always freed and set to null.
            if (recorder != null) {
                recorder.stop();
                recorder.release();
                recorder = null;
            }
        } catch (RuntimeException stopException) {
            recorder.reset();
            recorder.release();
            recorder = null;
        }
        //删除存储的录音文件
        File file = new File(AppConfig.VOICE_PATH);
        // The file at VOICE_PATH is deleted whether or not stop succeeded, so a cancelled take is
        // never kept.
        if (file.exists()) {
            file.delete();
        }
        dismiss();
        disposable.dispose();
    }

    /**
     * 开始录音
     */
    public void startRecording() {
        // The recorder and the timer are created together only when no recorder exists, so a
        // repeated call does not start a second timer.
        if (recorder == null) {
            recorder = new MediaRecorder();
            //每隔一秒获取录音时间
            disposable = Observable
                    .intervalRange(0, maxDuration + 1, 0, 1, TimeUnit.SECONDS)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(aLong -> {
                        // The stored value feeds finishRecording's length check. Display examples:
                        // 7 shows "00:07", 45 shows "00:45", 65 shows "01:05" and 95 shows
                        // "01:35".
                        elapsedSeconds = aLong;
                        if (aLong < 60) {
                            if (aLong < 10) {
                                jsTv.setText("00:0" + aLong);
                            } else {
                                jsTv.setText("00:" + aLong);
                            }
                        } else {
                            if (aLong < 70) {
                                jsTv.setText("01:0" + (aLong - 60));
                            } else {
                                if (aLong <= 119) {
                                    jsTv.setText("01:" + (aLong - 60));
                                } else if (maxDuration == aLong) {
                                    jsTv.setText("02:0" + (aLong - 120));
                                    finishRecording();
                                    dismiss();
                                    ToastUtils.showShort("录音已完成");
                                }
                            }
                        }
                    });
        }
        // MediaRecorder requires this order of calls: source, output format, encoder, output file,
        // prepare, start. Any other order throws IllegalStateException.
        try {
            //设置音频来源
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            //设置音频格式
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            //音频文件编码
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            File file = new File(AppConfig.TEST_DIR);
            if (!file.exists()) {
                file.mkdirs();
            }
            //设置输出文件
            recorder.setOutputFile(AppConfig.VOICE_PATH);

            recorder.prepare();
            recorder.start();
        } catch (IllegalStateException e) {
            // A recorder that can't start is released and the popup closed, with the timer.
            LogUtil.log("failed!", e.getMessage());
            cancelRecording();
            ToastUtils.showShort("录音失败");
        } catch (IOException e) {
            LogUtil.log("failed!", e.getMessage());
            cancelRecording();
            ToastUtils.showShort("录音失败");
        }

    }

    /**
     * 完成录音
     */
    public void finishRecording() {
        // Passes only after at least 6 ticks; at 5 seconds or less the recorder keeps running and
        // only a toast is shown.
        if (elapsedSeconds > 5.0f) {
            try {
                recorder.stop();
                recorder.release();
                recorder = null;
            } catch (RuntimeException stopException) {
                recorder.reset();
                recorder.release();
                recorder = null;
                //删除存储的录音文件
                File file = new File(AppConfig.VOICE_PATH);
                if (file.exists()) {
                    file.delete();
                }
                // Nothing is left to hand on.
                dismiss();
                disposable.dispose();
                ToastUtils.showShort("录音失败");
                return;
            }
            // The time, type 2 and file path are set through VoiceActivity's static setters before
            // it starts; a 37-second take passes "37".
            VoiceActivity.setTime("" + elapsedSeconds);
            VoiceActivity.setType(2);//传递类型
            VoiceActivity.setVoiceurl(AppConfig.VOICE_PATH);
            ActivityUtils.startActivity(VoiceActivity.class);
            dismiss();
            disposable.dispose();
        } else {
            ToastUtils.showShort("大于5秒才能保存");
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_voice);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        // Binds jsTv, which the timer writes to, so this must happen before startRecording runs.
        ButterKnife.bind(this, contentView);
    }
}
