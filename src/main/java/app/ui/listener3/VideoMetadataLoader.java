/*
 * A Runnable whose Object fields are read differently depending on type. Type 0 fills one preview
 * video's duration, orientation and size from its file, counts down a shared counter, and lets the
 * last task to finish post the follow-up to the UI thread. Any other type forwards a load event,
 * built from a pair, a period id and load data, to a method on the outer instance.
 */
package app.ui.listener3;

import android.util.Pair;

import com.ironsource.VideoMetadataLoadedTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

import compressmodel.VideoMetadata;
import compressutils.VideoMetadataReader;
import logging.Logger;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import ora.lib.videocompress.model.VideoInfo;
import ora.lib.videocompress.ui.activity.VideoCompressPreviewActivity;

public final class VideoMetadataLoader implements Runnable {

    public final int type;
    public final Object target;
    public final Object videoInfo;
    public final Object pendingCount;
    public final Object executor;

    /**
     * The meaning of each argument follows type: for 0 they are the activity, a VideoInfo, an
     * AtomicInteger and an ExecutorService; otherwise they are the event holder, a Pair, a
     * MediaPeriodId and a MediaLoadData.
     */
    public VideoMetadataLoader(Object videoCompressPreviewActivity, Object videoInfo, Object atomicInteger, Object executorService, int i) {
        this.type = i;
        this.target = videoCompressPreviewActivity;
        this.videoInfo = videoInfo;
        this.pendingCount = atomicInteger;
        this.executor = executorService;
    }

    @Override
    public final void run() {
        switch (type){
            case 0:
                int i = 0;
                VideoCompressPreviewActivity videoCompressPreviewActivity = (VideoCompressPreviewActivity) target;
                VideoInfo videoInfo = (VideoInfo) this.videoInfo;
                AtomicInteger atomicInteger = (AtomicInteger) this.pendingCount;
                ExecutorService executorService = (ExecutorService) this.executor;
                Logger logger = VideoCompressPreviewActivity.logger;
                // A destroyed activity skips both the read and the countdown, so that task posts
                // no follow-up.
                if (!videoCompressPreviewActivity.isDestroyed()) {
                    VideoMetadata metadata = VideoMetadataReader.readMetadata(videoInfo.data);
                    // A null metadata result keeps the video's previous values.
                    if (metadata != null) {
                        videoInfo.duration = metadata.duration;
                        videoInfo.orientation = metadata.orientation;
                        videoInfo.width = metadata.width;
                        videoInfo.height = metadata.height;
                    }
                    // The last finished task continues on the UI thread
                    if (atomicInteger.decrementAndGet() == i) {
                        videoCompressPreviewActivity.runOnUiThread(new VideoMetadataLoadedTask(1, videoCompressPreviewActivity, executorService));
                        break;
                    }
                }
                break;
            default:
                androidx.media3.exoplayer.g_2.a_2 eventHolder = (androidx.media3.exoplayer.g_2.a_2) target;
                Pair pair = (Pair) this.videoInfo;
                MediaSource.MediaPeriodId mediaPeriodId = (MediaSource.MediaPeriodId) pendingCount;
                MediaLoadData mediaLoadData = (MediaLoadData) executor;
                // The pair supplies the Integer and LoadEventInfo arguments, in that order.
                eventHolder.this$0.h.g((Integer) pair.first, (LoadEventInfo) pair.second, mediaPeriodId, mediaLoadData);
                break;
        }
    }
}
