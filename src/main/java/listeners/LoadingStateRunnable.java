package listeners;

import ora.lib.videocompress.ui.activity.VideoCompressingActivity;

/**
 * Ends the saving step of the video compress screen: closes the saving dialog and the screen.
 * count is how many videos were saved, add whether they were saved as new files rather than
 * replacing the originals.
 */
public final class LoadingStateRunnable implements Runnable {
    public final VideoCompressingActivity activity;

    public final boolean add;

    public final int count;

    public LoadingStateRunnable(VideoCompressingActivity activity, boolean add, int count) {
        this.activity = activity;
        this.add = add;
        this.count = count;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.dismissDialogByTag("SaveResultProgressDialogFragment");
        activity.finish();
    }
}
