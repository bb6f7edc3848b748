// Stand-in for the ad SDK's relocated media3 AudioRendererEventListener: only the dispatches its callers forward.
package io.bidmachine.media3.exoplayer.audio;

import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.audio.AudioSink;

public interface AudioRendererEventListener {

    final class EventDispatcher {

        public static void g(EventDispatcher dispatcher, String decoderName) {
        }

        public static void k(EventDispatcher dispatcher, DecoderCounters counters) {
        }

        public static void l(EventDispatcher dispatcher, AudioSink.AudioTrackConfig audioTrackConfig) {
        }
    }
}
