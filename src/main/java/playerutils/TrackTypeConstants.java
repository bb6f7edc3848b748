package playerutils;

import androidx.media3.common.C;

/**
 * The track type the player's track selection falls back to.
 */
public final class TrackTypeConstants {
    public static final int DEFAULT_VALUE = C.TRACK_TYPE_DEFAULT;

    private TrackTypeConstants() {
    }
}
