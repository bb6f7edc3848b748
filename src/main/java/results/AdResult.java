package results;

import androidx.media3.common.MediaMetadata;

/**
 * Metadata the player reports to its listeners.
 */
public final class AdResult {
    public final MediaMetadata payload;

    public AdResult(MediaMetadata payload) {
        this.payload = payload;
    }
}
