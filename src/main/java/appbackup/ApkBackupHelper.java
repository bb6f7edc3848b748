package appbackup;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import logging.Logger;

/**
 * Where app backups go: the APK files are copied into the AppBackup folder of the shared storage.
 */
public final class ApkBackupHelper {
    public static final Logger LOG = Logger.forClass(ApkBackupHelper.class);

    private static volatile ApkBackupHelper instance;

    public final Context context;

    private ApkBackupHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ApkBackupHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (ApkBackupHelper.class) {
                if (instance == null) {
                    instance = new ApkBackupHelper(context);
                }
            }
        }
        return instance;
    }

    public static String getBackupDirPath() {
        return new File(Environment.getExternalStorageDirectory(), "AppBackup").getAbsolutePath();
    }
}
