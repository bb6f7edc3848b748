package urls;

import android.text.TextUtils;
import android.util.Patterns;
import android.webkit.URLUtil;

/**
 * URL checks.
 */
public final class UrlUtils {

    /**
     * Whether the url is an http or https address.
     */
    public static boolean isWebUrl(String url) {
        return URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url);
    }

    /** Pages the browser shows itself (blank, its assets, inline data) rather than sites. */
    public static boolean isInternalUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.startsWith("about:") || url.startsWith("file:///android_asset/") || url.startsWith("data:");
    }

    /** A url as typed, with https added to a bare address; null for text that is no address. */
    public static String toLoadableUrl(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        String url = text.trim();
        if (url.contains("://") || isInternalUrl(url)) {
            return url;
        }
        if (Patterns.WEB_URL.matcher(url).matches()) {
            return "https://" + url;
        }
        return null;
    }
}
