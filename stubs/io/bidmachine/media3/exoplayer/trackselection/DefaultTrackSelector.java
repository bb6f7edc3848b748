// Stand-in for the ad SDK's relocated media3 DefaultTrackSelector: it offers no tracks and ranks all selections alike.
package io.bidmachine.media3.exoplayer.trackselection;

import android.os.Bundle;

import androidx.media3.common.TrackGroup;

import java.util.Collections;
import java.util.List;

public final class DefaultTrackSelector {

    public static final class Parameters {
    }

    public static final class SelectionOverride {

        public Bundle toBundle() {
            return new Bundle();
        }
    }

    public static final class TrackInfo {

        public interface Factory {
            List create(int rendererIndex, TrackGroup trackGroup, int[] formatSupports);
        }
    }

    public static final class b_2 {

        public static int compareSelections(List first, List second) {
            return 0;
        }
    }

    public static final class f_2 {

        public static int compareSelections(List first, List second) {
            return 0;
        }
    }

    public static final class g_2 {

        public static int b(g_2 first, g_2 second) {
            return 0;
        }

        public static int compareSelections(List first, List second) {
            return 0;
        }
    }

    public static List b(Parameters parameters, int rendererIndex, TrackGroup trackGroup, int[] formatSupports) {
        return Collections.emptyList();
    }

    /** Orders bitrates ascending, with -1 (no bitrate) before any known one. */
    public static int c(Integer first, Integer second) {
        if (first == -1) {
            return second == -1 ? 0 : -1;
        }
        if (second == -1) {
            return 1;
        }
        return first - second;
    }
}
