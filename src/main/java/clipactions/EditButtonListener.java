package clipactions;

import android.os.Bundle;
import android.view.View;

import ora.lib.clipboardmanager.ui.activity.ClipboardManagerActivity;

/**
 * Click handler by type: 0 opens the dialog that edits the clipboard's current text.
 */
public final class EditButtonListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public EditButtonListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            default: {
                ClipboardManagerActivity activity = (ClipboardManagerActivity) target;
                if (activity.currentClip == null) {
                    return;
                }
                ClipboardManagerActivity.EditClipContentDialogFragment fragment =
                        new ClipboardManagerActivity.EditClipContentDialogFragment();
                Bundle args = new Bundle();
                args.putString("current_clip_content", activity.currentClip.content);
                fragment.setArguments(args);
                fragment.showSafely(activity, "EditClipContentDialogFragment");
                break;
            }
        }
    }
}
