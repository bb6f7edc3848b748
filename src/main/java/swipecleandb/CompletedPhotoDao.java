package swipecleandb;

import android.content.Context;

import dbcore.AppLockDatabaseHelper;

/**
 * Access to the completed_photo table of the swipe clean database.
 */
public final class CompletedPhotoDao extends AppLockDatabaseHelper {

    public CompletedPhotoDao(Context context, FenbeVexDbHelper database) {
        super(context, database);
    }
}
