package media;

/** Facts about a media source and the periods it plays. */
public final class MediaSourceInfo {

    private MediaSourceInfo() {
    }

    /** Identifies one period of a media source's timeline. */
    public static final class PeriodId {

        public final Object periodUid;
        public final long windowSequenceNumber;

        public PeriodId(Object periodUid, long windowSequenceNumber) {
            this.periodUid = periodUid;
            this.windowSequenceNumber = windowSequenceNumber;
        }
    }
}
