/*
 * A click listener for two targets. A thumbnail in the preview strip scrolls the strip to that
 * video. An inner object of a player control view resets track type 1 to automatic selection.
 */
package app.ui.listener3;

import android.view.View;

import io.bidmachine.R;

import androidx.media3.common.Player;

import androidx.media3.common.TrackSelectionParameters;
import playerutils.TrackTypeConstants;

import ora.lib.videocompress.ui.activity.VideoCompressPreviewActivity;

public final class TrackSelectionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public TrackSelectionClickListener(Object target, int i) {
        this.action = i;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                VideoCompressPreviewActivity.ThumbnailViewHolder holder = (VideoCompressPreviewActivity.ThumbnailViewHolder) this.target;
                VideoCompressPreviewActivity videoCompressPreviewActivity = holder.activity;
                int bindingAdapterPosition = holder.getBindingAdapterPosition();
                // A negative position means the holder is no longer bound, so nothing scrolls.
                if (bindingAdapterPosition >= 0) {
                    // The distance is whole items times itemWidth: clicking 5 while 2 is current,
                    // with a width of 120, scrolls 360 px right; negative distances scroll left.
                    videoCompressPreviewActivity.recyclerView.smoothScrollBy((bindingAdapterPosition - videoCompressPreviewActivity.layoutManager.findCurrentPosition()) * videoCompressPreviewActivity.layoutManager.itemWidth, 0);
                    return;
                }
                return;
            default:
                com.google.android.exoplayer2.ui.d_2 controlView = ((com.google.android.exoplayer2.ui.d_2.a_2) this.target).this$0$;
                Player player = controlView.h0;
                // Without a player there is nothing to reset, and the label and dismiss steps are
                // skipped too.
                if (player != null) {
                    TrackSelectionParameters trackSelectionParameters = player.getTrackSelectionParameters();
                    Player currentPlayer = controlView.h0;
                    int value = TrackTypeConstants.DEFAULT_VALUE;
                    // Clears any override for track type 1 and re-enables that type in one rebuilt
                    // parameter set.
                    currentPlayer.setTrackSelectionParameters(trackSelectionParameters.buildUpon().clearOverridesOfType(1).setTrackTypeDisabled(1, false).build());
                    com.google.android.exoplayer2.ui.d_2.g_2 settingsAdapter = controlView.f;
                    String string = controlView.getResources().getString(R.string.exo_track_selection_auto);
                    // Slot 1 of j receives the auto label text before k is dismissed.
                    settingsAdapter.j[1] = string;
                    controlView.k.dismiss();
                    return;
                }
                return;
        }
    }
}
