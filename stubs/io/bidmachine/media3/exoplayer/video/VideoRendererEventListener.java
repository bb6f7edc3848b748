// Stand-in for the ad SDK's relocated media3 VideoRendererEventListener: only the dispatch its callers forward.
package io.bidmachine.media3.exoplayer.video;

import androidx.media3.exoplayer.DecoderCounters;

public interface VideoRendererEventListener {

    final class EventDispatcher {

        public static void d(EventDispatcher dispatcher, DecoderCounters counters) {
        }
    }
}
