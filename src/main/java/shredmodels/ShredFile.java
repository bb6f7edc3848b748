package shredmodels;

import android.net.Uri;

import shredmodel.ShredItem;

/**
 * A file picked for shredding: where it is, its name, size, MIME type and the file type
 * FileTypeHelper gives that MIME type.
 */
public class ShredFile extends ShredItem {
    public final Uri uri;
    public final String name;
    public final long size;
    public final String mimeType;
    public final int type;

    public ShredFile(Uri uri, String name, long size, String mimeType, int type, String path) {
        super(path);
        this.uri = uri;
        this.name = name;
        this.size = size;
        this.mimeType = mimeType;
        this.type = type;
    }
}
