package screenshotlisteners;

import android.view.View;

import java.util.ArrayList;

import ora.lib.screenshotclean.model.RecycleBinScreenshot;
import ora.lib.screenshotclean.ui.activity.ScreenshotRecycleBinActivity;

import screenshotcontract.RecycleBinPresenterContract;

/** The restore button: the presenter puts the selected screenshots back where they were taken from. */
public final class RestoreClickListener implements View.OnClickListener {
    public final ScreenshotRecycleBinActivity activity;
    public final int type;

    public RestoreClickListener(ScreenshotRecycleBinActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        ArrayList<RecycleBinScreenshot> selected = new ArrayList<>(activity.adapter.getSelectedScreenshots());
        if (selected.isEmpty()) {
            return;
        }
        ((RecycleBinPresenterContract) activity.presenterDelegate.getPresenter()).restoreScreenshots(selected);
    }
}
