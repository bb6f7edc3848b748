package manager;

import android.content.Context;

import model.TabInfo;

/** The id of the browser's current tab, kept in the "secure_browser" preferences. */
public final class TabIdUtil {

    private TabIdUtil() {
    }

    /** The current tab's id, 0 when there is none. */
    public static long getCurrentTabId(Context context) {
        return context.getSharedPreferences("secure_browser", Context.MODE_PRIVATE).getLong("current_tab_id", 0L);
    }

    public static void setCurrentTabId(Context context, long tabId) {
        context.getSharedPreferences("secure_browser", Context.MODE_PRIVATE).edit().putLong("current_tab_id", tabId).apply();
    }

    public static long idOf(TabInfo tab) {
        return tab == null ? 0L : tab.id;
    }
}
