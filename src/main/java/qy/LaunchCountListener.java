package qy;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import ora.lib.main.ui.activity.developer.MiscInfoDebugActivity;

/**
 * Handles the launch count options: item 0 resets the stored count to 0, item 1 adds one; the
 * info list is then rebuilt.
 */
public final class LaunchCountListener implements DialogInterface.OnClickListener {
    public final Fragment fragment;
    public final int type;

    public LaunchCountListener(Fragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MiscInfoDebugActivity activity = (MiscInfoDebugActivity) fragment.getActivity();
        if (activity == null) {
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences("main", Context.MODE_PRIVATE);
        int count = which == 0 ? 0 : prefs.getInt("launch_times", 0) + 1;
        prefs.edit().putInt("launch_times", count).apply();
        activity.populateInfoList();
        dialog.dismiss();
    }
}
