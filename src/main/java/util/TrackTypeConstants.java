package util;

import androidx.media3.common.C;

/**
 * The track type the video decoder events are reported for.
 */
public final class TrackTypeConstants {
    public static final int TRACK_TYPE = C.TRACK_TYPE_VIDEO;

    private TrackTypeConstants() {
    }
}
