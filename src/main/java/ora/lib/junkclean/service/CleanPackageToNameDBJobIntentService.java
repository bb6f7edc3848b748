/*
 * Removes rows for uninstalled apps from the package_to_name table. It reads every stored package
 * name and checks each one against the installed packages. Only after the whole check does it
 * delete the missing names, one call at a time, and it logs each delete that removes nothing. The
 * cursor is closed before any delete starts.
 */
package ora.lib.junkclean.service;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import eo.DateUtils2;

import im.Logger;

import logutil.DebugLogger;

import util.CollectionUtils2;

import support.JobWorkService;

import yx.PackageNameDbHelper;

import java.util.ArrayList;

public class CleanPackageToNameDBJobIntentService extends JobWorkService
{ 
	public static final Logger LOG = Logger.create(CleanPackageToNameDBJobIntentService.class);
	/**
	 * Built lazily on the first job and reused by later jobs on the same service instance.
	 */
	public PackageNameDbHelper dbHelper;

	@Override
    public final void onHandleWork(Intent intent)
    {             
		if(dbHelper == null)
			dbHelper = new PackageNameDbHelper(getApplicationContext());
        ArrayList<String> packageNames = new ArrayList<>();
        try (Cursor cursor = dbHelper.openHelper.getReadableDatabase()
                .query("package_to_name", new String[]{"package_name"}, null, null, null, null, null, null))
        {
            int columnIndex = cursor.getColumnIndex("package_name");
            // An empty table makes moveToFirst false, so the list stays empty and nothing below
            // runs.
            if (cursor.moveToFirst())
            {
                do {
                    packageNames.add(cursor.getString(columnIndex));
                } while (cursor.moveToNext());
            }
        }
        if (!CollectionUtils2.isEmpty(packageNames))
        {
        	String packageName;
        	int count = 0;
            Context context = getApplicationContext();
            ArrayList<String> uninstalledPackages = new ArrayList<>();
            for (int i = 0, size = packageNames.size(); i < size; i++)
            {
                packageName = packageNames.get(i);
                if (!DateUtils2.isPackageInstalled(context, packageName))
                    uninstalledPackages.add(packageName);
            }

            if (!CollectionUtils2.isEmpty(uninstalledPackages))
            {
                for (int i = 0, size=uninstalledPackages.size(); i < size; i++)
                {
                	packageName = uninstalledPackages.get(i);
                    // Each call deletes every row with that name, so a name stored twice sits in
                    // the list twice: the first call returns 2 and counts once, and the second
                    // returns 0 and is logged.
                    if(dbHelper.openHelper.getWritableDatabase().delete("package_to_name", "package_name = ?", new String[]{packageName}) > 0)
                    	count++;
                    else
                    	LOG.error("Delete package name from package_to_name failed, packageName: " + packageName, null);
                }

                // count is the number of successful delete calls, not the number of rows removed.
                DebugLogger.log("Cleaned uninstalled package from package to name db, count: ", count, LOG);
            }
        }
        
    }
}
