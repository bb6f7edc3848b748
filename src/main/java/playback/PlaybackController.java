package playback;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;

/**
 * The player's listener names for its metadata events.
 */
public final class PlaybackController {
    private PlaybackController() {
    }

    /**
     * Told about the metadata of the current item and of the playlist.
     */
    public interface MetadataOutput extends Player.Listener {

        default void onPayloadChanged(MediaMetadata mediaMetadata) {
            onMediaMetadataChanged(mediaMetadata);
        }

        default void onPayload(MediaMetadata playlistMetadata) {
            onPlaylistMetadataChanged(playlistMetadata);
        }
    }
}
