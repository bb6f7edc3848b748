package fileutil;

import android.content.Context;

/** Opens files in the apps that can show them. */
public final class FileOpenUtils {

    private FileOpenUtils() {
    }

    /** Whether an app was found to open the file as the content type. */
    public static boolean openFile(Context context, String path, String contentType) {
        return utils.DateUtils2.openFile(context, path, contentType);
    }
}
