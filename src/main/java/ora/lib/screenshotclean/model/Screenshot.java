package ora.lib.screenshotclean.model;

/**
 * A screenshot file found on the device.
 */
public class Screenshot {
    public final String path;
    public final long size;
    public final long timestamp;

    public Screenshot(String path, long size, long timestamp) {
        this.path = path;
        this.size = size;
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
