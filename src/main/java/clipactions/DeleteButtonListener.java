package clipactions;

import android.view.View;

import cliptasks.TimeTask;
import ora.lib.clipboardmanager.ui.activity.ClipboardManagerContentActivity;

/**
 * Deletes the shown clip from the history; the screen closes once it is done.
 */
public final class DeleteButtonListener implements View.OnClickListener {
    public final ClipboardManagerContentActivity activity;

    public DeleteButtonListener(ClipboardManagerContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TimeTask task = new TimeTask(activity, activity.clipContent.id);
        task.callback = activity.finishCallback;
        activity.timeTask = task;
        task.execute();
    }
}
