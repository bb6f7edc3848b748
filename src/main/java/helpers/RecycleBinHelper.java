package helpers;

import android.content.Context;

import java.io.File;

import photoclean.PhotoRecycleBinController;

/** Where the similar photo cleaner keeps the photos of its recycle bin. */
public final class RecycleBinHelper {

    private RecycleBinHelper() {
    }

    public static File getRecycleBinDir(Context context) {
        return PhotoRecycleBinController.getInstance(context).folder;
    }
}
