package shreddermodel;

import android.net.Uri;

import shredmodels.ShredFile;

/** A picked file together with its path on disk, which the shredder list uses to skip duplicates. */
public class ShredFileInfo extends ShredFile {
    public final String path;

    public ShredFileInfo(Uri uri, String name, long size, String mimeType, int type, String path) {
        super(uri, name, size, mimeType, type);
        this.path = path;
    }
}
