// Stand-in for the ad SDK's relocated media3 MediaSourceList: only the child source events its callers forward.
package io.bidmachine.media3.exoplayer;

import android.util.Pair;

public final class MediaSourceList {

    public static final class a_2 {

        public static void a(a_2 listener, Pair mediaPeriodId) {
        }

        public static void h(a_2 listener, Pair mediaPeriodId) {
        }
    }
}
