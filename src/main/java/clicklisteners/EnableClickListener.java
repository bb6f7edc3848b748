package clicklisteners;

import android.content.Context;
import android.view.View;

import clipboard.ClipboardWatcher;
import ora.lib.clipboardmanager.ui.activity.ClipboardManagerActivity;

/**
 * Click handler by type: 1 turns clipboard monitoring back on from the clipboard manager's prompt.
 */
public final class EnableClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public EnableClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            default: {
                ClipboardManagerActivity activity = (ClipboardManagerActivity) target;
                activity.getSharedPreferences("clipboard_manager", Context.MODE_PRIVATE).edit()
                        .putBoolean("clipboard_manager_enabled", true).apply();
                ClipboardWatcher.getInstance(activity).startListening();
                activity.enableLayout.setVisibility(View.GONE);
                break;
            }
        }
    }
}
