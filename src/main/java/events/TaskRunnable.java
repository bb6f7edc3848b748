package events;

import contract.DownloadsView;
import downloadmodel.DownloadItem;
import ora.lib.securebrowser.ui.presenter.WebBrowserDownloadsPresenter;

/** Task by kind, posted to the main thread: 4 tells the downloads screen a download was removed. */
public final class TaskRunnable implements Runnable {

    public final int kind;
    public final WebBrowserDownloadsPresenter presenter;
    public final DownloadItem downloadItem;

    public TaskRunnable(int kind, WebBrowserDownloadsPresenter presenter, DownloadItem downloadItem) {
        this.kind = kind;
        this.presenter = presenter;
        this.downloadItem = downloadItem;
    }

    @Override
    public void run() {
        DownloadsView view = (DownloadsView) presenter.view;
        if (view != null) {
            view.onDownloadRemoved(downloadItem);
        }
    }
}
