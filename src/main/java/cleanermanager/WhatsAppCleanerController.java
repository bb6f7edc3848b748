package cleanermanager;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cleanermodel.ScanResult;

import ora.lib.whatsappcleaner.ui.activity.WhatsAppCleanerDeveloperActivity;

/**
 * Finds the media WhatsApp keeps on the shared storage.
 */
public final class WhatsAppCleanerController {
    /** The media kinds by their folders: images, videos, voice notes, audio and documents. */
    public static final List<ArrayList<String>> KIND_PATHS = Arrays.asList(WhatsAppCleanerDeveloperActivity.imagePaths,
            WhatsAppCleanerDeveloperActivity.videoPaths, WhatsAppCleanerDeveloperActivity.voiceNotePaths,
            WhatsAppCleanerDeveloperActivity.audioPaths, WhatsAppCleanerDeveloperActivity.documentPaths);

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

    /** The folders of one media kind on the shared storage. */
    public ArrayList<File> getKindDirs(int kind) {
        ArrayList<File> dirs = new ArrayList<>();
        for (String path : KIND_PATHS.get(kind)) {
            dirs.add(new File(Environment.getExternalStorageDirectory(), path));
        }
        return dirs;
    }

    /**
     * The junk files (trash, hidden and sticker folders, ".nomedia" markers left out) and each
     * media kind's size.
     */
    public ScanResult scan() {
        ArrayList<File> files = new ArrayList<>();
        long totalSize = 0L;
        for (String path : WhatsAppCleanerDeveloperActivity.allJunkPaths) {
            totalSize += collect(new File(Environment.getExternalStorageDirectory(), path), files);
        }
        long[] kindSizes = new long[KIND_PATHS.size()];
        for (int kind = 0; kind < kindSizes.length; kind++) {
            for (File dir : getKindDirs(kind)) {
                kindSizes[kind] += collect(dir, new ArrayList<>());
            }
        }
        return new ScanResult(files, totalSize, kindSizes);
    }

    private static long collect(File dir, ArrayList<File> out) {
        if (dir.isFile()) {
            out.add(dir);
            return dir.length();
        }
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
