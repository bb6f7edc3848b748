// Stand-in for the ad SDK's relocated media3 DrmSessionEventListener: only the dispatch its callers forward.
package io.bidmachine.media3.exoplayer.drm;

public interface DrmSessionEventListener {

    final class EventDispatcher {

        public static void e(EventDispatcher dispatcher, DrmSessionEventListener listener) {
        }
    }
}
