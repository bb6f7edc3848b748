package a9;

/**
 * A user segment of the ad setup, with the eCPM its ads are priced at.
 */
public final class Segment {
    public final String name;
    public final double ecpm;

    public Segment(String name, double ecpm) {
        this.name = name;
        this.ecpm = ecpm;
    }
}
