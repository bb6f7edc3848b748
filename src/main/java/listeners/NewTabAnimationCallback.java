package listeners;

import android.os.Message;

import ora.lib.securebrowser.ui.activity.WebBrowserActivity;

/** Shows the new tab once its opening animation has ended. */
public final class NewTabAnimationCallback implements Runnable {
    public final WebBrowserActivity activity;

    public final long tabId;

    public final String url;

    public final Message msgFromParentWebView;

    public NewTabAnimationCallback(WebBrowserActivity activity, long tabId, String url, Message msgFromParentWebView) {
        this.activity = activity;
        this.tabId = tabId;
        this.url = url;
        this.msgFromParentWebView = msgFromParentWebView;
    }

    @Override
    public void run() {
        activity.navigateToTab(tabId, url, msgFromParentWebView);
    }
}
