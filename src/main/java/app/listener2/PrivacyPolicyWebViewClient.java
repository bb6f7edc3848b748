/*
 * Ties the privacy policy screen's pull-to-refresh spinner to page loading. It turns the spinner
 * on when a page starts and off when it finishes. A main-frame load error shows a network toast
 * and closes the screen.
 */
package app.listener2;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import ora.lib.main.ui.activity.PrivacyPolicyActivity;

import storage.manager.ora.R;

public final class PrivacyPolicyWebViewClient extends WebViewClient {
    public final PrivacyPolicyActivity activity;

    public PrivacyPolicyWebViewClient(PrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // Clears the spinner that onPageStarted turned on, so the spinner stays on only while a
        // page is loading.
        activity.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.swipeRefreshLayout.setRefreshing(true);
    }

    /**
     * This overload also fires for subresource requests; only a main-frame error hides the
     * spinner, shows a toast and closes the screen.
     */
    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (!request.isForMainFrame()) {
            return;
        }
        PrivacyPolicyActivity activity = this.activity;
        activity.swipeRefreshLayout.setRefreshing(false);
        Toast.makeText(activity, activity.getString(R.string.msg_network_error), Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
