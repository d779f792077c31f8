// Stand-in for CameraView (com.otaliastudios.cameraview.CameraView): a camera preview with no camera behind it; pictures and videos are placeholders.
package com.otaliastudios.cameraview;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {
    /** An MP4 "ftyp" box with no tracks after it: the placeholder a recording leaves. */
    private static final byte[] PLACEHOLDER_VIDEO = {0, 0, 0, 16, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0};

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<CameraListener> listeners = new ArrayList<>();
    private boolean opened;
    private File videoFile;
    private final Runnable videoLimit = this::stopVideo;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    /** Opens on resume, closes on pause, and lets go of the listeners on destroy. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                open();
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                close();
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                listeners.clear();
            }
        });
    }

    /** Opens when the camera and microphone permissions are granted; otherwise asks the activity for them. */
    public void open() {
        String[] needed = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        for (String permission : needed) {
            if (getContext().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                if (getContext() instanceof Activity) ((Activity) getContext()).requestPermissions(needed, 16);
                return;
            }
        }
        // The camera opens at once on this thread; CameraView starts its engine in the background,
        // so isOpened there turns true only later.
        opened = true;
    }

    public void close() {
        if (videoFile != null) stopVideo();
        opened = false;
    }

    public boolean isOpened() {
        return opened;
    }

    /** A picture of the preview's size goes to onPictureTaken. Shortened name: takePicture() or takePictureSnapshot(), not told apart. */
    public void P() {
        if (!opened) return;
        PictureResult result = new PictureResult(getWidth(), getHeight());
        main.post(() -> {
            for (CameraListener listener : new ArrayList<>(listeners)) listener.onPictureTaken(result);
        });
    }

    /** Records into file until stopVideo, or for at most durationMillis. */
    public void takeVideo(File file, int durationMillis) {
        if (!opened || videoFile != null) return;
        videoFile = file;
        if (durationMillis > 0) main.postDelayed(videoLimit, durationMillis);
    }

    /** Writes the placeholder at once, then reports the end and the file on the main thread. */
    public void stopVideo() {
        File file = videoFile;
        if (file == null) return;
        videoFile = null;
        main.removeCallbacks(videoLimit);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(PLACEHOLDER_VIDEO);
        } catch (IOException e) {
            CameraException error = new CameraException(e);
            main.post(() -> {
                for (CameraListener listener : new ArrayList<>(listeners)) listener.onCameraError(error);
            });
            return;
        }
        VideoResult result = new VideoResult(file);
        main.post(() -> {
            for (CameraListener listener : new ArrayList<>(listeners)) {
                listener.onVideoRecordingEnd();
                listener.onVideoTaken(result);
            }
        });
    }
}
