// Stand-in for the ad SDK's relocated media3 ExoPlayerImplInternal.
package io.bidmachine.media3.exoplayer;

public final class ExoPlayerImplInternal {

    public interface PlaybackInfoUpdateListener {
        void onPlaybackInfoUpdate(PlaybackInfoUpdate playbackInfoUpdate);
    }

    public static final class PlaybackInfoUpdate {
    }

    public static MediaPeriodHolder b(ExoPlayerImplInternal internal, MediaPeriodInfo info, long durationUs) {
        return null;
    }
}
