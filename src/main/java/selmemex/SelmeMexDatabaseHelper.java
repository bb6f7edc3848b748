/*
 * Helper that passes its context and database config straight to AppLockDatabaseHelper and adds
 * nothing else.
 */
package selmemex;

import android.content.Context;

import dao.AppLockDatabaseHelper;

import database.BaseDatabase;

public final class SelmeMexDatabaseHelper extends AppLockDatabaseHelper {
    public SelmeMexDatabaseHelper(Context context, BaseDatabase config) {
        super(context, config);
    }
}
