/*
 * Defers one of four actions, chosen by the constant a and run on whatever thread executes the
 * Runnable. The actions are a NetworkRegistry callback, a reload of the developer list, a call on
 * we_2, and cancelling a browser's pending download removals. The object in b must match the
 * chosen variant, because each case casts it.
 */
package io.bidmachine;

import com.inmobi.media.we_2;

import downloads.PendingRemoveManager;

import java.util.concurrent.locks.Lock;

import ora.lib.main.ui.activity.developer.DeveloperActivity;
import ora.lib.securebrowser.ui.presenter.WebBrowserDownloadsPresenter;

public final class DeveloperRefreshOrUndoDownloadRemovesTask implements Runnable {
    public final int a;
    public final Object b;

    public DeveloperRefreshOrUndoDownloadRemovesTask(Object o, int i1) {
        a = i1;
        b = o;
    }

    @Override
    public final void run() {
        // Any a other than 0, 1 or 2 takes the default branch.
        switch (a) {
            case 0:
                NetworkRegistry.b((NetworkRegistryCallback) b);
                return;
            case 1:
                {
                    DeveloperActivity developerActivity = (DeveloperActivity) b;
                    // The task is posted with a delay, so the activity may already be gone; a
                    // destroyed activity is not reloaded.
                    if (!developerActivity.isDestroyed()) {
                        developerActivity.refreshItems();
                    }
                    return;
                }
            case 2:
                we_2.c((we_2) b);
                return;
            default:
                {
                    WebBrowserDownloadsPresenter presenter = (WebBrowserDownloadsPresenter) b;
                    PendingRemoveManager pendingRemoveManager = presenter.downloadManager;
                    pendingRemoveManager.getClass();
                    PendingRemoveManager.logger.debug("==> undoPendingRemoves");
                    // The posted removal runnable is cancelled first. Then pendingRemoves is
                    // emptied under wordPacksLock, which the finally block releases even if clear
                    // throws. Only after that is the downloads list refreshed.
                    pendingRemoveManager.handler.removeCallbacks(pendingRemoveManager.pendingRemoveRunnable);
                    Lock lock = pendingRemoveManager.wordPacksLock;
                    lock.lock();
                    try {
                        pendingRemoveManager.pendingRemoves.clear();
                    } finally {
                        lock.unlock();
                    }
                    presenter.refreshDownloads();
                    return;
                }
        }
    }
}
