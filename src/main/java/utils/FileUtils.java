package utils;

import android.os.StatFs;

import java.io.File;

/**
 * File and storage helpers.
 */
public final class FileUtils {

    /**
     * Total and free bytes of a storage volume.
     */
    public static final class StorageInfo {
        public final long totalBytes;
        public final long freeBytes;

        public StorageInfo(long totalBytes, long freeBytes) {
            this.totalBytes = totalBytes;
            this.freeBytes = freeBytes;
        }
    }

    public static StorageInfo getStorageInfo(String path) {
        try {
            StatFs statFs = new StatFs(path);
            return new StorageInfo(statFs.getTotalBytes(), statFs.getAvailableBytes());
        } catch (IllegalArgumentException e) {
            return new StorageInfo(0L, 0L);
        }
    }

    /**
     * Makes the file's folder and removes an old file in its place, so it can be written anew.
     */
    public static void prepareFile(File file) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * The part of a file name after its last dot, or null when it has none.
     */
    public static String getExtension(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot < 0 || dot == fileName.length() - 1 ? null : fileName.substring(dot + 1);
    }
}
