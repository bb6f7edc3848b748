package core;

import android.content.Context;

import appnamedb.AppNameDbHelper;

/**
 * The app's record of installed package names and their app names.
 */
public final class AppNameDb {
    public final AppNameDbHelper helper;

    public AppNameDb(Context context) {
        this.helper = new AppNameDbHelper(context);
    }
}
