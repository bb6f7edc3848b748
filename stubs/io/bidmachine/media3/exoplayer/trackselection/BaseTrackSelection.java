// Stand-in for the BidMachine SDK's bundled track selection base: only its format order, highest bitrate first.
package io.bidmachine.media3.exoplayer.trackselection;

import androidx.media3.common.Format;

public final class BaseTrackSelection {

    private BaseTrackSelection() {
    }

    public static int a(Format first, Format second) {
        return second.bitrate - first.bitrate;
    }
}
