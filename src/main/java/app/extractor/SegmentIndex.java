/*
 * Plain value holders: a SegmentIndex pairs a time with a format object, and the nested Info
 * records a label with start and end offsets, set once without range checks.
 */
package app.extractor;

import ni.a1_2;

public final class SegmentIndex {

    public static final class Info {

        public final String label;
        public final long startOffset;

        public final long endOffset;

        public Info(String label, long startOffset, long endOffset) {
            this.label = label;
            this.startOffset = startOffset;
            this.endOffset = endOffset;
        }
    }

    public final long timeUs;
    public final a1_2 format;

    public SegmentIndex(long timeUs, a1_2 format) {
        this.timeUs = timeUs;
        this.format = format;
    }
}
