package runnables;

import java.util.Locale;

import ora.lib.videocompress.model.VideoInfo;
import ora.lib.videocompress.ui.activity.VideoCompressingActivity;

/** Runs on the UI thread when one video has finished: fills its progress view and the counter. */
public final class DispatchRunnable implements Runnable {
    public final int type;
    public final VideoCompressingActivity activity;
    public final VideoInfo videoInfo;

    public DispatchRunnable(int type, VideoCompressingActivity activity, VideoInfo videoInfo) {
        this.type = type;
        this.activity = activity;
        this.videoInfo = videoInfo;
    }

    @Override
    public void run() {
        VideoCompressingActivity a = activity;
        if (a.isFinishing() || a.progressViews.isEmpty()) {
            return;
        }
        int index = a.videoList.indexOf(videoInfo);
        if (index < 0) {
            return;
        }
        a.progressViews.get(index % a.progressViews.size()).setProgress(100);
        if (a.countProgressView != null) {
            a.countProgressView.setText(String.format(Locale.getDefault(), "%d/%d", index + 1, a.videoList.size()));
        }
    }
}
