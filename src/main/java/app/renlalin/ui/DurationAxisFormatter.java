/*
 * Labels chart values as durations after truncating the float to a long; exactly zero prints "0"
 * without calling formatDuration.
 */
package app.renlalin.ui;

import chartformat.AxisFormatter;
import ui.scroller.FastScrollerUtils;

public final class DurationAxisFormatter extends AxisFormatter {
    @Override
    public final String formatValue(float f1) {
        if (f1 == 0)
            return "0";

        long duration = (long) f1;
        return FastScrollerUtils.formatDuration(duration);
    }
}
