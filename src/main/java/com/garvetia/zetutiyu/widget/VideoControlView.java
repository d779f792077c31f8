/*
 * Runs a press-timing state machine with two Runnables posted on the view's own handler. A press
 * posts startRecord after LONG_PRESS_MS, and startRecord turns recording on, notifies the listener
 * and posts maxReached. A release either removes the pending start, counting as a tap, or calls
 * finishRecording. The recording flag and start time are shared by these paths and by onDraw,
 * which turns the inner disc red while recording.
 */
package com.garvetia.zetutiyu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The shutter button: a tap takes a photo (onRecordCancel), holding it records a video. On
 * release, a recording shorter than MIN_RECORD_MS is too short (state 0), else finished (state 1);
 * at MAX_RECORD_MS it finishes by itself.
 */
public class VideoControlView extends View {

    private static final long LONG_PRESS_MS = 500;
    private static final long MIN_RECORD_MS = 1500;
    private static final long MAX_RECORD_MS = 15000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RecordListener listener;
    private boolean recording;
    private long recordStart;
    private final Runnable maxReached = this::finishRecording;
    /**
     * Runs only if the finger is still down 500 ms after the press, because a release before then
     * removes it.
     */
    private final Runnable startRecord = () -> {
        recording = true;
        recordStart = SystemClock.uptimeMillis();
        invalidate();
        if (listener != null) {
            listener.onRecordStart();
        }
        // Ends the recording 15 s after it began if the finger is still down. The later release
        // then finds recording false and skips finishRecording.
        postDelayed(maxReached, MAX_RECORD_MS);
    };

    public interface RecordListener {
        void onRecordStart();

        void onRecordStateChanged(int state);

        void onRecordCancel();
    }

    public VideoControlView(Context context) {
        super(context);
    }

    public VideoControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRecordListener(RecordListener listener) {
        this.listener = listener;
    }

    private void finishRecording() {
        // The timeout and the release can both reach this method, and only the first call reports
        // a state.
        if (!recording) {
            return;
        }
        recording = false;
        removeCallbacks(maxReached);
        invalidate();
        if (listener != null) {
            // The duration is measured on the uptime clock. A release 1200 ms after the start
            // gives state 0, and 1500 ms or more gives 1, as the timeout path always does.
            listener.onRecordStateChanged(SystemClock.uptimeMillis() - recordStart < MIN_RECORD_MS ? 0 : 1);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Nothing is reported yet, because whether this is a tap or a hold is decided
                // later.
                postDelayed(startRecord, LONG_PRESS_MS);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(startRecord);
                if (recording) {
                    finishRecording();
                } else if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
                    listener.onRecordCancel();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The outer white circle fits the smaller side, and the inner disc is 70% of that radius.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        paint.setColor(recording ? Color.RED : Color.LTGRAY);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius * 0.7f, paint);
    }
}
