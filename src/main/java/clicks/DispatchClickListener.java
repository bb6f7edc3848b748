package clicks;

import android.view.View;

import ora.lib.videocompress.ui.activity.VideoCompressingActivity;

/**
 * The title bar back button of the video compressing page: does what the back key does there.
 */
public final class DispatchClickListener implements View.OnClickListener {
    public final VideoCompressingActivity activity;
    public final int kind;

    public DispatchClickListener(VideoCompressingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.backAction.run();
    }
}
