/*
 * Resets a DefaultBandwidthMeter when the network type changes. For a qualifying new type it swaps
 * in a type-specific initial bitrate estimate and reports the partial sample gathered so far. It
 * then clears the accumulated byte, time and sample-window state. Every read and write happens
 * while holding the meter's monitor, so none of it interleaves with the meter's other synchronized
 * code.
 */
package media.bandwidth;

import androidx.media3.common.util.NetworkTypeObserver;

public final class BandwidthMeterNetworkListener implements NetworkTypeObserver.Listener {
    public final DefaultBandwidthMeter bandwidthMeter;

    public BandwidthMeterNetworkListener(DefaultBandwidthMeter bandwidthMeter) {
        this.bandwidthMeter = bandwidthMeter;
    }

    @Override // mediacommon.NetworkTypeObserver.Listener
    public final void onNetworkTypeChanged(int networkType) {
        DefaultBandwidthMeter meter = this.bandwidthMeter;
        synchronized (meter) {
            int previousNetworkType = meter.networkType;
            // Once a type is known, later changes are ignored unless the meter resets on type
            // changes; while the stored type is still 0 this check always passes.
            if (previousNetworkType != 0 && !meter.resetOnNetworkTypeChange) {
                return;
            }
            if (previousNetworkType == networkType) {
                return;
            }
            meter.networkType = networkType;
            // Types 0, 1 and 8 are stored as the new type but leave the estimate, counters and
            // window untouched.
            if (networkType != 1 && networkType != 0 && networkType != 8) {
                meter.bitrateEstimate = meter.getInitialBitrateEstimate(networkType);
                long elapsedRealtime = meter.clock.elapsedRealtime();
                // Elapsed time counts only while a stream is open, otherwise 0 is reported.
                // Example: start 1000, now 1750, one stream gives 750 ms.
                meter.maybeNotifyBandwidthSample(meter.streamCount > 0 ? (int) (elapsedRealtime - meter.sampleStartTimeMs) : 0, meter.sampleBytesTransferred, meter.bitrateEstimate);
                meter.sampleStartTimeMs = elapsedRealtime;
                meter.sampleBytesTransferred = 0L;
                meter.totalBytesTransferred = 0L;
                meter.totalElapsedTimeMs = 0L;
                SampleWindow sampleWindow = meter.sampleWindow;
                sampleWindow.samples.clear();
                // The sort marker is reset along with the samples so the emptied window starts
                // from scratch.
                sampleWindow.currentSortOrder = -1;
                sampleWindow.nextSampleIndex = 0;
                sampleWindow.totalWeight = 0;
            }
        }
    }
}
