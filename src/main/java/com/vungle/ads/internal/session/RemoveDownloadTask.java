package com.vungle.ads.internal.session;

import model.DownloadInfo;

import ora.lib.securebrowser.ui.presenter.WebBrowserDownloadsPresenter;

/**
 * Worker task by type: 4 removes a download of the secure browser and lists the downloads again (a is the
 * downloads presenter, b the download).
 */
public final class RemoveDownloadTask implements Runnable {
    public final int type;
    public final Object a;
    public final Object b;

    public RemoveDownloadTask(int type, Object a, Object b) {
        this.type = type;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        WebBrowserDownloadsPresenter presenter = (WebBrowserDownloadsPresenter) a;
        DownloadInfo downloadInfo = (DownloadInfo) b;
        presenter.downloadManager.remove(downloadInfo.id);
        presenter.refreshDownloads();
    }
}
