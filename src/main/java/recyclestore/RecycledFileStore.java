package recyclestore;

import android.content.Context;

import java.io.File;

/** Where a recycled file's stored copy lives: the file recycle bin folder, under its uuid. */
public final class RecycledFileStore {
    public static final String DIR_NAME = "file_recycle_bin";

    private RecycledFileStore() {
    }

    public static File getRecycledFile(Context context, String uuid) {
        return new File(new File(context.getFilesDir(), DIR_NAME), uuid == null ? "" : uuid);
    }
}
