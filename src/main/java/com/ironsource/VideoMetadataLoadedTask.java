package com.ironsource;

import java.util.concurrent.ExecutorService;

import ora.lib.videocompress.ui.activity.VideoCompressPreviewActivity;

/**
 * UI task by type: 1 tells the video compress preview screen (a) that the metadata of all its
 * videos was read, handing back the executor (b) that read it.
 */
public final class VideoMetadataLoadedTask implements Runnable {
    public final int type;
    public final Object a;
    public final Object b;

    public VideoMetadataLoadedTask(int type, Object a, Object b) {
        this.type = type;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        ((VideoCompressPreviewActivity) a).onMetadataLoaded((ExecutorService) b);
    }
}
