// Stand-in for the ad SDK's relocated media3 media period holder.
package io.bidmachine.media3.exoplayer;

public final class MediaPeriodHolder {

    public interface a_2 {
        MediaPeriodHolder create(MediaPeriodInfo info, long durationUs);
    }
}
