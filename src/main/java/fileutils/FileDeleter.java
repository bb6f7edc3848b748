package fileutils;

import java.io.File;

/** Deletes files and whole folder trees. */
public final class FileDeleter {

    private FileDeleter() {
    }

    /** Deletes the file, or the folder with all it holds; true when nothing is left of it. */
    public static boolean deleteFile(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        return file.delete() || !file.exists();
    }
}
