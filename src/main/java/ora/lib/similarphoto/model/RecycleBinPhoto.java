package ora.lib.similarphoto.model;

/**
 * A photo moved to the recycle bin: its record id, the name of its file in the recycle bin folder,
 * where it was taken from, and when.
 */
public class RecycleBinPhoto {
    public final long id;
    public final String fileName;
    public final String sourcePath;
    public final long deletedTime;

    public RecycleBinPhoto(long id, String fileName, String sourcePath, long deletedTime) {
        this.id = id;
        this.fileName = fileName;
        this.sourcePath = sourcePath;
        this.deletedTime = deletedTime;
    }
}
