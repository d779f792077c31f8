// Stand-in for CameraView (com.otaliastudios.cameraview.CameraException): a camera failure.
package com.otaliastudios.cameraview;

public class CameraException extends RuntimeException {
    CameraException(Throwable cause) {
        super(cause);
    }
}
