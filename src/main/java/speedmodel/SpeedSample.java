package speedmodel;

/**
 * What a speed test reports about the network it measured: its name and where the test server
 * is.
 */
public class SpeedSample {
    public String networkName;
    public String location;
}
