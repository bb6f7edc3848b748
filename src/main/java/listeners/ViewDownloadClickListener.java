package listeners;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import ora.lib.securebrowser.ui.activity.WebBrowserDownloadsActivity;

/** The "View" action after a download finished: opens the system's list of downloads. */
public final class ViewDownloadClickListener implements View.OnClickListener {

    public final WebBrowserDownloadsActivity activity;

    public ViewDownloadClickListener(WebBrowserDownloadsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            activity.startActivity(new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS));
        } catch (ActivityNotFoundException e) {
            WebBrowserDownloadsActivity.LOG.error(null, e);
        }
    }
}
