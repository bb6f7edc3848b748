package traffic;

/**
 * Network speed in bytes per second, up and down.
 */
public class TrafficStats2 {
    public final long uploadSpeed;
    public final long downloadSpeed;

    public TrafficStats2(long uploadSpeed, long downloadSpeed) {
        this.uploadSpeed = uploadSpeed;
        this.downloadSpeed = downloadSpeed;
    }
}
