package fileutils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** File helpers: folders that must exist and plain copies. */
public final class FileUtils {

    private FileUtils() {
    }

    /** Makes the folder and its parents; true when it exists afterwards. */
    public static boolean makeDirs(File dir) {
        return dir.isDirectory() || dir.mkdirs();
    }

    /** Copies the file's bytes into target, replacing what target held. */
    public static void copyFile(File source, File target) throws IOException {
        File parent = target.getParentFile();
        if (parent != null) {
            makeDirs(parent);
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
