package memory;

import android.app.ActivityManager;
import android.content.Context;

/** Reads the device's memory through the system activity manager; one instance is shared. */
public final class MemoryManager {
    public static volatile MemoryManager instance;

    public final Context context;

    public final ActivityManager activityManager;

    public MemoryManager(Context context) {
        this.context = context.getApplicationContext();
        this.activityManager = (ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE);
    }
}
