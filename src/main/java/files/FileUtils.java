package files;

import java.io.File;

/** File helpers. */
public final class FileUtils {

    private FileUtils() {
    }

    /** Deletes the directory and everything in it; true when nothing of it is left. */
    public static boolean deleteDirectory(File directory) {
        if (!directory.exists()) {
            return true;
        }
        File[] children = directory.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteDirectory(child);
                } else {
                    child.delete();
                }
            }
        }
        return directory.delete();
    }
}
