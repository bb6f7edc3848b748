/*
 * A Runnable holding one sample's duration, byte count and bitrate. Running it delivers those
 * values to the stored entry's listener, on whichever thread runs it.
 */
package media.bandwidth;

public final class BandwidthSampleNotifier implements Runnable {

    public final long bitrate;
    public final int elapsedMillis;
    public final long bytes;
    public final BandwidthMeter.EventListener.ListenerHolder.ListenerEntry listenerEntry;

    public BandwidthSampleNotifier(BandwidthMeter.EventListener.ListenerHolder.ListenerEntry eventListenerEntry, int elapsedMillis, long bytes, long bitrate) {
        this.listenerEntry = eventListenerEntry;
        this.elapsedMillis = elapsedMillis;
        this.bytes = bytes;
        this.bitrate = bitrate;
    }

    @Override
    public final void run() {
        this.listenerEntry.listener.onBandwidthSample(this.elapsedMillis, this.bytes, this.bitrate);
    }
}
