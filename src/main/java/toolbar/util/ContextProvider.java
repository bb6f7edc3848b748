package toolbar.util;

import android.annotation.SuppressLint;
import android.content.Context;

/** Holds the application context for toolbar code that starts from a receiver. */
public final class ContextProvider {
    @SuppressLint("StaticFieldLeak")
    private static volatile ContextProvider instance;

    public final Context context;

    private ContextProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ContextProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (ContextProvider.class) {
                if (instance == null) {
                    instance = new ContextProvider(context);
                }
            }
        }
        return instance;
    }
}
