/*
 * Applies the option picked in the dark-mode dialog. It dismisses the dialog, looks up the chosen
 * option's id by list position, and sends a "feature_open_dark_mode" analytics event. It then
 * saves the id under "dark_mode" in the "main" preferences and refreshes the settings rows.
 * Finally it reads the value back and sets AppCompat's default night mode from it.
 */
package app.listener2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;

import analytics.Analytics;
import ora.lib.main.ui.activity.SettingsActivity;

public final class DarkModeOptionClickListener implements DialogInterface.OnClickListener {
    public final SettingsActivity.DarkModeDialogFragment fragment;
    /**
     * Indexed by the dialog's click position, so its order must match the order of the items
     * shown.
     */
    public final ArrayList options;

    public DarkModeOptionClickListener(SettingsActivity.DarkModeDialogFragment fragment, ArrayList options) {
        this.fragment = fragment;
        this.options = options;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SettingsActivity activity = (SettingsActivity) fragment.getActivity();
        // A detached fragment has no activity, so the click is ignored and nothing is saved.
        if (activity != null) {
            fragment.dismissSafely(activity);
            int darkMode = ((com.welvelix.common.ui.dialog.ThinkDialogFragment.Option) options.get(which)).id;
            int defaultValue = SettingsActivity.DEFAULT_VALUE;
            Analytics analytics = Analytics.getInstance();
            HashMap<String, Object> map = new HashMap<>();
            map.put("dark_mode_value", darkMode);
            analytics.sendEvent("feature_open_dark_mode", map);
            // Stays 0 if the preferences file is null, which gives follow-system below.
            int savedMode = 0;
            SharedPreferences sharedPreferences = activity.getSharedPreferences("main", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor;
            if (sharedPreferences == null) {
                editor = null;
            } else {
                editor = sharedPreferences.edit();
            }
            if (editor != null) {
                editor.putInt("dark_mode", darkMode);
                editor.apply();
            }
            activity.setupGeneralItems();
            // apply() updates the in-memory preferences at once, so this read sees the value just
            // written.
            SharedPreferences sharedPreferences1 = activity.getSharedPreferences("main", Context.MODE_PRIVATE);
            if (sharedPreferences1 != null) {
                savedMode = sharedPreferences1.getInt("dark_mode", 0);
            }
            // Map the stored preference to the app-wide night mode
            if (savedMode == 0) {
                // 0 maps to MODE_NIGHT_FOLLOW_SYSTEM.
                androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(-1);
                return;
            }
            if (savedMode == 1) {
                // 1 maps to MODE_NIGHT_YES.
                androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(2);
                return;
            }
            if (savedMode == 2) {
                // 2 maps to MODE_NIGHT_NO, and any other stored value leaves the night mode
                // unchanged.
                androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(1);
                return;
            }
        }
    }
}
