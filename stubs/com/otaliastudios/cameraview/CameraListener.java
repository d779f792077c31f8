// Stand-in for CameraView (com.otaliastudios.cameraview.CameraListener): camera events, each empty by default.
package com.otaliastudios.cameraview;

public abstract class CameraListener {
    public void onCameraError(CameraException exception) {
    }

    public void onPictureTaken(PictureResult result) {
    }

    public void onVideoRecordingEnd() {
    }

    public void onVideoTaken(VideoResult result) {
    }
}
