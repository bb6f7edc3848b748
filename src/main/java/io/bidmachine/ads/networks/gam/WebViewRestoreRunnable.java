/*
 * Runs one of two deferred actions. Kind 0 passes a format and a unit argument to GAMLoader. Any
 * other kind restores a tab's saved WebView state, loads or reloads the page it should show, and
 * reports that page's URL to a callback. The constructor takes target, argument, extra, then kind,
 * and argument is stored in miduCompositeTextField.
 */
package io.bidmachine.ads.networks.gam;

import android.os.Bundle;
import android.webkit.WebBackForwardList;

import browsertab.UrlCallback;

import io.bidmachine.AdsFormat;

import logging.Logger;

import ora.lib.securebrowser.ui.view.TabWebView;

public final class WebViewRestoreRunnable implements Runnable {
    public final int kind;
    public final Object miduCompositeTextField;
    public final Object target;
    public final Object extra;

    public WebViewRestoreRunnable(Object target, Object argument, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.miduCompositeTextField = argument;
        this.extra = extra;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object extra = this.extra;
        Object argument = this.miduCompositeTextField;
        Object receiver = this.target;
        switch (kind) {
            case 0:
                GAMLoader.b_2.a((GAMLoader.b_2) receiver, (AdsFormat) extra, (GAMLoader.c_2) argument);
                return;
            default:
                TabWebView tabWebView = (TabWebView) receiver;
                Bundle bundle = (Bundle) argument;
                UrlCallback urlCallback = (UrlCallback) extra;
                Logger logger = TabWebView.LOGGER;
                // restoreState must run before copyBackForwardList, because the copied history is
                // what the restore produced.
                tabWebView.restoreState(bundle);
                WebBackForwardList copyBackForwardList = tabWebView.copyBackForwardList();
                String url;
                // There are three cases. Empty history reports null and loads nothing. A negative
                // current index loads the last entry, so size 3 with index -1 loads item 2.
                // Otherwise the current entry is reloaded.
                if (copyBackForwardList.getSize() <= 0) {
                    url = null;
                } else if (copyBackForwardList.getCurrentIndex() < 0) {
                    url = copyBackForwardList.getItemAtIndex(copyBackForwardList.getSize() - 1).getUrl();
                    tabWebView.loadUrl(url);
                } else {
                    url = copyBackForwardList.getItemAtIndex(copyBackForwardList.getCurrentIndex()).getUrl();
                    tabWebView.reload();
                }
                // The callback runs in every case, with null when no history was restored.
                urlCallback.accept(url);
                return;
        }
    }
}
