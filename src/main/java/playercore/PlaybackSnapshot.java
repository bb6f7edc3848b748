package playercore;

/**
 * The player's playback state at one moment, as its listeners are told of it.
 */
public final class PlaybackSnapshot {
    public final boolean isLoading;

    public PlaybackSnapshot(boolean isLoading) {
        this.isLoading = isLoading;
    }
}
