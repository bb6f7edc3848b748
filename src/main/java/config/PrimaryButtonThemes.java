package config;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import storage.manager.ora.R;

/**
 * The colours of the home clean button for each state of the phone: cleaned lately, due, overdue.
 */
public final class PrimaryButtonThemes {
    public static volatile PrimaryButtonThemes instance;

    public final Theme safeTheme;
    public final Theme warningTheme;
    public final Theme dangerTheme;

    /** One state's colours; the track is the primary colour at a quarter of its opacity. */
    public static final class Theme {
        public final int level;
        public final int primaryColor;
        public final int trackColor;

        public Theme(int level, int primaryColor) {
            this.level = level;
            this.primaryColor = primaryColor;
            this.trackColor = ColorUtils.setAlphaComponent(primaryColor, 0x40);
        }
    }

    public PrimaryButtonThemes(Context context) {
        safeTheme = new Theme(0, ContextCompat.getColor(context, R.color.green_main));
        warningTheme = new Theme(1, ContextCompat.getColor(context, R.color.orange_main));
        dangerTheme = new Theme(2, ContextCompat.getColor(context, R.color.red_main));
    }
}
