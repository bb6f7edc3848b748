package actions;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import ora.lib.securebrowser.ui.activity.WebBrowserSettingsActivity;

/**
 * Stores the search engine picked in the list and shows it in the settings.
 */
public final class SearchEngineSelectListener implements DialogInterface.OnClickListener {
    public final WebBrowserSettingsActivity.SearchEngineDialog dialog;
    public final String[] searchEngines;

    public SearchEngineSelectListener(WebBrowserSettingsActivity.SearchEngineDialog dialog, String[] searchEngines) {
        this.dialog = dialog;
        this.searchEngines = searchEngines;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        WebBrowserSettingsActivity activity = dialog.getHostActivity();
        if (activity != null && which >= 0 && which < searchEngines.length) {
            SharedPreferences prefs = activity.getSharedPreferences("secure_browser", Context.MODE_PRIVATE);
            if (prefs != null) {
                prefs.edit().putString("search_engine", searchEngines[which]).apply();
            }
            activity.loadSettingItems();
        }
        dialog.dismissSafely(activity);
    }
}
