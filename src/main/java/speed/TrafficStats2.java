package speed;

/**
 * A network speed sample, {@link traffic.TrafficStats2} under this package's name.
 */
public class TrafficStats2 extends traffic.TrafficStats2 {

    public TrafficStats2(long uploadSpeed, long downloadSpeed) {
        super(uploadSpeed, downloadSpeed);
    }
}
