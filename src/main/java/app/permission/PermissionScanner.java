/*
 * Lists user-installed apps and, for each one, the sensitive permission groups it requests.
 * getInstance lazily creates one shared scanner bound to the application context.
 * scanInstalledApps asks PackageManager for every package with its requested permissions, drops
 * system packages and this app, and maps each requested permission through findPermissionGroup
 * into a bitmask on an AppPermissionInfo. The list it returns is sorted by label.
 */
package app.permission;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import appinfo.AppPermissionInfo;
import appinfo.PermissionGroup;

import common.Logger;

import format.FileSizeFormatter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class PermissionScanner {
    public static final Logger LOG = Logger.forClass(PermissionScanner.class);
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully built
     * scanner.
     */
    public static volatile PermissionScanner instance;
    public final Context context;

    public PermissionScanner(Context context) {
        // Keeps the application context rather than the caller's, so the singleton does not hold
        // on to an Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * The first caller's context wins; later calls ignore their argument and return the same
     * scanner.
     */
    public static PermissionScanner getInstance(Context context) {
        if (instance == null) {
            synchronized (PermissionScanner.class) {
                if (instance == null) {
                    instance = new PermissionScanner(context);
                }
            }
        }
        return instance;
    }

    /**
     * Linear search over GROUPS; a permission that belongs to no group returns -1, and the caller
     * skips it.
     */
    public static int findPermissionGroup(String permission) {
        for (PermissionGroup group : SensitivePermissionGroups.GROUPS) {
            if (group.permissions.contains(permission)) {
                return group.id;
            }
        }
        return -1;
    }

    public final ArrayList scanInstalledApps() {
        ArrayList arrayList = new ArrayList();
        Context context = this.context;
        PackageManager contextPackageManager = context != null ? context.getPackageManager() : null;
        if (contextPackageManager == null) {
            return arrayList;
        }
        List<PackageInfo> installedPackages = contextPackageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS);
        String packageName = context.getPackageName();
        for (PackageInfo packageInfo : installedPackages) {
            int flags = packageInfo.applicationInfo.flags;
            // Skip system apps, updated system apps and this app itself.
            if ((flags & 128) == 0 && (flags & 1) == 0 && !packageName.equalsIgnoreCase(packageInfo.packageName)) {
                String[] requestedPermissions = packageInfo.requestedPermissions;
                // Apps that request no permissions have a null array and are left out of the
                // result, rather than listed with a zero mask.
                if (requestedPermissions != null) {
                    String appPackageName = packageInfo.packageName;
                    String label = FileSizeFormatter.normalize(packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString());
                    AppPermissionInfo appInfo = new AppPermissionInfo(label, appPackageName);
                    for (String permission : requestedPermissions) {
                        int group = findPermissionGroup(permission);
                        if (group != -1) {
                            // Each group id is a bit position: RECORD_AUDIO, group 9, sets 1 << 9
                            // = 512. The mask is ORed, so repeats leave it unchanged, but
                            // permissionCount rises for every match; ACCESS_FINE_LOCATION plus
                            // ACCESS_COARSE_LOCATION give a count of 2 and one bit.
                            appInfo.permissionMask = (1 << group) | appInfo.permissionMask;
                            appInfo.permissionCount++;
                        }
                    }
                    arrayList.add(appInfo);
                }
            }
        }
        // Sorts by label in natural String order, which is case-sensitive; the labels were
        // normalized when each entry was built.
        arrayList.sort(Comparator.comparing(new AppLabelExtractor()));
        return arrayList;
    }
}
