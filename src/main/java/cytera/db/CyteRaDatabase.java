package cytera.db;

import android.content.Context;

import database.BaseDatabaseHelper;

/**
 * Registers the callback that creates the video_compressed_record table.
 */
public final class CyteRaDatabase extends BaseDatabaseHelper {
    public static volatile CyteRaDatabase instance;

    public CyteRaDatabase(Context context, String name, int version) {
        super(context, name, version);
    }

    @Override
    public final void setupCallbacks() {
        addCallback(new CyteRaCreateCallback());
    }
}
