package cleanermodel;

import java.io.File;
import java.util.ArrayList;

/**
 * What a WhatsApp scan found: the junk files, their total size, and the size of each media kind.
 */
public final class ScanResult {
    public final ArrayList<File> items;
    public final long totalSize;
    public final long[] kindSizes;

    public ScanResult(ArrayList<File> items, long totalSize, long[] kindSizes) {
        this.items = items;
        this.totalSize = totalSize;
        this.kindSizes = kindSizes;
    }
}
