/*
 * Labels a value as a padded whole hour: 7.9 truncates to 7 and prints 07:00.
 */
package app.renlalin.ui;

import java.util.Locale;

import chartformat.AxisFormatter;

public final class HourAxisFormatter extends AxisFormatter {
    @Override
    public final String formatValue(float f1) {
        return String.format(Locale.getDefault(), "%02d:00", (int) f1);
    }
}
