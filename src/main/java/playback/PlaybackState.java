package playback;

import androidx.media3.exoplayer.source.MediaSource;

import media.MediaTimeline;

/**
 * A snapshot of the player: its timeline, the playing period and position, the playback state
 * and whether it is loading.
 */
public final class PlaybackState {
    public final MediaTimeline timeline;
    public final MediaSource.MediaPeriodId periodId;
    public final long requestedPositionUs;
    public final long positionUs;
    public final int value;
    public final boolean isLoading;

    public PlaybackState(MediaTimeline timeline, MediaSource.MediaPeriodId periodId, long requestedPositionUs,
            long positionUs, int value, boolean isLoading) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedPositionUs = requestedPositionUs;
        this.positionUs = positionUs;
        this.value = value;
        this.isLoading = isLoading;
    }
}
