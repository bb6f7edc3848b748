package validation;

import web.UrlUtils;

/**
 * Tells whether text is a web address.
 */
public final class UrlValidator {

    public static boolean isValid(String text) {
        return UrlUtils.isUrl(text);
    }
}
