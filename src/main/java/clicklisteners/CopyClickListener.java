package clicklisteners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import cliptasks.LoadTask;
import ora.lib.clipboardmanager.ui.activity.ClipboardManagerContentActivity;

/**
 * Click handler by type: 1 puts the shown clip's text back on the clipboard and records it in the
 * history.
 */
public final class CopyClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public CopyClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            default: {
                ClipboardManagerContentActivity activity = (ClipboardManagerContentActivity) target;
                String text = activity.clipContent.content;
                ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("clip_content", text));
                }
                LoadTask task = new LoadTask(activity, text);
                task.callback = activity.noOpCallback;
                activity.loadTask = task;
                task.execute();
                break;
            }
        }
    }
}
