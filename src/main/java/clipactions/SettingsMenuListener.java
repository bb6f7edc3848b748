package clipactions;

import android.content.Intent;
import android.view.View;

import ora.lib.clipboardmanager.ui.activity.ClipboardManagerContentActivity;
import ora.lib.clipboardmanager.ui.activity.ClipboardManagerSettingsActivity;

/**
 * Opens the clipboard manager's settings from a clip's detail screen.
 */
public final class SettingsMenuListener implements View.OnClickListener {
    public final ClipboardManagerContentActivity activity;

    public SettingsMenuListener(ClipboardManagerContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, ClipboardManagerSettingsActivity.class));
    }
}
