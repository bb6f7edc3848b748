/*
 * Dispatches on the kind code in a to one of three tasks over the pair held in b and c. Kind 0
 * passes an activity and a Long to a static helper. Kind 1 sends a named event bundle through r_2
 * unless event reporting is disabled by ExceptionGuard. Any other kind removes a download from the
 * controller and posts a TaskRunnable back through the presenter's handler.
 */
package com.applovin.adview;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.r_2;

import downloadmodel.DownloadItem;

import events.EventReporter;
import events.TaskRunnable;

import guard.ExceptionGuard;

import ora.lib.securebrowser.ui.presenter.WebBrowserDownloadsPresenter;

public final class g_2 implements Runnable {
    public final Object b;
    public final Object c;
    public final int a;

    public g_2(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                AppLovinFullscreenActivity.c((AppLovinFullscreenActivity) this.b, (Long) this.c);
                return;
            case 1:
                String str = (String) this.b;
                Bundle bundle = (Bundle) this.c;
                // When reporting is disabled for EventReporter the event is dropped silently.
                if (ExceptionGuard.isDisabled(EventReporter.class)) {
                    return;
                }
                try {
                    Context context = com.facebook.c_2.a();
                    new r_2(context, null).d(bundle, str);
                    return;
                } catch (Throwable th) {
                    ExceptionGuard.handle(EventReporter.class, th);
                    return;
                }
            default:
                WebBrowserDownloadsPresenter webBrowserDownloadsPresenter = (WebBrowserDownloadsPresenter) this.b;
                DownloadItem downloadItem = (DownloadItem) this.c;
                // Removal runs on whichever thread executes this task; only the follow-up is moved
                // to the handler.
                webBrowserDownloadsPresenter.downloadManager.removeDownload(downloadItem, false);
                webBrowserDownloadsPresenter.handler.post(new TaskRunnable(4, webBrowserDownloadsPresenter, downloadItem));
                return;
        }
    }
}
