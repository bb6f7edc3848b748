package cleanermanager;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

import cleanermodel.ScanResult;

/**
 * Finds the media WhatsApp keeps on the shared storage.
 */
public final class WhatsAppCleanerController {
    private static volatile WhatsAppCleanerController instance;

    public final Context context;

    private WhatsAppCleanerController(Context context) {
        this.context = context.getApplicationContext();
    }

    public static WhatsAppCleanerController getInstance(Context context) {
        if (instance == null) {
            synchronized (WhatsAppCleanerController.class) {
                if (instance == null) {
                    instance = new WhatsAppCleanerController(context);
                }
            }
        }
        return instance;
    }

    /** The media folders of WhatsApp: the scoped-storage one first, then the legacy one. */
    public ArrayList<File> getMediaDirs() {
        File root = Environment.getExternalStorageDirectory();
        ArrayList<File> dirs = new ArrayList<>();
        dirs.add(new File(root, "Android/media/com.whatsapp/WhatsApp/Media"));
        dirs.add(new File(root, "WhatsApp/Media"));
        return dirs;
    }

    /** Every file under the WhatsApp media folders, ".nomedia" markers left out. */
    public ScanResult scan() {
        ArrayList<File> files = new ArrayList<>();
        long totalSize = 0L;
        for (File dir : getMediaDirs()) {
            totalSize += collect(dir, files);
        }
        return new ScanResult(files, totalSize);
    }

    private static long collect(File dir, ArrayList<File> out) {
        File[] children = dir.listFiles();
        if (children == null) {
            return 0L;
        }
        long size = 0L;
        for (File child : children) {
            if (child.isDirectory()) {
                size += collect(child, out);
            } else if (!".nomedia".equals(child.getName())) {
                out.add(child);
                size += child.length();
            }
        }
        return size;
    }
}
