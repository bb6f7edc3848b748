package fileutils;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.util.List;

/** Asks the media store to index files that were added, changed or removed. */
public final class MediaStoreScanner {

    private MediaStoreScanner() {
    }

    public static void scanFile(Context context, MediaScannerConnection.OnScanCompletedListener listener, String path) {
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, listener);
    }

    public static void scanFiles(Context context, List<String> paths) {
        if (paths == null || paths.isEmpty()) {
            return;
        }
        MediaScannerConnection.scanFile(context.getApplicationContext(), paths.toArray(new String[0]), null, null);
    }
}
