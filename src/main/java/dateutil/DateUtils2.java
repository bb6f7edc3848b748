package dateutil;

/**
 * The helpers of {@link utils.DateUtils2} plus the short date label of the traffic chart.
 */
public final class DateUtils2 extends utils.DateUtils2 {

    public static final log.Logger LOG = new log.Logger("DateUtils2");

    /** Short month/day label for a time in milliseconds. */
    public static String formatDate(long time) {
        return util.DateUtils2.formatDate(time);
    }
}
