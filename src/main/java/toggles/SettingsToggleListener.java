package toggles;

import android.content.SharedPreferences;

import com.welvelix.common.ui.thinklist.ThinkToggleItem;

import ora.lib.securebrowser.ui.activity.WebBrowserSettingsActivity;

/**
 * The switches of the browser settings: id 1 allows screenshots of browser pages, id 3 opens pages
 * in desktop mode by default. Each is stored in the "secure_browser" preferences.
 */
public final class SettingsToggleListener implements ThinkToggleItem.ToggleListener {
    public final WebBrowserSettingsActivity activity;

    public SettingsToggleListener(WebBrowserSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToggleChanged(int id, boolean isOn) {
        String key;
        if (id == 1) {
            key = "allow_screenshot";
        } else if (id == 3) {
            key = "desktop_mode_by_default";
        } else {
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences("secure_browser", android.content.Context.MODE_PRIVATE);
        if (prefs != null) {
            prefs.edit().putBoolean(key, isOn).apply();
        }
    }
}
