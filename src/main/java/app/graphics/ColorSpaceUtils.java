/*
 * Two unrelated static helpers: one returns the linear extended sRGB ColorSpace, the other formats
 * a LocalDateTime as an ISO date, keeping year-month-day and dropping the time.
 */
package app.graphics;

import android.graphics.ColorSpace;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public final class ColorSpaceUtils {

    public static ColorSpace getLinearExtendedSrgbSpace() {
        return ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB);
    }

    public static String formatIsoLocalDate(LocalDateTime dateTime) {
        return dateTime.format(DateTimeFormatter.ISO_LOCAL_DATE);
    }
}
