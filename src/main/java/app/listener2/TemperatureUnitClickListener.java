/*
 * Saves the temperature unit picked in a settings dialog under "temperature_unit" in the "main"
 * preferences, then refreshes the settings rows. The dialog position maps to a stored value one
 * higher, so position 0 stores 1 and position 1 stores 2. Other positions and a detached fragment
 * do nothing.
 */
package app.listener2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import ora.lib.main.ui.activity.SettingsActivity;

public final class TemperatureUnitClickListener implements DialogInterface.OnClickListener {
    public final SettingsActivity.TemperatureUnitDialogFragment fragment;

    public TemperatureUnitClickListener(SettingsActivity.TemperatureUnitDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SettingsActivity activity = (SettingsActivity) fragment.getActivity();
        if (activity != null) {
            // Stays null when the preferences file is null, in which case the write is skipped but
            // the rows are still refreshed.
            SharedPreferences.Editor editor = null;
            // Example: tapping the first item gives which 0, which stores 1.
            if (which == 0) {
                SharedPreferences sharedPreferences = activity.getSharedPreferences("main", Context.MODE_PRIVATE);
                if (sharedPreferences != null) {
                    editor = sharedPreferences.edit();
                }
                if (editor != null) {
                    editor.putInt("temperature_unit", 1);
                    editor.apply();
                }
                activity.setupGeneralItems();
            } else if (which == 1) {
                SharedPreferences sharedPreferences = activity.getSharedPreferences("main", Context.MODE_PRIVATE);
                if (sharedPreferences != null) {
                    editor = sharedPreferences.edit();
                }
                if (editor != null) {
                    editor.putInt("temperature_unit", 2);
                    editor.apply();
                }
                activity.setupGeneralItems();
            }
        }
    }
}
