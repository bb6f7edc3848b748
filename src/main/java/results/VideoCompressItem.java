package results;

/**
 * The result of compressing one video: whether it worked, the output and its size and frame, or
 * the error; the user can select it for replacing or saving.
 */
public final class VideoCompressItem {
    /** Path of the video that was compressed; the result page looks results up by it. */
    public String sourcePath;
    public boolean success;
    public String outputPath;
    public long compressedSize;
    public int width;
    public int height;
    public String errorMessage;
    public boolean selected;
}
