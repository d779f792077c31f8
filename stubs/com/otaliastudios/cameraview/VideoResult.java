// Stand-in for CameraView (com.otaliastudios.cameraview.VideoResult): the file a finished recording was written to.
package com.otaliastudios.cameraview;

import java.io.File;

public class VideoResult {
    private final File file;

    VideoResult(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
