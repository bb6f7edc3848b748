package listeners;

import ora.lib.securebrowser.ui.activity.WebBrowserActivity;
import permission.PermissionHelper;

/** Starts the waiting download once the storage permission was granted. */
public final class DownloadPermissionCallback implements PermissionHelper.Callback {
    public final WebBrowserActivity activity;

    public final String url;

    public final String mimeType;

    public final String contentDisposition;

    public final String referrer;

    public DownloadPermissionCallback(WebBrowserActivity activity, String url, String mimeType, String contentDisposition, String referrer) {
        this.activity = activity;
        this.url = url;
        this.mimeType = mimeType;
        this.contentDisposition = contentDisposition;
        this.referrer = referrer;
    }

    @Override
    public void onResult(boolean granted) {
        if (granted) {
            activity.presenterDelegate.getPresenter().downloadFile(url, mimeType, contentDisposition, referrer);
        }
    }
}
