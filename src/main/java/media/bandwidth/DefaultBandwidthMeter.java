package media.bandwidth;

import android.os.Handler;

import androidx.media3.common.util.Clock;

/**
 * Estimates the bandwidth from the transfers it is told about. A new network type restarts the
 * estimate from a typical value for that type of network.
 */
public final class DefaultBandwidthMeter implements BandwidthMeter {
    /** The estimate when nothing is known about the network. */
    public static final long DEFAULT_INITIAL_BITRATE_ESTIMATE = 1_000_000;

    public final Clock clock = Clock.DEFAULT;

    public final BandwidthMeter.EventListener.ListenerHolder eventListeners = new BandwidthMeter.EventListener.ListenerHolder();

    public final SampleWindow sampleWindow = new SampleWindow();

    /** Whether a later network type change restarts the estimate; otherwise only the first does. */
    public final boolean resetOnNetworkTypeChange;

    public int networkType;

    public int streamCount;

    public long sampleStartTimeMs;

    public long sampleBytesTransferred;

    public long totalElapsedTimeMs;

    public long totalBytesTransferred;

    public long bitrateEstimate = DEFAULT_INITIAL_BITRATE_ESTIMATE;

    public long lastReportedBitrateEstimate;

    public DefaultBandwidthMeter(boolean resetOnNetworkTypeChange) {
        this.resetOnNetworkTypeChange = resetOnNetworkTypeChange;
    }

    /** A typical bitrate for the network type (the media3 C.NETWORK_TYPE_* values). */
    public long getInitialBitrateEstimate(int networkType) {
        switch (networkType) {
            case 2: // Wi-Fi
                return 6_200_000;
            case 3: // 2G
                return 220_000;
            case 4: // 3G
                return 700_000;
            case 5: // 4G
                return 2_800_000;
            case 7: // Ethernet
                return 8_000_000;
            case 9: // 5G stand-alone
                return 4_500_000;
            case 10: // 5G non-stand-alone
                return 4_000_000;
            default:
                return DEFAULT_INITIAL_BITRATE_ESTIMATE;
        }
    }

    /** Tells the listeners about a sample, unless nothing moved and the estimate is unchanged. */
    public void maybeNotifyBandwidthSample(int elapsedMs, long bytesTransferred, long bitrateEstimate) {
        if (elapsedMs == 0 && bytesTransferred == 0 && bitrateEstimate == lastReportedBitrateEstimate) {
            return;
        }
        lastReportedBitrateEstimate = bitrateEstimate;
        for (BandwidthMeter.EventListener.ListenerHolder.ListenerEntry entry : eventListeners.listeners) {
            if (!entry.removed) {
                entry.handler.post(new BandwidthSampleNotifier(entry, elapsedMs, bytesTransferred, bitrateEstimate));
            }
        }
    }

    @Override
    public void addEventListener(Handler handler, BandwidthMeter.EventListener eventListener) {
        removeEventListener(eventListener);
        eventListeners.listeners.add(new BandwidthMeter.EventListener.ListenerHolder.ListenerEntry(handler, eventListener));
    }

    @Override
    public void removeEventListener(BandwidthMeter.EventListener eventListener) {
        for (BandwidthMeter.EventListener.ListenerHolder.ListenerEntry entry : eventListeners.listeners) {
            if (entry.listener == eventListener) {
                entry.removed = true;
                eventListeners.listeners.remove(entry);
            }
        }
    }

    @Override
    public DefaultBandwidthMeter getTransferListener() {
        return this;
    }
}
