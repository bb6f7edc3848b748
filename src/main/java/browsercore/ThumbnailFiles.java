package browsercore;

import android.content.Context;

import java.io.File;

/**
 * Where the secure browser keeps the thumbnail of each tab.
 */
public final class ThumbnailFiles {
    private ThumbnailFiles() {
    }

    /** The JPEG thumbnail file of the tab, such as files/browser_thumbnails/12.jpg. */
    public static File getThumbnailFile(Context context, long tabId) {
        return new File(new File(context.getFilesDir(), "browser_thumbnails"), tabId + ".jpg");
    }
}
