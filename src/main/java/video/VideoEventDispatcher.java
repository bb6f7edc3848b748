package video;

import androidx.media3.exoplayer.DecoderCounters;

/**
 * Passes a video renderer's decoder events on to the analytics listener of the player it belongs
 * to.
 */
public final class VideoEventDispatcher {

    /** Told about the video decoder. */
    public interface AnalyticsListener {
        void onVideoDecoderReleased(String decoderName);

        void onVideoDecoderCounters(DecoderCounters counters);
    }

    /** The player the renderer plays for. */
    public static final class Player {
        public AnalyticsListener analyticsListener;
    }

    /** The renderer's listener inside its player. */
    public static final class Listener {
        public final Player owner;

        public Listener(Player owner) {
            this.owner = owner;
        }
    }

    public final Listener listener;

    public VideoEventDispatcher(Listener listener) {
        this.listener = listener;
    }
}
