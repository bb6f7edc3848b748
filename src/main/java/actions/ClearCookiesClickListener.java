package actions;

import android.content.DialogInterface;
import android.webkit.CookieManager;

import ora.lib.securebrowser.ui.activity.WebBrowserSettingsActivity;

/**
 * Clears the Secure Browser's cookies once the user confirms.
 */
public final class ClearCookiesClickListener implements DialogInterface.OnClickListener {
    public final WebBrowserSettingsActivity.ClearCookiesDialog dialog;

    public ClearCookiesClickListener(WebBrowserSettingsActivity.ClearCookiesDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }
}
