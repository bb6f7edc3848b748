package yx;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import appnamedb.AppNameDbHelper;

/** Opens the package-to-app-name database (package_name.db, table package_to_name). */
public final class PackageNameDbHelper {
    public final SQLiteOpenHelper openHelper;

    public PackageNameDbHelper(Context context) {
        this.openHelper = new AppNameDbHelper.OpenHelper(context.getApplicationContext());
    }
}
