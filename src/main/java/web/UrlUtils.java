package web;

import android.util.Patterns;

/**
 * URL checks.
 */
public final class UrlUtils {

    /**
     * Whether the text is a web address, with or without its scheme.
     */
    public static boolean isUrl(String text) {
        return text != null && Patterns.WEB_URL.matcher(text.trim()).matches();
    }
}
