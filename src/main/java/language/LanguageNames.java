package language;

import android.content.Context;

import java.util.Locale;

import locale.LocaleUtils;
import storage.manager.ora.R;

/** Names of the languages the app can be shown in, each in its own language. */
public final class LanguageNames {

    private LanguageNames() {
    }

    /** The language's own name, such as "Deutsch" for "de"; a null code means following the system. */
    public static String getLanguageName(Context context, String code) {
        if (code == null) {
            return context.getString(R.string.follow_system);
        }
        Locale locale = LocaleUtils.parseLocale(code, false);
        String name = locale.getDisplayName(locale);
        return name.isEmpty() ? code : Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }
}
