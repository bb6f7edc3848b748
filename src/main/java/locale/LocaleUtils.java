package locale;

import java.util.Locale;

/**
 * The app locale helpers of {@link utils.LocaleUtils}, plus reading a stored language tag.
 */
public final class LocaleUtils extends utils.LocaleUtils {

    /**
     * The locale of a stored language such as "en", "pt-BR" or "zh_TW". With no language the
     * result is the system default when useDefault is true, else null.
     */
    public static Locale parseLocale(String language, boolean useDefault) {
        if (language == null || language.isEmpty()) {
            return useDefault ? Locale.getDefault() : null;
        }
        String[] parts = language.split("[-_]");
        return parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
    }
}
