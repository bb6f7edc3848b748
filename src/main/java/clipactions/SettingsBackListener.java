package clipactions;

import android.view.View;

import ora.lib.clipboardmanager.ui.activity.ClipboardManagerSettingsActivity;

/**
 * Leaves the clipboard manager's settings from their title bar.
 */
public final class SettingsBackListener implements View.OnClickListener {
    public final ClipboardManagerSettingsActivity activity;

    public SettingsBackListener(ClipboardManagerSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
