// Stand-in for a shrunk internal of media3 ExoPlayer (its playback thread's state updates) that only SingularInitTask's default branch reaches.
package androidx.media3.exoplayer;

import playback.PlaybackState;

public class f_2 {

    /** A playback state update with the operations it acknowledges. */
    public static class d_2 {
        public PlaybackState b;
        public int c;
        public boolean d;
        public int e;
        public boolean f;
        public int g;
    }
}
