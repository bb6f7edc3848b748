package storage;

import android.content.Context;

/** Per-tab page state of the browser, kept for the application context. */
public final class TabStorage {
    public final Context context;

    public TabStorage(Context context) {
        this.context = context.getApplicationContext();
    }
}
