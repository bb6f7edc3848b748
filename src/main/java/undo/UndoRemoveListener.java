package undo;

import android.view.View;

import downloads.PendingRemoveManager;

import ora.lib.securebrowser.ui.activity.WebBrowserDownloadsActivity;
import ora.lib.securebrowser.ui.presenter.WebBrowserDownloadsPresenter;

/**
 * The undo action of the removed-download message: takes back the downloads still waiting for
 * removal and lists the downloads again.
 */
public final class UndoRemoveListener implements View.OnClickListener {
    public final WebBrowserDownloadsActivity activity;

    public UndoRemoveListener(WebBrowserDownloadsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WebBrowserDownloadsPresenter presenter = (WebBrowserDownloadsPresenter) activity.presenterDelegate.getPresenter();
        if (presenter == null) {
            return;
        }
        PendingRemoveManager manager = presenter.downloadManager;
        manager.handler.removeCallbacks(manager.pendingRemoveRunnable);
        manager.wordPacksLock.lock();
        try {
            manager.pendingRemoves.clear();
        } finally {
            manager.wordPacksLock.unlock();
        }
        presenter.refreshDownloads();
    }
}
