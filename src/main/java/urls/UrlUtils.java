package urls;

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
}
