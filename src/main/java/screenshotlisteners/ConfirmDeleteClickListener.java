package screenshotlisteners;

import android.content.DialogInterface;

import java.util.ArrayList;

import ora.lib.screenshotclean.model.RecycleBinScreenshot;
import ora.lib.screenshotclean.ui.activity.ScreenshotRecycleBinActivity;

import screenshotcontract.RecycleBinPresenterContract;

/** Confirms permanent deletion: the presenter deletes the selected screenshots. */
public final class ConfirmDeleteClickListener implements DialogInterface.OnClickListener {
    public final ScreenshotRecycleBinActivity.ConfirmDeleteDialog dialog;

    public ConfirmDeleteClickListener(ScreenshotRecycleBinActivity.ConfirmDeleteDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        ScreenshotRecycleBinActivity activity = (ScreenshotRecycleBinActivity) dialog.getActivity();
        if (activity == null) {
            return;
        }
        ArrayList<RecycleBinScreenshot> selected = new ArrayList<>(activity.adapter.getSelectedScreenshots());
        if (selected.isEmpty()) {
            return;
        }
        ((RecycleBinPresenterContract) activity.presenterDelegate.getPresenter()).deleteScreenshots(selected);
    }
}
