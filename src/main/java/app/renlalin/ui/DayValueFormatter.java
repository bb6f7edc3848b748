package app.renlalin.ui;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import chartformat.AxisFormatter;

/**
 * Labels a bar by the date that lies the given number of days after start, as month/day.
 */
public final class DayValueFormatter extends AxisFormatter {
    public final long start;

    public DayValueFormatter(long start) {
        this.start = start;
    }

    @Override
    public final String formatValue(float f1) {
        long time = start + (long) f1 * 86400000L;
        return new SimpleDateFormat("MM/dd", Locale.getDefault()).format(new Date(time));
    }
}
