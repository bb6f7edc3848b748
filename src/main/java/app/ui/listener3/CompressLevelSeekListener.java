/*
 * Maps seek bar progress to a compression level on the preview activity and shows or hides a hint
 * view by level. It then refreshes the size info for the video at the layout manager's current
 * position.
 */
package app.ui.listener3;

import android.view.View;
import android.widget.SeekBar;

import ora.lib.videocompress.model.VideoInfo;
import ora.lib.videocompress.ui.activity.VideoCompressPreviewActivity;

public final class CompressLevelSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final VideoCompressPreviewActivity activity;
    public final int[] levels;
    public final View hintView;

    public CompressLevelSeekListener(VideoCompressPreviewActivity videoCompressPreviewActivity, int[] iArr, View view) {
        this.activity = videoCompressPreviewActivity;
        this.levels = iArr;
        this.hintView = view;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // progress is used as an index into levels, so the seek bar maximum must stay below
        // levels.length or this throws.
        int compressLevels = this.levels[progress];
        activity.compressLevel = compressLevels;
        // The hint is visible for every level except 2, where it becomes GONE.
        int visibility = compressLevels != 2 ? 0 : 8;
        hintView.setVisibility(visibility);
        int k = this.activity.layoutManager.findCurrentPosition();
        activity.updateCompressInfo((VideoInfo) activity.videoList.get(k));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
