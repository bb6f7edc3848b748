/*
 * Applies saved per-tab settings to the tab view: the bookmark state, the text-zoom value shown in
 * the UI, and the web text zoom read from the "secure_browser" preferences.
 */
package melvetro;

import android.content.Context;
import android.content.SharedPreferences;

import contract.WebBrowserTabView;
import logging.Logger;
import ora.lib.securebrowser.ui.presenter.WebBrowserTabPresenter;

public final class RestoreTabSettingsTask implements Runnable {

    public final WebBrowserTabPresenter presenter;
    public final boolean checked;
    public final int textZoom;

    public RestoreTabSettingsTask(WebBrowserTabPresenter webBrowserTabPresenter, boolean checked, int textZoom) {
        this.presenter = webBrowserTabPresenter;
        this.checked = checked;
        this.textZoom = textZoom;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Logger logger = WebBrowserTabPresenter.logger;
        WebBrowserTabView webBrowserTabView = (WebBrowserTabView) this.presenter.view;
        if (webBrowserTabView == null) {
            return;
        }
        Context context = webBrowserTabView.getContext();
        // A view without a Context cannot reach SharedPreferences, so none of the settings are
        // applied.
        if (context == null) {
            return;
        }
        webBrowserTabView.showBookmarkState(this.checked);
        // The textZoom passed in only drives showTextZoom; the WebView zoom comes separately from
        // the preferences below.
        webBrowserTabView.showTextZoom(this.textZoom);
        SharedPreferences sharedPreferences = context.getSharedPreferences("secure_browser", Context.MODE_PRIVATE);
        // The zoom falls back to 100 when the preferences are null or hold no "web_text_zoom" key.
        webBrowserTabView.setWebTextZoom(sharedPreferences != null ? sharedPreferences.getInt("web_text_zoom", 100) : 100);
    }
}
