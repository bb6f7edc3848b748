/*
 * Tells the preview activity which video is current once a list scroll settles.
 */
package app.ui.listener3;

import androidx.recyclerview.widget.RecyclerView;

import ora.lib.videocompress.ui.activity.VideoCompressPreviewActivity;

public final class PreviewScrollListener extends RecyclerView.OnScrollListener {
    public final VideoCompressPreviewActivity activity;

    public PreviewScrollListener(VideoCompressPreviewActivity videoCompressPreviewActivity) {
        this.activity = videoCompressPreviewActivity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // State 0 is RecyclerView's idle state, so the current position is read only after a fling
        // or drag stops, not on every intermediate frame.
        if (newState == 0) {
            VideoCompressPreviewActivity videoCompressPreviewActivity = this.activity;
            videoCompressPreviewActivity.onCurrentVideoChanged(videoCompressPreviewActivity.layoutManager.findCurrentPosition());
        }
    }
}
