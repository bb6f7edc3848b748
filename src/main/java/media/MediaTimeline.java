package media;

/** The windows and periods a player can play, as the playback state holds them. */
public abstract class MediaTimeline {

    /** One period of the timeline. */
    public static class Period {
        public Object uid;
        public int windowIndex;
        public long durationUs;
        /** Where the period starts within its window, in microseconds. */
        public long positionInWindowUs;
    }

    public abstract int getWindowCount();

    public abstract int getPeriodCount();

    /** Fills the period with the one whose uid is given and returns it. */
    public abstract Period getPeriod(Object uid, Period period);

    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }
}
