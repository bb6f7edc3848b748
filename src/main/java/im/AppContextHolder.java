package im;

import android.content.Context;

/** Holds the application context; the application sets it when its base context is attached. */
public final class AppContextHolder {

    public static AppContext context;
    /** The same application context, for callers that need only a Context. */
    public static Context appContext;

    private AppContextHolder() {
    }
}
