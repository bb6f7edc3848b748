package utils;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import java.util.Locale;

/**
 * The locale the app shows its texts in.
 */
public class LocaleUtils {

    /**
     * The language the app was set to, or the default locale when none was chosen.
     */
    public static Locale getAppLocale() {
        LocaleListCompat locales = AppCompatDelegate.getApplicationLocales();
        return locales.isEmpty() ? Locale.getDefault() : locales.get(0);
    }

    public static Locale getLocale() {
        return getAppLocale();
    }
}
