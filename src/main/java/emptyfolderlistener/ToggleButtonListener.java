package emptyfolderlistener;

import android.content.SharedPreferences;

import com.welvelix.common.ui.thinklist.ThinkToggleItem;

import ora.lib.emptyfolder.ui.activity.EmptyFolderSettingsActivity;

/**
 * The "scan folders created by Android" switch: turning it on asks for access to the Android/data
 * folder, turning it off stops scanning there.
 */
public final class ToggleButtonListener implements ThinkToggleItem.ToggleListener {

    public final EmptyFolderSettingsActivity activity;

    public ToggleButtonListener(EmptyFolderSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToggleChanged(int id, boolean isOn) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("empty_folder", android.content.Context.MODE_PRIVATE).edit();
        editor.putBoolean("need_to_scan_android_folder_v2", isOn);
        editor.apply();
        if (isOn) {
            new EmptyFolderSettingsActivity.GrantPermissionDialogFragment()
                    .showSafely(activity, "GrantPermissionDialogFragment");
        }
    }
}
