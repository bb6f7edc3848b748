// Stand-in for the ad SDK's relocated media3 DefaultDrmSession: only the error dispatch its callers forward.
package io.bidmachine.media3.exoplayer.drm;

public final class DefaultDrmSession {

    public static void a(Exception error, DrmSessionEventListener.EventDispatcher dispatcher) {
    }
}
