package com.daasuu.gpuv.camerarecorder;

import com.daasuu.gpuv.egl.filter.GlFilter;

/**
 * Plain stand-in for the camera device, its GL preview renderer and the video encoder, none of
 * which can run here. It keeps the sizes, the filter and the output path that it is handed, and
 * draws and writes nothing.
 */
public class CameraRecorder {
    public final int videoWidth;
    public final int videoHeight;
    public final int cameraWidth;
    public final int cameraHeight;
    public GlFilter filter;
    public String outputPath;

    public CameraRecorder(int videoWidth, int videoHeight, int cameraWidth, int cameraHeight, GlFilter filter) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.cameraWidth = cameraWidth;
        this.cameraHeight = cameraHeight;
        this.filter = filter;
    }

    public void setFilter(GlFilter filter) {
        this.filter = filter;
    }

    public void start(String filePath) {
        outputPath = filePath;
    }

    public void stop() {
        outputPath = null;
    }

    public void release() {
        stop();
    }
}
