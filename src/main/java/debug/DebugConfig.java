package debug;

import android.content.Context;

import apphelper.CleanRecordHelper;

/** Whether the developer has turned debug mode on. */
public final class DebugConfig {

    private DebugConfig() {
    }

    public static boolean isDebugEnabled(Context context) {
        return CleanRecordHelper.isDebugEnabled(context);
    }
}
