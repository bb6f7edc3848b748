package t4;

/**
 * The player state a state-change event reports: e is the playback state.
 */
public final class PlaybackStateHolder {
    public int e;
}
