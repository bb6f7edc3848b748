package runnables;

import java.util.ArrayList;

import ora.lib.videocompress.ui.activity.VideoCompressingActivity;
import results.VideoCompressItem;

/** Records one video's compression result and refreshes the result list that shows it. */
public final class PostedRunnable implements Runnable {
    public final int type;
    public final VideoCompressingActivity activity;
    public final VideoCompressItem item;

    public PostedRunnable(int type, VideoCompressingActivity activity, VideoCompressItem item) {
        this.type = type;
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void run() {
        if (item == null || item.sourcePath == null || activity.isFinishing()) {
            return;
        }
        activity.resultMap.put(item.sourcePath, item);
        activity.resultAdapter.submitList(new ArrayList<>(activity.videoList));
        activity.resultAdapter.notifyDataSetChanged();
    }
}
