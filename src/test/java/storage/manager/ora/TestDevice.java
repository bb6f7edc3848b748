package storage.manager.ora;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Process;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The test device's setup, shared by the tests and the start: a mounted shared storage the app
 * may manage in full, and installed packages of the given names.
 */
public final class TestDevice {
    private TestDevice() {
    }

    /** Mounts the shared storage, grants the app access to all of it and returns its root. */
    public static File storage() {
        Application app = ApplicationProvider.getApplicationContext();
        File root = ShadowEnvironment.addExternalDir("storage/emulated/0");
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(root.toPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppOpsManager ops = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(),
                app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        for (String dir : new String[] {Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES,
                Environment.DIRECTORY_DOWNLOADS, Environment.DIRECTORY_MOVIES}) {
            new File(root, dir).mkdirs();
        }
        // A 64 GB disk with 40 GB free, data and shared storage alike.
        for (File disk : new File[] {Environment.getDataDirectory(), root}) {
            ShadowStatFs.registerStats(disk, 16 << 20, 10 << 20, 10 << 20);
        }
        return root;
    }

    /** Writes a file of the given size under the shared storage and returns it. */
    public static File file(String path, int size) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /** Copies a folder of the user's files into the shared storage. */
    public static void copyInto(File from, File to) throws IOException {
        File[] children = from.listFiles();
        if (children == null) {
            return;
        }
        to.mkdirs();
        for (File child : children) {
            File target = new File(to, child.getName());
            if (child.isDirectory()) {
                copyInto(child, target);
            } else {
                Files.copy(child.toPath(), target.toPath());
            }
        }
    }

    /** Installs an app of the given package name with a label made from it. */
    public static PackageInfo installApp(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "1.0";
        info.firstInstallTime = System.currentTimeMillis();
        info.lastUpdateTime = info.firstInstallTime;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.name = packageName.substring(packageName.lastIndexOf('.') + 1);
        info.applicationInfo.nonLocalizedLabel = info.applicationInfo.name;
        info.applicationInfo.sourceDir = "/data/app/" + packageName + "/base.apk";
        info.applicationInfo.uid = 10100 + Math.abs(packageName.hashCode() % 1000);
        shadowOf(ApplicationProvider.getApplicationContext().getPackageManager()).installPackage(info);
        return info;
    }
}
