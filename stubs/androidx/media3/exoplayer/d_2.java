// Stand-in for a shrunk internal of media3 ExoPlayer (the player's own playback state) that only SingularInitTask's default branch reaches.
package androidx.media3.exoplayer;

import java.util.ArrayList;
import java.util.List;

import media.MediaTimeline;
import playback.PlaybackState;

public class d_2 {
    /** Operations not yet acknowledged. */
    public int G;
    public int H;
    public boolean I;
    public int J;
    public PlaybackState g0;
    public int h0;
    public long i0;
    public final MediaTimeline.Period n = new MediaTimeline.Period();
    public final List<d_3> o = new ArrayList<>();

    /** Takes the given playback state as the current one. */
    public void I(PlaybackState playbackInfo, int timelineChangeReason, int playWhenReadyChangeReason,
            boolean positionDiscontinuity, int discontinuityReason, long discontinuityPositionUs, int mediaItemIndex,
            boolean repeatCurrentMediaItem) {
        g0 = playbackInfo;
    }

    /** One media source of the playlist with its timeline. */
    public static class d_3 {
        public MediaTimeline b;
    }
}
