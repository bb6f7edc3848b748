package compressmodel;

/**
 * A video's duration in milliseconds, its rotation in degrees and its frame size.
 */
public final class VideoMetadata {
    public final long duration;
    public final int orientation;
    public final int width;
    public final int height;

    public VideoMetadata(long duration, int orientation, int width, int height) {
        this.duration = duration;
        this.orientation = orientation;
        this.width = width;
        this.height = height;
    }
}
