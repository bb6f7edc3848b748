package shreddermodel;

import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.webkit.MimeTypeMap;

import bx.FileTypeHelper;

import java.io.File;
import java.util.Locale;

import shredmodels.ShredFile;

/** A picked file together with its path on disk, which the shredder list uses to skip duplicates. */
public class ShredFileInfo extends ShredFile {

    public ShredFileInfo(Uri uri, String name, long size, String mimeType, int type, String path) {
        super(uri, name, size, mimeType, type, path);
    }

    /**
     * The file a picked uri stands for: a file uri, or a document of the shared storage's document
     * provider; null for other documents, which have no path to overwrite.
     */
    public static ShredFileInfo from(Uri uri) {
        File file = null;
        if ("file".equals(uri.getScheme())) {
            file = new File(uri.getPath());
        } else if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
            String docId = DocumentsContract.getDocumentId(uri);
            if (docId.startsWith("primary:")) {
                file = new File(Environment.getExternalStorageDirectory(), docId.substring(8));
            }
        }
        if (file == null || !file.isFile()) {
            return null;
        }
        String name = file.getName();
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return new ShredFileInfo(uri, name, file.length(), mimeType, FileTypeHelper.getFileType(mimeType),
                file.getAbsolutePath());
    }
}
