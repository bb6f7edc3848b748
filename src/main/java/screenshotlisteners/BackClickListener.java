package screenshotlisteners;

import android.view.View;

import ora.lib.screenshotclean.ui.activity.ScreenshotRecycleBinActivity;

/** The screenshot recycle bin's title bar back button: closes the page. */
public final class BackClickListener implements View.OnClickListener {
    public final ScreenshotRecycleBinActivity activity;
    public final int type;

    public BackClickListener(ScreenshotRecycleBinActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
