// Stand-in for a shrunk internal of media3 ExoPlayer (its media source list) that only VideoMetadataLoader's default branch reaches.
package androidx.media3.exoplayer;

import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;

public class g_2 {
    /** Where load events of the list's sources go. */
    public EventListener h;

    /** Takes a finished load of one source. */
    public interface EventListener {
        void g(int windowIndex, LoadEventInfo loadEventInfo, MediaSource.MediaPeriodId mediaPeriodId,
                MediaLoadData mediaLoadData);
    }

    /** Passes a source's load events on to the list's listener. */
    public static class a_2 {
        public g_2 this$0;
    }
}
