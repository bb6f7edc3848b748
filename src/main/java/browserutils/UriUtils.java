package browserutils;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Checks on the uris the secure browser handles.
 */
public final class UriUtils {
    private UriUtils() {
    }

    /** Whether the text is a uri with both a scheme and a host, such as "https://example.com/a". */
    public static boolean isValidUri(String uriString) {
        if (TextUtils.isEmpty(uriString)) {
            return false;
        }
        Uri uri = Uri.parse(uriString);
        return !TextUtils.isEmpty(uri.getScheme()) && !TextUtils.isEmpty(uri.getHost());
    }
}
