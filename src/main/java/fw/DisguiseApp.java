package fw;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/** A locked app as the disguise lock lists it: whether its lock screen is disguised, and the user's selection. */
public class DisguiseApp {

    public final String packageName;
    public String name;
    public boolean disguised;
    public boolean selected;

    public DisguiseApp(String packageName, boolean disguised) {
        this.packageName = packageName;
        this.disguised = disguised;
        this.selected = disguised;
    }

    /** Reads the app's label once; the package name stands in when the app is gone. */
    public void loadName(Context context) {
        if (name != null) {
            return;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
            name = info.loadLabel(packageManager).toString();
        } catch (PackageManager.NameNotFoundException e) {
            name = packageName;
        }
    }
}
