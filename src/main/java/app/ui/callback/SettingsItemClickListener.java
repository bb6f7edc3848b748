/*
 * Handles taps on the antivirus settings list by item id. It also supplies a value computed on
 * demand through BuildInfo for the same context.
 */
package app.ui.callback;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import analytics.Analytics;

import io.bidmachine.BuildInfo;
import io.bidmachine.utils.lazy.LazyValue;

import zn.ThinkItem;

import ora.lib.antivirus.ui.activity.AntivirusIgnoreListMainActivity;
import ora.lib.antivirus.ui.activity.AntivirusSettingsActivity;
import ora.lib.antivirus.ui.activity.VirusPatternUpdateActivity;

public final class SettingsItemClickListener implements ThinkItem.ClickListener,
        LazyValue {

    /**
     * Must be an AntivirusSettingsActivity whenever onThinkItemClick runs, or the cast throws.
     */
    public final Context context;

    public SettingsItemClickListener(final Context a) {
        context = a;
    }

    @Override
    public void onThinkItemClick(final int position, final int itemId) {
        final AntivirusSettingsActivity activity = (AntivirusSettingsActivity)context;
        // Only ids 2, 3 and 4 do anything; any other id, for example 1, is ignored. The position
        // argument is not used.
        if (itemId == 2) {
            activity.startActivity(new Intent(activity, AntivirusIgnoreListMainActivity.class));
        } else if (itemId == 3) {
            activity.startActivity(new Intent(activity, VirusPatternUpdateActivity.class));
            Analytics.getInstance().logEvent("click_check_update_pattern", null);
        } else if (itemId == 4) {
            // Id 4 writes zeros for both the pattern version code and the last update check time
            // in the virus_scan preferences.
            final SharedPreferences patternPreferences =
                    activity.getSharedPreferences("virus_scan", Context.MODE_PRIVATE);
            final SharedPreferences.Editor patternEditor =
                    patternPreferences == null ? null : patternPreferences.edit();
            if (patternEditor != null) {
                patternEditor.putInt("pattern_version_code", 0);
                patternEditor.apply();
            }

            // A second editor on the same file keeps each write separate; if the preferences are
            // missing, that write is skipped.
            final SharedPreferences updateTimePreferences =
                    activity.getSharedPreferences("virus_scan", Context.MODE_PRIVATE);
            final SharedPreferences.Editor updateTimeEditor =
                    updateTimePreferences == null ? null : updateTimePreferences.edit();
            if (updateTimeEditor != null) {
                updateTimeEditor.putLong("last_check_virus_pattern_update_time",0L);
                updateTimeEditor.apply();
            }
        }

    }

    @Override
    public Object get() {
        // Computed again from the stored context each time get is called.
        return BuildInfo.a(context);
    }
}
