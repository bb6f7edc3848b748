package cleanermodel;

import java.io.File;
import java.util.ArrayList;

/**
 * What a WhatsApp scan found: the media files and their total size.
 */
public final class ScanResult {
    public final ArrayList<File> items;
    public final long totalSize;

    public ScanResult(ArrayList<File> items, long totalSize) {
        this.items = items;
        this.totalSize = totalSize;
    }
}
