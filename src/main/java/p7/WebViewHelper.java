package p7;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.webkit.WebView;

/**
 * Facts about the system WebView.
 */
public final class WebViewHelper {

    /**
     * The package that provides WebView, or null when it can't be told.
     */
    public static PackageInfo getPackageInfo(Context context) {
        if (Build.VERSION.SDK_INT >= 26) {
            return WebView.getCurrentWebViewPackage();
        }
        return null;
    }
}
