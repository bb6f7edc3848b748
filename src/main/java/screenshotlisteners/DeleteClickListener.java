package screenshotlisteners;

import android.view.View;

import ora.lib.screenshotclean.ui.activity.ScreenshotRecycleBinActivity;

/** The delete button: asks to confirm deleting the selected screenshots for good. */
public final class DeleteClickListener implements View.OnClickListener {
    public final ScreenshotRecycleBinActivity activity;
    public final int type;

    public DeleteClickListener(ScreenshotRecycleBinActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if (activity.adapter.getSelectedScreenshots().isEmpty()) {
            return;
        }
        new ScreenshotRecycleBinActivity.ConfirmDeleteDialog().showSafely(activity, "ConfirmDeleteDialog");
    }
}
