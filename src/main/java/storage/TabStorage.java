package storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Per-tab page state kept between visits in the "browser_tab_state" preferences: the scroll
 * position of each tab's page, so a reopened tab returns to where it was.
 */
public final class TabStorage {
    public final Context context;
    private final SharedPreferences prefs;

    public TabStorage(Context context) {
        this.context = context.getApplicationContext();
        this.prefs = this.context.getSharedPreferences("browser_tab_state", Context.MODE_PRIVATE);
    }

    public void saveScrollY(long tabId, int scrollY) {
        prefs.edit().putInt("scroll_y_" + tabId, scrollY).apply();
    }

    public int getScrollY(long tabId) {
        return prefs.getInt("scroll_y_" + tabId, 0);
    }

    /** Forgets everything kept for a tab, for example once it is closed for good. */
    public void clear(long tabId) {
        prefs.edit().remove("scroll_y_" + tabId).apply();
    }
}
