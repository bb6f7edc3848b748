package networktrafficmodel;

/**
 * Traffic used in one time slot, on mobile data and on Wi-Fi.
 */
public final class TrafficRecord {
    public final long time;
    public final long mobileBytes;
    public final long wifiBytes;

    public TrafficRecord(long time, long mobileBytes, long wifiBytes) {
        this.time = time;
        this.mobileBytes = mobileBytes;
        this.wifiBytes = wifiBytes;
    }
}
