package language;

import android.content.Context;

/** The app's language as the settings show it. */
public final class LanguageHelper {

    private LanguageHelper() {
    }

    public static String getLanguageDisplayName(Context context, String code) {
        return LanguageNames.getLanguageName(context, code);
    }
}
