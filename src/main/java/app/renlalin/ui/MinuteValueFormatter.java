package app.renlalin.ui;

import java.util.Locale;

import chartformat.AxisFormatter;

/**
 * Labels a minute of the day as its clock time, e.g. 785 prints "13:05".
 */
public final class MinuteValueFormatter extends AxisFormatter {
    @Override
    public final String formatValue(float f1) {
        int minuteOfDay = (int) f1;
        return String.format(Locale.getDefault(), "%02d:%02d", minuteOfDay / 60, minuteOfDay % 60);
    }
}
