package networktrafficchart;

import java.util.List;

import chartformat.AxisFormatter;

/** Labels the bar at index x with the x-th of the given labels; other values get none. */
public final class DateAxisFormatter extends AxisFormatter {
    public final List<String> labels;

    public DateAxisFormatter(List<String> labels) {
        this.labels = labels;
    }

    @Override
    public String formatValue(float value) {
        int index = Math.round(value);
        return index >= 0 && index < labels.size() ? labels.get(index) : "";
    }
}
